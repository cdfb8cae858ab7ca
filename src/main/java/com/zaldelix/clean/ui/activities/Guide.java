/*
 * Hosts the guide screen. A pager adapter built in initOthers holds the single GuideFragment added
 * when the activity is constructed, and a page-show event is tracked during that setup.
 * openNextGuide moves on to Guide1 and openMain opens MainActivity. Both methods finish this
 * activity, so pressing back doesn't return to the guide.
 */
package com.zaldelix.clean.ui.activities;

import android.content.Intent;

import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.ResourceIds;
import com.zaldelix.clean.ui.fragments.GuideFragment;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseFragmentActivity;
import com.lhl.databinding.ui.ViewPagerAdapter;
import com.lhl.screen.inter.FullScreen;
import com.lhl.screen.inter.StatusBarTextColorBlack;

import java.util.ArrayList;
import java.util.List;

import app.analytics.tracking.ThinkingTracker;

/**
 * 引导页
 */
public class Guide extends BaseFragmentActivity implements BindData.OnClickListener, ViewPager.OnPageChangeListener, FullScreen, StatusBarTextColorBlack {

    private List<Fragment> fragments = new ArrayList<>();

    {
        // The instance initializer runs before the constructor body, so the list already holds its
        // one fragment when initOthers hands it to the adapter.
        fragments.add(new GuideFragment());
    }

    public ViewPagerAdapter pagerAdapter;
    /**
     * The layout reads these public fields through the activity binding; pageIndex starts at 0 in
     * the constructor.
     */
    public ObservableInt pageIndex;

    public Guide() {
        pageIndex = new ObservableInt(0);
    }

    @Override
    public int layout() {
        return ResourceIds.LayoutIds.activity_guide;
    }

    @Override
    public void onClick(int id) {

    }

    @Override
    protected void bindModel() {
        super.bindModel();

        bindModel(BR.activity, this);
    }

    @Override
    protected void initOthers() {
        super.initOthers();

        // The adapter must be created here before the layout's pager can show the fragments added
        // to it.
        pagerAdapter = new ViewPagerAdapter(this);
        pagerAdapter.addItem(fragments);

        // Records a page-show event named for the junk-clean guide page each time initOthers runs.
        ThinkingTracker.getInstance().trackPageShow("垃圾清理引导页");
    }
    public void openNextGuide(int position) {
        startActivity(new Intent(this, com.zaldelix.clean.ui.activities.Guide1.class));
        finish();
    }

    public void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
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

}
