/*
 * Lets the user pick screenshots to delete from the list that CleanImageViewModel.getScreenshots
 * supplies. Every list it delivers becomes new ScreenInfo rows, all unticked, which replace what
 * the adapter held. Taps flip a row's checked flag, and each tap recounts the ticks to relabel the
 * delete button. After the user confirms, the checked paths go to the view model's delete, and its
 * completion callback opens ImageCleaning and ends this screen.
 */
package com.zaldelix.clean.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.widget.Toast;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.R;
import com.zaldelix.clean.model.ScreenInfo;
import com.zaldelix.clean.ui.dialogs.DialogInfo;
import com.zaldelix.clean.viewmodel.CleanImageViewModel;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseActivity;
import com.lhl.screen.inter.StatusBarColor;
import com.lhl.screen.inter.StatusBarTextColorBlack;
import com.lhl.utils.AndroidFileUtil;

import java.util.ArrayList;
import java.util.List;

import app.list.adapter.ScreenInfoAdapter;

/**
 * The device's screenshots in a grid to select. Delete asks first, then deletes the chosen files and opens
 * ImageCleaning.
 */
public class SelectScreen extends BaseActivity implements StatusBarColor, StatusBarTextColorBlack, BindData.OnClickListener {
    /**
     * Set up in initOthers; showScreenshots, toggle and checkedPaths depend on it.
     */
    public ScreenInfoAdapter adapter;
    /**
     * Bound label: just 删除 while nothing is ticked, otherwise the count follows in full-width
     * brackets, so five ticks read 删除（5）.
     */
    public ObservableField<String> deleteText = new ObservableField<>("删除");
    private CleanImageViewModel viewModel;

    @Override
    public int statusBarColor() {
        return Color.WHITE;
    }

    @Override
    public int layout() {
        return R.layout.activity_select_screen;
    }

    @Override
    protected void initAppViewModel(ViewModelProvider viewModelProvider) {
        super.initAppViewModel(viewModelProvider);
        viewModel = viewModelProvider.get(CleanImageViewModel.class);
        viewModel.getScreenshots().observe(this, this::showScreenshots);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        adapter = new ScreenInfoAdapter(this);
        // Only the tapped position matters; it indexes the adapter's current rows.
        adapter.setOnItemClickListener((view, position, id) -> toggle(position));
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.activity, this);
    }

    /**
     * Runs on each delivery. The adapter is emptied first, so an earlier list's rows are dropped
     * rather than doubled, and any previous ticks go with them.
     */
    private void showScreenshots(List<AndroidFileUtil.ImageInfo> list) {
        List<ScreenInfo> screens = new ArrayList<>();
        for (AndroidFileUtil.ImageInfo image : list) {
            ScreenInfo screen = new ScreenInfo();
            screen.path = image.path;
            screen.size = image.size;
            screens.add(screen);
        }
        adapter.clean();
        adapter.addItem(screens);
        updateDeleteText();
    }

    private void toggle(int position) {
        ScreenInfo screen = adapter.getItem(position);
        screen.checked = !screen.checked;
        adapter.notifyDataSetChanged(position);
        updateDeleteText();
    }

    /**
     * Checks each row in adapter order, so the returned paths follow grid order. It is called on
     * every tap and again on delete.
     */
    private List<String> checkedPaths() {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).checked) paths.add(adapter.getItem(i).path);
        }
        return paths;
    }

    private void updateDeleteText() {
        int count = checkedPaths().size();
        // One tick sets 删除（1）, and unticking it returns the label to 删除.
        deleteText.set(count == 0 ? "删除" : "删除（" + count + "）");
    }

    @Override
    public void onClick(int id) {
        // Id 0 closes the screen and id 1 starts a delete; other ids are ignored.
        if (id == 0) {
            finish();
        } else if (id == 1) {
            List<String> paths = checkedPaths();
            // With an empty selection, a toast asks the user to choose and the dialog is not
            // shown.
            if (paths.isEmpty()) {
                Toast.makeText(this, "请选择需要清理的截图", Toast.LENGTH_SHORT).show();
                return;
            }
            // The path list is fixed at this moment, so later ticks made behind the dialog are not
            // included. The action runs only when the dialog's confirm id is clicked.
            new DialogInfo(this, "确定删除选中的" + paths.size() + "张截图吗？删除后无法恢复",
                    () -> viewModel.delete(paths, this::openCleaning)).show();
        }
    }

    /**
     * Finishing here means Back from ImageCleaning skips this screen.
     */
    private void openCleaning() {
        startActivity(new Intent(this, ImageCleaning.class));
        finish();
    }
}
