/*
 * Full-window confirmation dialog whose message comes from an observable text field, bound into
 * the layout as the dialog variable. Callers chain setText and setListener, then show it. Each
 * button dismisses the dialog, logs a pop-up click and then calls the matching listener method.
 */
package com.zaldelix.clean.ui.widgets;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;

import app.analytics.tracking.ThinkingTracker;
import com.zaldelix.clean.BR;
import com.zaldelix.clean.ResourceIds;
import com.lhl.databinding.ui.BaseDialog;
import com.lhl.screen.ScreenManager;

public class ConfirmDialog extends BaseDialog {
    public ObservableField<String> text = new ObservableField<>();
    private Listener listener;

    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public boolean backClose() {
        return false;
    }

    @Override
    public void bindModel() {
        super.bindModel();
        bindModel(BR.dialog, this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public int height() {
        return ScreenManager.getWindowHeight();
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
    }

    @Override
    public int layout() {
        return ResourceIds.LayoutIds.confirmLayout;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public boolean touchClose() {
        return false;
    }

    @Override
    public int width() {
        return ScreenManager.getWindowWidth();
    }

    public ConfirmDialog setText(String text) {
        // Updating the observable refreshes a dialog that is already showing; returning this
        // allows chaining.
        this.text.set(text);
        return this;
    }

    /**
     * Dismisses before logging and calling back. setListener must have been called first,
     * otherwise this throws NullPointerException.
     */
    public void onConfirmClick(View view) {
        dismiss();
        ThinkingTracker.getInstance().trackPopClick("2","2");
        listener.onConfirm();
    }

    public ConfirmDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Same order as onConfirmClick, with its own second tracking argument and the onCancel
     * callback; it also needs a listener.
     */
    public void onCancelClick(View view) {
        dismiss();
        ThinkingTracker.getInstance().trackPopClick("2","3");
        listener.onCancel();
    }

    public interface Listener {
        void onConfirm();
        void onCancel();
    }
}
