package com.zaldelix.clean.viewmodel;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The apps the device reports as running (running processes) or used lately (usage stats, which need usage
 * access), leaving out this app and system apps.
 */
class RunningApps {
    /** How far back "used lately" reaches. */
    static final long RECENT_MILLIS = 60 * 60 * 1000L;

    /** Package name -> whether it has a running process, running ones first. */
    static Map<String, Boolean> find(Context context) {
        Map<String, Boolean> apps = new LinkedHashMap<>();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pkgList == null) continue;
                for (String pkg : process.pkgList) apps.put(pkg, true);
            }
        }
        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        List<UsageStats> stats = usm.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - RECENT_MILLIS, now);
        if (stats != null) {
            for (UsageStats s : stats) {
                if (s.getLastTimeUsed() >= now - RECENT_MILLIS && !apps.containsKey(s.getPackageName()))
                    apps.put(s.getPackageName(), false);
            }
        }
        apps.remove(context.getPackageName());
        PackageManager pm = context.getPackageManager();
        for (Iterator<String> it = apps.keySet().iterator(); it.hasNext(); ) {
            ApplicationInfo info = info(pm, it.next());
            if (info != null && (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) it.remove();
        }
        return apps;
    }

    /** The app's label, or its package name when the app can't be seen. */
    static String label(Context context, String pkg) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo info = info(pm, pkg);
        return info == null ? pkg : pm.getApplicationLabel(info).toString();
    }

    private static ApplicationInfo info(PackageManager pm, String pkg) {
        try {
            return pm.getApplicationInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
