/*
 * Shows how much WeChat junk was found in each category. The sizes come from the junk results
 * LiveData of the CleanViewModel taken from the ViewModelProvider. initAppViewModel attaches the
 * observer, and initOthers starts a scan through that view model only when none has finished.
 * showResults adds up each category, fills the bound observable fields and keeps the byte total,
 * which onClick passes on to WeiXinCleaning.
 */
package com.zaldelix.clean.ui.activities;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.R;
import com.zaldelix.clean.appjunk.AppJunkInfo;
import com.zaldelix.clean.utils.FileSizeUtils;
import com.zaldelix.clean.viewmodel.CleanViewModel;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseActivity;
import com.lhl.screen.inter.FullScreen;
import com.lhl.screen.inter.StatusBarTextColorBlack;

import java.util.List;
import java.util.Map;

/**
 * WeChat junk found by the shared scan, by category with its total; the clean button hands the
 * total to WeiXinCleaning.
 */
public class WeiXinScan extends BaseActivity implements FullScreen, StatusBarTextColorBlack, BindData.OnClickListener {
    /**
     * These placeholders show until a result arrives; totalSize and sizeUnit are the number and
     * unit of total, shown separately.
     */
    public ObservableField<String> totalSize = new ObservableField<>("0");
    public ObservableField<String> sizeUnit = new ObservableField<>("B");
    public ObservableField<String> imageSize = new ObservableField<>("0B");
    public ObservableField<String> videoSize = new ObservableField<>("0B");
    public ObservableField<String> otherSize = new ObservableField<>("0B");
    /**
     * Becomes true on the first non-null result, and until then onClick ignores the clean button.
     */
    public ObservableBoolean scanned = new ObservableBoolean();
    /**
     * Bytes across the three categories, passed to WeiXinCleaning as its starting amount.
     */
    private long total;
    private CleanViewModel viewModel;

    public static void start(Context context) {
        context.startActivity(new Intent(context, WeiXinScan.class));
    }

    @Override
    public int layout() {
        return R.layout.activity_wei_xin_scan_qf;
    }

    @Override
    protected void initAppViewModel(ViewModelProvider viewModelProvider) {
        super.initAppViewModel(viewModelProvider);
        viewModel = viewModelProvider.get(CleanViewModel.class);
        viewModel.getJunkResults().observe(this, this::showResults);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        // No result yet: start the scan (a scan already running is not started twice).
        if (!viewModel.isScanFinished()) {
            viewModel.startScan(this);
        }
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.activity, this);
    }

    private void showResults(Map<String, List<AppJunkInfo>> results) {
        // A null value changes nothing, so the placeholders stay and scanned stays false.
        if (results == null) {
            return;
        }
        // Each category is read by this exact key, and a missing key counts as 0 bytes. Entries
        // under any other key are not shown and are not added to total.
        long image = sum(results.get("图片"));
        long video = sum(results.get("视频"));
        long other = sum(results.get("其他"));
        imageSize.set(FileSizeUtils.formatSize(image));
        videoSize.set(FileSizeUtils.formatSize(video));
        otherSize.set(FileSizeUtils.formatSize(other));
        total = image + video + other;
        // Element 0 is the number and element 1 the unit, each set into its own field.
        String[] parts = FileSizeUtils.formatSizeParts(total);
        totalSize.set(parts[0]);
        sizeUnit.set(parts[1]);
        scanned.set(true);
    }

    /**
     * A null list sums to 0; otherwise sizes are added as a long, so 4096 and 1024 give 5120.
     */
    private static long sum(List<AppJunkInfo> junks) {
        long size = 0;
        if (junks != null) {
            for (AppJunkInfo junk : junks) size += junk.getSize();
        }
        return size;
    }

    @Override
    public void onClick(int id) {
        // Id 1 is the clean button: it does nothing until a result exists, and then it starts
        // WeiXinCleaning and closes this screen. Any other id just finishes.
        if (id == 1) {
            if (!scanned.get()) {
                return;
            }
            WeiXinCleaning.start(this, total);
        }
        finish();
    }
}
