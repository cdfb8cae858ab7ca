/*
 * Connects a SelectPhoto activity to its layout: setPhoto stores the activity and marks it dirty,
 * and each rebind pass puts the activity's delete text, adapter and click targets onto the views.
 * The delete text is an ObservableField watched under local id 0, so a change to it queues another
 * pass through onFieldChange without resetting the adapter or clicks. Dirty bits are snapshotted
 * and cleared under the binding's lock before any view is touched.
 */
package com.zaldelix.clean.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.R;
import com.zaldelix.clean.ui.activities.SelectPhoto;
import com.lhl.databinding.BindData;

/**
 * Binds SelectPhoto: the photo grid, the delete button's text, and the clicks 0 (back, textLeft) and 1 (delete,
 * textRight). Dirty bits: 0x1 the delete text, 0x2 the activity, 0x4 a full rebind.
 */
public class ActivitySelectPhotoBindingImpl extends ActivitySelectPhotoBinding {
    /**
     * Views found by id rather than by binding tag; select_photo_icon lands in slot 4 of the
     * mapBindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.select_photo_icon, 4);
    }

    @NonNull
    private final RecyclerView photoList;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1;

    public ActivitySelectPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the root, 1 to 3 the tagged views, 4 the id-mapped icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivitySelectPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0, 4, 1 and 3 go to the superclass fields; only the RecyclerView in slot 2 is kept
        // here.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (ImageView) bindings[4],
                (TextView) bindings[1], (TextView) bindings[3]);
        photoList = (RecyclerView) bindings[2];
        // Clears the binding tag on each mapped view, root included, before setRootTag tags the
        // root with this binding.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any partial bits, since a full pass covers them.
            mDirtyFlags = 0x4L;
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
        if (BR.activity == variableId) {
            setPhoto((SelectPhoto) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPhoto(@Nullable SelectPhoto photo) {
        this.photo = photo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the delete text (local id 0) reporting a whole-value change counts; anything else
        // returns false and leaves the flags alone.
        if (localFieldId != 0 || fieldId != BR._all) return false;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing together means a change arriving mid-pass sets fresh bits for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectPhoto photo = this.photo;
        ObservableField<String> deleteText = photo == null ? null : photo.deleteText;
        // Re-registered on each pass so the binding follows whichever field the current activity
        // holds; with no activity the observer is dropped.
        updateRegistration(0, deleteText);
        // Runs on every pass whatever the bits; a null field or value leaves the button's previous
        // text in place.
        if (deleteText != null && deleteText.get() != null) {
            TextViewBindingAdapter.setText(textRight, deleteText.get());
        }
        // 0x6 means the activity changed or a full rebind is due; a text-only change (0x1) skips
        // the adapter and click setup.
        if ((dirtyFlags & 0x6L) != 0) {
            photoList.setAdapter(photo == null ? null : photo.adapter);
            BindData.bindClick(textLeft, photo, 0);
            BindData.bindClick(textRight, photo, 1);
        }
    }
}
