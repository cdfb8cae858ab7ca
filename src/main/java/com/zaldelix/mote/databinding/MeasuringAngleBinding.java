/*
 * Binds the angle-measuring screen's views to a MeasuringAngle object. Its angleText observable
 * feeds the label with a degree sign appended, and the same object is handed to the back button's
 * click binding and set as the GonioView's angle listener. A full invalidation pushes the top bar
 * down by the status-bar height. Dirty bits follow the tab header binding's scheme: 0x1 for a text
 * change, 0x2 for a new variable and 0x4 for full invalidation, each consumed by executeBindings.
 */
package com.zaldelix.mote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrovan.tool.R;

public class MeasuringAngleBinding extends ActivityMeasuringAngleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that have ids but no binding tag are placed by id into slots 5, 6 and 7 of the
        // mapped array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(com.jalrovan.tool.R.id.cvg, 6);
        sViewsWithIds.put(com.jalrovan.tool.R.id.glcamera, 7);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backButton;
    @NonNull
    private final com.zaldelix.mote.widget.GonioView gonioView;
    @NonNull
    private final android.widget.TextView angleLabel;
    private long mDirtyFlags = -1L;

    public MeasuringAngleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MeasuringAngleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, used for angleText; the remaining arguments fill
        // the parent's view fields from slots 6, 1, 7 and 5.
        super(bindingComponent, root, 1
                , (com.zaldelix.mote.widget.CircleViewGroup) bindings[6]
                , (android.widget.FrameLayout) bindings[1]
                , (com.zaldelix.camera.CameraView) bindings[7]
                , (android.widget.TextView) bindings[5]
        );
        this.topBar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[2];
        this.backButton.setTag(null);
        this.gonioView = (com.zaldelix.mote.widget.GonioView) bindings[3];
        this.gonioView.setTag(null);
        this.angleLabel = (android.widget.TextView) bindings[4];
        this.angleLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside every mask that executeBindings tests, so a full invalidation
            // rebinds all views, including the top margin, which no other flag refreshes.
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
        // Only id 1 is accepted; other ids return false and leave angle unchanged.
        if (1 == variableId) {
            setAngle((com.zaldelix.mote.ui.activities.MeasuringAngle) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAngle(@Nullable com.zaldelix.mote.ui.activities.MeasuringAngle Angle) {
        this.angle = Angle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAngle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAngle(androidx.databinding.ObservableField<java.lang.String> AngleObservableField, int fieldId) {
        // Field id 0 is the whole-value change that ObservableField.set() reports; other ids
        // return false and leave the flags alone.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String __internalLhlDatabindingAngleGetAngleText = null;
        com.zaldelix.mote.ui.activities.MeasuringAngle Angle = this.angle;
        androidx.databinding.ObservableField<java.lang.String> angleTextGet = null;
        java.lang.String javaLangStringAngleTextGet = null;

        // When Angle or its text is null, the string concatenation below yields "null°" for the
        // label.
        if ((dirtyFlags & 0x7L) != 0) {


                if (Angle != null) {
                    // read Angle.angleText
                    angleTextGet = Angle.angleText;
                }

            // Keeps slot 0 watching the current angleText object, and unregisters it when Angle is
            // null.
            updateRegistration(0, angleTextGet);


            if (angleTextGet != null) {
                // read Angle.angleText.get()
                javaLangStringAngleTextGet = angleTextGet.get();
            }

            // read Angle.angleText.get() + "°"
            __internalLhlDatabindingAngleGetAngleText = javaLangStringAngleTextGet + "°";
        }
        // Only a full invalidation sets 0x4, so the status-bar margin is applied on the first bind
        // and after invalidateAll, not on text or variable changes.
        if ((dirtyFlags & 0x4L) != 0) {
            com.lhl.databinding.BindData.setTopMargin(this.topBar, com.lhl.screen.ScreenManager.getStatusBarHeight());
        }
        // Angle is passed even when null, so replacing or clearing the variable rewires the back
        // button and the gonio listener together.
        if ((dirtyFlags & 0x6L) != 0) {
            com.lhl.databinding.BindData.bindClick(this.backButton, Angle, 0);
            this.gonioView.setOnAngleChangeListener(Angle);

        }
        // The label is rewritten whenever any of the three bits is set, so a text change alone
        // updates only this view.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.angleLabel, __internalLhlDatabindingAngleGetAngleText);
        }
    }
}
