// Stand-in for the payment SDK wrapper (com.zaldelix.pay): no payment service here, so every payment answers unpaid.
package com.zaldelix.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.zaldelix.clean.model.PayInfo;

public class PayApi {
    /** Only a test sets this, to have payments answer paid. */
    public static volatile boolean answerPaid = false;

    public interface PayCallback {
        void onSuccess(PayInfo payInfo);

        void onError(String msg);
    }

    private final Handler main = new Handler(Looper.getMainLooper());

    private PayApi() {
    }

    /** Answers on the main thread: onError (unpaid) unless a test set answerPaid. */
    public void pay(Activity activity, String orderInfo, PayCallback callback) {
        main.post(() -> {
            if (answerPaid) {
                PayInfo payInfo = new PayInfo();
                payInfo.info = orderInfo;
                callback.onSuccess(payInfo);
            } else {
                callback.onError("支付未完成");
            }
        });
    }

    public static class Builder {
        public PayApi build() {
            return new PayApi();
        }
    }
}
