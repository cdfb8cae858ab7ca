/*
 * Binds the first guide screen to a GuideFragment presenter held by the SubscriptionScreenBinding
 * base. The presenter's observable guideText feeds the title view through
 * GuideFragment.setGuideText, its svgaFile is loaded into the SVGA view, and the OK view is bound
 * as click 0. setPresenter marks the presenter bit and requests a rebind. executeBindings
 * registers slot 0 on guideText, so later text changes return through onFieldChange and redo only
 * the text step.
 */
package com.zaldelix.clean.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.R;
import com.zaldelix.clean.ui.fragments.GuideFragment;
import com.zaldelix.clean.ui.widgets.MediumTextView;
import com.zaldelix.clean.ui.widgets.SVGA;
import com.lhl.databinding.BindData;

/**
 * Binds fragment_guide1 to GuideFragment: its animation, its guide text (highlighted through
 * GuideFragment's "guideText1" adapter) and the button (click 0). Dirty bits: 0x1 guideText,
 * 0x2 the presenter, 0x4 full invalidate.
 */
public class FragmentGuide1Binding extends SubscriptionScreenBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views 4 to 7 carry no binding tag, so mapBindings finds them by layout id and stores
        // them at these indexes; views 0 to 3 are found by tag.
        sViewsWithIds.put(R.id.guide_header, 4);
        sViewsWithIds.put(R.id.guide_content, 5);
        sViewsWithIds.put(R.id.guide_footer, 6);
        sViewsWithIds.put(R.id.guide_cancel, 7);
    }

    private long mDirtyFlags = -1L;

    public FragmentGuide1Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots in all: four tagged views plus the four looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentGuide1Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: guideText.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[0], (LinearLayout) bindings[4], (LinearLayout) bindings[6]
                , (LinearLayout) bindings[5], (SVGA) bindings[1], (MediumTextView) bindings[2]
                , (TextView) bindings[3], (TextView) bindings[7]);
        // Only the tagged views have a binding tag to clear; the id-mapped ones are left as they
        // are.
        this.container.setTag(null);
        this.svgaView.setTag(null);
        this.titleText.setTag(null);
        this.okText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Any other variable id returns false and changes nothing.
        if (BR.fragment == variableId) {
            setPresenter((GuideFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable GuideFragment presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, and a whole-object change on it sets the guideText bit
        // 0x1.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
        GuideFragment presenter = this.presenter;
        // Runs for text, presenter or full invalidate (0x7). A null text or null presenter skips
        // the setter, so the title keeps whatever it showed before instead of being cleared.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> guideText = presenter == null ? null : presenter.guideText;
            updateRegistration(0, guideText);
            String text = guideText == null ? null : guideText.get();
            if (text != null) {
                GuideFragment.setGuideText(titleText, text);
            }
        }
        // Only a presenter change or full invalidate (0x6) reloads the animation and rebinds the
        // click. With a null presenter the animation is left alone, but bindClick still receives
        // null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (presenter != null) {
                SVGA.loadAsset(svgaView, presenter.svgaFile);
            }
            BindData.bindClick(okText, presenter, 0);
        }
    }
}
