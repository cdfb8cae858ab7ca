package com.zaldelix.mote.ui.activities;

import androidx.databinding.ObservableField;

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
        // Hands this activity to the layout under id 1, so clicks reach onClick and versionText
        // can be read.
        bindModel(1,this);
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

    @Override
    public void onClick(int id) {
        // Every click id closes the screen.
        finish();
    }

    @Override
    public int statusBarColor() {
        // Opaque white; the top byte is alpha 0xFF.
        return 0xFFFFFFFF;
    }

    public ObservableField<String> versionText = new ObservableField<>();
}
