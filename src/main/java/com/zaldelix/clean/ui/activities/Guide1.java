/*
 * Drives the first-run guide screen. It hosts a pager holding a single scan-result fragment and
 * preloads an incentive ad while the page is showing. It later plays that ad before moving on to
 * the guide-completed screen. The ad is shared through the ad field, which is filled either by the
 * preload in initOthers or by the on-demand load in showIncentive. Every path out of showIncentive
 * ends in gotoCompleted: ads skipped by config, the ad closing, a failure, or no loader.
 */
package com.zaldelix.clean.ui.activities;

import android.content.Intent;

import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zaldelix.ad.Ad;
import com.zaldelix.ad.AdLoadListener;
import com.zaldelix.ad.IncentiveAdListener;
import com.zaldelix.clean.BR;
import com.zaldelix.clean.Application;
import com.zaldelix.clean.R;
import com.zaldelix.clean.ui.fragments.ScanResultFragment;
import com.zaldelix.clean.ui.widgets.LoadingDialog;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseFragmentActivity;
import com.lhl.databinding.ui.ViewPagerAdapter;
import com.lhl.screen.inter.FullScreen;
import com.lhl.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

import app.analytics.tracking.ThinkingTracker;
import app.ads.AppConfig2;

public class Guide1 extends BaseFragmentActivity implements BindData.OnClickListener, ViewPager.OnPageChangeListener, FullScreen {
    public ViewPagerAdapter pagerAdapter;
    /**
     * Filled once in the constructor, before initOthers hands the list to the pager adapter.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private LoadingDialog loadingDialog;
    private Ad ad;
    /**
     * Observable so the layout bound to this activity can react to changes; starts at page 0.
     */
    public ObservableInt pageIndex;

    public Guide1() {
        fragments.add(new ScanResultFragment());
        pageIndex = new ObservableInt(0);
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.activity, this);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        // Records a page-show event with the analytics tracker each time this screen's setup runs.
        ThinkingTracker.getInstance().trackPageShow("清理动画页");

        pagerAdapter = new ViewPagerAdapter(this);
        pagerAdapter.addItem(fragments);

        Application app = (Application) getApplication();
        // The preload is skipped when there is no ad loader or the config says to skip ads. A
        // failed preload leaves ad null, so showIncentive loads again on demand.
        if (!ObjectUtil.isEmpty(app.adLoad) && !AppConfig2.shouldSkipAd()) {
            app.adLoad.loadIncentive(new AdLoadListener() {
                @Override
                public void onSuccess(Ad ad) {
                    // Cached so showIncentive can show it directly instead of loading one.
                    Guide1.this.ad = ad;
                }

                @Override
                public void onError() {

                }
            }, this);
        }
    }

    @Override
    public int layout() {
        return R.layout.activity_guide1;
    }


    @Override
    public void onClick(int i) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * Finishing after starting the next screen keeps back navigation from returning to the guide.
     */
    private void gotoCompleted() {
        Intent intent = new Intent(this, GuideCompleted.class);
        startActivity(intent);
        finish();
    }

    public void gotoMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Any loading dialog left from an earlier pass is dismissed first. This matters when the
     * method re-enters itself from the load callback below.
     */
    public void showIncentive(int type) {
        dismissLoading();
        if (AppConfig2.shouldSkipAd()) {
            gotoCompleted();
            return;
        }

        // A cached ad takes priority. The guide only moves on when the ad closes or fails, not
        // when it succeeds, grants its incentive or is clicked.
        if (!ObjectUtil.isEmpty(ad)) {
            ad.show(new IncentiveAdListener() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onIncentive() {
                }

                @Override
                public void onError() {
                    gotoCompleted();
                }

                @Override
                public void onClose() {
                    gotoCompleted();
                }

                @Override
                public void onClick() {

                }
            });
            return;
        }

        Application app = (Application) getApplication();
        if (ObjectUtil.isEmpty(app.adLoad)) {
            gotoCompleted();
            return;
        }

        // The dialog stays up until the load callback either re-enters this method, which
        // dismisses it, or fails.
        showLoading();
        app.adLoad.loadIncentive(new AdLoadListener() {
            @Override
            public void onSuccess(Ad ad) {
                Guide1.this.ad = ad;
                // Re-entering with ad now set takes the cached-ad branch above, so this ad gets
                // the same close and error handling.
                showIncentive(0);
            }

            @Override
            public void onError() {
                dismissLoading();
                gotoCompleted();
            }
        }, this);
    }

}
