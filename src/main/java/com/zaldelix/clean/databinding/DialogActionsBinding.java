/*
 * Binds a ChoiceDialog to a dialog layout so that a confirm text, an image and a button row each
 * get a BindData click binding with their own index. Setting the dialog or invalidating sets a bit
 * in dirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and, if any bit was set, rebinds all three views together. The views come from one
 * mapBindings pass over the root, and the id map below fixes their array slots.
 */
package com.zaldelix.clean.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lhl.databinding.BindData;

public class DialogActionsBinding extends DialogBindingBase {
	@Nullable private static final IncludedLayouts includedLayouts = null;
	/**
	 * Views found by id go into these slots: cancel at 4, ok at 5 and buttons at 6. Slots 0 to 3
	 * hold the views the constructor casts directly, so the array size of 7 passed to mapBindings
	 * must reach slot 6.
	 */
	@Nullable private static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
		viewIdMap.put(com.zaldelix.clean.ResourceIds.IdIds.cancel, 4);
		viewIdMap.put(com.zaldelix.clean.ResourceIds.IdIds.ok, 5);
		viewIdMap.put(com.zaldelix.clean.ResourceIds.IdIds.buttons, 6);
	}
	// bit 0 (0x1L): actions, bit 1 (0x2L): invalidate all
	private long dirtyFlags = -1L;
	@NonNull
	private final ConstraintLayout rootLayout;
	@NonNull
	private final ImageView imageView;
	@NonNull
	private final LinearLayout buttonsLayout;

	public DialogActionsBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
	}
	private DialogActionsBinding(final DataBindingComponent bindingComponent, final View root,
			 final Object[] bindings) {
		// The slot order must match the superclass constructor's parameter order, or a cast fails
		// with ClassCastException.
		super(bindingComponent, root, 0
			, (View) bindings[4]
			, (TextView) bindings[2]
			, (TextView) bindings[6]
			, (TextView) bindings[5]
			);
		this.confirmText.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.imageView = (ImageView) bindings[1];
		this.imageView.setTag(null);
		this.buttonsLayout = (LinearLayout) bindings[3];
		this.buttonsLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Any other id is ignored and returns false; a value that is not a ChoiceDialog throws
		// ClassCastException at the cast.
		if (com.zaldelix.clean.BR.dialog == variableId) {
			setActions((com.zaldelix.clean.ui.dialogs.ChoiceDialog) variable);
		}
		else {
			variableSet = false;
		}
		    return variableSet;
	}

	@Override
	public void setActions(@Nullable final com.zaldelix.clean.ui.dialogs.ChoiceDialog Actions) {
		this.actions = Actions;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(com.zaldelix.clean.BR.dialog);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copying and zeroing inside the lock means a setActions call made during binding sets
			// its bit again and gets a later pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		com.zaldelix.clean.ui.dialogs.ChoiceDialog actions = this.actions;
		// After setActions on a clean binding the flags are 0x1, and 0x1 & 0x3 is nonzero, so all
		// three clicks are rebound; with flags 0 nothing runs.
		if ((dirtyFlags & 0x3L) != 0) {
			BindData.bindClick(this.confirmText, actions, 1);
			BindData.bindClick(this.imageView, actions, 0);
			BindData.bindClick(this.buttonsLayout, actions, 2);
		}
	}
}
