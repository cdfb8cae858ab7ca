/*
 * Hosts a two-page pager, with HomeFragment at index 0 and UserCenterFragment at index 1, and
 * binds itself to the layout as the activity variable. Click ids from the layout are used directly
 * as page indexes and written to currentPage for the layout to read.
 */
package com.zaldelix.mote.ui.activities;

import androidx.databinding.ObservableInt;

import com.zaldelix.mote.ui.fragments.HomeFragment;
import com.zaldelix.mote.ui.fragments.UserCenterFragment;
import com.lhl.databinding.BR;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseFragmentActivity;
import com.lhl.databinding.ui.ViewPagerAdapter;
import com.lhl.screen.inter.FullScreen;
import com.lhl.screen.inter.StatusBarTextColorBlack;
import com.jalrovan.tool.R;

public class Main extends BaseFragmentActivity implements BindData.OnClickListener, FullScreen, StatusBarTextColorBlack {


    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.activity, this);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        pagerAdapter =new ViewPagerAdapter(this);
        pagerAdapter.addItem(new HomeFragment());
        pagerAdapter.addItem(new UserCenterFragment());
        currentPage.set(0);
    }

    @Override
    public int layout() {
        return R.layout.activity_nature_main;
    }

    @Override
    public void onClick(int id) {
        // Clicks are ignored until the adapter holds pages.
        if (pagerAdapter.getCount()<=0) return;
        currentPage.set(id);
    }

    public ViewPagerAdapter pagerAdapter;
    /**
     * Starts at -1 so that setting 0 in initOthers is a real change; ObservableInt only notifies
     * when the value differs.
     */
    public ObservableInt currentPage = new ObservableInt(-1);
}
