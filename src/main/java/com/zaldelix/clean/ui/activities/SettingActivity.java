/*
 * Shows a settings list built from remote config and routes item taps to a refund web page or to
 * each item's action URI. initActivityViewModel observes the ConfigViewModel config and initOthers
 * creates the adapter and calls loadConfig, so config updates flow through refreshItems into the
 * adapter. The refund path runs queryRefundConfig on an IO thread and then openRefundPage on the
 * main thread. initOthers reads viewModel, and refreshItems reads adapter, so both rely on
 * initActivityViewModel having assigned viewModel and on the adapter existing before the first
 * config value arrives.
 */
package com.zaldelix.clean.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.clean.Application;
import com.zaldelix.clean.ResourceIds;
import com.zaldelix.clean.model.Config;
import com.zaldelix.clean.model.ConfigModel;
import com.zaldelix.clean.model.ProfileKey;
import com.zaldelix.clean.model.QueryConfigModel;
import com.zaldelix.clean.viewmodel.ConfigViewModel;
import com.lhl.utils.PackageUtil;
import com.lhl.databinding.BR;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseActivity;
import com.lhl.databinding.ui.RecyclerViewAdapter;
import com.lhl.screen.inter.FullScreen;
import com.lhl.screen.inter.StatusBarTextColorBlack;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;

import app.list.adapter.UserCenterItemAdapter;

import app.analytics.tracking.ThinkingTracker;

public class SettingActivity extends BaseActivity implements BindData.OnClickListener, FullScreen, StatusBarTextColorBlack {
    public UserCenterItemAdapter adapter;
    private ConfigViewModel viewModel;

    /**
     * Makes a blocking call to the config service for the refund profile key, so it must run off
     * the main thread. An IOException is printed and sent to the analytics tracker with its
     * message under "errMessage". A failed call or a null body both yield an empty ConfigModel,
     * because an RxJava map step may not emit null.
     */
    private ConfigModel queryRefundConfig(Integer i) throws Throwable {
        QueryConfigModel queryConfigModel = new QueryConfigModel();
        queryConfigModel.profileKey = ProfileKey.REFUND.getValue();
        queryConfigModel.appCode = "066";

        ConfigModel result = null;
        try {
            result = ((Application) getApplication()).apiService.queryConfig(queryConfigModel).execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            HashMap<String, Object> errorProperties = new HashMap<>();
            errorProperties.put("errMessage", e.getMessage());
            ThinkingTracker.getInstance().trackWithProperties("queryConfig", errorProperties, null);
        }

        // An empty ConfigModel carries no profileValue, so openRefundPage then opens nothing.
        return (result == null ? new ConfigModel() : result);
    }

    private void openRefundPage(ConfigModel config) throws Throwable {
        try {
            String refundUrl = config.profileValue;
            if (!TextUtils.isEmpty(refundUrl)) {
                String refundTitle = "快速退款";
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(String.format("activity://%s/web?url=%s&title=%s&showTitle=true", getPackageName(), Uri.encode(refundUrl), refundTitle)));
                startActivity(intent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    private void requestRefundPage() {
        // The emitted value only starts the chain. The query runs on the IO scheduler and the page
        // opens on the main thread. Any Throwable from either step reaches the error consumer and
        // is printed.
        Observable.just(1)
                .map(this::queryRefundConfig)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::openRefundPage, Throwable::printStackTrace);
    }

    private void refreshItems(Config config) {
        adapter.clean();
        // The list is read from the view model's current config value rather than from the
        // argument, and replaces the old items so repeated emissions do not duplicate rows.
        adapter.addItem(viewModel.getConfig().getValue().UserCenterItems);
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.activity, this);
    }

    @Override
    protected void initActivityViewModel(ViewModelProvider viewModelProvider) {
        super.initActivityViewModel(viewModelProvider);
        viewModel = viewModelProvider.get(ConfigViewModel.class);
        viewModel.getConfig().observe(this, this::refreshItems);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        adapter = new UserCenterItemAdapter(this);
        // A row whose title matches the refund title fetches its URL remotely. A row with an empty
        // action does nothing. Any other row's action is parsed as a URI and opened with
        // ACTION_VIEW.
        adapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, long itemId) {
                // 快速退款 item click
                if ("快速退款".equals(adapter.getItem(position).title)) {
                    requestRefundPage();
                } else if (TextUtils.isEmpty(adapter.getItem(position).action)) {
                    // no action to open
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(adapter.getItem(position).action));
                    startActivity(intent);
                }
            }
        });
        // Called after the adapter is created, so a config result can always be placed into it.
        viewModel.loadConfig(this);
    }

    public String getVersionName() {
        // Public so the bound layout, which receives this activity as its activity variable, can
        // display the app version.
        return PackageUtil.versionName(this);
    }

    ////////////////////////////////////////////////////////////////
    ///////////////////////////// Self /////////////////////////////
    ////////////////////////////////////////////////////////////////
    @Override
    public int layout() {
        return ResourceIds.LayoutIds.activity_setting;
    }

    ////////////////////////////////////////////////////////////////
    //////////////////// OnClickListener ///////////////////////////
    ////////////////////////////////////////////////////////////////
    @Override
    public void onClick(int id) {
        // Id 0 closes the screen; other ids are ignored.
        if (id == 0) finish();
    }
}
