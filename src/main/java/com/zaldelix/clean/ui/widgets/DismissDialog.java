/*
 * Full-window dialog bound into its layout as the dialog variable. Both close hooks return false,
 * and it closes itself on any click routed to onClick.
 */
package com.zaldelix.clean.ui.widgets;

import android.content.Context;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.ResourceIds;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseDialog;
import com.lhl.screen.ScreenManager;

public class DismissDialog extends BaseDialog implements BindData.OnClickListener {
    public DismissDialog(Context context) {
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
    public int height() {
        return ScreenManager.getWindowHeight();
    }

    @Override
    public int layout() {
        return ResourceIds.LayoutIds.dismissLayout;
    }

    @Override
    public void onClick(int id) {
        dismiss();
    }

    @Override
    public boolean touchClose() {
        return false;
    }

    @Override
    public int width() {
        return ScreenManager.getWindowWidth();
    }
}
