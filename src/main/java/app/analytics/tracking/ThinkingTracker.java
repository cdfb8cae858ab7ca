/*
 * Wraps the ThinkingAnalytics SDK behind a process-wide singleton that turns app actions into
 * named events with JSON properties. init must run first. It builds the shared super properties
 * (channel, product, OS, attribution source, A/B group, and the organic and first-launch flags),
 * creates the SDK instance and turns on automatic events. Until then sdk stays null, and most
 * tracking, login, identify and property calls check for that and return without effect. The small
 * helpers each build one JSONObject and pass it to track, which picks the SDK overload based on
 * which arguments are null.
 */
package app.analytics.tracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import cn.thinkingdata.android.TDConfig;
import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.zaldelix.trackingio.AttributionInfo;
import com.lhl.utils.PackageUtil;
import com.lhl.utils.JsonUtil;
import com.lhl.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.PayConfig;

/**
 * ThinkingAnalytics 埋点上报的封装
 */
public class ThinkingTracker {

    /**
     * Created eagerly, so getInstance never returns null, but the SDK inside it stays unset until
     * init runs.
     */
    private static ThinkingTracker instance = new ThinkingTracker();
    private ThinkingAnalyticsSDK sdk;
    // SharedPreferences 保存是不是第一次登陆
    private SharedPreferences preferences;

    /**
     * Stays false until init reads the stored flag, and isFirstLaunch reports it as is.
     */
    private boolean firstLaunch = false;

    public static ThinkingTracker getInstance() {
        return instance;
    }

    /**
     * 跟踪引导完成
     *
     * @param guideType 引导步骤
     */
    public void trackGuideComplete(int guideType) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("guide_step", guideType);
        } catch (JSONException e) {
            // A failed put is only printed, and the event below is still sent with whatever keys
            // were added before the failure.
            e.printStackTrace();
        }
        track("guide_complete", properties, null);
    }


    public void trackPopClick(String popClickEvent, String pop_click_element) {
        JSONObject properties = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a null argument leaves that
            // property out of the event.
            properties.put("pop_name", popClickEvent);
            properties.put("pop_click_element", pop_click_element);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("pop_click", properties, null);
    }

    /**
     * 跟踪事件
     *
     * @param eventName  发生的事件
     * @param properties 参数表
     * @param date       事件发送时间
     */
    public void track(String eventName, JSONObject properties, Date date) {
        // Events sent before init are dropped here, not queued.
        if (null == sdk) return;
        // With no properties the date is ignored too: track("x", null, someDate) calls the
        // name-only overload.
        if (null == properties) {
            sdk.track(eventName);
            return;
        }
        // A null date uses the two-argument overload; otherwise the given date is passed through
        // as the event time.
        if (null == date) {
            sdk.track(eventName, properties);
        } else {
            sdk.track(eventName, properties, date);
        }
    }

    /**
     * 跟踪复活事件
     */
    public void trackRecoverBuy(String recoverBuyName, String recover_buy_element) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("recover_buy_name", recoverBuyName);
            properties.put("recover_buy_element", recover_buy_element);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("recover_buy", properties, null);
    }


    /**
     * 初始化
     *
     * @param context     上下文
     * @param debugMode   是否调试
     * @param isOrganic   是否自然
     * @param productId   产品编号  prdid
     */
    public void init(Context context, boolean debugMode, boolean isOrganic, int productId) {
        // 获取当前的SharePreferences
        preferences = context.getSharedPreferences("thinkingAnalytics", Context.MODE_PRIVATE);
        // These become super properties, which the SDK attaches to later events.
        JSONObject properties = new JSONObject();
        try {
            properties.put("channel", AnalyticsConstants.channel);
            properties.put("prdid", productId);
            properties.put("os_version", android.os.Build.VERSION.RELEASE);
            properties.put("os", "android");
            properties.put("app_name", PackageUtil.apkName(context));
            properties.put("app_version", PackageUtil.versionName(context));
            //版本号字段同样使用版本名
            properties.put("version_code", PackageUtil.versionName(context));
            //推广计划
            properties.put("user_source_plan", AttributionInfo.getInstance().getSpreadName());
            //如果是自然量
            if ("organic".equals(AttributionInfo.getInstance().getOrganicType())) {
                //自然的话来源就是设备商
                properties.put("user_source", Build.MANUFACTURER);
            } else {
                // Non-organic installs report the attribution channel, while organic installs
                // report the device maker, the same value as equipment_manufacturer.
                properties.put("user_source", AttributionInfo.getInstance().getChannel());
            }
            //获取手机设备
            properties.put("equipment_manufacturer", Build.MANUFACTURER);
            // The A/B group is read only once here, so a later group change is not reflected
            // unless addSuperProperties overwrites user_AB.
            properties.put("user_AB", "策略" + PayConfig.getInstance().getGroup());
            //是否自然量 isOrganic 是传进来的
            properties.put("is_nature", isOrganic ? 1 : 2);
            //第一次登入
            firstLaunch = preferences.getBoolean("is_first", true);
            // Uses 1 for yes and 2 for no, like is_nature; a missing key defaults to true, so a
            // fresh install reports 1 and each later init reports 2.
            properties.put("is_first", firstLaunch ? 1 : 2);
            // commit writes synchronously, so the flag is cleared before init goes on, and a
            // second init in the same process also reads false.
            if (firstLaunch) {
                //更新一下 preferences 也就是 false
                preferences.edit().putBoolean("is_first", false).commit();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The debugMode parameter, not AnalyticsConstants.debugMode, chooses this branch.
        if (debugMode) {
            ThinkingAnalyticsSDK.enableTrackLog(true);
            // The debug branch turns on SDK logging and the DEBUG reporting mode, while the
            // release branch keeps the SDK defaults.
            TDConfig config = TDConfig.getInstance(context.getApplicationContext(), AnalyticsConstants.appId, AnalyticsConstants.serverUrl);
            /**
             * 设置上报模式
             * DEBUG 模式
             */
            config.setMode(TDConfig.ModeEnum.DEBUG);
            sdk = ThinkingAnalyticsSDK.sharedInstance(config);
            // Super properties are set before auto tracking is enabled, so they are already in
            // place when automatic events begin.
            sdk.setSuperProperties(properties);
            enableAutoTrack();
        } else {
            sdk = ThinkingAnalyticsSDK.sharedInstance(context.getApplicationContext(), AnalyticsConstants.appId, AnalyticsConstants.serverUrl);
            sdk.setSuperProperties(properties);
            enableAutoTrack();
        }
    }


    /**
     * 添加超级属性
     *
     * @param properties
     */
    public void addSuperProperties(JSONObject properties) {
        if (null == sdk) return;
        // There is nothing to merge when the new object is empty.
        if (ObjectUtil.isEmpty(properties)) return;
        JSONObject old = sdk.getSuperProperties();
        // With no existing set, the new object becomes the whole set.
        if (ObjectUtil.isEmpty(old)) {
            sdk.setSuperProperties(properties);
            return;
        }
        // Each new key is copied into the current set, which is then written back whole; for
        // example {channel:test} plus {vip:1} gives {channel:test, vip:1}.
        Iterator<String> it = properties.keys();
        while (it.hasNext()) {
            String key = it.next();
            Object val = properties.opt(key);
            JsonUtil.put(old, key, val);
        }
        sdk.setSuperProperties(old);
    }

    /**
     * 设置登录
     */
    public void login(String userId, String name) {
        if (null == sdk) return;
        // The user id is bound first, so the username written next is stored as a user property of
        // that account.
        sdk.login(userId);
        try {
            JSONObject properties = new JSONObject();
            properties.put("username", name);
            sdk.user_set(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录身份
     *
     * @param id
     */
    public void identify(String id) {
        if (null == sdk) return;
        // Sets the distinct id without logging in, and unlike login it sends no user property.
        sdk.identify(id);
    }

    /**
     * 跟踪订单点击
     *
     * @param index 订单索引
     */
    public void trackOrderClick(int index) {
        JSONObject properties = new JSONObject();
        try {
            // Uses the same key as trackOrderCloseClick, so only the event name tells a click from
            // a close.
            properties.put("order_click", index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("order_click", properties, null);
    }

    /**
     * 跟踪页面点击事件
     *
     * @param page_name
     * @param element_name
     */
    public void trackPageClick(String page_name, String element_name) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("page_name", page_name);
            properties.put("page_click_element", element_name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("page_click", properties, null);
    }


    /**
     * 添加事件
     *
     * @param eventName  事件名
     * @param properties 参数
     */
    public void trackWithProperties(String eventName, Map<String, Object> properties, Date date) {
        if (ObjectUtil.isEmpty(sdk)) return;
        if (null != properties) {
            JSONObject json = new JSONObject();
            for (String key : properties.keySet()) {
                try {
                    // A key whose value put rejects is skipped, while the other keys are kept.
                    json.put(key, properties.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            sdk.track(eventName, json, date);
        } else {
            // Unlike track, a null map still goes to the three-argument overload, with null
            // properties and the given date.
            sdk.track(eventName, null, date);
        }
    }

    /**
     * 跟踪订单点击关闭事件
     *
     * @param index
     */
    public void trackOrderCloseClick(int index) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("order_click", index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("order_close_click", properties, null);
    }

    /**
     * 主要跟踪页面显示
     *
     * @param page_name
     */
    public void trackPageShow(String page_name) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("page_name", page_name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("page_show", properties, null);
    }

    /**
     * 是否第一次启动
     *
     * @return
     */
    public boolean isFirstLaunch() {
        // This value only has meaning after init; before init it is always false.
        return firstLaunch;
    }

    /**
     * 启用自动跟踪
     */
    public void enableAutoTrack() {
        // init calls this once the SDK exists, and a call made before init does nothing.
        if (null == sdk) return;
        List<ThinkingAnalyticsSDK.AutoTrackEventType> eventTypeList = new ArrayList<>();
        //应用安装
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_INSTALL);
        //应用启动
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_START);
        //应用结束
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_END);
        //app view
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_VIEW_SCREEN);
        //APP 单击
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CLICK);
        //APP 崩溃
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CRASH);
        sdk.enableAutoTrack(eventTypeList);
    }

    /**
     * 第一页
     */
    public void trackGuideClick1() {
        JSONObject properties = new JSONObject();
        try {
            // Steps 1 and 2 are fixed and sent under separate event names, unlike
            // trackGuideComplete, which takes the step as an argument.
            properties.put("guide_step", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("guide_click_1", properties, null);
    }

    /**
     * 第二页
     */
    public void trackGuideClick2() {
        JSONObject properties = new JSONObject();
        try {
            properties.put("guide_step", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("guide_click_2", properties, null);
    }

    public String getDistinctId() {
        // Returns an empty string rather than null before init.
        if (null == sdk) return "";
        return sdk.getDistinctId();
    }
}
