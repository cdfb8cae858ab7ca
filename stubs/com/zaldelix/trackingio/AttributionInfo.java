// Stand-in for the attribution SDK (com.zaldelix.trackingio): the install source TrackingApi found, kept in SharedPreferences.
package com.zaldelix.trackingio;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Empty (null organic type) until restored from an earlier run or set by TrackingApi.initialize.
 */
public class AttributionInfo {
    static final String PREFS = "trackingio";
    static final String KEY_ORGANIC_TYPE = "organic_type";
    static final String KEY_CHANNEL = "channel";
    static final String KEY_SPREAD_NAME = "spread_name";

    private static final AttributionInfo INSTANCE = new AttributionInfo();

    private volatile String organicType;
    private volatile String channel;
    private volatile String spreadName;

    public static AttributionInfo getInstance() {
        return INSTANCE;
    }

    /** "organic", "non_organic", or null before any attribution is known. */
    public String getOrganicType() {
        return organicType;
    }

    public String getChannel() {
        return channel;
    }

    public String getSpreadName() {
        return spreadName;
    }

    /** The message TrackingApi answered with; nothing here reads it back. */
    public void setApiText(String apiText) {
    }

    public void init(Context context) {
        restoreFromPreferences(context);
    }

    /** Loads the result an earlier TrackingApi.initialize saved; keeps the current values if none. */
    public void restoreFromPreferences(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!prefs.contains(KEY_ORGANIC_TYPE)) return;
        organicType = prefs.getString(KEY_ORGANIC_TYPE, null);
        channel = prefs.getString(KEY_CHANNEL, "");
        spreadName = prefs.getString(KEY_SPREAD_NAME, "");
    }

    void save(Context context, String organicType, String channel, String spreadName) {
        this.organicType = organicType;
        this.channel = channel;
        this.spreadName = spreadName;
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_ORGANIC_TYPE, organicType)
                .putString(KEY_CHANNEL, channel)
                .putString(KEY_SPREAD_NAME, spreadName)
                .apply();
    }
}
