/*
 * Binds a SelectImage object to eleven views found by mapBindings. Two RecyclerViews get its item
 * and folder adapters and six views get click bindings. submitText's enabled state follows
 * hasSelection, and floatLayout's visibility follows folderListVisible. Each change sets a bit in
 * mDirtyFlags under a lock: 0x1 for hasSelection, 0x2 for folderListVisible, 0x4 for the variable
 * and 0x8 for full invalidation. A later executeBindings pass takes and clears those bits and
 * updates only the views whose masks they hit. The two observables sit in local field slots 0 and
 * 1 through updateRegistration, so their changes come back through onFieldChange.
 */
package com.zaldelix.mote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrovan.tool.R;

public class SelectImageBindingImpl extends SelectImageBinding  {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the untagged ll_line view to slot 7, so mapBindings can place it in the bindings array
     * by its id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_line, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final com.lhl.databinding.widget.RecyclerView imageList;
    @NonNull
    private final com.lhl.databinding.widget.RecyclerView resultList;
    @NonNull
    private final com.zaldelix.mote.widget.FloatRelativeLayout floatLayout;
    @NonNull
    private final android.widget.TextView submitText;
    @NonNull
    private final android.widget.ImageView backImage;
    @NonNull
    private final android.widget.TextView folderText;
    @NonNull
    private final android.widget.TextView previewText;
    @NonNull
    private final android.widget.TextView doneText;

    public SelectImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, 0 to 10: the root, six tagged views, ll_line and three more tagged views
        // (folder, preview and done).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 1 and 7 go to the superclass as its frame layout and LinearLayout. The 2 is the number
     * of observable fields this binding watches: hasSelection in slot 0 and folderListVisible in
     * slot 1.
     */
    private SelectImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Each captured view's tag is cleared to null, starting with the frame layout that the
        // superclass stored.
        this.frameLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[2];
        this.backImage.setTag(null);
        this.imageList = (com.lhl.databinding.widget.RecyclerView) bindings[3];
        this.imageList.setTag(null);
        this.submitText = (android.widget.TextView) bindings[4];
        this.submitText.setTag(null);
        this.floatLayout = (com.zaldelix.mote.widget.FloatRelativeLayout) bindings[5];
        this.floatLayout.setTag(null);
        this.resultList = (com.lhl.databinding.widget.RecyclerView) bindings[6];
        this.resultList.setTag(null);
        this.folderText = (android.widget.TextView) bindings[8];
        this.folderText.setTag(null);
        this.previewText = (android.widget.TextView) bindings[9];
        this.previewText.setTag(null);
        this.doneText = (android.widget.TextView) bindings[10];
        this.doneText.setTag(null);
        // Registers this binding on the root view, and invalidateAll then schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 rather than ORing it. Since 0x8 lies in every mask executeBindings
                // tests (0xd, 0xe, 0xc and 0x8), the next pass refreshes every view. It also
                // reapplies the status-bar top margin, which no other bit triggers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a pending full invalidation, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is known. Any other id returns false without touching state, while a
        // value of the wrong type for id 1 fails in the cast.
        if (1 == variableId) {
            setSelectImage((com.zaldelix.mote.ui.activities.SelectImage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectImage(@Nullable com.zaldelix.mote.ui.activities.SelectImage SelectImage) {
        this.selectImage = SelectImage;
        synchronized(this) {
            // Bit 0x4 makes the next pass reread both observables, both adapters and all click
            // bindings, but not the top margin.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of property id 1, the same id that setVariable accepts, and then
        // schedules the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the
        // superclass that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeEnabledFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVisibleFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnabledFlag(androidx.databinding.ObservableBoolean EnabledFlag, int fieldId) {
        // An ObservableBoolean reports a change of its own value with fieldId 0, and any other id
        // is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibleFlag(androidx.databinding.ObservableBoolean VisibleFlag, int fieldId) {
        if (fieldId == 0) {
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
        synchronized(this) {
            // Taking and zeroing the flags inside the lock means a change made while views are
            // being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int fragmentVisibleVisibleGone = 0;
        androidx.databinding.ObservableBoolean enabledFlag = null;
        androidx.databinding.ObservableBoolean visibleFlag = null;
        boolean enabledFlageGet = false;
        com.zaldelix.mote.ui.activities.SelectImage selectImage = this.selectImage;
        com.zaldelix.mote.ui.adapters.SelectImageAdapter folderAdapterSelectImage = null;
        boolean visibleFlaggetFalseVisibleVisibleFragmentVisibleVisibleGone = false;
        com.zaldelix.mote.ui.adapters.SelectImageItemAdapter itemAdapterSelectImage = null;

        // Suppose hasSelection.set(true) alone leaves 0x1. That passes 0xf and 0xd, so only
        // submitText.setEnabled runs. Because 0x1 & 0xe and 0x1 & 0xc are both 0, the visibility,
        // adapters and clicks stay as they are.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {

                        if (selectImage != null) {
                            // read selectImage.hasSelection
                            enabledFlag = selectImage.hasSelection;
                        }
                        // Moves the slot-0 listener onto the current observable, or clears it when
                        // selectImage or its field is null. A replaced SelectImage therefore stops
                        // reporting changes from the old flag.
                        updateRegistration(0, enabledFlag);

                        // With no observable the value stays false, which disables submitText.
                        if (enabledFlag != null) {
                            // read selectImage.hasSelection.get()
                            enabledFlageGet = enabledFlag.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (selectImage != null) {
                            // read selectImage.folderListVisible
                            visibleFlag = selectImage.folderListVisible;
                        }
                        updateRegistration(1, visibleFlag);

                        // A missing observable leaves the value false, which maps to GONE below,
                        // while true maps to VISIBLE.
                        if (visibleFlag != null) {
                            // read selectImage.folderListVisible.get()
                            visibleFlaggetFalseVisibleVisibleFragmentVisibleVisibleGone = visibleFlag.get();
                        }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(visibleFlaggetFalseVisibleVisibleFragmentVisibleVisibleGone) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read folderListVisible.get() ? View.VISIBLE : View.GONE
                        fragmentVisibleVisibleGone = ((visibleFlaggetFalseVisibleVisibleFragmentVisibleVisibleGone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // With no SelectImage both adapters stay null, so setAdapter below removes any
                // adapter the lists had.
                if (selectImage != null) {
                    // read selectImage.itemAdapter
                    itemAdapterSelectImage = selectImage.itemAdapter;
                    // read selectImage.folderAdapter
                    folderAdapterSelectImage = selectImage.folderAdapter;
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full invalidation and sets frameLayout's top margin to the status bar
            // height.
            com.lhl.databinding.BindData.setTopMargin(this.frameLayout, com.lhl.screen.ScreenManager.getStatusBarHeight());
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Each click binding passes selectImage and a number: 0 for backImage, 1 for both
            // floatLayout and folderText, 2 for previewText, 3 for doneText and 4 for submitText.
            com.lhl.databinding.BindData.bindClick(this.backImage, selectImage, 0);
            this.imageList.setAdapter(itemAdapterSelectImage);
            com.lhl.databinding.BindData.bindClick(this.submitText, selectImage, 4);
            com.lhl.databinding.BindData.bindClick(this.floatLayout, selectImage, 1);
            com.lhl.databinding.BindData.bindClick(this.folderText, selectImage, 1);
            com.lhl.databinding.BindData.bindClick(this.previewText, selectImage, 2);
            com.lhl.databinding.BindData.bindClick(this.doneText, selectImage, 3);
            this.resultList.setAdapter(folderAdapterSelectImage);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // submitText is disabled whenever hasSelection is false or absent.
            this.submitText.setEnabled(enabledFlageGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.floatLayout.setVisibility(fragmentVisibleVisibleGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
