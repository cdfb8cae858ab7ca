/*
 * Shows an about screen with a white status bar and dark status bar text, and binds itself to the
 * layout as the activity variable. After setup, versionText holds the package's version name
 * inside a label, and any click from the layout closes the screen.
 */
package com.zaldelix.mote.ui.activities;

import android.graphics.Color;

import androidx.databinding.ObservableField;

import com.lhl.databinding.BR;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseActivity;
import com.lhl.screen.inter.StatusBarColor;
import com.lhl.screen.inter.StatusBarTextColorBlack;
import com.lhl.utils.PackageUtil;
import com.jalrovan.tool.R;

public class About extends BaseActivity implements
        BindData.OnClickListener,
        StatusBarColor,
        StatusBarTextColorBlack {


    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.activity, this);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        versionText.set(String.format("版本号：%s",PackageUtil.versionName(this)));
    }

    @Override
    public int layout() {
        return R.layout.activity_nature_about;
    }

    /**
     * The id is not checked; every click finishes the activity.
     */
    @Override
    public void onClick(int id) {
        finish();
    }

    @Override
    public int statusBarColor() {
        return Color.WHITE;
    }

    public ObservableField<String> versionText = new ObservableField<>();
}
