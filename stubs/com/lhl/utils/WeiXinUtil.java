// Stand-in for the com.lhl WeChat library (which can't be had): with no WeChat app here, there is nothing to register
// the app id with.
package com.lhl.utils;

import android.content.Context;

public class WeiXinUtil {
    public static void init(Context context, String id) {
    }
}
