/*
 * Shows a full-screen page with dark status bar text, binds itself to its layout as the activity
 * variable, and finishes on any click id.
 */
package com.zaldelix.mote.ui.activities;

import android.app.Activity;
import android.content.Intent;

import com.lhl.databinding.BR;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseActivity;
import com.lhl.screen.inter.FullScreen;
import com.lhl.screen.inter.StatusBarTextColorBlack;
import com.lhl.utils.ObjectUtil;
import com.jalrovan.tool.R;

public class CompressionResult extends BaseActivity implements FullScreen, StatusBarTextColorBlack, BindData.OnClickListener {
    /**
     * Returns without launching anything when ObjectUtil reports the caller empty; otherwise it
     * starts this screen from the caller with an explicit intent.
     */
    public static void start(Activity from){
        if (ObjectUtil.isEmpty(from))return;
        from.startActivity(new Intent(from,CompressionResult.class));
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.activity, this);
    }

    @Override
    public int layout() {
        return R.layout.activity_compression_result_nature;
    }

    @Override
    public void onClick(int id) {
        finish();
    }
}
