/*
 * Hosts a view pager of a home page and a user center page, and the data-bound layout follows the
 * tab through the observable tabIndex. On its first eligible resume it opens a pay URL in a VIEW
 * intent for a result, and returns to the user center to reload its cancel data. Other resumes
 * insert a task fragment between the two pages when TaskBootstrap is enabled and supplies one, or
 * remove it otherwise. Adding or removing that middle page shifts the user center between index 1
 * and index 2.
 */
package com.zaldelix.clean.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;

import com.zaldelix.camera.task.TaskBootstrap;
import com.zaldelix.clean.ResourceIds;
import com.zaldelix.clean.BR;
import com.zaldelix.clean.ui.fragments.HomeFragment;
import com.zaldelix.clean.ui.fragments.UserCenterFragment;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseFragmentActivity;
import com.lhl.databinding.ui.ViewPagerAdapter;
import com.lhl.screen.inter.FullScreen;
import com.lhl.screen.inter.StatusBarTextColorBlack;

import app.ads.AppConfig2;
import app.ads.PayConfig;

public class NewMainActivity extends BaseFragmentActivity implements BindData.OnClickListener, FullScreen, StatusBarTextColorBlack {

    /**
     * Set before the redirect is attempted, so the pay page is opened at most once per activity
     * instance, even if starting it throws.
     */
    private boolean hasRedirected = false;
    private long lastBackPressTime = 0;
    /**
     * Shared by the redirect in onResume and the check in onActivityResult, so both must use this
     * field.
     */
    private int resultRequestCode = 100000;
    /**
     * Holds -1 until initOthers selects the home page.
     */
    public ObservableInt tabIndex = new ObservableInt(-1);
    /**
     * Hidden by default and shown only while TaskBootstrap is enabled.
     */
    public ObservableInt tabBarVisibility = new ObservableInt(View.GONE);
    public ViewPagerAdapter viewPagerAdapter;

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.activity, this);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        viewPagerAdapter = new ViewPagerAdapter(this);
        viewPagerAdapter.addItem(new HomeFragment());
        viewPagerAdapter.addItem(new UserCenterFragment());
        tabIndex.set(0);
    }

    @Override
    public int layout() {
        return ResourceIds.LayoutIds.activity_new_main;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The user center is always the last page: index 2 when the task tab sits in the middle,
        // index 1 otherwise.
        if(requestCode == resultRequestCode) {
            if(viewPagerAdapter.getCount() > 2) {
                UserCenterFragment userCenterFragment = (UserCenterFragment)viewPagerAdapter.getItem(2);
                userCenterFragment.reloadCancelData();
            } else if(viewPagerAdapter.getCount() == 2) {
                UserCenterFragment userCenterFragment = (UserCenterFragment)viewPagerAdapter.getItem(1);
                userCenterFragment.reloadCancelData();
            }
        }
    }

    @Override
    public void onBackPressed() {
        long time = System.currentTimeMillis();
        // Example: with lastBackPressTime at T, a press at T+2000 ms exits, while a press at
        // T+3500 ms only shows the toast and restarts the window.
        if (time - lastBackPressTime > 3000) {
            Toast.makeText(this, "再次点击退出应用", Toast.LENGTH_SHORT).show();
            lastBackPressTime = time;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(int i) {
        if(i == 0) {
            tabIndex.set(i);
            ((HomeFragment) viewPagerAdapter.getItem(0)).refreshStorageInfo();
        } else if(i == 1) {
            tabIndex.set(i);
        } else if(i == 2) {
            // Button 2 targets the last page, so it reaches the user center with either two or
            // three pages; button 1 is the task page only when three exist.
            tabIndex.set(viewPagerAdapter.getCount() - 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!hasRedirected &&
                PayConfig.getInstance().isShowGuide() &&
                !AppConfig2.isGuideShown()) {
            hasRedirected = true;
            String payUrl = PayConfig.getInstance().getCurrentPayUrl();
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.putExtra("orderEntrance", "2");
            Uri content_url = Uri.parse(payUrl);
            intent.setData(content_url);
            try {
                startActivityForResult(intent, resultRequestCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            if(TaskBootstrap.isEnabled()) {
                // More than two pages means the task fragment was inserted on an earlier resume,
                // so only the refresh and tab bar are needed.
                if(viewPagerAdapter.getCount() > 2) {
                    if(tabIndex.get() == 0) {
                        ((HomeFragment) viewPagerAdapter.getItem(0)).refreshStorageInfo();
                    }
                    tabBarVisibility.set(View.VISIBLE);
                    return;
                }
                Fragment taskFragment = TaskBootstrap.getMainFragment();
                // Without a task fragment the layout stays at two pages and the tab bar keeps its
                // current visibility.
                if(taskFragment == null) {
                    if(tabIndex.get() == 0) {
                        ((HomeFragment) viewPagerAdapter.getItem(0)).refreshStorageInfo();
                    }
                    return;
                }
                // Re-adding the user center after the task fragment puts them at indexes 1 and 2,
                // and tab 1 then shows the task page.
                Fragment userCenterFragment = viewPagerAdapter.getItem(1);
                viewPagerAdapter.remove(userCenterFragment);
                viewPagerAdapter.addItem(taskFragment);
                viewPagerAdapter.addItem(userCenterFragment);
                tabBarVisibility.set(View.VISIBLE);
                tabIndex.set(1);
            }else {
                tabBarVisibility.set(View.GONE);
                //移除中间的tab时，当前tab下标前移
                if(viewPagerAdapter.getCount() > 2) {
                    if(tabIndex.get() > 0) {
                        tabIndex.set(tabIndex.get() - 1);
                    }
                    // Drops the middle task page, leaving home and user center.
                    viewPagerAdapter.remove(viewPagerAdapter.getItem(1));
                }
                if(tabIndex.get() == 0) {
                    ((HomeFragment) viewPagerAdapter.getItem(0)).refreshStorageInfo();
                }
            }
        }
    }
}
