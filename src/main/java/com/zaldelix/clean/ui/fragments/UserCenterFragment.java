/*
 * Builds a user center screen: a config-driven item list, a refund link loaded on demand, and a
 * membership action that either cancels membership or opens a pay page. The choice between those
 * two depends on `AppConfig2.isEnabled()`. `ConfigViewModel` supplies the list, and
 * `MemberViewModel` both cancels and reports membership status. Status is queried again after a
 * successful cancel and after returning from the pay page. The refund lookup runs a blocking
 * network call on an IO thread, then opens an in-app web page on the main thread.
 */
package com.zaldelix.clean.ui.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.clean.Application;
import com.zaldelix.clean.R;
import com.zaldelix.clean.model.CancelReq;
import com.zaldelix.clean.model.Config;
import com.zaldelix.clean.model.ConfigModel;
import com.zaldelix.clean.model.ProfileKey;
import com.zaldelix.clean.model.QueryConfigModel;
import com.zaldelix.clean.ui.dialogs.CancelDialog;
import com.zaldelix.clean.viewmodel.ConfigViewModel;
import com.zaldelix.clean.viewmodel.MemberViewModel;
import com.jalrabex.task.Manager;
import com.lhl.utils.PackageUtil;
import com.lhl.databinding.BR;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseFragment;
import com.lhl.databinding.ui.RecyclerViewAdapter;
import com.lhl.thread.Handler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;

import app.ads.AppConfig2;
import app.ads.PayConfig;
import app.analytics.tracking.ThinkingTracker;
import app.list.adapter.UserCenterItemAdapter;

public class UserCenterFragment extends BaseFragment implements BindData.OnClickListener {
    private ConfigViewModel configViewModel;
    private MemberViewModel cancelViewModel;
    public UserCenterItemAdapter adapter;

    /**
     * Matched in `onActivityResult`, so only a return from the pay page started here re-queries
     * membership status.
     */
    private int REQUEST_CODE = 100001;

    @SuppressLint("CheckResult")
    private void loadRefundConfig(){
        // `just(1)` only serves to move the blocking `fetchConfig` onto the IO scheduler.
        // `openRefundPage` then runs on the main thread, and errors are just printed.
        Observable.just(1)
                .map(this::fetchConfig)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::openRefundPage, Throwable::printStackTrace);
    }

    private void showUserCenterItems(Config config){
        adapter.clean();
        // Reads the list from the view model's current value, not from the `config` argument.
        adapter.addItem(configViewModel.getConfig().getValue().UserCenterItems);
    }

    /**
     * Synchronous `execute()` blocks, so this must stay off the main thread. An `IOException` is
     * tracked with its message, and a failed or empty response becomes a blank `ConfigModel`, so
     * the caller never gets null.
     */
    private ConfigModel fetchConfig(Integer integer) throws Throwable {
        QueryConfigModel model = new QueryConfigModel();
        model.profileKey = ProfileKey.REFUND.getValue();
        model.appCode = "066";
        ConfigModel configModel = null;
        try {
            configModel = ((Application)getContext().getApplicationContext()).apiService.queryConfig(model).execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("errMessage", e.getMessage());
            ThinkingTracker.getInstance().trackWithProperties("queryConfig", properties, null);
        }
        if(configModel == null){
            configModel = new ConfigModel();
        }
        return configModel;
    }

    private void showToast(String msg){
        Toast toast = new Toast(getContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        View inflate = View.inflate(getContext(), R.layout.toast_layout, null);
        ((TextView)inflate.findViewById(R.id.title)).setText(msg);
        toast.setView(inflate);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        // Cancels the toast after 3000 ms through a delayed `Handler` post.
        new Handler().postDelayed(() -> toast.cancel(), 3000);
    }

    private void onCancelResult(Boolean success){
        // Null is treated as failure, and only success triggers a fresh status query.
        if(Boolean.TRUE.equals(success)){
            showToast("解除成功");
            reloadCancelData();
        }else{
            showToast("解除失败");
        }
    }

    private void openRefundPage(ConfigModel config) throws Throwable {
        try{
            String profileValue = config.profileValue;
            // An empty `profileValue`, as from the blank fallback model, opens nothing.
            if(!TextUtils.isEmpty(profileValue)){
                // Builds an in-app deep link on this package's own scheme host. The profile value
                // is URL-encoded as the `url` parameter, and the title is the same string the item
                // click checks.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("activity://%s/web?url=%s&title=%s&showTitle=true", getContext().getPackageName(), Uri.encode(profileValue), "快速退款")));
                startActivity(intent);
            }
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.activity, this);
    }

    @Override
    protected void initFragmentViewModel(ViewModelProvider provider) {
        super.initFragmentViewModel(provider);
        configViewModel = provider.get(ConfigViewModel.class);
        cancelViewModel = provider.get(MemberViewModel.class);
        configViewModel.getConfig().observe( this, this::showUserCenterItems);
        cancelViewModel.getCancelResult().observe( this, this::onCancelResult);
        // Runs only after `cancelViewModel` is assigned; the null check in `reloadCancelData`
        // covers calls that come earlier.
        reloadCancelData();
        bindModel(BR.model, cancelViewModel);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        adapter = new UserCenterItemAdapter(getContext());
        adapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i, long l) {
                // Items with this exact title skip their own action and load the refund link
                // instead.
                if("快速退款".equals(adapter.getItem(i).title)){
                    loadRefundConfig();
                    return;
                }
                // Items with no action do nothing; otherwise the action string is opened as a view
                // URI.
                if(TextUtils.isEmpty(adapter.getItem(i).action)){
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse( adapter.getItem(i).action ));
                startActivity(intent);
            }
        });
        // Uses `configViewModel`, so it needs `initFragmentViewModel` to have run first or this
        // call fails with a null reference. The loaded config reaches `showUserCenterItems`
        // through the observer.
        configViewModel.loadConfig(getContext());
    }

    @Override
    public int layout() {
        return R.layout.fragment_set;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE){
            reloadCancelData();
        }
    }

    @Override
    public void onClick(int viewId) {
        // Only view id 0 is handled; other ids do nothing.
        if(viewId == 0){
            if(AppConfig2.isEnabled()) {
                CancelDialog dialog = new CancelDialog(getContext());
                dialog.setCallback(new CancelDialog.Callback() {
                    @Override
                    public void onConfirm() {
                        // Fills the request from the `Manager` singleton's device id, app code and
                        // uuid. The outcome comes back through the cancel-result observer into
                        // `onCancelResult`.
                        CancelReq cancelReq = new CancelReq();
                        cancelReq.deviceId = Manager.getInstance()
                                .getDeviceId();
                        cancelReq.appCode = Manager.getInstance()
                                .getAppCode();
                        cancelReq.setUserId(Manager.getInstance()
                                .getUuid());
                        cancelViewModel.cancelMember(cancelReq);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
            }else{
                // Opens the current pay URL with an `orderEntrance` extra and waits for a result
                // so membership status can be re-queried on return.
                String url = PayConfig.getInstance()
                        .getCurrentPayUrl();
                Intent intent;
                intent= new Intent(Intent.ACTION_VIEW);
                intent.putExtra("orderEntrance", "1");
                intent.setData(Uri.parse(url));
                // A launch failure, such as no handler for the URL, is only printed.
                try {
                    startActivityForResult(intent, REQUEST_CODE);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    public String getVersionName(){
        return PackageUtil.versionName(getContext());
    }

    public void reloadCancelData(){
        // Skips the query if the view model has not been set yet.
        if(cancelViewModel != null)
            cancelViewModel.queryMemberStatus();
    }
}
