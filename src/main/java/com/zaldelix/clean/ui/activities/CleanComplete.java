/*
 * Shows the finishing screen after a clean. The type extra picks the title, and available and
 * total memory are read once from ActivityManager during init. Each value is put in an observable
 * field that the layout bound under BR.activity reads, and any bound click ends the screen.
 */
package com.zaldelix.clean.ui.activities;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;

import androidx.databinding.ObservableField;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.R;
import com.zaldelix.clean.utils.FileSizeUtils;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseActivity;
import com.lhl.screen.inter.FullScreen;
import com.lhl.screen.inter.StatusBarTextColorBlack;

/**
 * Result of a WeChat (type 1) or QQ (type 2) clean: its title and the device's available/total
 * memory; the close image finishes it.
 */
public class CleanComplete extends BaseActivity implements FullScreen, StatusBarTextColorBlack, BindData.OnClickListener {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> availableMemory = new ObservableField<>();
    public ObservableField<String> totalMemory = new ObservableField<>();
    /** Hides the memory line once set. */
    public boolean finished;

    /**
     * Callers pass 1 for WeChat or 2 for QQ; QQCleaning passes 2.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, CleanComplete.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    public int layout() {
        return R.layout.activity_clean_complete_qf;
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        // A missing extra defaults to 1, and any value other than 2 picks the WeChat title, so 3
        // would also show the WeChat title.
        int type = getIntent().getIntExtra("type", 1);
        title.set(getString(type == 2 ? R.string.junk_qq_clean_title : R.string.junk_wx_clean_title));
        // getMemoryInfo fills the MemoryInfo in place with byte counts; this is a single snapshot,
        // so the numbers do not refresh while the screen stays open.
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getMemoryInfo(info);
        availableMemory.set(FileSizeUtils.formatSize(info.availMem));
        totalMemory.set(FileSizeUtils.formatSize(info.totalMem));
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.activity, this);
    }

    @Override
    public void onClick(int id) {
        // The id is not checked, so every bound click closes the screen.
        finish();
    }
}
