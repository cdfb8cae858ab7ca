// Stand-in for the com.lhl utils library: the launch intent of a package.
package com.lhl.utils;

import android.content.Context;
import android.content.Intent;

public class IntentUtil {
    public static Intent run(Context context, String packageName) {
        return context.getPackageManager().getLaunchIntentForPackage(packageName);
    }
}
