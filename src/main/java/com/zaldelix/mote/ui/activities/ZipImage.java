/*
 * A full-screen screen that lets the user pick one of four compression levels for a list of image
 * paths, then processes every image off the main thread. Each image is uploaded with the chosen
 * level's key, downloaded back into the cache and compressed locally, while a loading dialog is
 * shown. The path list and title arrive as intent extras written by `start`. The shared
 * `selectedLevel` field, set through `selectLevel`, is what the background upload reads. The pager
 * and thumbnail adapters are bound to the layout through the `activity` variable.
 */
package com.zaldelix.mote.ui.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.viewpager.widget.ViewPager;

import com.zaldelix.cos.CosUploader;
import com.zaldelix.mote.model.CompressItemModel;
import com.zaldelix.mote.ui.adapters.CompressItemAdapter;
import com.zaldelix.mote.ui.adapters.ImageViewPagerAdapter;
import com.zaldelix.mote.ui.dialogs.LoadingDialog;
import com.zaldelix.mote.utils.ZipCompressor;
import com.lhl.databinding.BR;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseActivity;
import com.lhl.databinding.ui.RecyclerViewAdapter;
import com.lhl.screen.inter.FullScreen;
import com.lhl.screen.inter.StatusBarTextColorBlack;
import com.lhl.utils.AndroidFileUtil;
import com.lhl.utils.IoUtil;
import com.lhl.utils.ObjectUtil;
import com.jalrovan.tool.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class ZipImage extends BaseActivity implements FullScreen, StatusBarTextColorBlack, ViewPager.OnPageChangeListener, BindData.OnClickListener {
    private static final String photoAddressKey = "photoAddress";
    private static final String titleKey = "title";
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> pageIndex = new ObservableField<>("");
    public ImageViewPagerAdapter pagerAdapter;
    public CompressItemAdapter thumbAdapter;
    private LoadingDialog loadingDialog;

    /**
     * Returns without starting anything when the activity is empty; both extras use the same keys
     * that `initOthers` reads back.
     */
    public static void start(Activity activity, String title, ArrayList<String> path) {
        if (ObjectUtil.isEmpty(activity)) {
            return;
        }
        Intent intent = new Intent(activity, ZipImage.class);
        intent.putExtra(titleKey, title);
        intent.putExtra(photoAddressKey, path);
        activity.startActivity(intent);
    }

    private CompressItemModel selectedLevel = null;
    private ArrayList<String> photoPaths = new ArrayList<>();
    ArrayList<CompressItemModel> levelItems = null;

    @Override
    protected void initOthers() {
        super.initOthers();
        this.title.set(this.getIntent().getStringExtra(titleKey));
        photoPaths = this.getIntent().getStringArrayListExtra(photoAddressKey);
        // A missing extra becomes an empty list, so later `size()` calls and the adapters never
        // get null.
        if (photoPaths == null) photoPaths = new ArrayList<>();
        // With three paths the counter starts at "1 / 3"; with none a fixed label is shown instead
        // of "1 / 0".
        if (photoPaths != null && photoPaths.size() == 0) {
            this.pageIndex.set("换一张");
        } else {
            this.pageIndex.set(1 + " / " + photoPaths.size());
        }
        pagerAdapter = new ImageViewPagerAdapter(this, photoPaths);
        // This must run before `thumbAdapter.addItem(levelItems)`, because `levelItems` stays null
        // until `selectLevel` fills it.
        selectLevel(photoPaths, 0);
        thumbAdapter = new CompressItemAdapter(this);
        thumbAdapter.setHasStableIds(true);
        thumbAdapter.addItem(levelItems);
        thumbAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, long id) {
                // The list is rebuilt so that only the tapped item is checked; clearing the
                // adapter first keeps it at four rows instead of appending four more.
                selectLevel(photoPaths, position);
                thumbAdapter.clean();
                thumbAdapter.addItem(levelItems);
            }
        });
    }

    /**
     * Builds four new unchecked models with keys 0 to 3 and values 25, 50, 75 and 100, then checks
     * the one at `position`. A position outside 0 to 3 throws from `get`.
     */
    private void selectLevel(ArrayList<String> photoPaths, int position) {
        if (levelItems != null) {
            levelItems.clear();
            levelItems = null;
        }
        levelItems = new ArrayList<>();
        levelItems.add(new CompressItemModel(0, "低", 25, false, photoPaths));
        levelItems.add(new CompressItemModel(1, "中", 50, false, photoPaths));
        levelItems.add(new CompressItemModel(2, "高", 75, false, photoPaths));
        levelItems.add(new CompressItemModel(3, "超高", 100, false, photoPaths));
        levelItems.get(position).setChecked(true);
        // `compressAndUpload` reads this level's key on the background thread.
        selectedLevel = levelItems.get(position);
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.activity, this);
    }

    @Override
    public int layout() {
        return R.layout.activity_compression_nature;
    }

    @Override
    public void onClick(int id) {
        // Id 0 closes the screen and id 2 starts compressing every path.
        if (id == 0) {
            this.finish();
        } else if (id == 1) {
            this.photoPaths.size();
        } else if (id == 2) {
            compressPhotos(this.photoPaths);
        }
    }

    @SuppressLint("CheckResult")
    private void compressPhotos(ArrayList<String> paths) {
        // A single emission makes the map run exactly once on an IO thread. The result is
        // delivered on the main thread, the loading dialog appears on subscribe, and `doFinally`
        // hides it on success or error.
        Observable.just(1).map(integer -> {
                    return compressAndUpload(paths, integer);
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onSubscribeStart(disposable))
                .doFinally(() -> dismissLoading())
                .subscribe(compressed -> onCompressFinished(compressed));
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void onSubscribeStart(Disposable disposable) throws Throwable {
        showLoading();
    }

    private void showLoading() {
        // Created on first use and reused, so repeated runs show the same dialog.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * Uploads each path with the selected level's key, then downloads the result into a cache file
     * named by the current millis and compresses it. The first upload, download or compress
     * exception stops the loop and returns false, leaving later paths untouched.
     */
    private Boolean compressAndUpload(ArrayList<String> paths, Integer integer) throws Throwable {
        for (String ori : paths) {
            File file = new File(ori);
            try {
                String remoteUrl = CosUploader.upload(this, file, selectedLevel.getKey());
                InputStream inputStream = new URL(remoteUrl).openStream();
                // The cache file is named by the current millis, so a path processed within the
                // same millisecond as the previous one gets the same name.
                File target = new File(AndroidFileUtil.getCacheDir(this), String.valueOf(System.currentTimeMillis()));
                boolean success = IoUtil.stream2file(inputStream, target);
                // When the download fails to write, this path is skipped without compressing and
                // the loop moves on to the next one.
                if (success) {
                    ZipCompressor.getInstance().compress(target, ZipImage.this);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    private void onCompressFinished(Boolean aBoolean) throws Throwable {
        dismissLoading();
        // Only a full run opens the result screen and closes this one; on false the user stays
        // here to retry.
        if (aBoolean) {
            CompressionResult.start(this);
            finish();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The pager position is zero-based, so position 0 of 3 images shows "1 / 3".
        this.pageIndex.set((position + 1) + " / " + photoPaths.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

}
