/*
 * Wires one HomeFragment as the click handler of four ConstraintLayouts and four ImageViews,
 * giving each view a fixed index so the handler can tell them apart. The constructor maps the
 * layout's views into a 13-slot array and hands the layouts and TextViews to the base class.
 * setFragment or invalidateAll then set dirty bits and request a rebind. executeBindings later
 * reads and clears those bits and, if any is set, attaches the click handlers.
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

import com.zaldelix.mote.ui.fragments.HomeFragment;
import com.lhl.databinding.BindData;
import com.jalrovan.tool.R;

public class FragmentClickBinding extends FragmentNatureHomeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 9 to 12 are filled by view id rather than by layout tag; the constructor passes
        // them to the base class as its four TextViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_ysDes, 9);
        sViewsWithIds.put(R.id.tv_fdjDes, 10);
        sViewsWithIds.put(R.id.tv_ljqDes, 11);
        sViewsWithIds.put(R.id.tv_zyDes, 12);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView iconYs;
    @NonNull
    private final ImageView iconFdj;
    @NonNull
    private final ImageView iconLjq;
    @NonNull
    private final ImageView iconZy;

    private long mDirtyFlags;

    public FragmentClickBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 13 is the size of the bindings array, covering the slots 0 to 12 read in the private
        // constructor.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private FragmentClickBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Passing 0 as the local field count means no observables are tracked, which is why
        // onFieldChange never reports a change.
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[4], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[12]);
        mDirtyFlags = -1L;
        // Views found through their binding tags have those tags cleared once they are captured.
        homeRoot.setTag(null);
        headerLayout.setTag(null);
        bodyLayout.setTag(null);
        footerLayout.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        iconYs = (ImageView) bindings[5];
        iconYs.setTag(null);
        iconFdj = (ImageView) bindings[6];
        iconFdj.setTag(null);
        iconLjq = (ImageView) bindings[7];
        iconLjq.setTag(null);
        iconZy = (ImageView) bindings[8];
        iconZy.setTag(null);
        setRootTag(view);
        // invalidateAll overwrites the all-ones starting flags with bit 1 alone, which still
        // matches the mask in executeBindings and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long l;
        // Flags are copied and reset under the lock so that a setFragment arriving mid-pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HomeFragment handler = this.fragment;
        // Bit 0 marks a new handler, bit 1 a full rebind.
        if ((l & 3L) != 0L) {
            // Both bits share mask 3, so a new handler and a full rebind redo all eight bindings
            // alike; each index 0 to 3 is used twice, once by a layout and once by an icon, e.g.
            // bodyLayout and iconYs both pass 0.
            BindData.bindClick(homeRoot, handler, 1);
            BindData.bindClick(headerLayout, handler, 2);
            BindData.bindClick(bodyLayout, handler, 0);
            BindData.bindClick(footerLayout, handler, 3);
            BindData.bindClick(iconYs, handler, 0);
            BindData.bindClick(iconFdj, handler, 1);
            BindData.bindClick(iconLjq, handler, 2);
            BindData.bindClick(iconZy, handler, 3);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        boolean z = false;
        // 4 is the id of the fragment variable; any other id returns false so the caller knows
        // this binding did not take it.
        if (4 == variableId) {
            setFragment((HomeFragment) obj);
            z = true;
        }
        return z;
    }

    @Override
    public void setFragment(@Nullable HomeFragment homeFragment) {
        this.fragment = homeFragment;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Uses the same id 4 as setVariable, so observers of the fragment property hear of the
        // change before the rebind is queued.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
