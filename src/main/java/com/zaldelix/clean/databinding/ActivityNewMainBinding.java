/*
 * Binds a three-tab bottom bar and a pager to the observable state of a NewMainActivity. Setters
 * and observable callbacks only set bits in mDirtyFlags and ask for a rebind, and executeBindings
 * later reads those bits to decide which views to refresh. Bits 0x1, 0x2, 0x4 and 0x8 are kept
 * between passes. Higher bits are set and tested only inside one executeBindings pass, to choose
 * which icons and colours to load. The activity must be set through setActivity or setVariable
 * before tab clicks, the adapter or the page index take effect.
 */
package com.zaldelix.clean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.R;

public class ActivityNewMainBinding extends ActivityNewMainBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the tab bar is listed here, under binding slot 11; the other views are located in the
     * layout by mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tabBar, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout tabLayout0;
    @NonNull
    private final android.widget.ImageView tabIcon0;
    @NonNull
    private final android.widget.TextView tabText0;
    @NonNull
    private final android.widget.LinearLayout tabLayout1;
    @NonNull
    private final android.widget.ImageView tabIcon1;
    @NonNull
    private final android.widget.TextView tabText1;
    @NonNull
    private final android.widget.LinearLayout tabLayout2;
    @NonNull
    private final android.widget.ImageView tabIcon2;
    @NonNull
    private final android.widget.TextView tabText2;
    // dirty flag bits: 0x1 visibility, 0x2 page index, 0x4 activity, 0x8 invalidate all
    private long mDirtyFlags = -1L;

    public ActivityNewMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the size of the slot array that mapBindings fills, and index 11 matches the
        // slot given to the tab bar in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityNewMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields watched, matching local field ids 0
        // (visibility) and 1 (page index) in onFieldChange; slot 10 is the pager.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[11]
            , (com.lhl.databinding.widget.ViewPager) bindings[10]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view's tag is cleared after it is picked up from the slot array.
        this.rootLayout.setTag(null);
        this.tabLayout0 = (android.widget.LinearLayout) bindings[1];
        this.tabLayout0.setTag(null);
        this.tabIcon0 = (android.widget.ImageView) bindings[2];
        this.tabIcon0.setTag(null);
        this.tabText0 = (android.widget.TextView) bindings[3];
        this.tabText0.setTag(null);
        this.tabLayout1 = (android.widget.LinearLayout) bindings[4];
        this.tabLayout1.setTag(null);
        this.tabIcon1 = (android.widget.ImageView) bindings[5];
        this.tabIcon1.setTag(null);
        this.tabText1 = (android.widget.TextView) bindings[6];
        this.tabText1.setTag(null);
        this.tabLayout2 = (android.widget.LinearLayout) bindings[7];
        this.tabLayout2.setTag(null);
        this.tabIcon2 = (android.widget.ImageView) bindings[8];
        this.tabIcon2.setTag(null);
        this.tabText2 = (android.widget.TextView) bindings[9];
        this.tabText2.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // The first full bind is requested here, so the tabs and pager show a state even before
        // any property changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x8 lies inside each of the masks 0xc, 0xd and 0xe,
                // so the next pass reruns every section anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the per-field bits 0x1 and 0x2, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the activity variable is accepted, and any other id returns false; a value of
        // another type fails the cast with a ClassCastException.
        if (BR.activity == variableId) {
            setActivity((com.zaldelix.clean.ui.activities.NewMainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.zaldelix.clean.ui.activities.NewMainActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x4 is in masks 0xc, 0xd and 0xe, so a new activity refreshes the adapter,
            // clicks, visibility and every page-dependent view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot number passed to updateRegistration in executeBindings: 0
        // for visibility and 1 for the page index.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangePageIndex((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisibility(ObservableInt Visibility, int fieldId) {
        // Only a whole-value change marks the binding dirty, and returning true tells the caller
        // that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageIndex(ObservableInt PageIndex, int fieldId) {
        // Same rule as for visibility, but it sets bit 0x2, which only the page-dependent sections
        // (mask 0xe) test.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets new bits and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int visibility = 0;
        com.zaldelix.clean.ui.activities.NewMainActivity activity = mActivity;
        com.lhl.databinding.ui.ViewPagerAdapter activityAdapter = null;
        androidx.databinding.ObservableInt activityVisibility = null;
        androidx.databinding.ObservableInt activityPageIndex = null;
        // If the activity or its index is null, pageIndex stays 0 and tab 0 is shown as selected;
        // visibility likewise stays 0, the platform value for visible.
        int pageIndex = 0;
        boolean activityPageIndexIs2 = false;
        boolean activityPageIndexIs0 = false;
        boolean activityPageIndexIs1 = false;
        boolean adapterCountLessThan3 = false;
        boolean tab2Selected = false;
        String tab0Color = null;
        String tab1Color = null;
        String tab2Color = null;
        int tab0IconSelected = 0;
        int tab0IconNormal = 0;
        int tab1IconSelected = 0;
        int tab1IconNormal = 0;
        int tab2IconSelected = 0;
        int tab2IconNormal = 0;
        int tab0Icon = 0;
        int tab1Icon = 0;
        int tab2Icon = 0;

        if ((dirtyFlags & 0xfL) != 0) {
                // Mask 0xc means the activity changed or everything was invalidated, the only
                // cases in which the adapter reference is read here.
                if ((dirtyFlags & 0xcL) != 0) {
                        if (activity != null) {
                            // read activity.adapter
                            activityAdapter = activity.viewPagerAdapter;
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                        if (activity != null) {
                            // read activity.visibility
                            activityVisibility = activity.tabBarVisibility;
                        }
                        // The observable is registered as field 0, so its later changes reach
                        // onChangeVisibility; the registration follows whatever object the
                        // activity currently holds.
                        updateRegistration(0, activityVisibility);

                        if (activityVisibility != null) {
                            // read activity.visibility.get()
                            visibility = activityVisibility.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        if (activity != null) {
                            // read activity.pageIndex
                            activityPageIndex = activity.tabIndex;
                        }
                        // Registered as field 1, so changes to the tab index reach
                        // onChangePageIndex.
                        updateRegistration(1, activityPageIndex);

                        if (activityPageIndex != null) {
                            // read activity.pageIndex.get()
                            pageIndex = activityPageIndex.get();
                        }

                        // read activity.pageIndex.get() == 2
                        activityPageIndexIs2 = (pageIndex) == (2);
                        // read activity.pageIndex.get() == 0
                        activityPageIndexIs0 = (pageIndex) == (0);
                        // read activity.pageIndex.get() == 1
                        activityPageIndexIs1 = (pageIndex) == (1);
                    if((dirtyFlags & 0xeL) != 0) {
                        // Off page 2, bit 0x4000 asks for the adapter-count check below, which
                        // decides whether tab 2 still counts as selected.
                        if(activityPageIndexIs2) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        // Bits 0x800 and 0x400 choose whether the selected or the normal tab 0
                        // icon gets loaded; 0x20 and 0x10 are set but not tested in this method.
                        if(activityPageIndexIs0) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        // Bits 0x2000 and 0x1000 choose which tab 1 icon gets loaded, in the same
                        // way as for tab 0.
                        if(activityPageIndexIs1) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000L;
                        }
                    }

                        // highlight colour of the first tab
                        tab0Color = ((activityPageIndexIs0) ? ("#FF1ACF83") : ("#FFD2D2D3"));
                        // highlight colour of the second tab
                        tab1Color = ((activityPageIndexIs1) ? ("#FF1ACF83") : ("#FFD2D2D3"));
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {
                tab0IconSelected = R.mipmap.tab0_icon_selected;
        }
        if ((dirtyFlags & 0x400L) != 0) {
                tab0IconNormal = R.mipmap.tab0_icon_normal;
        }
        // The adapter is read again because 0x4000 can be set while the 0xc branch was skipped,
        // for example when only the page index changed.
        if ((dirtyFlags & 0x4000L) != 0) {
                if (activity != null) {
                    // read activity.adapter
                    activityAdapter = activity.viewPagerAdapter;
                }
                // read activity.adapter.getCount() < 3
                adapterCountLessThan3 = ((activityAdapter != null) ? (activityAdapter.getCount()) : (0)) < (3);
                // Example: with two pages the count 2 is below 3, so bit 0x20000 is set and tab 2
                // follows the page 1 test; with three or more pages, 0x10000 is set instead.
                if(adapterCountLessThan3) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                tab0Icon = ((activityPageIndexIs0) ? (tab0IconSelected) : (tab0IconNormal));
        }
        // Reached only with fewer than three pages; pageIndex is read again to settle whether page
        // 1 is showing, and the icon bits for tab 1 are set again to match.
        if ((dirtyFlags & 0x20000L) != 0) {
                if (activity != null) {
                    // read activity.pageIndex
                    activityPageIndex = activity.tabIndex;
                }
                updateRegistration(1, activityPageIndex);

                if (activityPageIndex != null) {
                    // read activity.pageIndex.get()
                    pageIndex = activityPageIndex.get();
                }

                // read activity.pageIndex.get() == 1
                activityPageIndexIs1 = (pageIndex) == (1);
                if((dirtyFlags & 0xeL) != 0) {
                    if(activityPageIndexIs1) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }
        }
        if ((dirtyFlags & 0x4000L) != 0) {
                // with fewer than three pages the third tab also follows the second page
                tab2Selected = ((adapterCountLessThan3) ? (activityPageIndexIs1) : (false));
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // Page 2 makes tab 2 selected whatever the page count, overriding the result of
                // the adapter-count rule.
                if (activityPageIndexIs2) {
                        tab2Selected = true;
                }
                if(tab2Selected) {
                        // Bits 0x80000 and 0x40000 choose which tab 2 icon gets loaded; 0x80 and
                        // 0x40 are set but not tested in this method.
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x40000L;
                }
                // highlight colour of the third tab
                tab2Color = ((tab2Selected) ? ("#FF1ACF83") : ("#FFD2D2D3"));
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                tab1IconNormal = R.mipmap.tab1_icon_normal;
        }
        if ((dirtyFlags & 0x80000L) != 0) {
                tab2IconSelected = R.mipmap.tab2_icon_selected;
        }
        if ((dirtyFlags & 0x2000L) != 0) {
                tab1IconSelected = R.mipmap.tab1_icon_selected;
        }
        if ((dirtyFlags & 0x40000L) != 0) {
                tab2IconNormal = R.mipmap.tab2_icon_normal;
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // An icon whose choice bit was not set stays 0, but it is never the one picked,
                // because the same selection test chose the bit.
                tab1Icon = ((activityPageIndexIs1) ? (tab1IconSelected) : (tab1IconNormal));
                tab2Icon = ((tab2Selected) ? (tab2IconSelected) : (tab2IconNormal));
        }
        // Click handlers get indexes 0, 1 and 2 in tab order, and they are rebound only when the
        // activity changes or everything is invalidated.
        if ((dirtyFlags & 0xcL) != 0) {
            com.lhl.databinding.BindData.bindClick(this.tabLayout0, activity, 0);
            com.lhl.databinding.BindData.bindClick(this.tabLayout1, activity, 1);
            com.lhl.databinding.BindData.bindClick(this.tabLayout2, activity, 2);
            // A null activity leaves activityAdapter null, and that null is passed to setAdapter.
            this.viewPager.setAdapter(activityAdapter);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.lhl.databinding.BindData.bindSrc(this.tabIcon0, tab0Icon);
            com.lhl.databinding.BindData.textColorString(this.tabText0, tab0Color);
            com.lhl.databinding.BindData.bindSrc(this.tabIcon1, tab1Icon);
            com.lhl.databinding.BindData.textColorString(this.tabText1, tab1Color);
            com.lhl.databinding.BindData.bindSrc(this.tabIcon2, tab2Icon);
            com.lhl.databinding.BindData.textColorString(this.tabText2, tab2Color);
            // The pager is moved to the same index that drives the tab highlights, so the pager
            // and the tab bar stay in step.
            com.lhl.databinding.BindData.setPage(this.viewPager, pageIndex);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Only the second tab's layout follows the visibility value; the other two tab layouts
            // are never changed here.
            this.tabLayout1.setVisibility(visibility);
        }
    }
}
