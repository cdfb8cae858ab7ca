/*
 * Keeps the compression result layout in step with its CompressionResult host. Setting the host or
 * invalidating records a dirty bit and asks for a rebind. executeBindings later reads and clears
 * those bits under the object lock and applies only the work they call for. The constructor maps
 * every view before calling invalidateAll, because the first pass reads the frame, back and done
 * views. No observable fields are watched, so onFieldChange never marks anything dirty.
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
import androidx.databinding.ViewDataBinding;

import com.zaldelix.mote.ui.activities.CompressionResult;
import com.lhl.databinding.BindData;
import com.jalrovan.tool.R;

/**
 * Binds the compression result screen: the top bar below the status bar, and the back and done
 * views sending clicks 0 and 1 to the CompressionResult. Dirty bits: 0x1 host replaced, 0x2 full
 * rebind.
 */
public class ActivityCompressionResultNatureBinding extends ActivityCompressionResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 4 and 5 are found by id, and the constructor casts them to the divider View and
        // the result TextView. Slot 0 is the root and slots 1 to 3 are not listed here, for six
        // slots in all, the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mote_result_divider, 4);
        sViewsWithIds.put(R.id.mote_result_text, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView backImage;
    @NonNull
    private final TextView doneText;

    /**
     * Starts at -1, every bit set, until the constructor's invalidateAll narrows it to 0x2.
     * hasPendingBindings reports true for any nonzero value.
     */
    private long mDirtyFlags = -1L;

    public ActivityCompressionResultNatureBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityCompressionResultNatureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding watches no observable fields. bindings[1]
        // is the top frame whose margin executeBindings sets.
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[1], (View) bindings[4],
                (TextView) bindings[5]);
        this.frameLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (ImageView) bindings[2];
        this.backImage.setTag(null);
        this.doneText = (TextView) bindings[3];
        this.doneText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops a pending 0x1, but 0x2 still rewires the clicks
            // because executeBindings tests 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 1 is the only variable this layout takes, and any other id returns false.
        if (1 == variableId) {
            setCompressionResult((CompressionResult) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCompressionResult(@Nullable CompressionResult compressionResult) {
        this.compressionResult = compressionResult;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CompressionResult result = this.compressionResult;
        // The margin is set only after a full rebind, so replacing the host does not read the
        // status bar height again.
        if ((dirtyFlags & 0x2L) != 0) {
            BindData.setTopMargin(this.frameLayout, com.lhl.screen.ScreenManager.getStatusBarHeight());
        }
        // The mask 0x3 matches either bit, so a new host or a full rebind rewires both clicks. A
        // null host is passed to bindClick as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            BindData.bindClick(this.backImage, result, 0);
            BindData.bindClick(this.doneText, result, 1);
        }
    }
}
