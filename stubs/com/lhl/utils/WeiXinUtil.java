// Stand-in for the com.lhl WeChat library (which can't be had): keeps the WeChat app id the app registers.
package com.lhl.utils;

import android.content.Context;

public class WeiXinUtil {
    private static String appId;

    public static void init(Context context, String id) {
        appId = id;
    }
}
