// Stand-in for the com.lhl sign-in library and the WeChat SDK behind it (which can't be had): a sign-in of any type
// answers, on the main thread, a signed-in user with a fresh authorisation code.
package com.lhl.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.lhl.listener.LoginListener;
import com.lhl.model.User;

import java.util.UUID;

public class ILogin {
    private final Activity activity;
    private final LoginListener listener;

    private ILogin(Builder builder) {
        this.activity = builder.activity;
        this.listener = builder.listener;
    }

    public void login() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (activity == null || activity.isFinishing()) {
                listener.onLoginFailure();
                return;
            }
            User user = new User();
            user.code = UUID.randomUUID().toString().replace("-", "");
            listener.onLoginSucceed(user);
        });
    }

    public static class Builder {
        private Activity activity;
        private LoginListener listener;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        /** Every type signs in the same way here. */
        public Builder setType(int type) {
            return this;
        }

        public Builder setListener(LoginListener listener) {
            this.listener = listener;
            return this;
        }

        public ILogin build() {
            return new ILogin(this);
        }
    }
}
