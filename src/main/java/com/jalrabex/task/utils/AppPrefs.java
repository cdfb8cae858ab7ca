package com.jalrabex.task.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalrabex.task.Manager;
import com.jalrabex.task.api.models.Config;
import com.xh.http.RetrofitClient;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The task module's stored state: gold, the gold rate, WeChat binding, withdrawals, the new-user and sign-in
 * marks and today's task count. The calls without a Context use Manager's.
 */
public class AppPrefs {

    /** Gold worth one yuan until the server has told its own rate. */
    private static final double DEFAULT_GOLD_RATE = 10000d;
    /** Luck dividends a day. */
    private static final int DAILY_LIMIT = 5;

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("task", Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        return prefs(Manager.getInstance().getContext());
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    /** The page of the task centre on the task server. */
    public static String getTaskUrl(Context context) {
        return RetrofitClient.serverUrl(Manager.getInstance().getRoute() + "task/index.html");
    }

    /** The withdrawal rules page on the task server. */
    public static String getExplainUrl() {
        return RetrofitClient.serverUrl(Manager.getInstance().getRoute() + "task/explain.html");
    }

    /** The task whose reward is being earned. */
    public static void saveSource(String source, Context context) {
        prefs(context).edit().putString("source", source).apply();
    }

    /** The gold of the last award. */
    public static void saveGold(int gold) {
        prefs().edit().putInt("gold", gold).apply();
    }

    public static int getGold() {
        return prefs().getInt("gold", 0);
    }

    /** The user's balance. */
    public static void saveMyGold(int gold) {
        prefs().edit().putInt("my_gold", gold).apply();
    }

    public static int getMyGold() {
        return prefs().getInt("my_gold", 0);
    }

    public static void saveConfig(Config config) {
        prefs().edit().putInt("my_gold", config.gold)
                .putFloat("gold_rate", config.goldRate > 0 ? (float) config.goldRate : (float) DEFAULT_GOLD_RATE)
                .apply();
    }

    public static double getGoldRate() {
        return prefs().getFloat("gold_rate", (float) DEFAULT_GOLD_RATE);
    }

    public static boolean hasChanged(Context context) {
        return prefs(context).getBoolean("changed", false);
    }

    /** A withdrawal went through, so the first-withdrawal tier is gone. */
    public static void saveChangeSuccess(Context context) {
        prefs(context).edit().putBoolean("changed", true).apply();
    }

    public static boolean isWechatBound(Context context) {
        return prefs(context).getBoolean("wechat_bound", false);
    }

    public static void setWechatBound(Context context) {
        prefs(context).edit().putBoolean("wechat_bound", true).apply();
    }

    /** True until the new-user screen has been shown. */
    public static boolean isNewUser(Context context) {
        return !prefs(context).getBoolean("fist_shown", false);
    }

    public static void setFistShown(Context context) {
        prefs(context).edit().putBoolean("fist_shown", true).apply();
    }

    public static boolean isSignedIn(Context context) {
        return today().equals(prefs(context).getString("sign_day", ""));
    }

    public static void setSignedIn(Context context) {
        prefs(context).edit().putString("sign_day", today()).apply();
    }

    /** Tasks handed out today (the luck dividend is task "11"). */
    public static int getFinishCount(Context context) {
        SharedPreferences prefs = prefs(context);
        return today().equals(prefs.getString("task_day", "")) ? prefs.getInt("task_count", 0) : 0;
    }

    public static int getDailyLimit() {
        return DAILY_LIMIT;
    }

    /** Counts a task handed out today. */
    public static void startTask(String taskId, Context context) {
        int count = getFinishCount(context) + 1;
        prefs(context).edit().putString("task_day", today()).putInt("task_count", count).apply();
    }

    /** The luck widget is hidden once today's luck dividends are used up. */
    public static boolean isHideLuck(Context context) {
        return getFinishCount(context) >= getDailyLimit();
    }
}
