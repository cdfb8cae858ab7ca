/*
 * Lets the user browse device images by folder, mark up to maxNum of them, and then preview,
 * return or compress the selection. initOthers reads maxNum, creates the image and folder adapters
 * with their click handlers, and builds the Result helper used to launch the preview.
 * initActivityViewModel wires the image list to replaceImages and the folder list to addFolders,
 * and bindModel triggers the first loads with folder id -1. Picking a folder reloads the grid for
 * that folder's bucket id. onClick dispatches on the view id: back, toggle the folder list,
 * preview the first selected image, return the first selected path, or pass every selected path to
 * ZipImage.
 */
package com.zaldelix.mote.ui.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.mote.model.SelectImageItemModel;
import com.zaldelix.mote.model.SelectImageModel;
import com.zaldelix.mote.ui.adapters.SelectImageAdapter;
import com.zaldelix.mote.ui.adapters.SelectImageItemAdapter;
import com.zaldelix.mote.viewmodel.BucketImageViewModel;
import com.zaldelix.mote.viewmodel.ImageBucketViewModel;
import com.lhl.databinding.BR;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseFragmentActivity;
import com.lhl.result.Result;
import com.lhl.screen.inter.FullScreen;
import com.lhl.screen.inter.StatusBarTextColorBlack;
import com.lhl.utils.ObjectUtil;
import com.jalrovan.tool.R;

import java.util.ArrayList;
import java.util.List;

public class SelectImage extends BaseFragmentActivity implements FullScreen, StatusBarTextColorBlack, BindData.OnClickListener {


    private ImageBucketViewModel folderViewModel;
    private BucketImageViewModel imageViewModel;
    public SelectImageItemAdapter itemAdapter;
    public SelectImageAdapter folderAdapter;

    public SelectImage() {
        folderListVisible = new ObservableBoolean(false);
        hasSelection = new ObservableBoolean(false);
    }

    public ObservableBoolean folderListVisible;//文件夹列表是否显示
    public ObservableBoolean hasSelection;//是否选择了图片
    /**
     * Selection limit, 1 unless the intent carries "maxNum", the key startSelect writes.
     */
    private int maxNum=1;
    /**
     * Launches the preview and hands its outcome to onPickResult through a callback instead of
     * onActivityResult.
     */
    Result result;

    @Override
    public int layout() {
        return R.layout.activity_select_image_nature;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    protected void initActivityViewModel(ViewModelProvider provider) {
        super.initActivityViewModel(provider);
        imageViewModel = provider.get(BucketImageViewModel.class);
        imageViewModel.getImages().observe(this, this::replaceImages);

        folderViewModel = provider.get(ImageBucketViewModel.class);
        folderViewModel.getBuckets().observe(this, this::addFolders);
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.activity, this);
        // Starts with folder id -1, the same value the preview button passes when no folder is
        // checked.
        imageViewModel.loadImages(-1, this);
        folderViewModel.loadBuckets(this);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    protected void initOthers() {
        super.initOthers();
        itemAdapter = new SelectImageItemAdapter(this);
        if(!ObjectUtil.isEmpty(getIntent())){
            maxNum=getIntent().getIntExtra("maxNum",1);
        }
        itemAdapter.setOnItemClickListener((view, position, id) -> toggleItemSelection(view, position, id));
        folderAdapter = new SelectImageAdapter(this);
        folderAdapter.setOnItemClickListener((view, position, id) -> selectFolder(view, position, id));

        result = new Result.Build(this).build();
    }

    private void replaceImages(List<SelectImageItemModel> images) {
        // The grid is cleared first, so a folder switch replaces the items, and the selection
        // flags of the old items go with them.
        itemAdapter.clean();
        itemAdapter.addItem(images);
    }

    /**
     * @param folders 文件夹列表
     */
    private void addFolders(List<SelectImageModel> folders) {
        // Appends without clearing, unlike replaceImages, so each emitted folder list is added
        // after the existing entries.
        folderAdapter.addItem(folders);
    }

    /**
     * @param position item位置
     */
    private void selectFolder(View view, int position, long id) {
        // The folder list closes on every tap, even when the tapped folder is already checked.
        folderListVisible.set(false);
        // Tapping the checked folder again does not reload its images.
        if (folderAdapter.getItem(position).checked) return;
        int index = -1;
        // Finds the one previously checked folder so that at most one folder stays checked.
        for (int i = 0; i < folderAdapter.getCount(); i++) {
            if (folderAdapter.getItem(i).checked) {
                index = i;
                break;
            }
        }
        if (index > -1) {
            folderAdapter.getItem(index).checked = false;
            folderAdapter.notifyItemChanged(index);
        }
        folderAdapter.getItem(position).checked = true;
        folderAdapter.notifyItemChanged(position);
        // Loads by the folder's bucket id, not by its adapter index.
        imageViewModel.loadImages(folderAdapter.getItem(position).bucketId, this);
    }

    /**
     * @param position 图片位置
     */
    private void toggleItemSelection(View view, int position, long id) {

        // Counts the current selections before this tap is applied.
        int count = 0;
        for (int i = 0; i < itemAdapter.getCount(); i++) {
            if (itemAdapter.getItem(i).selected) {
                count++;
            }
        }
        // The limit only blocks adding an image, never removing one. With maxNum 1 and one image
        // selected, tapping another image shows the toast, while tapping the selected one clears
        // it.
        if(!itemAdapter.getItem(position).selected && count>=maxNum){
            Toast.makeText(this, String.format("一次最多只能选择%s张噢~",maxNum), Toast.LENGTH_SHORT).show();
            return;
        }
        itemAdapter.getItem(position).selected =
                !itemAdapter.getItem(position).selected;

        itemAdapter.notifyItemChanged(position);
        // Recounts after the toggle so hasSelection reflects the new state.
        count = 0;
        for (int i = 0; i < itemAdapter.getCount(); i++) {
            if (itemAdapter.getItem(i).selected) {
                count++;
            }
        }
        hasSelection.set(count > 0);

    }

    @Override
    public void onClick(int viewId) {
        if (viewId == 0) {//返回
            finish();
        } else if (viewId == 1) {//选择文件夹
            folderListVisible.set(!folderListVisible.get());
        } else if (viewId == 2) {//预览
            // Preview needs both a folder list and images to have loaded.
            if (folderAdapter.getCount() <= 0 || itemAdapter.getCount() <= 0) return;
            int bucketId = -1;
            for (int i = 0; i < folderAdapter.getCount(); i++) {
                if (folderAdapter.getItem(i).checked) {
                    // The folder's bucket id is passed on, or -1 if no folder is checked.
                    bucketId = folderAdapter.getItem(i).bucketId;
                    break;
                }
            }
            // The preview opens at the first selected image in grid order.
            int currentIndex = -1;
            for (int i = 0; i < itemAdapter.getCount(); i++) {
                if (itemAdapter.getItem(i).selected) {
                    currentIndex = i;
                    break;
                }
            }
            if (currentIndex < 0) {
                Toast.makeText(this, "请选择照片", Toast.LENGTH_LONG).show();
                return;
            }
            // Request code 0; the preview's outcome is routed to onPickResult.
            result.startActivityForResult(0, PreviewImage.newIntent(this, bucketId, currentIndex), (requestCode, resultCode, data) -> {
                onPickResult(requestCode, resultCode, data);
            });
        }
        else if (viewId == 3) {//完成选择
            // Only the first selected image is returned, even when maxNum allows more.
            int selectId = -1;
            for (int i = 0; i < itemAdapter.getCount(); i++) {
                if (itemAdapter.getItem(i).selected) {
                    selectId = i;
                    break;
                }
            }
            if (selectId == -1) {
                Toast.makeText(this, "请选择一张图片", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("path", itemAdapter.getItem(selectId).path);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (viewId == 4) {//图片压缩
            //点击压缩
            ArrayList<String> path = new ArrayList<>();
            for (int i = 0; i < itemAdapter.getCount(); i++) {
                SelectImageItemModel selectImageItemModel = itemAdapter.getItem(i);
                if (selectImageItemModel.selected) {
                    path.add(selectImageItemModel.path);
                }
            }
            // The task title depends on whether one or several paths were collected; with no
            // selection, nothing happens.
            if (path.size() == 1) {
                ZipImage.start(this, "单张压缩", path);
                finish();
                return;
            }
            if (path.size() > 1) {
                ZipImage.start(this, "多张压缩", path);
                finish();
                return;
            }

        }
    }


    private void onPickResult(int requestCode, int resultCode, Intent data) {
        // If the preview ends with any result other than OK, this screen stays open. On OK, the
        // preview's "path" is passed on as this activity's result.
        if (resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("path", data.getStringExtra("path"));
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }



    public static void startSelect(Activity activity,int maxNum){
        // Returns without starting anything when the activity is empty by ObjectUtil's check.
        if(ObjectUtil.isEmpty(activity)) return;
        Intent intent=new Intent(activity,SelectImage.class);
        intent.putExtra("maxNum",maxNum);
        activity.startActivity(intent);
    }



}
