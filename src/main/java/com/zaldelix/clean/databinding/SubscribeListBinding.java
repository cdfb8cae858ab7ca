/*
 * Fills SubscribeActivityBinding's views from the layout's view tree and binds a SubscribeActivity
 * to them. The activity's adapter goes to the recycler view, and the subscribe button gets a
 * BindData click binding with index 0. setActivity and invalidateAll set bits in dirtyFlags and
 * request a rebind. executeBindings takes those bits under the lock and applies both bindings
 * again when any bit is set.
 */
package com.zaldelix.clean.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.list.adapter.SubscribeAdapter;
import com.zaldelix.clean.ui.activities.SubscribeActivity;
import com.lhl.databinding.BindData;
import com.lhl.databinding.widget.RecyclerView;

public class SubscribeListBinding extends SubscribeActivityBinding {
	@Nullable private static final IncludedLayouts includedLayouts = null;
	/**
	 * Only the price view is found by id, into slot 3. Slots 0 to 2 hold the root, the subscribe
	 * button and the recycler view, so mapBindings needs an array size of 4.
	 */
	@Nullable private static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
		viewIdMap.put(com.zaldelix.clean.ResourceIds.IdIds.price, 3);
	}
	// bit 0 (0x1L): activity, bit 1 (0x2L): invalidate all
	private long dirtyFlags = -1L;
	@NonNull
	private final ConstraintLayout rootLayout;

	public SubscribeListBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
	}
	private SubscribeListBinding(final DataBindingComponent bindingComponent, final View root,
			 final Object[] bindings) {
		// Slot 2 becomes recyclerView, 1 subscribeButton and 3 priceText; this order must match
		// the superclass constructor's parameters.
		super(bindingComponent, root, 0
			, (RecyclerView) bindings[2]
			, (TextView) bindings[1]
			, (TextView) bindings[3]
			);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.recyclerView.setTag(null);
		this.subscribeButton.setTag(null);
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
		// Any other id returns false and leaves the binding unchanged.
		if (com.zaldelix.clean.BR.activity == variableId) {
			setActivity((SubscribeActivity) variable);
		}
		else {
			variableSet = false;
		}
		    return variableSet;
	}

	@Override
	public void setActivity(@Nullable final SubscribeActivity Activity) {
		this.activity = Activity;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(com.zaldelix.clean.BR.activity);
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
			// Reading and clearing inside the lock means a setActivity call made during binding
			// sets its bit again instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		SubscribeAdapter adapter = null;
		SubscribeActivity activity = this.activity;
		if ((dirtyFlags & 0x3L) != 0) {
			// With a null activity the adapter stays null, so setAdapter receives null and
			// bindClick gets a null target.
			adapter = ((dirtyFlags & 0x3L) != 0) && ((activity != null)) ? activity.adapter : null;
		}
		// After setActivity on a clean binding the flags are 0x1, and 0x1 & 0x3 is nonzero, so
		// both bindings run; with flags 0 neither runs.
		if ((dirtyFlags & 0x3L) != 0) {
			this.recyclerView.setAdapter(adapter);
			BindData.bindClick(this.subscribeButton, activity, 0);
		}
	}
}
