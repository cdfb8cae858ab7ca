/*
 * Abstract data-binding base for the tabbed main screen. It holds the tab bar and pager views
 * handed to its constructor, and the bound NewMainActivity, which subclasses set through
 * setActivity.
 */
package com.zaldelix.clean.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.clean.ui.activities.NewMainActivity;
import com.lhl.databinding.widget.ViewPager;

/**
 * Layout base class for activity_new_main: the tab bar and the pager of the tabbed main screen.
 */
public abstract class ActivityNewMainBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout tabBar;

    @NonNull
    public final ViewPager viewPager;

    @Bindable
    protected NewMainActivity mActivity;

    /**
     * The views are passed in already resolved, and localFieldCount sizes the slots the subclass
     * observes.
     */
    protected ActivityNewMainBindingBase(Object bindingComponent, View root, int localFieldCount,
            LinearLayout tabBar, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabBar = tabBar;
        this.viewPager = viewPager;
    }

    public abstract void setActivity(@Nullable NewMainActivity activity);
}
