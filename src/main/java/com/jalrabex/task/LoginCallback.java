package com.jalrabex.task;

import com.jalrabex.task.api.models.Login;

/**
 * The outcome of a WeChat sign-in asked for through TaskListener.loginIn.
 */
public interface LoginCallback {
    void onLoginSuccess(Login login);

    void onLoginError(String msg);
}
