/*
 * Binds a NoiseDetection object to its screen. The subtitle text follows NoiseDetection.levelText,
 * the recycler view receives its adapter, the icon gets a click binding, and the frame layout gets
 * a top margin equal to the status bar height. Changes come through setNoiseDetection, setVariable
 * or the levelText field's callbacks, and each sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then reads and clears the bits, where 0x1 is a text change, 0x2 a new
 * NoiseDetection and 0x4 a full invalidation, and touches each view only under the bits that
 * concern it.
 */
package com.zaldelix.mote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalrovan.tool.R;

public class NoiseDetectionBindingImpl extends ActivityNoiseDetectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The four ids fill slots 5 to 8 of the nine; slots 0 to 4 come from binding tags, and
        // only those five views get their tags cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(com.jalrovan.tool.R.id.progress, 6);
        sViewsWithIds.put(com.jalrovan.tool.R.id.svg, 7);
        sViewsWithIds.put(com.jalrovan.tool.R.id.tv_decibelUnit, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView iconView;
    // state
    private long mDirtyFlags = -1L;
    public NoiseDetectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NoiseDetectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (com.zaldelix.mote.widget.Progress) bindings[6]
            , (com.lhl.databinding.widget.RecyclerView) bindings[4]
            , (com.lhl.databinding.widget.ShapeViewGroup) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // frameLayout, recyclerView and subtitleText are inherited fields, already set by the
        // superclass constructor from the casts above.
        this.frameLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[2];
        this.iconView.setTag(null);
        this.recyclerView.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Until this call mDirtyFlags is -1; afterwards only 0x4 is set, which is the one bit that
        // also applies the status bar margin.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Variable id 1 is the only one handled; any other id changes nothing and returns false.
        if (1 == variableId) {
            setNoiseDetection((com.zaldelix.mote.ui.activities.NoiseDetection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNoiseDetection(@Nullable com.zaldelix.mote.ui.activities.NoiseDetection NoiseDetection) {
        this.noiseDetection = NoiseDetection;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read levelText and the adapter and redo the icon
            // click binding, but it does not redo the margin.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDetection((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetection(androidx.databinding.ObservableField<java.lang.String> NoiseDetectionDetection, int fieldId) {
        // Only fieldId 0 marks the level text dirty; other ids return false and set no bit.
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldelix.mote.ui.activities.NoiseDetection noiseDetection = this.noiseDetection;
        com.zaldelix.mote.ui.adapters.NoiseItemAdapter adapter = null;
        java.lang.String detectionDetection = null;
        androidx.databinding.ObservableField<java.lang.String> detection = null;

        // Here the adapter is read only when 0x2 or 0x4 is set. After a text-only change (flags
        // 0x1) it stays null, but it is never applied, because setAdapter below runs under the
        // same 0x6 test.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read NoiseDetection.adapter
                    adapter = ((dirtyFlags & 0x6L) != 0 && noiseDetection != null) ? noiseDetection.adapter : null;
                if (noiseDetection != null) {
                    // read NoiseDetection.levelText
                    detection = noiseDetection.levelText;
                }
                // Registers the listener for local id 0 on the current levelText field, or on null
                // when there is no NoiseDetection, so sets on that field reach onChangeDetection.
                updateRegistration(0, detection);


                if (detection != null) {
                    // read NoiseDetection.levelText.get()
                    detectionDetection = detection.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // This runs only under 0x4, meaning on the first pass and after invalidateAll, so text
            // or variable changes never touch the margin.
            com.lhl.databinding.BindData.setTopMargin(this.frameLayout, com.lhl.screen.ScreenManager.getStatusBarHeight());
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.lhl.databinding.BindData.bindClick(this.iconView, noiseDetection, 0);
            // A null NoiseDetection leaves adapter null, and that null is what the recycler view
            // receives.
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: flags 0x2 pass both this test and the 0x6 one, so a new NoiseDetection
            // updates the click, the adapter and the subtitle in one pass.
            TextViewBindingAdapter.setText(this.subtitleText, detectionDetection);
        }
    }
}
