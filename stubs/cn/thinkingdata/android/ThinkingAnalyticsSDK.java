// Stand-in for the ThinkingData analytics SDK: builds the records of events and user properties (with the super
// properties) and logs them when asked; nothing is sent.
package cn.thinkingdata.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Each record is {"#type","#event_name","#time","#distinct_id","#account_id","properties"}, the
 * properties being the super properties overlaid with the event's own. With the track log on (or
 * a DEBUG config) each record is written to the log under the tag "ThinkingAnalytics".
 */
public class ThinkingAnalyticsSDK {
    public enum AutoTrackEventType {
        APP_INSTALL, APP_START, APP_END, APP_VIEW_SCREEN, APP_CLICK, APP_CRASH
    }

    private static final String TAG = "ThinkingAnalytics";
    private static final String PREFS = "thinkingdata_stub";
    private static final Map<String, ThinkingAnalyticsSDK> INSTANCES = new HashMap<>();
    private static volatile boolean trackLog;

    private final TDConfig config;
    private final SharedPreferences prefs;
    private final Set<AutoTrackEventType> autoTrack = EnumSet.noneOf(AutoTrackEventType.class);
    private JSONObject superProperties = new JSONObject();
    private String distinctId;
    private String accountId;

    private ThinkingAnalyticsSDK(TDConfig config) {
        this.config = config;
        this.prefs = config.context.getSharedPreferences(PREFS + "_" + config.appId, Context.MODE_PRIVATE);
        distinctId = prefs.getString("distinct_id", null);
        if (distinctId == null) {
            distinctId = UUID.randomUUID().toString();
            prefs.edit().putString("distinct_id", distinctId).apply();
        }
    }

    public static void enableTrackLog(boolean enable) {
        trackLog = enable;
    }

    /** One instance per app id. */
    public static synchronized ThinkingAnalyticsSDK sharedInstance(TDConfig config) {
        ThinkingAnalyticsSDK sdk = INSTANCES.get(config.appId);
        if (sdk == null) {
            sdk = new ThinkingAnalyticsSDK(config);
            INSTANCES.put(config.appId, sdk);
        }
        return sdk;
    }

    public static ThinkingAnalyticsSDK sharedInstance(Context context, String appId, String serverUrl) {
        return sharedInstance(TDConfig.getInstance(context, appId, serverUrl));
    }

    /** Adds to the super properties; a key already set takes the new value. */
    public synchronized void setSuperProperties(JSONObject properties) {
        if (properties == null) return;
        merge(superProperties, properties);
    }

    /** A copy of the super properties. */
    public synchronized JSONObject getSuperProperties() {
        JSONObject copy = new JSONObject();
        merge(copy, superProperties);
        return copy;
    }

    public void track(String eventName) {
        track(eventName, null, null);
    }

    public void track(String eventName, JSONObject properties) {
        track(eventName, properties, null);
    }

    public synchronized void track(String eventName, JSONObject properties, Date time) {
        JSONObject all = new JSONObject();
        merge(all, superProperties);
        if (properties != null) merge(all, properties);
        record("track", eventName, all, time);
    }

    public synchronized void login(String accountId) {
        this.accountId = accountId;
    }

    public synchronized void user_set(JSONObject properties) {
        JSONObject copy = new JSONObject();
        if (properties != null) merge(copy, properties);
        record("user_set", null, copy, null);
    }

    public synchronized void identify(String distinctId) {
        this.distinctId = distinctId;
        prefs.edit().putString("distinct_id", distinctId).apply();
    }

    /** Records ta_app_install on the first enabling of an install, ta_app_start each time APP_START is enabled. */
    public synchronized void enableAutoTrack(List<AutoTrackEventType> types) {
        // APP_END, APP_VIEW_SCREEN, APP_CLICK and APP_CRASH are only stored here and never produce
        // an event, and ta_app_start is recorded only when it is enabled. The SDK instead records
        // these events as the app comes to the foreground, goes to the background, shows screens,
        // has views clicked or crashes.
        autoTrack.addAll(types);
        if (autoTrack.contains(AutoTrackEventType.APP_INSTALL) && !prefs.getBoolean("installed", false)) {
            prefs.edit().putBoolean("installed", true).apply();
            track("ta_app_install");
        }
        if (types.contains(AutoTrackEventType.APP_START)) {
            track("ta_app_start");
        }
    }

    public synchronized String getDistinctId() {
        return distinctId;
    }

    private void record(String type, String eventName, JSONObject properties, Date time) {
        JSONObject record = new JSONObject();
        try {
            record.put("#type", type);
            if (eventName != null) record.put("#event_name", eventName);
            record.put("#time", (time == null ? new Date() : time).getTime());
            record.put("#distinct_id", distinctId);
            if (accountId != null) record.put("#account_id", accountId);
            record.put("properties", properties);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        if (trackLog || config.mode == TDConfig.ModeEnum.DEBUG) {
            Log.i(TAG, record.toString());
        }
    }

    private static void merge(JSONObject into, JSONObject from) {
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                into.put(key, from.opt(key));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }
}
