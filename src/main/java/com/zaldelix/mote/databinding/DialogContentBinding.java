/*
 * Fills an agreement dialog layout from a PrivacyDialog: the dialog's agreementText observable
 * feeds the agreement text view, and the two buttons get click handlers that receive the dialog
 * and 0 or 1. Setters, invalidateAll and observable changes only record bits in dirtyFlags under
 * synchronized(this) and request a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose bits are set. Bit 0x1 marks a change inside agreementText, 0x2 a
 * new dialog and 0x4 a full invalidate.
 */
package com.zaldelix.mote.databinding;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldelix.mote.ui.dialogs.PrivacyDialog;
import com.jalrovan.tool.R;
import com.lhl.databinding.BindData;

public class DialogContentBinding extends DialogNaturePrivacyBinding     {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4; every
     * access is guarded by synchronized(this).
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final TextView confirmButton;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView cancelButton;

    static {
        // Only the title is located by id, into slot 4; mapBindings fills the other four of the
        // five slots without an id entry.
        viewsWithIds.put(R.id.title, 4);
    }

    public DialogContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private DialogContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[4], (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelButton = (TextView) bindings[2];
        this.cancelButton.setTag(null);
        this.confirmButton = (TextView) bindings[3];
        this.confirmButton.setTag(null);
        this.agreementView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets the text, the clicks and the movement
        // method even while no dialog is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone passes every mask that
                // executeBindings checks.
                dirtyFlags = 0x4L;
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
        if (3 == variableId) {
            setDialog((PrivacyDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable PrivacyDialog dialog) {
        this.dialog = dialog;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeText((ObservableField<SpannableString>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeText(ObservableField<SpannableString> Text, int fieldId) {
        // ObservableField.set reports fieldId 0 for the whole value; a change reported under any
        // other property id is ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change made during this pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SpannableString text = null;
        PrivacyDialog dialog = this.dialog;
        ObservableField<SpannableString> agreementText = null;

        // Example: the constructor (0x4) followed by setDialog (0x2) gives 0x6, so text, clicks
        // and movement method are all bound; a later agreementText.set gives 0x1, so only the text
        // is reread and set.
        if ((dirtyFlags & 0x7L) != 0) {


                if (dialog != null) {
                    // read dialog.agreementText
                    agreementText = dialog.agreementText;
                }
                // Moves local field 0's listener onto the current agreementText, so a later set on
                // it reaches onFieldChange and raises bit 0x1.
                updateRegistration(0, agreementText);


                if (agreementText != null) {
                    // read dialog.agreementText.get()
                    text = agreementText.get();
                }
        }
        // Click handlers depend only on the dialog, so text changes (0x1) do not rebind them; the
        // layout puts the decline view in slot 2 (sends 0) and the accept view in slot 3 (sends 1).
        if ((dirtyFlags & 0x6L) != 0) {

                BindData.bindClick(this.cancelButton, dialog, 0);
                BindData.bindClick(this.confirmButton, dialog, 1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                TextViewBindingAdapter.setText(this.agreementView, text);
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // Applied only on a full invalidate because it depends on the view, not on the
                // dialog; LinkMovementMethod makes clickable spans in the SpannableString respond
                // to taps.
                this.agreementView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
