// Stand-in for the OAID (MSA device-id service) lookup: no such service here, so the id comes back empty.
package com.zaldelix.clean.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class OaIdHelper {
    public interface AppIdsUpdater {
        void onIdsValid(String oaid);
    }

    private final AppIdsUpdater callback;

    public OaIdHelper(AppIdsUpdater callback, Context context) {
        this.callback = callback;
    }

    /** Answers later on the main thread with an empty id; callers fall back to the Android ID. */
    public void getDeviceIds() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onIdsValid(""));
    }
}
