/*
 * Lets the user pick videos to delete from the list that VideoViewModel.getVideoList supplies.
 * Each delivered list is copied into new VideoInfo rows that start unticked, and these replace the
 * adapter contents, so earlier selections are lost. Tapping a row flips its checked flag and
 * recounts the label. After confirmation the checked paths go to VideoViewModel.delete, whose
 * callback opens VideoCleaning and closes this screen.
 */
package com.zaldelix.clean.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.widget.Toast;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.R;
import com.zaldelix.clean.model.VideoInfo;
import com.zaldelix.clean.ui.dialogs.DialogInfo;
import com.zaldelix.clean.viewmodel.VideoViewModel;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseActivity;
import com.lhl.screen.inter.StatusBarColor;
import com.lhl.screen.inter.StatusBarTextColorBlack;

import java.util.ArrayList;
import java.util.List;

import app.list.adapter.VideoInfoAdapter;

/**
 * The device's videos in a grid to select. Delete asks first, then deletes the chosen files and opens
 * VideoCleaning.
 */
public class SelectVideo extends BaseActivity implements StatusBarColor, StatusBarTextColorBlack, BindData.OnClickListener {
    /**
     * Built in initOthers; showVideos, toggle and checkedPaths depend on it.
     */
    public VideoInfoAdapter adapter;
    /**
     * Bound label: 删除 while nothing is ticked, otherwise the count in full-width brackets, so four
     * videos read 删除（4）.
     */
    public ObservableField<String> deleteText = new ObservableField<>("删除");
    private VideoViewModel viewModel;

    @Override
    public int statusBarColor() {
        return Color.WHITE;
    }

    @Override
    public int layout() {
        return R.layout.activity_select_video;
    }

    @Override
    protected void initAppViewModel(ViewModelProvider viewModelProvider) {
        super.initAppViewModel(viewModelProvider);
        viewModel = viewModelProvider.get(VideoViewModel.class);
        viewModel.getVideoList().observe(this, this::showVideos);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        adapter = new VideoInfoAdapter(this);
        // Only the position is passed on; it indexes the adapter's current rows.
        adapter.setOnItemClickListener((view, position, id) -> toggle(position));
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.activity, this);
    }

    /**
     * Copies path, size and the bitmap reference into fresh rows, so checked starts false whatever
     * the delivered objects held. Clearing the adapter first drops the rows of any earlier list.
     */
    private void showVideos(List<VideoInfo> list) {
        List<VideoInfo> videos = new ArrayList<>();
        for (VideoInfo found : list) {
            VideoInfo video = new VideoInfo();
            video.path = found.path;
            video.size = found.size;
            video.bitmap = found.bitmap;
            videos.add(video);
        }
        adapter.clean();
        adapter.addItem(videos);
        updateDeleteText();
    }

    private void toggle(int position) {
        VideoInfo video = adapter.getItem(position);
        video.checked = !video.checked;
        adapter.notifyDataSetChanged(position);
        updateDeleteText();
    }

    /**
     * Goes through every row in adapter order, so the paths follow grid order. It runs on each tap
     * and again on delete.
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
        // Two ticked videos give 删除（2）, and none gives plain 删除.
        deleteText.set(count == 0 ? "删除" : "删除（" + count + "）");
    }

    @Override
    public void onClick(int id) {
        // Id 0 backs out and id 1 asks to delete; other ids do nothing.
        if (id == 0) {
            finish();
        } else if (id == 1) {
            List<String> paths = checkedPaths();
            // With no video ticked, a toast asks for a choice and no dialog appears.
            if (paths.isEmpty()) {
                Toast.makeText(this, "请选择需要清理的视频", Toast.LENGTH_SHORT).show();
                return;
            }
            // paths is taken now, so videos ticked while the dialog is open are not deleted. The
            // action runs only on the dialog's confirm id.
            new DialogInfo(this, "确定删除选中的" + paths.size() + "个视频吗？删除后无法恢复",
                    () -> viewModel.delete(paths, this::openCleaning)).show();
        }
    }

    /**
     * This screen finishes after starting VideoCleaning, so Back from there does not return to it.
     */
    private void openCleaning() {
        startActivity(new Intent(this, VideoCleaning.class));
        finish();
    }
}
