/*
 * Drives the home screen's storage and junk-cleaning dashboard by pushing values into observable
 * fields that the bound layout reads. initAppViewModel subscribes to the video, image, toggle,
 * wechatViewModel and qqViewModel results, and each update is formatted into a size string or a
 * number-and-unit pair. bindModel starts those scans at once if storage permission is already
 * held; otherwise requestStoragePermission asks first and starts them on grant. onClick routes
 * numbered taps to settings, the tip dialog, web pages or a cleaning page, and refreshStorageInfo
 * recomputes disk usage. A native ad is loaded into adContainer only for non-organic installs with
 * ads enabled.
 */
package com.zaldelix.clean.ui.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModelProvider;

import app.ads.AppConfig2;
import app.analytics.tracking.ThinkingTracker;

import com.zaldelix.ad.IAdLoad;
import com.zaldelix.camera.task.TaskBootstrap;
import com.zaldelix.clean.Application;
import com.zaldelix.clean.R;
import com.zaldelix.clean.appjunk.AppJunkInfo;
import com.zaldelix.clean.storage.IAppStorage;
import com.zaldelix.clean.ui.activities.CPUScan;
import com.zaldelix.clean.ui.activities.CleanImageMain;
import com.zaldelix.clean.ui.activities.CleanVideoMain;
import com.zaldelix.clean.ui.activities.FastCleaning;
import com.zaldelix.clean.ui.activities.QQCleanScan;
import com.zaldelix.clean.ui.activities.SettingActivity;
import com.zaldelix.clean.ui.activities.WeiXinScan;
import com.zaldelix.clean.ui.dialogs.ChoiceDialog;
import com.zaldelix.clean.ui.dialogs.TipDialog;
import com.zaldelix.clean.ui.widgets.ConfirmDialog;
import com.zaldelix.clean.ui.widgets.OverheatDialog;
import com.zaldelix.clean.ui.widgets.WaveView;
import com.zaldelix.clean.utils.FileSizeUtils;
import com.zaldelix.clean.viewmodel.CleanImageViewModel;
import com.zaldelix.clean.viewmodel.CleanViewModel;
import com.zaldelix.clean.viewmodel.FileCleanViewModel;
import com.zaldelix.clean.viewmodel.ToggleViewModel;
import com.zaldelix.clean.viewmodel.VideoViewModel;
import com.zaldelix.trackingio.AttributionInfo;
import com.lhl.databinding.BR;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseFragment;
import com.lhl.result.Result;
import com.lhl.screen.ScreenManager;
import com.lhl.utils.ObjectUtil;
import com.lhl.utils.PackageUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment implements BindData.OnClickListener, WaveView.ProgressListener {
    private static final String TAG = "MainActivity";
    private static final Long THOUSAND = 1000L;
    private static final Long MILLION = THOUSAND * THOUSAND;
    private static final Long BILLION = MILLION * THOUSAND;
    /**
     * Regex that matches the literal two-character sequence "||", since each pipe is escaped.
     */
    private static String splitPattern = "\\|\\|";
    private static String separator = "@R";

    /**
     * Whole-number percentage of external storage in use, from 0 to 100, set by
     * refreshStorageInfo.
     */
    public ObservableInt usedPercent = new ObservableInt(0);
    public ObservableField<String> availableSize = new ObservableField<>();
    public ObservableField<Drawable> storageIcon = new ObservableField<>();
    public ObservableField<Drawable> barDrawable = new ObservableField<>();
    public ObservableInt barColor = new ObservableInt();
    public ObservableInt taskEntryVisibility = new ObservableInt(View.GONE);
    private long lastTime = 0;
    public ObservableField<String> imageSize = new ObservableField<>();
    public ObservableField<String> videoSize = new ObservableField<>();
    private IAppStorage appStorage;
    private VideoViewModel videoViewModel;
    private FileCleanViewModel qqViewModel;
    private CleanViewModel wechatViewModel;
    private CleanImageViewModel imageViewModel;
    private ToggleViewModel toggleViewModel;
    private Result usageResult;
    private TipDialog tipDialog;
    /**
     * Counts refreshStorageInfo calls while adShown is false and the user is not VIP. The fifth
     * such call shows the OverheatDialog.
     */
    private int adRetryCount = 0;
	/**
	 * Set to true by tapping id 4 or by the overheat dialog firing, and after that the counter in
	 * refreshStorageInfo stops.
	 */
	private boolean adShown = false;

	public ObservableBoolean cleanEnabled = new ObservableBoolean(true);


	/**
	 * Each size is split into a numeric text and a unit text so the layout can style them
	 * separately, starting at "0" and "B".
	 */
	public ObservableField<String> wechatSize = new ObservableField<>("0");
	public ObservableField<String> wechatUnit = new ObservableField<>("B");
	public ObservableField<String> qqSize = new ObservableField<>("0");
	public ObservableField<String> qqUnit = new ObservableField<>("B");



	@Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.activity, this);
        appStorage = new IAppStorage.Builder().build(getContext().getApplicationContext());

		// 只有当 organic_type 为 non_organic 时，才加载广告
		if ("non_organic".equals(AttributionInfo.getInstance().getOrganicType())) {
			loadAdIfNeeded();
		}

        usageResult = new Result.Build(this).build();
        // The result is treated as the list of permissions still missing, so a null or empty array
        // means both storage permissions are held.
        String[] permissions = usageResult.check(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissions == null || permissions.length <= 0) {
            // Caching the grant here lets requestStoragePermission open a cleaning page directly
            // without showing the confirm dialog.
            permissionGranted = true;
            videoViewModel.init(getActivity());
            imageViewModel.init(getActivity());
            wechatViewModel.startScan(getActivity());
            qqViewModel.startScan(getActivity());
        }
    }

    @Override
    protected void initAppViewModel(ViewModelProvider appViewModelProvider) {
        super.initAppViewModel(appViewModelProvider);
        videoViewModel = appViewModelProvider.get(VideoViewModel.class);
        qqViewModel = appViewModelProvider.get(FileCleanViewModel.class);
        wechatViewModel = appViewModelProvider.get(CleanViewModel.class);
        // Observers use this fragment as the lifecycle owner, so updates stop when it is
        // destroyed.
        videoViewModel.getVideoSize().observe(this,this::setVideoSize);
        imageViewModel= appViewModelProvider.get(CleanImageViewModel.class);
        imageViewModel.getImageSize().observe(this,this::setImageSize);
        toggleViewModel = appViewModelProvider.get(ToggleViewModel.class);
        toggleViewModel.getEnabled().observe(this,this::setCleanEnabled);
		// The WeChat junk scan drives the WeChat total and the QQ junk scan the QQ total. Both
		// arrive through the observers below.
		wechatViewModel.getJunkResults().observe(this, this::onWechatSizeChanged);
		qqViewModel.getScanResults().observe(this, this::onQqSizeChanged);
    }

	private void onQqSizeChanged(Map<String, List<AppJunkInfo>> map) {
		updateQqSize(map);
	}


	// 更新QQ垃圾的总大小
	private void updateQqSize(Map<String, List<AppJunkInfo>> map) {
		// A null or empty map resets the display to "0" "B" rather than formatting a zero sum.
		if (ObjectUtil.isEmpty(map)) {
			qqSize.set("0"); qqUnit.set("B");
			return;
		}
		long sum = 0;
		// Adds up getSize of every AppJunkInfo in every list, skipping null or empty lists. For
		// example, lists of [100, 200] and [700] bytes give 1000.
		for (String key : map.keySet()) {
			List<AppJunkInfo> list = map.get(key);
			if (ObjectUtil.isEmpty(list)) continue;
			long s = 0;
			for (AppJunkInfo info : list) s += info.getSize();
			sum += s;
		}
		// formatSizeParts returns the number text in index 0 and the unit in index 1.
		String[] parts = FileSizeUtils.formatSizeParts(sum);
		qqSize.set(parts[0]);
		qqUnit.set(parts[1]);
	}

	private void onWechatSizeChanged(Map<String, List<AppJunkInfo>> map) {
		updateWechatSize(map);
	}

	// 更新微信垃圾的总大小
	private void updateWechatSize(Map<String, List<AppJunkInfo>> map) {
		if (ObjectUtil.isEmpty(map)) {
			wechatSize.set("0"); wechatUnit.set("B");
			return;
		}
		long sum = 0;
		for (String key : map.keySet()) {
			List<AppJunkInfo> list = map.get(key);
			if (ObjectUtil.isEmpty(list)) continue;
			long s = 0;
			for (AppJunkInfo info : list) s += info.getSize();
			sum += s;
		}
		String[] parts = FileSizeUtils.formatSizeParts(sum);
		wechatSize.set(parts[0]);
		wechatUnit.set(parts[1]);
	}

    private void setVideoSize(Long size) {
        // Produces text such as "120MB" from 120. openCleanPage compares against the exact string
        // "0MB", so this format and that check must stay in step.
        videoSize.set(size+"MB");
    }

    private void setImageSize(String size) {
        // Stored exactly as the view model delivers it, and openCleanPage also treats "0MB" here
        // as nothing to clean.
        imageSize.set(size);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        // 广告容器
        adContainer = getDataBinding().getBinding().getRoot().findViewById(R.id.ad_container);
        ThinkingTracker.getInstance().trackPageShow("首页");

    }
	ViewGroup adContainer;
    private void loadAdIfNeeded() {
        if (AppConfig2.isAdDisabled()) {
            return;
        }
        // Posting defers loadNativeAd to the main thread's queue instead of running it now, so the
        // container's width and height are read later.
        adContainer.post(this::loadNativeAd);
    }

    private void openWebPage(String url, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format("activity://%s/web?url=%s&title=%s", getContext().getPackageName(), url, title)));
        startActivity(intent);
    }

    @Override
    public int layout() {
        return R.layout.fragment_home;
    }

    @Override
    public void onClick(int id) {
        // The ids come from the layout's click bindings. 2, 3, 8 and 9 map to cleaning types 1, 2,
        // 8 and 9 in openCleanPage.
        if (id == 0) {
          startActivity(new Intent(getContext(), SettingActivity.class));
        } else if (id == 1) {
            // The TipDialog and its listener are built on the first tap and reused afterwards.
            if (tipDialog == null) {
                TipDialog.Listener listener = new TipDialog.Listener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
						// VIP users go straight to FastCleaning when usage access is held.
						// Otherwise hasUsageAccess opens settings, and onUsageAccessResult
						// launches the screen if access is granted there.
						if (AppConfig2.isVip()){
							if (hasUsageAccess()){
								startActivity(new Intent(getContext(), FastCleaning.class));
							}
						}else {
							if (!AppConfig2.isAdDisabled()) {
								// Non-VIP users with ads enabled first see a ChoiceDialog, which
								// calls launchFastCleaning when it completes.
								new ChoiceDialog(getActivity(), this::launchFastCleaning).show();
							} else {
								startActivity(new Intent(getContext(), FastCleaning.class));
							}
						}
                    }

                    private void launchFastCleaning() {
						startActivity(new Intent(getContext(), FastCleaning.class));
                    }
                };

				tipDialog = new TipDialog(getActivity()).setListener(listener);
            }
            tipDialog.show();
        }
        else if (id == 2) {
            requestStoragePermission(1);
        } else if (id == 3) {
            requestStoragePermission(2);
        }
        else if (id == 4) {
            startActivity(new Intent(getContext(), CPUScan.class));
			// Opening the CPU scan marks adShown, which suppresses the counted overheat dialog in
			// refreshStorageInfo.
			adShown = true;
        } else if (id == 5) {
            openWebPage("https://articles.example/imageText", "");
        } else if (id == 6) {
            openWebPage("https://articles.example/imageText/article/six", "");
        } else if (id == 7) {
            openWebPage("https://articles.example/imageText/article/seven", "");
        }
        else if (id == 8) {
            requestStoragePermission(8);
        }
        else if (id == 9) {
            requestStoragePermission(9);
        }
        else if (id == 10) {
            Intent intent = TaskBootstrap.getMainIntent();
            if(intent!=null){
                startActivity(intent);
            }
        }
    }

	@SuppressLint("WrongConstant")
	private boolean hasUsageAccess() {
		// android:get_usage_stats 为系统 OP，需在系统设置中授权
		AppOpsManager appOps = (AppOpsManager) getContext().getSystemService(Context.APP_OPS_SERVICE);
		// checkOpNoThrow returns a mode instead of throwing. Only MODE_ALLOWED counts as granted,
		// so default, ignored and errored modes all read as not granted.
		int mode = appOps.checkOpNoThrow(
				AppOpsManager.OPSTR_GET_USAGE_STATS,
				android.os.Process.myUid(),
				getContext().getPackageName());
		boolean granted = (mode == AppOpsManager.MODE_ALLOWED);

		if (!granted) {
			// 打开系统“使用情况访问权限”页，返回后重新检查
			Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);

			// Request code 1 here must match the check in onUsageAccessResult.
			usageResult.startActivityForResult(1, intent, this::onUsageAccessResult);
			return false;
		}
		return granted;
	}

	private void onUsageAccessResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1) {
			// The settings screen's resultCode is ignored, and the app op is queried again because
			// that is the only reliable signal.
			AppOpsManager appOps = (AppOpsManager) getContext().getSystemService(Context.APP_OPS_SERVICE);
			int mode = appOps.checkOpNoThrow(
					AppOpsManager.OPSTR_GET_USAGE_STATS,
					android.os.Process.myUid(),
					getContext().getPackageName());
			boolean nowGranted = (mode == AppOpsManager.MODE_ALLOWED);
			if (nowGranted) {
				startActivity(new Intent(getContext(), FastCleaning.class));
			}
		}
	}

    @Override
    public void onResume() {
        super.onResume();
    }

    private boolean permissionGranted=false;
    // 存储权限
    public void requestStoragePermission(int type){
        if(permissionGranted){
            openCleanPage(type);
        }else {
            ConfirmDialog alertDialog = new ConfirmDialog(getActivity());
            alertDialog.setText(getString(R.string.str_storage_permission_tip));
            ConfirmDialog.Listener listener = new ConfirmDialog.Listener() {
                @Override
                public void onCancel() {
                    
                }

                @Override
                public void onConfirm() {
                    // onRequestCallback receives the permissions that were denied, so an empty or
                    // null array means success.
                    usageResult.requestPermissions(0, this::onRequestCallback, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }

                private void onRequestCallback(String[] permissions) {
                if(permissions!=null && permissions.length>0){
                    // If the rationale is not to be shown for either permission, the system will
                    // not prompt again, so the toast directs the user to system settings instead.
                    if(!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) || !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                        Toast.makeText(getContext(), String.format("请到系统设置中给【%s】授予存储权限", PackageUtil.apkName(getContext())), Toast.LENGTH_SHORT).show();
                    }
                }else {
                    // Mirrors the granted branch of bindModel: scans start only once permission
                    // exists, then the requested page opens.
                    permissionGranted=true;
                    videoViewModel.init(getActivity());
                    imageViewModel.init(getActivity());
                    wechatViewModel.startScan(getActivity());
                    qqViewModel.startScan(getActivity());
                    openCleanPage(type);
                }
            }
            };
            alertDialog.setListener(listener).show();
        }
    }
    // 跳转至清理界面
    public void openCleanPage(int type){
        // Types 1 and 2 show a toast and stop when their size text is exactly "0MB". Types 8 and 9
        // open their scan screens without any size check.
        if(type==1){
            if("0MB".equals(imageSize.get())){
                Toast.makeText(getContext(), "您的手机没有需要清理的图片", Toast.LENGTH_SHORT).show();
                return;
            }
            startActivity(new Intent(getContext(), CleanImageMain.class));
        }else if(type==2){
            if("0MB".equals(videoSize.get())){
                Toast.makeText(getContext(), "您的手机没有需要清理的视频", Toast.LENGTH_SHORT).show();
                return;
            }
            startActivity(new Intent(getContext(), CleanVideoMain.class));
        }
        if(type == 8){
            WeiXinScan.start(getActivity());
        }
        if(type == 9){
            QQCleanScan.start(getActivity());
        }
    }

    public void refreshStorageInfo() {
        // The task entry shows only when TaskBootstrap reports it enabled.
        taskEntryVisibility.set(TaskBootstrap.isEnabled() ? View.VISIBLE : View.GONE);
        // 计算已使用的空间大小
        File path = Environment.getExternalStorageDirectory();
        StatFs statFs = new StatFs(path.getPath());
        long totalBytes = statFs.getTotalBytes();
        // Used space is total minus available, multiplied by 100 before the integer division so
        // the percentage is not truncated to zero. For example, 64 GB total with 16 GB free gives
        // 48*100/64 = 75.
        int percent = (int) (((statFs.getTotalBytes()-statFs.getAvailableBytes()) * 100) / totalBytes);
        usedPercent.set(percent);
        availableSize.set(FileSizeUtils.formatSize(statFs.getAvailableBytes()));
		if (!adShown && !AppConfig2.isVip()) {
			adRetryCount++;
			if (adRetryCount == 5) {
				adShown = true;   // 之后不再弹
				new OverheatDialog(getActivity()).show();
			}
		}
    }

    private void loadNativeAd() {
        Application app = (Application) getContext().getApplicationContext();
        IAdLoad adManager = app.adLoad;
        if(adManager !=null){
            // The ad is requested at the container's current size, converted from pixels to dp.
            adManager.loadNative(new NativeAdLoadListener(this), getActivity(), ScreenManager.px2dip(adContainer.getWidth()), ScreenManager.px2dip(adContainer.getHeight()));
        }
    }

    @Override
    public void onProgress(int progress) {
        // At 50 or above, the high-usage icon, gradient and colour are used. Below 50, for example
        // at 49, the general set is used.
        if(progress >= 50){
            storageIcon.set(ResourcesCompat.getDrawable(getResources(),R.drawable.home_icon_high,null));
            barDrawable.set(ResourcesCompat.getDrawable(getResources(),R.drawable.gradient_high,null));
            barColor.set(getResources().getColor(R.color.color_high));
        } else {
            storageIcon.set(ResourcesCompat.getDrawable(getResources(),R.drawable.home_icon_general,null));
            barDrawable.set(ResourcesCompat.getDrawable(getResources(),R.drawable.gradient_general,null));
            barColor.set(getResources().getColor(R.color.color_general));
        }
    }

	private void setCleanEnabled(Boolean enabled) {
        // A null value from the toggle LiveData is treated as enabled.
        cleanEnabled.set(enabled==null?true : enabled);
    }
}
