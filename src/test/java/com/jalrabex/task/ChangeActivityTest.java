package com.jalrabex.task;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jalrabex.task.api.ApiService;
import com.jalrabex.task.api.models.QueryNewAwardByUser;
import com.jalrabex.task.databinding.ActivityChangeBinding;
import com.jalrabex.task.ui.activities.ChangeActivity;
import com.jalrabex.task.ui.activities.Web;
import com.jalrabex.task.ui.dialogs.BindWechatDialog;
import com.jalrabex.task.ui.dialogs.ChangeSuccessDialog;
import com.jalrabex.task.ui.fragments.TaskMainFragment;
import com.jalrabex.task.utils.AppPrefs;
import com.jalrabex.task.utils.GoldAward;
import com.jalrovan.tool.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class ChangeActivityTest {

    @Before
    public void setUp() throws Exception {
        Tasks.boot("change-" + UUID.randomUUID());
        Tasks.setFirstVisit(false);
    }

    /** The withdrawal screen as the task page's withdraw button opens it. */
    private static ActivityChangeBinding openFromTaskCentre() {
        TaskMainFragment fragment = Tasks.openTaskCentre();
        Tasks.page(fragment).jsLoad("extractClick", "[]");
        shadowOf(getMainLooper()).idle();
        Intent intent = Tasks.nextStarted();
        ChangeActivity activity = Robolectric.buildActivity(ChangeActivity.class, intent).setup().get();
        ActivityChangeBinding binding = (ActivityChangeBinding) activity.getDataBinding().getBinding();
        Tasks.await(() -> {
            binding.executePendingBindings();
            return binding.allMoney.getText().toString().endsWith("元") && !"0.0元".contentEquals(binding.allMoney.getText());
        });
        return binding;
    }

    private static int serverGold() throws Exception {
        return ApiService.INSTANCE.queryNewAwardByUser(new QueryNewAwardByUser()).execute().body().gold;
    }

    @Test
    public void firstWithdrawalOfTenFen() throws Exception {
        GoldAward.add("video", 100f); // 1000 gold, 0.10 yuan
        ActivityChangeBinding binding = openFromTaskCentre();
        assertEquals("0.10元", binding.allMoney.getText().toString());
        assertEquals(View.VISIBLE, binding.tier1.getVisibility());
        assertTrue(binding.tier1.isSelected());
        assertEquals("需消耗1000金币", binding.needGoldNum.getText().toString());
        bindWechat(binding);

        binding.withdraw.performClick();

        Tasks.await(() -> ShadowDialog.getLatestDialog() instanceof ChangeSuccessDialog);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.tier1.getVisibility());
        assertTrue(binding.tier2.isSelected());
        assertTrue(AppPrefs.hasChanged(RuntimeEnvironment.getApplication()));
        assertEquals(0, serverGold());

        binding.rules.performClick();
        Intent rules = Tasks.nextStarted();
        assertEquals(Web.class.getName(), rules.getComponent().getClassName());
        assertEquals(AppPrefs.getExplainUrl(), rules.getStringExtra("url"));
    }

    @Test
    public void withdrawingWithoutWechatAsksToBindFirst() throws Exception {
        GoldAward.add("video", 100f);
        ActivityChangeBinding binding = openFromTaskCentre();

        bindWechat(binding);

        assertEquals(1000, serverGold());
        assertFalse(AppPrefs.hasChanged(RuntimeEnvironment.getApplication()));
    }

    /** Withdraw while not bound: the bind dialog instead; signing in with WeChat there binds the account. */
    private static void bindWechat(ActivityChangeBinding binding) {
        binding.withdraw.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BindWechatDialog);
        BindWechatDialog dialog = (BindWechatDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.task_dialog_button).performClick();
        Tasks.await(() -> !dialog.isShowing());
        assertTrue(AppPrefs.isWechatBound(RuntimeEnvironment.getApplication()));
    }
}
