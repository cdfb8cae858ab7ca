// Stand-in for the ad SDK wrapper (com.zaldelix.ad): events of a native ad the caller places itself.
package com.zaldelix.ad;

import android.view.View;

public interface NativeAdListener {
    void onSuccess(View view);

    void onError();

    void onClick();

    void onClose();
}
