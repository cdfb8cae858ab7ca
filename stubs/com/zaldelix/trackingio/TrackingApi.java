// Stand-in for the attribution SDK (com.zaldelix.trackingio): finds the install source from this machine's setting, not a server.
package com.zaldelix.trackingio;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The install source is the Java system property {@code app.install.source}: "organic" (default)
 * or "non_organic" (paid install). {@code app.install.channel} and {@code app.install.plan} give
 * the channel and the campaign (spread) name, empty by default.
 */
public class TrackingApi {
    private static final String SOURCE_PROPERTY = "app.install.source";
    private static final String CHANNEL_PROPERTY = "app.install.channel";
    private static final String PLAN_PROPERTY = "app.install.plan";

    public interface InitCallback {
        void onResult(int code, String message);
    }

    private static final TrackingApi INSTANCE = new TrackingApi();

    private final Handler main = new Handler(Looper.getMainLooper());

    public static TrackingApi getInstance() {
        return INSTANCE;
    }

    /**
     * Settles the attribution, saves it in AttributionInfo (and its preferences), then answers on
     * the main thread with code 0 and the result as JSON.
     */
    public void initialize(Context context, InitCallback callback) {
        Context app = context.getApplicationContext();
        main.post(() -> {
            String source = System.getProperty(SOURCE_PROPERTY, "organic");
            String organicType = "non_organic".equalsIgnoreCase(source.trim()) ? "non_organic" : "organic";
            String channel = System.getProperty(CHANNEL_PROPERTY, "");
            String plan = System.getProperty(PLAN_PROPERTY, "");
            AttributionInfo.getInstance().save(app, organicType, channel, plan);
            JSONObject result = new JSONObject();
            try {
                result.put(AttributionInfo.KEY_ORGANIC_TYPE, organicType);
                result.put(AttributionInfo.KEY_CHANNEL, channel);
                result.put(AttributionInfo.KEY_SPREAD_NAME, plan);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            callback.onResult(0, result.toString());
        });
    }
}
