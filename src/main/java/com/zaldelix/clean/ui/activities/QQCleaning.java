/*
 * Runs the deletion of QQ junk through FileCleanViewModel.deleteSelected and shows the progress.
 * total starts from the extra set by QQCleanScan, and each onDeleted callback subtracts the bytes
 * it reports and redraws the number and unit. onFinish opens CleanComplete and then finishes, so
 * Back from CleanComplete does not return here.
 */
package com.zaldelix.clean.ui.activities;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.R;
import com.zaldelix.clean.utils.FileSizeUtils;
import com.zaldelix.clean.viewmodel.FileCleanViewModel;
import com.lhl.databinding.ui.BaseActivity;
import com.lhl.screen.inter.FullScreen;
import com.lhl.screen.inter.StatusBarTextColorBlack;

import callback.DeleteListener;

/**
 * Deletes the QQ junk of the last scan while the shown total ("total" extra, bytes) counts down,
 * then opens CleanComplete.
 */
public class QQCleaning extends BaseActivity implements FullScreen, StatusBarTextColorBlack {
    public ObservableField<String> totalSize = new ObservableField<>("0");
    public ObservableField<String> sizeUnit = new ObservableField<>("B");
    /**
     * Starts from the extra and changes only by subtraction in onDeleted.
     */
    private long total;
    private FileCleanViewModel viewModel;

    public static void start(Activity activity, long total) {
        Intent intent = new Intent(activity, QQCleaning.class);
        intent.putExtra("total", total);
        activity.startActivity(intent);
    }

    @Override
    public int layout() {
        return R.layout.activity_qq_cleaning_qf;
    }

    @Override
    protected void initAppViewModel(ViewModelProvider viewModelProvider) {
        super.initAppViewModel(viewModelProvider);
        viewModel = viewModelProvider.get(FileCleanViewModel.class);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        // A missing extra gives 0. showTotal runs before deletion starts, so the starting amount
        // appears at once.
        total = getIntent().getLongExtra("total", 0);
        showTotal();
        // Each onDeleted call subtracts the size it reports: from a total of 5000, reports of 1200
        // and 800 leave 3000 shown.
        viewModel.deleteSelected(new DeleteListener() {
            @Override
            public void onDeleted(long size) {
                total -= size;
                showTotal();
            }

            @Override
            public void onFinish() {
                // Type 2 selects the QQ title in CleanComplete.
                CleanComplete.start(QQCleaning.this, 2);
                finish();
            }
        });
    }

    private void showTotal() {
        // Index 0 is the number and index 1 the unit, as in QQCleanScan.
        String[] parts = FileSizeUtils.formatSizeParts(total);
        totalSize.set(parts[0]);
        sizeUnit.set(parts[1]);
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.activity, this);
    }
}
