// Stand-in for the com.lhl sign-in library (which can't be had): the outcome of a sign-in.
package com.lhl.listener;

import com.lhl.model.User;

public interface LoginListener {
    void onLoginFailure();

    void onLoginSucceed(User user);
}
