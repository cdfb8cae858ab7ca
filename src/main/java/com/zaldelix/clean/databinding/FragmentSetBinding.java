/*
 * Binds the settings layout to two variables. A UserCenterFragment supplies the list adapter, the
 * version name and click 0 on the action text; a MemberViewModel's memberInfo and actionText
 * observables fill the two member texts. The observables use slots 0 and 1, and a change on slot n
 * sets bit 1 << n. The fragment bit 0x4, the model bit 0x8 and the full bit 0x10 select which
 * groups executeBindings redoes. Missing or null member strings fall back to string resources.
 */
package com.zaldelix.clean.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.R;
import com.zaldelix.clean.ui.fragments.UserCenterFragment;
import com.zaldelix.clean.viewmodel.MemberViewModel;
import com.lhl.databinding.BindData;

/**
 * Binds fragment_set to the user centre (BR.activity) and its member status (BR.model).
 * Views by tag: 1 member text, 2 member action (click 0), 3 menu list, 4 version. Dirty bits:
 * 0x1 memberInfo, 0x2 actionText, 0x4 fragment, 0x8 model, 0x10 all.
 */
public class FragmentSetBinding extends ViewDataBinding {
    private final TextView memberText;
    private final TextView actionText;
    private final RecyclerView recyclerView;
    private final TextView versionText;
    @Nullable
    private UserCenterFragment mActivity;
    @Nullable
    private MemberViewModel mModel;
    private long mDirtyFlags = -1L;

    public FragmentSetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views; the one at index 0 only has its tag cleared and is not kept.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private FragmentSetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: memberInfo in slot 0 and actionText in slot 1.
        super(bindingComponent, root, 2);
        ((View) bindings[0]).setTag(null);
        memberText = (TextView) bindings[1];
        memberText.setTag(null);
        actionText = (TextView) bindings[2];
        actionText.setTag(null);
        recyclerView = (RecyclerView) bindings[3];
        recyclerView.setTag(null);
        versionText = (TextView) bindings[4];
        versionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
        // Picks the dirty bit by variable id, then shares the lock, notify and rebind steps; an
        // unknown id returns false before any of them.
        long bit;
        if (BR.activity == variableId) {
            mActivity = (UserCenterFragment) variable;
            bit = 0x4L;
        } else if (BR.model == variableId) {
            mModel = (MemberViewModel) variable;
            bit = 0x8L;
        } else {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= bit;
        }
        // The property notification uses whichever id was matched, activity or model.
        notifyPropertyChanged(variableId);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserCenterFragment fragment = mActivity;
        MemberViewModel model = mModel;
        // 0x19 = memberInfo 0x1 | model 0x8 | all 0x10, so a new model re-registers slot 0 on its
        // own field.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<String> info = model == null ? null : model.memberInfo;
            updateRegistration(0, info);
            // With no model, no field or a null value, the resource string is shown instead, so
            // memberText always gets a string.
            String text = info == null ? null : info.get();
            // model.memberInfo ?? @string/main_member_default
            TextViewBindingAdapter.setText(memberText, text != null ? text
                    : memberText.getResources().getString(R.string.main_member_default));
        }
        // 0x1a = actionText 0x2 | model | all, with the same fallback rule using main_open_member.
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableField<String> action = model == null ? null : model.actionText;
            updateRegistration(1, action);
            String text = action == null ? null : action.get();
            // model.actionText ?? @string/main_open_member
            TextViewBindingAdapter.setText(actionText, text != null ? text
                    : actionText.getResources().getString(R.string.main_open_member));
        }
        // 0x14 = fragment 0x4 | all, so model or field changes leave the click, adapter and
        // version untouched. A null fragment clears the adapter and the version text.
        if ((dirtyFlags & 0x14L) != 0) {
            BindData.bindClick(actionText, fragment, 0);
            recyclerView.setAdapter(fragment == null ? null : fragment.adapter);
            TextViewBindingAdapter.setText(versionText, fragment == null ? null : fragment.getVersionName());
        }
    }
}
