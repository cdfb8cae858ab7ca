/*
 * Binds a CleanComplete activity to the clean-complete screen. It shows the activity's title and a
 * text line built from its available and total memory. It hides that line once the activity
 * reports finished, and it offsets a frame below the status bar. Changes become bits in a
 * dirty-flag mask, set by setActivity, by the three observed ObservableField instances through
 * onFieldChange, or by invalidateAll. requestRebind leads to executeBindings, which reads and
 * clears the mask under a lock on the binding and updates only the views whose flags are set.
 */
package com.zaldelix.clean.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.ResourceIds;
import com.zaldelix.clean.ui.activities.CleanComplete;
import com.lhl.databinding.BindData;
import com.lhl.screen.ScreenManager;

public class CleanCompleteBinding extends CleanCompleteBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places iconImage and textCenter at slots 5 and 6 of the seven-slot bindings array, which the
     * private constructor hands to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.IdIds.iconImage, 5);
        sViewsWithIds.put(ResourceIds.IdIds.textCenter, 6);
    }

    /**
     * Bit layout: 0x1 availableMemory, 0x2 totalMemory, 0x4 title, 0x8 the activity variable, 0x10
     * a full refresh; starting at -1 marks every bit dirty.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final android.widget.TextView textView;

    public CleanCompleteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root
    ) {
        // mapBindings fills a seven-element array with the root and the found views, indexed as
        // the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CleanCompleteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The count of 3 matches the three observable registration slots, 0 to 2, used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[5], (android.widget.TextView) bindings[6], (TextView) bindings[4]

        );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag mapBindings used to locate this view, as is done for each bound view
        // below.
        this.scrollView.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        this.textView = (android.widget.TextView) bindings[3];
        this.textView.setTag(null);
        this.textBottom.setTag(null);
        // The invalidateAll call schedules the first full pass, and a full pass is the only path
        // that sets the top margin.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone matches every mask tested in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.activity is accepted; any other id leaves the binding untouched and returns
        // false, so the caller knows the variable was not consumed.
        if (BR.activity == variableId) {
            setActivity((CleanComplete) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable CleanComplete Activity) {
        this.activity = Activity;
        synchronized(this) {
            // 0x8 falls in masks 0x1b, 0x18 and 0x1c, so a new activity refreshes the memory text,
            // visibility, click binding and title, but not the top margin, which needs 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for availableMemory, 1 for
        // totalMemory, 2 for title; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAvailableMemory((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeTotalMemory((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTotalMemory(ObservableField<String> activityTotalMemory, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableField.set sends) marks the field
        // dirty; any other property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> activityTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAvailableMemory(ObservableField<String> activityAvailableMemory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so changes that arrive while views are
            // updated set fresh bits and are picked up by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int activityFinishedViewGone = 0;
        java.lang.String callFunctionsObservableFieldAvailableMemoryTotalMemory = null;
        java.lang.String activityTitleGet = null;
        CleanComplete activity = this.activity;

        // 0x1f covers bits 0x1 through 0x10; when none is set, the activity is not read at all.
        if ((dirtyFlags & 0x1fL) != 0) {


                java.lang.String activityAvailableMemoryGet = null;
                java.lang.String activityTotalMemoryGet = null;
                ObservableField<java.lang.String> callFunctionsObservableFieldAvailableMemoryTotalMemoryJavaLangStringObservableField = null;
                ObservableField<java.lang.String> activityTotalMemory = null;
                boolean activityFinished = false;
                boolean activityFinishedNotActivityFinished = false;
                ObservableField<java.lang.String> activityTitle = null;
            // Example: a change to totalMemory sets 0x2, which matches 0x1b but neither 0x18 nor
            // 0x1c, so only the memory text is rebuilt.
            if ((dirtyFlags & 0x1bL) != 0) {



                        if (activity != null) {
                            // read activity.availableMemory
                            callFunctionsObservableFieldAvailableMemoryTotalMemoryJavaLangStringObservableField = activity.availableMemory;
                            // read activity.totalMemory
                            activityTotalMemory = activity.totalMemory;
                        }
                        // Re-registers both fields on each pass so the listeners follow the
                        // current activity; with a null activity the slots receive null and drop
                        // any earlier listener.
                        updateRegistration(0, callFunctionsObservableFieldAvailableMemoryTotalMemoryJavaLangStringObservableField);
                        updateRegistration(1, activityTotalMemory);


                        if (callFunctionsObservableFieldAvailableMemoryTotalMemoryJavaLangStringObservableField != null) {
                            // read activity.availableMemory.get()
                            activityAvailableMemoryGet = callFunctionsObservableFieldAvailableMemoryTotalMemoryJavaLangStringObservableField.get();
                        }
                        // If either value is missing, String.format prints it as the text null, so
                        // with no activity the line reads null/null after the label.
                        if (activityTotalMemory != null) {
                            // read activity.totalMemory.get()
                            activityTotalMemoryGet = activityTotalMemory.get();
                        }
                        // read String.format("可用内存 %s/%s", activity.availableMemory.get(), activity.totalMemory.get())
                        callFunctionsObservableFieldAvailableMemoryTotalMemory = java.lang.String.format("可用内存 %s/%s", activityAvailableMemoryGet, activityTotalMemoryGet);
            }
            // An unfinished activity, or no activity, leaves the memory line VISIBLE; a finished
            // one hides it with GONE, so it takes no layout space.
            if ((dirtyFlags & 0x18L) != 0) {

                        if (activity != null) {
                            // read activity.finished
                            activityFinished = activity.finished;
                        }


                        // read !activity.finished
                        activityFinishedNotActivityFinished = !activityFinished;
                    if((dirtyFlags & 0x18L) != 0) {
                        if(activityFinishedNotActivityFinished) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read !activity.finished ? View.VISIBLE : View.GONE
                        activityFinishedViewGone = ((activityFinishedNotActivityFinished) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {



                        if (activity != null) {
                            // read activity.title
                            activityTitle = activity.title;
                        }
                        // Slot 2 ties title changes to onChangeTitle, which sets 0x4.
                        updateRegistration(2, activityTitle);


                        if (activityTitle != null) {
                            // read activity.title.get()
                            activityTitleGet = activityTitle.get();
                        }
            }
        }
        // Only a full refresh applies the status bar margin, so the frame keeps the offset set by
        // the last invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            BindData.setTopMargin(this.frameLayout, ScreenManager.getStatusBarHeight());
        }
        // Runs for a new activity or a full refresh; the click binding and the memory line's
        // visibility both depend only on the activity.
        if ((dirtyFlags & 0x18L) != 0) {

            BindData.bindClick(this.imageView, activity, 0);
            this.textBottom.setVisibility(activityFinishedViewGone);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, activityTitleGet);
        }
        // textBottom gets its text here and its visibility above, each under a different flag
        // mask.
        if ((dirtyFlags & 0x1bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textBottom, callFunctionsObservableFieldAvailableMemoryTotalMemory);
        }
    }
}
