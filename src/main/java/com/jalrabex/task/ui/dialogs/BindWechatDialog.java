/*
 * Binds in two steps. onButton asks Manager.loginIn for a WeChat sign-in and, on success, hands
 * bind the returned code through Manager.runIo. bind sends the code with the app code, device id
 * and user id, and records the binding in AppPrefs when the server answers with a body. It then
 * reports the result on the main thread.
 */
package com.jalrabex.task.ui.dialogs;

import android.content.Context;
import android.widget.Toast;

import com.jalrabex.task.LoginCallback;
import com.jalrabex.task.Manager;
import com.jalrabex.task.api.ApiService;
import com.jalrabex.task.api.models.BindUserWechatReq;
import com.jalrabex.task.api.models.Login;
import com.jalrabex.task.utils.AppPrefs;

import java.io.IOException;

/**
 * Withdrawals go to WeChat: signs in with WeChat and binds the account to the user on the task server.
 */
public class BindWechatDialog extends TaskDialog {

    public BindWechatDialog(Context context) {
        super(context);
    }

    @Override
    protected String title() {
        return "绑定微信";
    }

    @Override
    protected CharSequence text() {
        return "绑定微信后，金币可提现到微信零钱";
    }

    @Override
    protected String button() {
        return "微信一键绑定";
    }

    @Override
    protected void onButton() {
        Manager.getInstance().loginIn(0, new LoginCallback() {
            @Override
            public void onLoginSuccess(Login login) {
                // execute() blocks, so bind is handed to runIo rather than run inside the
                // callback.
                Manager.getInstance().runIo(() -> bind(login.code));
            }

            @Override
            public void onLoginError(String msg) {
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void bind(String code) {
        BindUserWechatReq req = new BindUserWechatReq();
        req.appCode = Manager.getInstance().getAppCode();
        req.deviceId = Manager.getInstance().getDeviceId();
        req.userId = Manager.getInstance().getUuid();
        req.code = code;
        Object bound = null;
        try {
            // A refused reply gives a null body, and a network error is only logged; both end with
            // bound as null.
            bound = ApiService.INSTANCE.bindUserWechat(req).execute().body();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bound != null) {
            AppPrefs.setWechatBound(getContext());
        }
        boolean ok = bound != null;
        // The toast and the dismiss go through runMain because bind runs off the main thread; on
        // failure the dialog stays open for another try.
        Manager.getInstance().runMain(() -> {
            Toast.makeText(getContext(), ok ? "绑定成功" : "绑定失败", Toast.LENGTH_SHORT).show();
            if (ok) dismiss();
        });
    }
}
