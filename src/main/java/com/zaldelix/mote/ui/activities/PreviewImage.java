/*
 * Shows the images of one folder as swipeable pages, starting at a given index, and on confirm
 * returns the path of the page being shown. initOthers reads the folder id and start index from
 * the launching intent, which newIntent builds, and creates the pager adapter.
 * initActivityViewModel subscribes to the view model's image list, and bindModel exposes the
 * activity to the layout and requests that folder's images. When the list arrives, showImages adds
 * one ShowPageFragment per image and moves to the start index. Page changes keep position and the
 * counter in step, and onClick finishes either with the current page's path as RESULT_OK or
 * without setting a result.
 */
package com.zaldelix.mote.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.zaldelix.mote.model.SelectImageItemModel;
import com.zaldelix.mote.ui.fragments.ShowPageFragment;
import com.zaldelix.mote.viewmodel.BucketImageViewModel;
import com.lhl.databinding.BR;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseFragmentActivity;
import com.lhl.databinding.ui.ViewPagerAdapter;
import com.jalrovan.tool.R;

import java.util.List;

public class PreviewImage extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, BindData.OnClickListener {

    private BucketImageViewModel viewModel;
    /**
     * Both come from the intent extras "id" and "index"; dirId defaults to -1 and currentIndex to
     * 0 when an extra is absent.
     */
    private int dirId, currentIndex;
    public ViewPagerAdapter pagerAdapter;
    /**
     * Zero-based index of the current page; onPageSelected updates it and onClick uses it to pick
     * the fragment whose path is returned.
     */
    public ObservableInt position = new ObservableInt(0);//当前页面
    private static final String IMAGE_DIR = "image_dir";

    public PreviewImage(){
        counterText = new ObservableField<>();
    }

    /**
     * One-based "current/total" text, set on first load and on each page selection.
     */
    public ObservableField<String> counterText;//预览进度

    @Override
    public int layout() {
        return R.layout.activity_preview_image_nature;
    }

    @Override
    protected void initActivityViewModel(ViewModelProvider provider) {
        super.initActivityViewModel(provider);
        viewModel = provider.get(BucketImageViewModel.class);
        viewModel.getImages().observe(this, this::showImages);
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.activity, this);
        // The images requested for dirId arrive later through the observer registered in
        // initActivityViewModel, which calls showImages.
        viewModel.loadImages(dirId, this);
    }

    private void showImages(List<SelectImageItemModel> images) {
        // A null or empty list adds no pages and leaves the counter unset.
        if (images == null || images.isEmpty()) return;
        // Example: starting index 2 with 10 images gives "3/10".
        counterText.set(String.format("%s/%s", currentIndex + 1, images.size()));
        for (SelectImageItemModel item : images) {
            Bundle args = new Bundle();
            // Each page fragment receives its image model under the key "image".
            args.putParcelable("image", item);
            Fragment fragment = new ShowPageFragment();
            fragment.setArguments(args);
            pagerAdapter.addItem(fragment);
        }
        // Set after the pages are added, so the index refers to a page that already exists in the
        // adapter.
        position.set(currentIndex);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        dirId = intent.getIntExtra("id", -1);
        currentIndex = intent.getIntExtra("index", 0);
        pagerAdapter = new ViewPagerAdapter(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        this.position.set(position);
        // Example: selecting page 0 of 5 gives "1/5".
        counterText.set(String.format("%s/%s", position + 1, pagerAdapter.getCount()));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The extra keys here must match the ones initOthers reads: "id" for the folder and "index"
     * for the start page.
     */
    public static Intent newIntent(Context context, int dir, int index) {
        Intent intent = new Intent(context, PreviewImage.class);
        intent.putExtra("id", dir);
        intent.putExtra("index", index);
        return intent;
    }

    @Override
    public void onClick(int viewId) {
        // Click id 1 closes the screen without setting a result.
        if (viewId == 1) {
            finish();
            return;
        }
        // Covers clicks before any page is loaded, when the count is 0, or a position beyond the
        // added pages.
        if (position.get() >= pagerAdapter.getCount()) {
            finish();
            return;
        }
        // The cast holds because showImages adds only ShowPageFragment instances.
        String path = ((ShowPageFragment) pagerAdapter.getItem(position.get())).getImagePath();
        if (TextUtils.isEmpty(path)) {
            finish();
            return;
        }
        // The path goes back under "path", the key SelectImage.onPickResult reads.
        Intent intent = new Intent();
        intent.putExtra("path", path);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
