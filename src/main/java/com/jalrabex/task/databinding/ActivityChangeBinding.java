/*
 * Keeps the withdrawal screen's views in step with the observable fields of a ChangeActivity
 * through the data-binding framework. The constructor takes each view from its slot in the mapped
 * array and schedules a full bind. setModel and onFieldChange only raise bits in mDirtyFlags under
 * the object's lock and ask for a rebind. executeBindings later takes those bits and refreshes
 * just the views whose bits are set. Each watched field is registered under its own local id, so a
 * change to it comes back through onFieldChange as bit 1 << id.
 */
package com.jalrabex.task.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.jalrabex.task.BR;
import com.jalrabex.task.ui.activities.ChangeActivity;
import com.jalrovan.tool.R;
import com.lhl.databinding.BindData;

/**
 * Binds activity_change to a ChangeActivity: balance, the three tiers (0.1 yuan only before the first
 * withdrawal), the gold needed, withdraw, rules and back. Dirty bits: 0x1 pos, 0x2 visible, 0x4 needGoldNum,
 * 0x8 allGoldNum, 0x10 allMoney, 0x20 the model, 0x40 full invalidation.
 */
public class ActivityChangeBinding extends ViewDataBinding {

    /**
     * Views that have an id but no binding expression; the ad container goes to slot 11 of the
     * bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ad_container, 11);
    }

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView back;
    @NonNull
    public final TextView rules;
    @NonNull
    public final TextView allGoldNum;
    @NonNull
    public final TextView allMoney;
    @NonNull
    public final TextView tier1;
    @NonNull
    public final TextView tier2;
    @NonNull
    public final TextView tier3;
    @NonNull
    public final TextView needGoldNum;
    @NonNull
    public final TextView withdraw;
    @NonNull
    public final TextView watchVideo;
    @NonNull
    public final FrameLayout adContainer;
    @Nullable
    protected ChangeActivity mModel;
    private long mDirtyFlags = -1;

    public ActivityChangeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is told the layout holds 12 views, slots 0 to 11, matching the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityChangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable fields this binding can watch, local ids 0 to 4, the same
        // range onFieldChange accepts.
        super(bindingComponent, root, 5);
        this.rootView = (LinearLayout) bindings[0];
        this.back = (TextView) bindings[1];
        this.rules = (TextView) bindings[2];
        this.allGoldNum = (TextView) bindings[3];
        this.allMoney = (TextView) bindings[4];
        this.tier1 = (TextView) bindings[5];
        this.tier2 = (TextView) bindings[6];
        this.tier3 = (TextView) bindings[7];
        this.needGoldNum = (TextView) bindings[8];
        this.withdraw = (TextView) bindings[9];
        this.watchVideo = (TextView) bindings[10];
        this.adContainer = (FrameLayout) bindings[11];
        // Slots 0 to 10 are cleared of their tags; slot 11, the ad container, is skipped because
        // it was mapped by id through sViewsWithIds.
        for (int i = 0; i <= 10; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than or-ing, so earlier bits are dropped, but 0x40 is in every mask
            // of executeBindings and so still reaches every block.
            mDirtyFlags = 0x40L;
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
        // Only the variable named model is known; any other id returns false and is ignored.
        if (BR.model == variableId) {
            setModel((ChangeActivity) variable);
            return true;
        }
        return false;
    }

    public void setModel(@Nullable ChangeActivity model) {
        this.mModel = model;
        synchronized (this) {
            // 0x20 is also in every mask, so a new model re-registers all five fields in place of
            // the old model's and rebinds the click handlers.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object notices (BR._all) from local ids 0 to 4 count. For example, id 3,
        // allGoldNum, sets 1 << 3 = 0x8, and the next pass rewrites only the gold text.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 4) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the bits in one locked step means a change arriving during the
            // pass raises fresh bits and a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every block below works on the same model even if setModel runs meanwhile.
        ChangeActivity model = mModel;

        // 0x61 is the pos bit, the model bit and the full bit. With no model or an unset pos,
        // selected is 0 and no tier is selected; pos 2 selects only tier2.
        if ((dirtyFlags & 0x61L) != 0) {
            ObservableField<Integer> pos = model != null ? model.pos : null;
            updateRegistration(0, pos);
            int selected = pos != null && pos.get() != null ? pos.get() : 0;
            tier1.setSelected(selected == 1);
            tier2.setSelected(selected == 2);
            tier3.setSelected(selected == 3);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ObservableInt visible = model != null ? model.visible : null;
            updateRegistration(1, visible);
            // Only tier1 follows visible; with no model it is GONE.
            tier1.setVisibility(visible != null ? visible.get() : View.GONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ObservableField<Integer> need = model != null ? model.needGoldNum : null;
            updateRegistration(2, need);
            // A null amount shows as 0; a need of 3000 shows 需消耗3000金币.
            needGoldNum.setText(String.format("需消耗%d金币", need != null && need.get() != null ? need.get() : 0));
        }
        if ((dirtyFlags & 0x68L) != 0) {
            ObservableField<String> gold = model != null ? model.allGoldNum : null;
            updateRegistration(3, gold);
            allGoldNum.setText(gold != null ? gold.get() : null);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            ObservableField<String> money = model != null ? model.allMoney : null;
            updateRegistration(4, money);
            allMoney.setText(money != null ? money.get() : null);
        }
        // Handlers depend only on the model, so they are rebound only on a new model or a full
        // invalidation; each view gets its own index, 0 to 5, for BindData.bindClick.
        if ((dirtyFlags & 0x60L) != 0) {
            BindData.bindClick(back, model, 0);
            BindData.bindClick(rules, model, 1);
            BindData.bindClick(tier1, model, 2);
            BindData.bindClick(tier2, model, 3);
            BindData.bindClick(tier3, model, 4);
            BindData.bindClick(watchVideo, model, 5);
            // A null model clears the listener, so taps on withdraw do nothing.
            withdraw.setOnClickListener(model == null ? null : v -> model.delChange());
        }
    }
}
