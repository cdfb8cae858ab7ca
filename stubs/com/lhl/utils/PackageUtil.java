// Stand-in for the com.lhl utils library: the app's version name and label from the package manager.
package com.lhl.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtil {
    public static String versionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static CharSequence apkName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager());
    }
}
