/*
 * Drives the splash layout from a SplashActivity through four observable fields, each registered
 * under its own local id from 0 to 3 so a change sets only its own dirty bit. executeBindings
 * splits the work into one block per field, each guarded by that field's bit together with the
 * activity and full bits, so an observable change refreshes only its own view. The agree and
 * decline clicks and the link movement are set only when the activity or a full pass is pending.
 * Bits are read and cleared under the binding's lock before any view is touched.
 */
package com.zaldelix.clean.databinding;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.ui.activities.SplashActivity;
import com.lhl.databinding.BindData;

/**
 * Binds the clean splash (activity_splash) to SplashActivity: the privacy panel while canProceed is
 * false (its text with clickable links, agree = click 0, decline = click 1), else the progress.
 * Dirty bits: 0x1 canProceed, 0x2 privacyText, 0x4 progress, 0x8 progressText, 0x10 the activity,
 * 0x20 full invalidate.
 */
public class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LinearLayout privacyLayout;
    @NonNull
    private final TextView privacyTextView;
    @NonNull
    private final TextView agreeText;
    @NonNull
    private final TextView declineText;
    @NonNull
    private final LinearLayout progressLayout;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final TextView progressTextView;
    @Nullable
    private SplashActivity activity;
    /**
     * Every bit set until the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActivitySplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight tagged slots, from the root in 0 to the progress text in 7; none are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private ActivitySplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed fields: canProceed, privacyText, progress, progressText.
        super(bindingComponent, root, 4);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.privacyLayout = (LinearLayout) bindings[1];
        this.privacyLayout.setTag(null);
        this.privacyTextView = (TextView) bindings[2];
        this.privacyTextView.setTag(null);
        this.agreeText = (TextView) bindings[3];
        this.agreeText.setTag(null);
        this.declineText = (TextView) bindings[4];
        this.declineText.setTag(null);
        this.progressLayout = (LinearLayout) bindings[5];
        this.progressLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.progressTextView = (TextView) bindings[7];
        this.progressTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone makes every block in executeBindings run, since each mask includes it.
            mDirtyFlags = 0x20L;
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
            setActivity((SplashActivity) variable);
            return true;
        }
        return false;
    }

    public void setActivity(@Nullable SplashActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    /** Each observed field reports a change of its whole value under BR._all. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids outside 0 to 3 are rejected; shifting by 4 or 5 would otherwise set the activity or
        // full-invalidate bit.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized (this) {
            // Local id n sets bit 1 << n; progress (id 2) sets 0x4, which only the 0x34 block
            // tests.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared together so changes during the pass schedule the next
            // one.
            mDirtyFlags = 0;
        }
        SplashActivity activity = this.activity;
        // 0x31 is canProceed's 0x1 plus the activity and full bits.
        if ((dirtyFlags & 0x31L) != 0) {
            ObservableBoolean canProceed = activity == null ? null : activity.canProceed;
            // Registration happens inside the block, so local id 0 moves to the new activity's
            // field only on a pass where 0x10 or 0x20 is set, which a new activity always causes.
            updateRegistration(0, canProceed);
            // A missing activity or field counts as false: privacy panel VISIBLE and progress
            // GONE; true swaps the two.
            boolean proceed = canProceed != null && canProceed.get();
            privacyLayout.setVisibility(proceed ? View.GONE : View.VISIBLE);
            progressLayout.setVisibility(proceed ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ObservableField<SpannableString> privacyText = activity == null ? null : activity.privacyText;
            updateRegistration(1, privacyText);
            // A null activity or field clears the privacy text.
            privacyTextView.setText(privacyText == null ? null : privacyText.get());
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ObservableInt progress = activity == null ? null : activity.progress;
            updateRegistration(2, progress);
            // A missing activity or field sets the bar to 0.
            progressBar.setProgress(progress == null ? 0 : progress.get());
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ObservableField<String> progressText = activity == null ? null : activity.progressText;
            updateRegistration(3, progressText);
            // A null activity or field clears the progress text.
            progressTextView.setText(progressText == null ? null : progressText.get());
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The links in the privacy text are ClickableSpans, which need the link movement.
            privacyTextView.setMovementMethod(LinkMovementMethod.getInstance());
            // Clicks are rebound only when the activity or a full pass is pending, since
            // observable changes do not alter the click target.
            BindData.bindClick(agreeText, activity, 0);
            BindData.bindClick(declineText, activity, 1);
        }
    }
}
