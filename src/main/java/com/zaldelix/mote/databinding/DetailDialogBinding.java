/*
 * Binds a dialog layout so that one TextView shows the text of the view model's message field and
 * two TextViews pass clicks to the view model as ids 0 and 1. Each change sets a bit in
 * mDirtyFlags under a lock and schedules a rebind. executeBindings then takes and clears those
 * bits in one step and updates only the views they cover. The message ObservableField is watched
 * in registration slot 0, so its changes come back through onFieldChange as bit 0x1. Setting the
 * view model sets bit 0x2, and invalidateAll sets 0x4.
 */
package com.zaldelix.mote.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldelix.mote.ui.dialogs.PermissionDialog;
import com.lhl.databinding.BindData;

public class DetailDialogBinding extends DialogPermissionBinding  {

    /**
     * Both tables are passed to mapBindings as null, so no included layouts and no extra
     * id-to-index entries are mapped, only the four bound views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView describeText;
    @NonNull
    private final TextView cancelButton;
    @NonNull
    private final TextView confirmButton;

	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): viewModel.message
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    public DetailDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has four bound views, stored at indexes 0 to 3: root, message text, cancel,
        // confirm.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 given to super is the number of observable slots this binding can register, which
     * matches the single slot 0 used in executeBindings. Each view's tag is cleared after mapping,
     * and invalidateAll at the end forces the first full bind.
     */
    private DetailDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.describeText = (TextView) bindings[1];
        this.describeText.setTag(null);
        this.cancelButton = (TextView) bindings[2];
        this.cancelButton.setTag(null);
        this.confirmButton = (TextView) bindings[3];
        this.confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This assigns 0x4 rather than ORing it in. Because executeBindings tests against both 0x7 and
     * 0x6, this one bit refreshes the text and the click handlers.
     */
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

    /**
     * localFieldId is the slot number passed to updateRegistration, and only slot 0, the message
     * field, is ever used. Returning true tells the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDescribe((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDescribe(ObservableField<String> Describe, int fieldId) {
        // field id 0 is the observable itself
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 3 is the dialog view model
        if (3 == variableId) {
            setViewModel((PermissionDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes both the text and the click bindings rerun, property id 3 is reported to
     * observers, and a rebind is scheduled. A null view model is accepted: executeBindings then
     * sets null text and passes null to bindClick.
     */
    @Override
    public void setViewModel(@Nullable PermissionDialog ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PermissionDialog viewModel = this.viewModel;
        String viewModelMessage = null;
        // Example: after setViewModel, dirtyFlags is 0x2, and 0x2 & 0x7 is nonzero, so the message
        // is read again from the new model.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> viewModelMessageField = null;
            if (viewModel != null) {
                // read viewModel.message
                viewModelMessageField = viewModel.message;
            }
            // This is called with null as well, so slot 0 stops tracking the field of a view model
            // that has been replaced or cleared.
            updateRegistration(0, viewModelMessageField);
            if (viewModelMessageField != null) {
                viewModelMessage = viewModelMessageField.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.describeText, viewModelMessage);
        }
        // A message change alone (0x1) does not rebind clicks. The layout puts the cancel view in
        // slot 2 (reports id 0) and the confirm view in slot 3 (reports id 1).
        if ((dirtyFlags & 0x6L) != 0) {
            BindData.bindClick(this.cancelButton, this.viewModel, 0);
            BindData.bindClick(this.confirmButton, this.viewModel, 1);
        }
    }
}
