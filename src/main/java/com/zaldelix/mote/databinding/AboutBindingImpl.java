/*
 * Binds an About object to its layout: the title view shows the text in About.versionText, and the
 * icon view gets a click binding built from the About instance. Changes arrive through setAbout,
 * through setVariable, or through the ObservableField's own callbacks. Each change sets a bit in
 * mDirtyFlags and requests a rebind, and executeBindings then reads and clears those bits and
 * updates only the views they call for. Bit 0x1 means the text changed, 0x2 means a new About
 * object, and 0x4 means a full invalidation.
 */
package com.zaldelix.mote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalrovan.tool.R;

public class AboutBindingImpl extends ActivityNatureAboutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title and icon ids fill slots 3 and 4 of the bindings array, so mapBindings finds
        // those two views by id; slots 0 to 2 come from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.icon, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.TextView titleView;
    // state
    private long mDirtyFlags = -1L;
    public AboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one watched local field, the About.versionText ObservableField, under local id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // Until this call mDirtyFlags is -1, so hasPendingBindings already reports true;
        // afterwards only 0x4 is set, ready for the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and 0x4 alone matches both the 0x7 and 0x6 masks
                // in executeBindings, so every view is refreshed.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one handled; any other id changes nothing and returns false.
        if (1 == variableId) {
            setAbout((com.zaldelix.mote.ui.activities.About) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAbout(@Nullable com.zaldelix.mote.ui.activities.About About) {
        this.mAbout = About;
        synchronized(this) {
            // The field is stored before bit 0x2 is set, so the pass that the flag triggers reads
            // the new object.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> AboutTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are read and cleared under one lock, so a change flagged after this point
            // survives for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        com.zaldelix.mote.ui.activities.About about = this.mAbout;
        java.lang.String aboutTitle = null;
        androidx.databinding.ObservableField<java.lang.String> aboutTitle1 = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (about != null) {
                    // read About.versionText
                    aboutTitle1 = about.versionText;
                }
                // Registers the listener for local id 0 on the current versionText field, or on
                // null when About or the field is null, so later sets on that field mark this
                // binding dirty through onFieldChange.
                updateRegistration(0, aboutTitle1);


                if (aboutTitle1 != null) {
                    // read About.versionText.get()
                    aboutTitle = aboutTitle1.get();
                }
        }
        // Example: a text change alone leaves the flags at 0x1, which passes the 0x7 test but
        // fails 0x6, so only the title is reset and the click binding is left alone.
        if ((dirtyFlags & 0x6L) != 0) {

            com.lhl.databinding.BindData.bindClick(this.iconView, about, 0);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, aboutTitle);
        }
    }
}
