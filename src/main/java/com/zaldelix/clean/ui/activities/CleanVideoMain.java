/*
 * Shows the video-cleaning home screen. It observes VideoViewModel's video list, large-video size
 * and title, and copies each value into an adapter or a bound field. It passes this activity to
 * the layout as its binding variable. A native ad is requested after the ad container is laid out,
 * except for VIP users, and the container is hidden if loading fails. Tapping the clean action
 * opens SelectVideo only when the list adapter holds at least one item.
 */
package com.zaldelix.clean.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.ad.Ad;
import com.zaldelix.ad.AdLoadListener;
import com.zaldelix.clean.AdConfig;
import com.zaldelix.clean.BR;
import com.zaldelix.clean.Application;
import com.zaldelix.clean.ResourceIds;
import com.zaldelix.clean.viewmodel.VideoViewModel;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseActivity;
import com.lhl.screen.ScreenManager;
import com.lhl.screen.inter.StatusBarColor;
import com.lhl.screen.inter.StatusBarTextColorBlack;

import java.util.List;

import app.list.adapter.VideoAdapter;

import app.ads.AppConfig2;

/**
 * 视频清理主页
 */
public class CleanVideoMain extends BaseActivity implements StatusBarColor, StatusBarTextColorBlack, BindData.OnClickListener {
    private VideoViewModel viewModel;
    public VideoAdapter videoAdapter; //视频列表
    public VideoAdapter previewAdapter;

    /**
     * The layout reads these public fields through the binding variable set in bindModel, and
     * calling set() on them refreshes the bound views.
     */
    public ObservableField<String> largeVideoText = new ObservableField<>();
    public ObservableField<String> titleText = new ObservableField<>();

    ViewGroup adContainer;

    @Override
    public int statusBarColor() {
        return Color.WHITE;
    }

    @Override
    public void onClick(int id) {
        // Ids come from the layout's click bindings: 0 closes the screen and 1 starts cleaning.
        if (id == 0) {
            finish();
        } else if (id == 1) {
            //清理
            if (videoAdapter.getItemCount() == 0) {
                Toast.makeText(this, "您的手机没有需要清理的视频", Toast.LENGTH_SHORT).show();
                return;
            }
            startActivity(new Intent(this, SelectVideo.class));
            return;
        }
    }

    /**
     * 显示大视频大小
     */
    private void showLargeVideoSize(Long videoSize) {
        // Example: a size of 350 displays as 过大视频（350MB）. The value is shown as delivered, with no
        // unit conversion here.
        largeVideoText.set("过大视频（" + videoSize + "MB）");
    }

    private void showTitleText(String text) {
        titleText.set(text);
    }

    private void postLoadNativeAd() {
        if (AppConfig2.isVip())
            return;

        // Posting defers the request until the container has been laid out, so its measured width
        // and height are available for the ad size.
        adContainer.post(this::loadNativeAd);
    }

    private void loadNativeAd() {
        ((Application) getApplication()).adLoad.loadNative(new AdLoadListener() {
                                                               @Override
                                                               public void onError() {
                                                                   // Collapsing the container removes the empty ad
                                                                   // space when no ad is available.
                                                                   adContainer.setVisibility(View.GONE);
                                                               }

                                                               @Override
                                                               public void onSuccess(Ad ad) {
                                                                   AdConfig.showCleanResultNative(CleanVideoMain.this, ad, adContainer);
                                                               }
                                                           }, this,
                ScreenManager.px2dip(adContainer.getWidth()),
                ScreenManager.px2dip(adContainer.getHeight()));
    }

    /**
     * Replaces the adapter contents on every emission; clean() runs first so repeated LiveData
     * updates don't append to the old list.
     */
    private void updateVideoList(List videoList) {
        videoAdapter.clean();
        videoAdapter.addItem(videoList);
    }

    @Override
    protected void bindModel() {
        super.bindModel();

        bindModel(BR.activity, this);
    }

    @Override
    protected void initAppViewModel(ViewModelProvider viewModelProvider) {
        super.initAppViewModel(viewModelProvider);

        viewModel = viewModelProvider.get(VideoViewModel.class);
        // Each observer is bound to this activity's lifecycle, so updates stop once it is
        // destroyed.
        viewModel.getVideoList().observe(this, this::updateVideoList);
        viewModel.getVideoSize().observe(this, this::showLargeVideoSize);
        viewModel.getTitle().observe(this, this::showTitleText);
    }

    @Override
    protected void initOthers() {
        super.initOthers();

        videoAdapter = new VideoAdapter(this);
        previewAdapter = new VideoAdapter(this);

        // adContainer must be assigned before postLoadNativeAd, which posts on it and later reads
        // its size.
        adContainer = findViewById(ResourceIds.IdIds.ad_container);
        postLoadNativeAd();
    }

    @Override
    public int layout() {
        return ResourceIds.LayoutIds.activity_clean_video_main;
    }
}
