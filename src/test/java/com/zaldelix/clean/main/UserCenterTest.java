/*
 * Tests the user centre, the last page of the tabbed main. It covers a member's expiry line and
 * cancelling against the test server, the failure toast when that server is down, and a
 * non-member's button opening the pay page. openAsMember registers a user through the app's own
 * API, marks that user as a member on the server and stores its id before the page opens, so the
 * page loads that member's status.
 */
package com.zaldelix.clean.main;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldelix.clean.R;
import com.zaldelix.clean.model.AppConfig;
import com.zaldelix.clean.model.AppInit;
import com.zaldelix.clean.ui.activities.NewMainActivity;
import com.zaldelix.clean.ui.dialogs.CancelDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ads.PayConfig;
import testsupport.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The user centre, the last tab of the tabbed main. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest extends MainTestBase {
    View page;

    void openUserCentre() throws Exception {
        NewMainActivity main = this.<NewMainActivity>open(REAL_MAIN).get();
        tab(main, 2);
        // Taking item count - 1 finds the user centre whether the pager holds two pages or three.
        page = main.viewPagerAdapter.getItem(main.viewPagerAdapter.getCount() - 1).getView();
    }

    static String toast() {
        // Reads the title view inside the latest toast's custom layout. It gives null before any
        // toast is shown, so waitFor can poll it.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.title)).getText().toString();
    }

    /** A registered user the server counts as a member, on the user centre. */
    void openAsMember() throws Exception {
        launch(true);
        AppInit init = new AppInit();
        init.deviceId = "member-device";
        // A blocking call to the local server; the returned userId is marked as a member there and
        // handed to PayConfig.
        AppConfig user = app.apiService.createUser(init).execute().body();
        server.setMember(String.valueOf(user.userId), true);
        PayConfig.getInstance().setUserId(user.userId);
        openUserCentre();
        // Member state arrives asynchronously, so the test waits until the cancel button's text
        // appears.
        waitFor("member status", () -> find(page, "解除权益") != null);
    }

    @Test
    public void memberSeesExpiryAndCancels() throws Exception {
        openAsMember();
        // The first child of the cancel button's row holds the membership line.
        TextView info = (TextView) ((LinearLayout) find(page, "解除权益").getParent()).getChildAt(0);
        // The line must hold the label, a bar and an expiry date in the form yyyy-MM-dd; the
        // actual text becomes the failure message.
        assertTrue(info.getText().toString(), info.getText().toString().matches("超级会员 \\| 到期：\\d{4}-\\d{2}-\\d{2}"));
        find(page, "解除权益").performClick();
        idle();
        assertTrue(dialog() instanceof CancelDialog);
        clickInDialog("确定解除");
        waitFor("cancelled", () -> "解除成功".equals(toast()));
        // After a successful cancel the page reloads and shows the open button, and the same
        // TextView keeps only the label.
        waitFor("reloaded", () -> find(page, "立即开通") != null);
        assertEquals("超级会员", info.getText().toString());
    }

    @Test
    public void unreachableCancelSaysFailedWithoutCrashing() throws Exception {
        openAsMember();
        Server.down(() -> {
            find(page, "解除权益").performClick();
            idle();
            clickInDialog("确定解除");
            waitFor("failure shown", () -> "解除失败".equals(toast()));
        });
    }

    @Test
    public void nonMemberOpensPayPage() throws Exception {
        launch(true);
        openUserCentre();
        find(page, "立即开通").performClick();
        idle();
        Intent pay = nextStarted();
        assertEquals(PayConfig.getInstance().getCurrentPayUrl(), pay.getDataString());
        // The pay intent's data is PayConfig's current pay URL, and the entry point travels as the
        // orderEntrance extra "1".
        assertEquals("1", pay.getStringExtra("orderEntrance"));
    }
}
