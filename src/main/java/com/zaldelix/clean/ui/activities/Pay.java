/*
 * Hosts a web-based subscription page in a full-screen activity that blocks screenshots, and
 * drives purchase, restore and analytics from the page's script calls. The page address comes from
 * the launch intent's url query parameter, and a wait dialog stays up until the page first
 * finishes loading. A "pay" call stores the fee and asks PayViewModel for an order, and the
 * observed PayInfo is then paid either by opening it as a URI in Alipay or through PayApi. After
 * an Alipay redirect, the status query runs from onNewIntent or onResume, and handlePayResult
 * marks the user VIP and closes. A restore request goes through VipRecoverViewModel, falling back
 * to a separate recoverVip screen when the server reports no purchase.
 */
package com.zaldelix.clean.ui.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.zaldelix.clean.BR;
import com.zaldelix.clean.ResourceIds;
import com.zaldelix.clean.model.PayInfo;
import com.zaldelix.clean.model.PayResult;
import com.zaldelix.clean.model.RecoverVipReq;
import com.zaldelix.clean.model.RecoverVipRes;
import com.zaldelix.clean.ui.dialogs.PayWaitDialog;
import com.zaldelix.clean.ui.widgets.LoadingDialog;
import com.zaldelix.clean.viewmodel.PayViewModel;
import com.zaldelix.clean.viewmodel.VipRecoverViewModel;
import com.zaldelix.pay.PayApi;
import com.lhl.databinding.ui.BaseFragmentActivity;
import com.lhl.log.Logger;
import com.lhl.result.Result;
import com.lhl.screen.inter.FullScreen;
import com.lhl.screen.inter.NotScreenShot;
import com.lhl.utils.ObjectUtil;
import com.tencent.smtt.sdk.VideoWebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.tracking.ThinkingTracker;
import app.ads.AppConfig2;
import app.ads.PayConfig;

public class Pay extends BaseFragmentActivity implements FullScreen , NotScreenShot{


    /**
     * Address of the page to load, filled from the launch URI's url query parameter in initOthers.
     */
    public ObservableField<String> url = new ObservableField<>();

    private PayApi payApi;
    private Result resultHelper;
    /**
     * Set only when Alipay is opened for a zero-fee order, so that onResume queries the pay status
     * when the user comes back; onNewIntent clears it so the same return is not queried twice.
     */
    private boolean returnedFromPay = false;
    /**
     * Fee from the most recent "pay" call; startPay reads it when the order arrives, so it must be
     * set before createOrder is called.
     */
    private int realFee;
    private boolean toMain = false;

    PayViewModel payViewModel;
    private PayWaitDialog payWaitDialog;
    private VipRecoverViewModel recoverVipViewModel;

    Dialog loadingDialog;

    /**
     * Receives the page's script calls by name, with arguments as JSON strings in params[0].
     */
    public ObservableField<VideoWebView.JsListener> jsListener = new ObservableField<VideoWebView.JsListener>(new VideoWebView.JsListener() {

        private void dispatchJsLoad(String name, String... params) {
            jsLoad(name, params);
        }

        @Override
        public void jsLoad(String name, String... params) {
            try{
                Logger.e("jsLoad","jsLoad----" + name + "---"+new Gson().toJson(params));
            }catch (Exception e){
                e.printStackTrace();
            }
            // Calls from a thread other than the main one are posted back to the UI thread and run
            // again, so they are logged twice.
            if(Thread.currentThread()!=Looper.getMainLooper().getThread()){
                runOnUiThread(()->{
                    dispatchJsLoad(name,params);
                });
                return;
            }

            //这里可以拦截JS的调用
            if ("showAd".equals(name)) {
                finishWithResult();
                return;
            }else if("finish".equals(name)){
                finishWithResult();
                return;
            } else if ("recoverBuy".equals(name)){
                ThinkingTracker.getInstance().trackRecoverBuy("订阅页","恢复购买");
                RecoverVipReq req = new RecoverVipReq();
                // The restore request identifies the app by its package name and the device by the
                // stored device id; the answer arrives in handleRecoverResult.
                req.appCode=getPackageName();
                req.deviceId = AppConfig2.getDeviceId();
                recoverVipViewModel.recoverVip(req);
                return;
            }

            if("pay".equals(name)){
                // An empty argument or malformed JSON shows an error toast and creates no order.
                if(params==null||params.length<=0||TextUtils.isEmpty(params[0])) {
                    Toast.makeText(getApplicationContext(),"支付错误",Toast.LENGTH_LONG).show();
                    return;
                }
                JSONObject json;
                try {
                    json = new JSONObject(params[0]);
                    // Missing keys fall back to defaults, so for {"sku":"a"} the channel is alipay
                    // and realFee is 0, which later takes the Alipay URI path in startPay.
                    String payChannel = json.optString("pay_channel","alipay");
                    String productSku = json.optString("sku","");
                    realFee = json.optInt("realFee",0);

                    payViewModel.createOrder(productSku,payChannel,getIntent().getStringExtra("orderEntrance"));
                } catch (JSONException e) {
                    Toast.makeText(getApplicationContext(),"支付错误",Toast.LENGTH_LONG).show();
                }
            }

            // Tracking calls ignore a missing argument and only print malformed JSON, without
            // telling the user.
            if("pageShow".equals(name)){
                if(ObjectUtil.isEmpty(params))return;
                if(ObjectUtil.isEmpty(params[0]))return;
                try {
                    JSONObject jsonObject = new JSONObject(params[0]);
                    String pageName = jsonObject.optString("page_name");
                    ThinkingTracker.getInstance().trackPageShow(pageName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if("pageClick".equals(name)){
                if(ObjectUtil.isEmpty(params))return;
                if(ObjectUtil.isEmpty(params[0]))return;
                try {
                    JSONObject jsonObject = new JSONObject(params[0]);
                    String pageName = jsonObject.optString("page_name");
                    String pageClick = jsonObject.optString("page_click_element");
                    ThinkingTracker.getInstance().trackPageClick(pageName,pageClick);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    });

    public WebViewClient webViewClient = new VideoWebView.DefWebViewClient() {

        @Override public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (payWaitDialog != null && payWaitDialog.isShowing()) {
                payWaitDialog.dismiss();
            }
        }

        @Override public boolean shouldOverrideUrlLoading(WebView webView, String s) {

            if (s.startsWith("activity")) {
                Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse(s));
                startActivity(intent);
                return true;
            }

            return super.shouldOverrideUrlLoading(webView, s);
        }
    };

    /**
     * Runs each time PayViewModel publishes order info and picks the payment path from realFee: 0
     * opens the order string as a URI in Alipay, a positive fee pays through PayApi with a loading
     * dialog, and a negative fee starts nothing.
     */
    private void startPay(PayInfo payInfo) {
        if (payInfo == null || TextUtils.isEmpty(payInfo.info)) {
            Toast.makeText(getApplicationContext(), "支付失败", Toast.LENGTH_LONG).show();
            return;
        }
        if (realFee == 0) {
            // Alipay is checked first so that opening the URI never happens without the app;
            // without it only a toast is shown.
            if (isAlipayInstalled()) {
                returnedFromPay = true;
                Uri alipayUrl = Uri.parse(payInfo.info);
                Intent intent = new Intent(Intent.ACTION_VIEW, alipayUrl);
                startActivity(intent);
            } else {
                Toast.makeText(getApplicationContext(), "请先安装支付宝", Toast.LENGTH_LONG).show();
            }
        } else if(realFee>0) {
            loadingDialog.show();
            payApi.pay(this, payInfo.info, new PayApi.PayCallback() {
                @Override
                public void onSuccess(PayInfo payInfo) {
                    loadingDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "支付成功", Toast.LENGTH_LONG).show();
                    finishWithResult();
                }

                @Override
                public void onError(String msg) {
                    loadingDialog.dismiss();
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * A successful restore marks the user VIP and closes with RESULT_CANCELED; otherwise the
     * separate recoverVip screen opens, and only its RESULT_OK closes this page with RESULT_OK,
     * unless the guide is configured, in which case this page stays open.
     */
    private void handleRecoverResult(RecoverVipRes res) {
        if (res != null && res.recoverStatus) {
            AppConfig2.setVipState(true);
            setResult(RESULT_CANCELED);
            finish();
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(String.format("activity://%s/recoverVip", getPackageName())));
            // resultHelper is built in initOthers, so a restore answer arriving before that step
            // would fail here.
            resultHelper.startActivityForResult(0, intent, new Result.CallBack() {
                @Override
                public void onActivityResult(int resultCode, Intent data) {
                    switch (resultCode) {
                        case RESULT_OK:
                            if(PayConfig.getInstance().isShowGuide())
                                return;
                            setResult(RESULT_OK);
                            finish();
                            break;
                        case RESULT_CANCELED:
                            break;
                    }
                }
            });
        }
    }

    private void clearResultHelper() {
    }

    /**
     * Every closing path that goes through here reports RESULT_CANCELED, even after a successful
     * payment, and shows the guide first when it is configured.
     */
    private void finishWithResult() {
        if(PayConfig.getInstance().isShowGuide())
            PayConfig.getInstance().showGuide();
        setResult(RESULT_CANCELED);
        finish();
    }

    private void handlePayResult(PayResult payResult) {
        // Only an isMember value of exactly "1" counts as paid; a null result or any other value
        // shows the failure toast and keeps the page open.
        if (payResult != null && "1".equals(payResult.isMember)) {
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            AppConfig2.setVipState(true);
            finishWithResult();
        } else {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Detects Alipay by looking up its package; the lookup throwing NameNotFoundException means it
     * is not installed.
     */
    private boolean isAlipayInstalled() {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo("com.eg.android.AlipayGphone", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    @Override protected void bindModel() {
        super.bindModel();
        // Registers this activity under the layout's activity binding variable.
        bindModel(BR.activity, this);
    }

    @Override protected void initActivityViewModel(ViewModelProvider viewModelProvider) {
        super.initActivityViewModel(viewModelProvider);
        payViewModel = viewModelProvider.get(PayViewModel.class);
        // Observers are registered with this activity as owner, so results are delivered only
        // while it is active.
        payViewModel.getPayInfo().observe(this, this::startPay);
        payViewModel.getPayResult().observe(this, this::handlePayResult);
        recoverVipViewModel = viewModelProvider.get(VipRecoverViewModel.class);
        recoverVipViewModel.getRecoverResult().observe(this, this::handleRecoverResult);
    }

    @Override protected void initAppViewModel(ViewModelProvider viewModelProvider) {
        super.initAppViewModel(viewModelProvider);

    }

    /**
     * Without a launch intent or a data URI the activity closes at once, before any dialog or
     * helper is created.
     */
    @Override protected void initOthers() {
        super.initOthers();
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        Uri data = intent.getData();
        if (data == null) {
            finish();
            return;
        }
        resultHelper = new Result.Build(this).build();
        toMain = intent.getBooleanExtra("toMain", false);
        url.set(data.getQueryParameter("url"));

        payApi = new PayApi.Builder().
                build();

        loadingDialog = new LoadingDialog(this);
        payWaitDialog = new PayWaitDialog(this);
        // The wait dialog stays up until webViewClient's onPageFinished dismisses it.
        payWaitDialog.show();
    }

    @Override public int layout() {
        return ResourceIds.LayoutIds.activity_pay;
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles Alipay redirecting back into this activity with a result code: "10000" triggers
        // a status query, "6001" is ignored silently, and any other code is tracked and shown to
        // the user with its sub_msg text.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            returnedFromPay = false;
            Uri uri = intent.getData();
            if (uri != null) {
                String code = uri.getQueryParameter("code");
                String msg = uri.getQueryParameter("sub_msg");
                if (Objects.equals(code, "10000")) {
                    queryPayStatus();
                } else if (!Objects.equals(code, "6001")) {
                    ThinkingTracker.getInstance().trackPageClick("支付宝订阅失败",msg);
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    private boolean finishOnResume = false;

    /**
     * Returning from a zero-fee Alipay payment without a redirect still queries the status here,
     * because returnedFromPay is still set.
     */
    @Override protected void onResume() {
        super.onResume();
        if(finishOnResume){
            finish();
        }
        if (returnedFromPay) {
            queryPayStatus();
        }
    }

    /**
     * Asks the server about the user the order was created for; handlePayResult shows the outcome.
     */
    public void queryPayStatus() {
        payViewModel.queryPayResult(0);
    }


    /**
     * The back action is consumed, and super is not called, so the page can only be closed through
     * the script calls or a payment or restore result.
     */
    @Override
    public void onBackPressed() {

    }
}
