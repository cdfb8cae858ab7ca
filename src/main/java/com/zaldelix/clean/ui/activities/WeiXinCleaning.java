/*
 * Runs a junk cleanup through CleanViewModel while showing a countdown and the size still to
 * remove. start passes a size total as an extra. initOthers reads it, splits it into number and
 * unit for the bound text fields, starts the timer, then calls cleanJunk. Each deletion reported
 * back lowers the shared total field and refreshes the text. The finish callback opens
 * CleanComplete and closes this screen, and onDestroy cancels the timer so no ticks arrive
 * afterwards.
 */
package com.zaldelix.clean.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.utils.FileSizeUtils;
import com.zaldelix.clean.viewmodel.CleanViewModel;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseActivity;
import com.lhl.dp.R;
import com.lhl.screen.ScreenManager;
import com.lhl.screen.inter.FullScreen;
import com.lhl.screen.inter.StatusBarTextColorBlack;
import com.lhl.utils.ObjectUtil;

import callback.DeleteListener;

public class WeiXinCleaning extends BaseActivity implements FullScreen, StatusBarTextColorBlack, BindData.OnClickListener
{
    private CountdownTimer timer;
    /**
     * Whole seconds left on the countdown, bound to the layout through BR.activity.
     */
    public ObservableLong remainingSeconds = new ObservableLong();
    public ObservableInt leftMargin = new ObservableInt();
    public ObservableField<String> animationFile = new ObservableField("nature_clean.svga");
    public ObservableField<String> totalSize = new ObservableField<>("0");
    public ObservableField<String> sizeUnit = new ObservableField<>("B");
    /**
     * Running amount still to clean; it is set from the extra and reduced by each onDeleted call.
     */
    long total;

    private CleanViewModel viewModel;

    class CountdownTimer extends CountDownTimer
    {
        public CountdownTimer(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished)
        {
            // Integer division drops the remainder, so 2999 ms left shows as 2.
            remainingSeconds.set(millisUntilFinished / 1000);
        }

        @Override
        public void onFinish()
        {

        }
    }

    public static void start(Activity activity, long total)
    {
        // With no activity there is nothing to launch from, so nothing starts.
        if (ObjectUtil.isEmpty(activity))
        {
            return;
        }
        Intent intent = new Intent(activity, WeiXinCleaning.class);
        // The key must match the one read with getLongExtra in initOthers.
        intent.putExtra("total", total);
        activity.startActivity(intent);
    }

    @Override
    protected void bindModel()
    {
        super.bindModel();
        bindModel(BR.activity, this);
    }

    @Override
    protected void initAppViewModel(ViewModelProvider viewModelProvider)
    {
        super.initAppViewModel(viewModelProvider);
        viewModel = viewModelProvider.get(CleanViewModel.class);
    }

    @Override
    protected void initOthers()
    {
        super.initOthers();
        // Half of the window width left over after a dp_438-wide element, e.g. (1080 - 876) >> 1 =
        // 102 pixels.
        leftMargin.set((ScreenManager.getWindowWidth() - getResources().getDimensionPixelSize(R.dimen.dp_438)) >> 1);
        Intent intent = getIntent();
        if (!ObjectUtil.isEmpty(intent))
        {
            total = intent.getLongExtra("total", 0);
            String[] data = FileSizeUtils.formatSizeParts(total);
            totalSize.set(data[0]);
            sizeUnit.set(data[1]);
            // countdown length is derived from the total and kept between 3000 and 9000
            long countdownMillis = total / 1000;
            if (countdownMillis > 9000)
            {
                countdownMillis = 9000;
            }
            if (countdownMillis < 3000)
            {
                countdownMillis = 3000;
            }
            timer = new CountdownTimer(countdownMillis, 1000);
            timer.start();
        }

        // Runs even when no intent was found; in that case total is 0 and no timer exists.
        viewModel.cleanJunk(new DeleteListener()
        {
            @Override
            public void onDeleted(long size)
            {
                total -= size;
                String[] data = FileSizeUtils.formatSizeParts(total);
                totalSize.set(data[0]);
                sizeUnit.set(data[1]);
            }

            @Override
            public void onFinish()
            {
                CleanComplete.start(WeiXinCleaning.this,1);
                finish();
            }
        });
    }

    @Override
    public int layout()
    {
        return com.zaldelix.clean.R.layout.activity_wei_xin_cleaning_qf;
    }

    @Override
    public void onClick(int id)
    {
        // Every click id closes the screen.
        finish();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (timer != null)
        {
            timer.cancel();
            timer = null;
        }
    }
}
