/*
 * Keeps a two-tab header and its pager in step with a Main object's currentPage. Three things each
 * set a bit in mDirtyFlags and request a rebind: setting Main, a change to currentPage, and a full
 * invalidation. executeBindings then takes and clears those bits and updates only the views that
 * the set bits cover. Slot 0 is registered on currentPage, which routes later set() calls back
 * through onFieldChange. That restyles both tabs and moves the pager without touching the Main
 * variable or the adapter.
 */
package com.zaldelix.mote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the two-tab header to a Main host. Main.currentPage picks which label is bright and which
 * indicator shows, and it also drives the pager page.
 */
public class MainTabsBinding extends ActivityNatureMainBinding {

    /**
     * With no included layouts and no id-only views, all eight views are located through their
     * binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout leftTab;
    @NonNull
    private final android.widget.TextView leftLabel;
    @NonNull
    private final android.view.View leftIndicator;
    @NonNull
    private final android.widget.LinearLayout rightTab;
    @NonNull
    private final android.widget.TextView rightLabel;
    @NonNull
    private final android.view.View rightIndicator;
    /**
     * Bit 0x1 marks a currentPage change, 0x2 a new Main, and 0x4 a full invalidation. Starting at
     * -1 keeps every bit set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public MainTabsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the eight views into an array that the private constructor casts by index: 0 is
        // the root, 1 the pager, and 2 to 7 the tab rows, labels and indicators.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MainTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 given to the parent is the number of observable slots; slot 0 is the one used, for
        // currentPage.
        super(bindingComponent, root, 1
                , (com.lhl.databinding.widget
                .ViewPager) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view's lookup tag is cleared once the view is held in a field.
        this.rootLayout.setTag(null);
        this.leftTab = (android.widget.LinearLayout) bindings[2];
        this.leftTab.setTag(null);
        this.leftLabel = (android.widget.TextView) bindings[3];
        this.leftLabel.setTag(null);
        this.leftIndicator = (android.view.View) bindings[4];
        this.leftIndicator.setTag(null);
        this.rightTab = (android.widget.LinearLayout) bindings[5];
        this.rightTab.setTag(null);
        this.rightLabel = (android.widget.TextView) bindings[6];
        this.rightLabel.setTag(null);
        this.rightIndicator = (android.view.View) bindings[7];
        this.rightIndicator.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings run every branch, since 0x4 lies inside both the 0x7 and
        // 0x6 masks tested there.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending 0x1 or 0x2 bits are replaced; 0x4 alone still
            // satisfies every mask executeBindings checks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (1 == variableId) {
            setMain((com.zaldelix.mote.ui.activities.Main) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMain(@Nullable com.zaldelix.mote.ui.activities.Main Main) {
        this.mMain = Main;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that variable 1 changed; the rebind request then
        // schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIndex((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIndex(androidx.databinding.ObservableInt IndexObservableInt, int fieldId) {
        // Field id 0 is the whole-value change that ObservableInt.set() reports; other ids leave
        // the flags alone and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change arriving mid-bind sets
            // fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int indexGetLeftBgViewVISIBLIEOne = 0;
        java.lang.String indexGetLeftTextColorColorCCFFFFFFIndexGetRightTextColorColorFFFFFFFFOne = null;
        int indexGet0 = 0;
        com.lhl.databinding.ui.ViewPagerAdapter __internalLhlDatabindingMainGetPagerAdapter = null;
        int indexGet1 = 0;
        int indexGetRightBgViewVISIBLIEBoolean1INDEX2 = 0;
        java.lang.String indexGetLeftTextColorColorFFFFFFFFOneIndexGetRightTextColorColorCCFFFFFF = null;
        com.zaldelix.mote.ui.activities.Main Main = this.mMain;
        androidx.databinding.ObservableInt indexObservable = null;
        int indexGet = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // The adapter is read only when Main itself changed or on full invalidation; a page
            // change alone keeps whatever adapter the pager already has.
            if ((dirtyFlags & 0x6L) != 0) {
                if (Main != null) {
                    // read Main.pagerAdapter
                    __internalLhlDatabindingMainGetPagerAdapter = Main.pagerAdapter;
                }
            }
            if (Main != null) {
                // read Main.currentPage
                indexObservable = Main.currentPage;
            }

            // Re-registers slot 0 on each pass so a replaced currentPage object is watched and the
            // old one dropped; with a null Main this passes null and only unregisters.
            updateRegistration(0, indexObservable);


            // With no Main or no observable, indexGet stays 0, so the left tab is shown as
            // selected.
            if (indexObservable != null) {
                // read Main.currentPage.get()
                indexGet = indexObservable.get();
            }

                // read Main.currentPage.get() == 0
                indexGet0 = (indexGet == 0) ? 1 : 0;
                // read Main.currentPage.get() == 1
                indexGet1 = (indexGet == 1) ? 1 : 0;
            if((dirtyFlags & 0x7L) != 0) {
                if(indexGet0 != 0) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(indexGet1 != 0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


                // read Main.currentPage.get() == 0 ? View.VISIBLE : View.GONE
                indexGetLeftBgViewVISIBLIEOne = ((indexGet0 != 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read Main.currentPage.get() == 0 ? "#FFFFFFFF" : "#CCFFFFFF"
                indexGetLeftTextColorColorCCFFFFFFIndexGetRightTextColorColorFFFFFFFFOne = ((indexGet0 != 0) ? ("#FFFFFFFF") : ("#CCFFFFFF"));
                // read Main.currentPage.get() == 1 ? "#FFFFFFFF" : "#CCFFFFFF"
                indexGetLeftTextColorColorFFFFFFFFOneIndexGetRightTextColorColorCCFFFFFF = ((indexGet1 != 0) ? ("#FFFFFFFF") : ("#CCFFFFFF"));
                // read Main.currentPage.get() == 1 ? View.VISIBLE : View.GONE
                indexGetRightBgViewVISIBLIEBoolean1INDEX2 = ((indexGet1 != 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Click bindings and the adapter are refreshed only for a new Main or a full invalidation.
        // Each tab passes Main with its own index: 0 for left and 1 for right.
        if ((dirtyFlags & 0x6L) != 0) {
            com.lhl.databinding.BindData.bindClick(this.leftTab, Main, 0);
            com.lhl.databinding.BindData.bindClick(this.rightTab, Main, 1);
            this.viewPager.setAdapter(__internalLhlDatabindingMainGetPagerAdapter);
        }
        // Example: currentPage = 1 gives indexGet0 = 0 and indexGet1 = 1. The left indicator is
        // then GONE and its label gets "#CCFFFFFF", while the right indicator is VISIBLE with
        // "#FFFFFFFF", and setPage receives 1. A value such as 2 hides both indicators and gives
        // both labels "#CCFFFFFF", yet 2 is still passed to setPage.
        if ((dirtyFlags & 0x7L) != 0) {
            com.zaldelix.mote.utils.ViewStateUtils.onChangeIndex(this.leftLabel, indexGet0);
            com.lhl.databinding.BindData.textColorString(this.leftLabel, indexGetLeftTextColorColorCCFFFFFFIndexGetRightTextColorColorFFFFFFFFOne);
            this.leftIndicator.setVisibility(indexGetLeftBgViewVISIBLIEOne);
            com.zaldelix.mote.utils.ViewStateUtils.onChangeIndex(this.rightLabel, indexGet1);
            com.lhl.databinding.BindData.textColorString(this.rightLabel, indexGetLeftTextColorColorFFFFFFFFOneIndexGetRightTextColorColorCCFFFFFF);
            this.rightIndicator.setVisibility(indexGetRightBgViewVISIBLIEBoolean1INDEX2);
            com.lhl.databinding.BindData.setPage(this.viewPager, indexGet);
        }
    }
}
