/*
 * Shows the screen that follows a CPU clean and fills a native ad slot when ads are enabled.
 * During initOthers it finds the native container, picks a random index for the layout binding,
 * and queues an ad load on the container. The load asks the Application's adLoad for a native ad
 * sized to the container, then places the ad view in the container, or empties it when the ad
 * closes. Both click ids the bound layout sends close the activity.
 */
package com.zaldelix.clean.ui.activities;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableInt;

import com.zaldelix.ad.Ad;
import com.zaldelix.ad.AdLoadListener;
import com.zaldelix.ad.NativeAdListener;
import com.zaldelix.clean.Application;
import com.zaldelix.clean.R;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseActivity;
import com.lhl.image.BR;
import com.lhl.screen.ScreenManager;
import com.lhl.screen.inter.FullScreen;
import com.lhl.screen.inter.StatusBarTextColorBlack;

import app.ads.AppConfig2;

public class CPUCompleted extends BaseActivity implements FullScreen, StatusBarTextColorBlack, BindData.OnClickListener {

    @Override
    public int layout() {
        return R.layout.activity_cpu_completed;
    }

    ViewGroup container;

    /**
     * Bound to the layout as part of the activity; it starts at 1 and is replaced in initOthers.
     */
    public ObservableInt randomIndex = new ObservableInt(1);

    @Override
    protected void initOthers() {
        super.initOthers();
        container = findViewById(R.id.native_container);
        // Math.random() is in [0, 1), so the cast value is always 1 to 5; for example 0.73 gives
        // 4.65, truncated to 4.
        randomIndex.set((int) (Math.random() * 5 + 1));
        if (!AppConfig2.isAdDisabled()) loadNativeAdDelayed();
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.activity, this);
    }

    /**
     * Checks the ad flag again, then posts loadNativeAd to the container so the size is read once
     * the container has been laid out.
     */
    private void loadNativeAdDelayed() {
        if (AppConfig2.isAdDisabled()) return;
        container.post(this::loadNativeAd);
    }

    private void loadNativeAd() {
        final Application application = (Application) getApplication();
        final AdLoadListener loadListener = new AdLoadListener() {
            @Override
            public void onSuccess(Ad ad) {
                ad.show(new NativeAdListener() {
                    @Override
                    public void onSuccess(View view) {
                        // Any earlier ad view is removed so the container holds only the latest
                        // one.
                        container.removeAllViews();
                        container.addView(view);
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onClick() {

                    }

                    @Override
                    public void onClose() {
                        container.removeAllViews();
                    }
                });
            }

            @Override
            public void onError() {
            }
        };
        // The container's width and height, passed through ScreenManager.px2dip, are the size
        // requested for the ad; they come from the posted call, not from initOthers.
        application.adLoad.loadNative(loadListener, this, ScreenManager.px2dip(container.getWidth()),
                ScreenManager.px2dip(container.getHeight()));
    }


    @Override
    public void onClick(int id) {
        // Ids 0 and 1 both close the screen.
        if (id == 0) finish();
        else if (id == 1) finish();
    }
}
