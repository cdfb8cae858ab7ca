/*
 * Opens the pay page by deep link against a local server and calls its JS bridge the way the
 * loaded page would, then checks toasts, finishing, result codes and VIP state. PayApi.answerPaid
 * decides whether billing answers paid, and it is reset after every test. The user's member state
 * on the server decides how order results and recovery turn out. Recovery that finds nothing hands
 * off to RecoverVip, and the pay page closes once that screen returns OK.
 */
package com.zaldelix.clean.pay;

import static com.zaldelix.clean.pay.Steps.await;
import static com.zaldelix.clean.pay.Steps.idle;
import static com.zaldelix.clean.pay.Steps.link;
import static com.zaldelix.clean.pay.Steps.nextStarted;
import static com.zaldelix.clean.pay.Steps.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;

import com.zaldelix.clean.databinding.ActivityPayBinding;
import com.zaldelix.clean.ui.activities.Guide;
import com.zaldelix.clean.ui.activities.Pay;
import com.zaldelix.clean.ui.activities.RecoverVip;
import com.zaldelix.clean.ui.dialogs.PayWaitDialog;
import com.zaldelix.pay.PayApi;
import com.zaldelix.server.LocalServer;
import com.tencent.smtt.sdk.VideoWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.AppConfig2;
import app.ads.PayConfig;

/** The pay page, its JS bridge, orders, results and purchase recovery. */
@RunWith(RobolectricTestRunner.class)
public class PayPageTest {
    private LocalServer server;
    private String page;

    @Before
    public void setUp() {
        server = testsupport.Server.get();
        // Plan a of the server's pay page; openPay encodes it into the url parameter of the deep
        // link.
        page = server.baseUrl() + "pay/index.html?plan=a";
    }

    @After
    public void tearDown() {
        // Cleared after each test so a paid answer never carries into the next one.
        PayApi.answerPaid = false;
    }

    private ActivityController<Pay> controller;

    private Pay openPay() {
        controller = Steps.start(link("pay?url=" + Uri.encode(page)));
        idle(100);
        return controller.get();
    }

    /** The page's calls, through the web view's JS object as the page makes them. */
    private VideoWebView.Bridge js(Pay pay) {
        VideoWebView webView = ((ActivityPayBinding) pay.getDataBinding().getBinding()).webView;
        // Each call makes a new bridge bound to the page's web view, the object type the page's
        // script calls.
        return webView.new Bridge();
    }

    private void payJs(Pay pay, int realFee) {
        // realFee is the order amount; the tests use 1500 for a billed order and 0 for a signing
        // order.
        js(pay).pay("{\"pay_channel\":\"alipay\",\"sku\":\"vip_month\",\"realFee\":" + realFee + "}");
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void pageLoadsBehindWaitDialogAndClosesToTheGuide() {
        Pay pay = openPay();
        VideoWebView webView = ((ActivityPayBinding) pay.getDataBinding().getBinding()).webView;
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
        // The wait dialog covers the loading page until the page-finished callback dismisses it.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait instanceof PayWaitDialog && wait.isShowing());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, page);
        assertFalse(wait.isShowing());
        // The window is flagged secure, which keeps it out of screenshots.
        assertTrue((pay.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        // Back is ignored; the page closes only through the bridge's finish call.
        pay.onBackPressed();
        assertFalse(pay.isFinishing());

        js(pay).pageShow("{\"page_name\":\"订阅页\"}");
        js(pay).finish();
        idle(50);
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
        assertEquals(Guide.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void unpaidOrdersStayUnpaid() throws Exception {
        Steps.registerUser(server);
        Pay pay = openPay();
        payJs(pay, 1500);
        // Without a paid billing answer the order stays unpaid; the zero-fee order then asks for
        // the pay app instead of closing.
        await("billing answer", () -> "支付未完成".equals(toast()));
        payJs(pay, 0);
        await("signing link", () -> "请先安装支付宝".equals(toast()));
        assertFalse(pay.isFinishing());
        assertFalse(AppConfig2.isVip());
    }

    @Test
    public void paidOrderClosesThePage() throws Exception {
        Steps.registerUser(server);
        PayApi.answerPaid = true;
        Pay pay = openPay();
        payJs(pay, 1500);
        await("billing answer", () -> "支付成功".equals(toast()));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void orderResultFollowsTheServer() throws Exception {
        Steps.registerUser(server);
        Pay pay = openPay();
        Intent back = link("pay?code=10000");
        // Delivers the pay-return link to the running page, which asks the server for the order
        // result; the user is not yet a member, so it fails.
        controller.newIntent(back);
        await("unpaid result", () -> "支付失败".equals(toast()));
        assertFalse(pay.isFinishing());

        // Once the server counts this user as a member, the same link reports success, sets VIP
        // and closes the page.
        server.setMember(String.valueOf(PayConfig.getInstance().getUserId()), true);
        controller.newIntent(back);
        await("paid result", () -> "支付成功".equals(toast()));
        assertTrue(AppConfig2.isVip());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void recoverFindsAnEarlierPurchase() throws Exception {
        // registerUser returns the device id, which marks this user as a member on the server
        // before recovery.
        server.setMember(Steps.registerUser(server), true);
        Pay pay = openPay();
        js(pay).recoverBuy();
        await("recovery", pay::isFinishing);
        assertTrue(AppConfig2.isVip());
    }

    @Test
    public void recoverFindingNothingOpensRecoverVipForItsResult() throws Exception {
        String device = Steps.registerUser(server);
        PayConfig.getInstance().disableShowGuide();
        Pay pay = openPay();
        js(pay).recoverBuy();
        Intent[] asked = new Intent[1];
        await("recoverVip", () -> (asked[0] = nextStarted()) != null);
        assertEquals(RecoverVip.class.getName(),
                Steps.app().getPackageManager().resolveActivity(asked[0], 0).activityInfo.name);

        RecoverVip recover = open(asked[0]);
        Steps.click(recover, "重新查询");
        await("nothing found", () -> "未查询到购买记录".equals(toast()));
        assertFalse(recover.isFinishing());
        server.setMember(device, true);
        Steps.click(recover, "重新查询");
        await("recovered", recover::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(recover).getResultCode());

        // Hands RecoverVip's OK result back to the pay page, which then finishes with OK as well.
        shadowOf(pay).receiveResult(asked[0], Activity.RESULT_OK, null);
        idle(50);
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
    }
}
