/*
 * Binds the Push screen's layout: the back and toggle images get click bindings that carry the
 * Push with indices 0 and 1, and the toggle's image follows push.enabled. Calling setPush, or a
 * change to the observed enabled field, sets dirty bits and asks for a rebind. executeBindings
 * then takes and clears those bits under the lock, moves the field watch to the current
 * push.enabled, reads it, and applies only the parts whose bits are set. The constructor's
 * invalidateAll schedules the first full pass.
 */
package com.zaldelix.mote.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.mote.ui.activities.Push;
import com.jalrovan.tool.R;
import com.lhl.databinding.BindData;

/**
 * Concrete binding for the Push screen. Bits in mDirtyFlags: 0x1 is push.enabled changed, 0x2 is push
 * replaced, 0x4 is a full invalidate.
 */
public class PushBindingImpl extends PushBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(com.jalrovan.tool.R.id.bg, 4);
    }


    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView ivBack;
    @NonNull
    private final ImageView ivToggle;
    /**
     * The field starts with every bit set, and the constructor's invalidateAll then narrows it to
     * 0x4.
     */
    private long mDirtyFlags = -1;


    public PushBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are needed: the three tagged views plus the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }


    private boolean onChangeOpen(ObservableBoolean open, int fieldId) {
        // Field id 0 is a change of the whole ObservableBoolean value; for any other id this
        // returns false, so no rebind follows.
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
        // Copying and clearing under the lock means a change that arrives while the views are
        // being bound sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Push push = this.push;
        boolean open = false;
        ObservableBoolean open1 = null;
        int openImageRes = 0;

        if ((dirtyFlags & 0x7L) != 0) {


                if (push != null) {
                    // read push.enabled
                    open1 = push.enabled;
                }
                // This moves local field 0 to the current push.enabled, so a replaced Push no longer
                // drives rebinds through its old field.
                updateRegistration(0, open1);


                if (open1 != null) {
                    // read push.enabled.get()
                    open = open1.get();
                }
            if ((dirtyFlags & 0x7L) != 0) {
                if (open) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


                // open stays false when push or push.enabled is null, so the closed image is shown in
                // that case.
                openImageRes = open ? com.jalrovan.tool.R.mipmap.nature_open : com.jalrovan.tool.R.mipmap.nature_close;
        }
        // Clicks are rebound only when push is replaced or on a full invalidate; for example,
        // toggling enabled sets only 0x1, and 0x1 & 0x6 is 0, so only the image below is updated.
        if ((dirtyFlags & 0x6L) != 0) {
            BindData.bindClick(this.ivBack, push ,0);
            BindData.bindClick(this.ivToggle, push ,1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindData.bindSrc(this.ivToggle, openImageRes);
        }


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
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs; 0x4 alone still passes both the 0x7 and the 0x6 masks,
            // so everything is rebound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOpen((ObservableBoolean) object, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown variable ids return false, so the caller can tell that this layout has no such
        // variable.
        boolean variableSet = true;
        // 1 is the binding variable id of push
        if (1 == variableId) {
            setPush((Push) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPush(@Nullable Push push) {
        this.push = push;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding hear that property 1 changed before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    private PushBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observable local fields. Only push.enabled is watched, at index 0.
        super(bindingComponent, root, 1
                , (View) bindings[4]
                , (TextView) bindings[3]
        );

        // Each tagged view's tag is cleared once mapBindings has found it by that tag.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivBack = (ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.ivToggle = (ImageView) bindings[2];
        this.ivToggle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
