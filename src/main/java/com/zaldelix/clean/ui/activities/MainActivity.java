/*
 * Runs the home screen of a storage-cleaning app. It binds observable fields for used-space
 * percentage, free space, image, video and two chat-app junk sizes, and status styling, and it
 * routes numbered clicks to cleaning, settings, scan and web pages. Media loading and scans start
 * in bindModel when storage permission is already held, or in checkStoragePermission after the
 * user grants it. bindModel calls into the view models, so initAppViewModel must have set them
 * first; their LiveData then feeds sizes back into the fields. onResume refreshes disk usage, may
 * redirect once to a pay URL, and counts resumes toward a single overheat dialog.
 */
package com.zaldelix.clean.ui.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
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

import com.zaldelix.ad.IAdLoad;
import com.zaldelix.ad.IApp;
import com.zaldelix.camera.task.TaskBootstrap;
import com.zaldelix.clean.Application;
import com.zaldelix.clean.R;
import com.zaldelix.clean.appjunk.AppJunkInfo;
import com.zaldelix.clean.storage.IAppStorage;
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
import com.lhl.databinding.ui.BaseActivity;
import com.lhl.log.Logger;
import com.lhl.result.Result;
import com.lhl.screen.ScreenManager;
import com.lhl.screen.inter.FullScreen;
import com.lhl.screen.inter.StatusBarTextColorBlack;
import com.lhl.utils.ObjectUtil;

import app.ads.AppConfig2;
import app.ads.PayConfig;
import app.analytics.tracking.ThinkingTracker;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * As a WaveView.ProgressListener, the activity receives progress values in onProgress and switches
 * the status icon, background and colour between the warning and normal sets.
 */
public class MainActivity extends BaseActivity implements BindData.OnClickListener, FullScreen, StatusBarTextColorBlack, WaveView.ProgressListener {
    private static final String TAG = "MainActivity";
    private static final Long ONE_SECOND_MILLIS = 1000L;
    private static final Long ONE_SECOND_MICROS = 1000L * 1000L;
    private static final Long ONE_SECOND_NANOS = 1000L * 1000L * 1000L;
    private static String SEPARATOR_PATTERN = "\\|\\|";
    private static String MARKER_PREFIX = "@R";

    private IAppStorage appStorage;
    /**
     * Looked up in initOthers. It hosts the native ad view, and its measured size is passed as the
     * requested ad size.
     */
    ViewGroup container;
    /**
     * Used-storage percentage from 0 to 100, recomputed on every onResume that is not cut short by
     * the pay redirect.
     */
    public ObservableInt progress = new ObservableInt(0);
    public ObservableField<String> freeSpace = new ObservableField<>();
    public ObservableField<Drawable> statusIcon = new ObservableField<>();
    public ObservableField<Drawable> statusBackground = new ObservableField<>();
    public ObservableInt statusColor = new ObservableInt();
    /**
     * Starts hidden and is only made visible in onResume when TaskBootstrap reports the task
     * centre as enabled.
     */
    public ObservableInt taskEntryVisibility = new ObservableInt(View.GONE);
    private TipDialog fastCleanDialog;
    /**
     * Starting at 0 means the first back press always shows the toast, because the current time is
     * far more than 3000 ms past it.
     */
    private long lastBackPressTime = 0;
    public ObservableField<String> imageSize = new ObservableField<>();
    public ObservableField<String> videoSize = new ObservableField<>();
    private CleanImageViewModel imageViewModel;
    private VideoViewModel videoViewModel;
    private int resumeCount = 0;                 // 记录 onResume 次数
    /**
     * Also set by opening the CPU scan page (click position 4), which suppresses the overheat
     * dialog for this activity instance.
     */
    private boolean adShown = false;             // 是否已经展示过弹窗，避免重复

    /**
     * Set either in bindModel or in the permission callback and never cleared, so after one grant
     * every later storage click skips the confirm dialog.
     */
    private boolean storageReady = false;           // 标记是否已拿到权限 & 初始化过

    /**
     * Defaults to true, and setCleanEnabled also maps a null LiveData value to true.
     */
    public ObservableBoolean cleanEnabled = new ObservableBoolean(true);
    private ToggleViewModel toggleViewModel;
    private CleanViewModel wechatViewModel;  // 用于微信
    private FileCleanViewModel qqViewModel; // 用于QQ

    // 微信垃圾大小文本（数字与单位）
    public ObservableField<String> wechatSize = new ObservableField<>("0");
    /**
     * The number and unit fields hold "0" and "B" until the first scan result arrives, and they
     * are reset to those values when a result map is empty.
     */
    public ObservableField<String> wechatUnit = new ObservableField<>("B");
    // QQ垃圾大小文本（数字与单位）
    public ObservableField<String> qqSize = new ObservableField<>("0");
    public ObservableField<String> qqUnit = new ObservableField<>("B");

    /**
     * Created in bindModel. It is used there to check the two storage permissions and later in
     * checkStoragePermission to request them.
     */
    private Result permissionResult;
    @Override
    public int layout() {
        return R.layout.activity_main;
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.activity, this);
        appStorage = new IAppStorage.Builder().build(getApplication());
        // 非自然量（买量）用户在主页加载原生广告
        AttributionInfo attributionInfo = AttributionInfo.getInstance();
        // Only installs attributed as "non_organic" get a native ad on the home page; any other
        // value, including null, skips it.
        if ("non_organic".equals(attributionInfo.getOrganicType())) {
            loadNativeAdDelayed();
        }

        permissionResult = new Result.Build(this)
                .build();

        // check returns the permissions still not granted, and a null or empty array is treated as
        // all granted. The same rule is used in the request callback.
        String[] denied = permissionResult.check(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // 若当前尚未授予存储权限，先不加载媒体数据
        if (denied == null || denied.length <= 0) {
            // The flag is set before the view models start, so a click arriving during loading
            // goes straight to startCleanPage instead of asking again.
            storageReady = true;
            videoViewModel.init(this);
            imageViewModel.init(this);
            wechatViewModel.startScan(this);
            qqViewModel.startScan(this);
        }
    }

    private void loadNativeAdDelayed() {
        // When AppConfig2.getUId() is true, no native ad is requested at all.
        boolean uId = AppConfig2.getUId();
        if (uId) {
            return;
        }
        // 等待主页广告容器完成测量后再请求广告
        container.post(this::loadNativeAd);
    }

    /**
     * Converts the container's pixel width and height to dp for the ad request. On success the
     * returned view is added with the given layout params; clicks and errors are ignored, so the
     * container stays empty when loading fails.
     */
    private void loadNativeAd() {
        Application app = (Application) getApplication();
        app.adLoad.loadNative(new IAdLoad.AdListener() {
            @Override
            public void onSuccess(IApp iApp, View view, ViewGroup.LayoutParams layoutParams) {
                container.addView(view, layoutParams);
            }

            @Override
            public void onClick(IApp iApp) {
            }

            @Override
            public void onError(int code, String message, IApp iApp) {
            }
        }, this, ScreenManager.px2dip(container.getWidth()), ScreenManager.px2dip(container.getHeight()));
    }

    /**
     * Reads the usage-stats app-op for this app's own uid. When it is not MODE_ALLOWED, it opens
     * the usage-access settings screen with request code 1 and returns false, and onActivityResult
     * then re-checks the grant and continues to FastCleaning.
     */
    private boolean hasUsageAccess() {
        AppOpsManager appOpsManager = (AppOpsManager) getSystemService(APP_OPS_SERVICE);
        int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), getPackageName());
        boolean granted = mode == AppOpsManager.MODE_ALLOWED;

        if (!granted) {
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            startActivityForResult(intent, 1);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Every observer is registered with this activity as lifecycle owner, so size updates reach
     * the observable fields only while the activity is active.
     */
    @Override
    protected void initAppViewModel(ViewModelProvider provider) {
        super.initAppViewModel(provider);
        videoViewModel = provider.get(VideoViewModel.class);
        qqViewModel = provider.get(FileCleanViewModel.class);
        wechatViewModel = provider.get(CleanViewModel.class);
        // 观察 LiveData
        videoViewModel.getVideoSize().observe(this, this::setVideoSize);
        imageViewModel = provider.get(CleanImageViewModel.class);
        imageViewModel.getImageSize().observe(this, this::setImageSize);
        toggleViewModel = provider.get(ToggleViewModel.class);
        toggleViewModel.getEnabled().observe(this, this::setCleanEnabled);
        // 观察微信与QQ扫描结果
        wechatViewModel.getJunkResults().observe(this, this::onWechatSizeChanged);
        qqViewModel.getScanResults().observe(this, this::onQqSizeChanged);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        // The container must be set before loadNativeAd runs, since that method posts to it and
        // reads its size.
        container = findViewById(R.id.container);
        ThinkingTracker.getInstance()
                .trackPageShow("首页");
    }
    /**
     * Appends "MB" to the value, so a size of 0 becomes "0MB", the exact string startCleanPage
     * compares against to decide that there are no videos.
     */
    private void setVideoSize(Long size) {
        videoSize.set(size + "MB");
    }

    private void setCleanEnabled(Boolean enabled) {
        // A null value counts as enabled, so the clean button is not disabled by an unset toggle.
        cleanEnabled.set(enabled == null || enabled);
    }
    private void onWechatSizeChanged(Map<String, List<AppJunkInfo>> map) {
        updateWechatSize(map);
    }

    private void onQqSizeChanged(Map<String, List<AppJunkInfo>> map) {
        updateQqSize(map);
    }

    /**
     * Adds up getSize() of every AppJunkInfo across all lists, skipping empty ones. For example,
     * lists {1024, 2048} and {512} give a total of 3584 bytes. FileSizeUtils.formatSizeParts then
     * splits that total into the number at index 0 and the unit at index 1.
     */
    private void updateWechatSize(Map<String, List<AppJunkInfo>> map) {
        if (ObjectUtil.isEmpty(map)) {
            wechatSize.set("0");
            wechatUnit.set("B");
            return;
        }
        long total = 0L;
        for (String key : map.keySet()) {
            List<AppJunkInfo> list = map.get(key);
            if (ObjectUtil.isEmpty(list)) {
                continue;
            }
            long sum = 0L;
            for (AppJunkInfo info : list) {
                sum += info.getSize();
            }
            total += sum;
        }
        String[] parts = FileSizeUtils.formatSizeParts(total);
        wechatSize.set(parts[0]);
        wechatUnit.set(parts[1]);
    }

    /**
     * Uses the same summing and formatting as updateWechatSize but writes to qqSize and qqUnit, so
     * a change to one usually needs the same change in the other.
     */
    private void updateQqSize(Map<String, List<AppJunkInfo>> map) {
        if (ObjectUtil.isEmpty(map)) {
            qqSize.set("0");
            qqUnit.set("B");
            return;
        }
        long total = 0L;
        for (String key : map.keySet()) {
            List<AppJunkInfo> list = map.get(key);
            if (ObjectUtil.isEmpty(list)) {
                continue;
            }
            long sum = 0L;
            for (AppJunkInfo info : list) {
                sum += info.getSize();
            }
            total += sum;
        }
        String[] parts = FileSizeUtils.formatSizeParts(total);
        qqSize.set(parts[0]);
        qqUnit.set(parts[1]);
    }

    // 观察 LiveData 变化
    private void setImageSize(String size) {
        imageSize.set(size);
    }

    /**
     * Type 1 opens image cleaning and type 2 opens video cleaning, each unless its size text is
     * exactly "0MB". Types 8 and 9 open the two scan pages, and any other type does nothing.
     */
    public void startCleanPage(int type) {
        if (type == 1) {
            // Only the exact string "0MB" triggers the toast; a null or differently formatted size
            // text opens the cleaning page.
            if ("0MB".equals(imageSize.get())) {
                Toast.makeText(this, "您的手机没有需要清理的图片", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(MainActivity.this, CleanImageMain.class);
                startActivity(intent);
            }
        } else if (type == 2) {
            if ("0MB".equals(videoSize.get())) {
                Toast.makeText(this, "您的手机没有需要清理的视频", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(MainActivity.this, CleanVideoMain.class);
                startActivity(intent);
            }
        }
        if (type == 8){
            WeiXinScan.start(this);
        }
        if (type == 9){
            QQCleanScan.start(this);
        }
    }

    /**
     * The grant is re-read from AppOpsManager rather than taken from resultCode. Only request code
     * 1, the one hasUsageAccess uses, leads to FastCleaning.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppOpsManager appOps = (AppOpsManager) getSystemService(APP_OPS_SERVICE);
        // 检查是否已授权
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), getPackageName());
        boolean granted = mode == AppOpsManager.MODE_ALLOWED;
        if (requestCode == 1 && granted) {
            Intent intent = new Intent(this, FastCleaning.class);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        // Example: presses at 10000 ms and 12000 ms are 2000 ms apart, so the second one exits.
        // Presses 4000 ms apart show the toast again and restart the window.
        if (now - lastBackPressTime > 3000) {   // 3 秒内再次按下返回才退出
            Toast.makeText(this, "再次点击退出应用", Toast.LENGTH_SHORT).show();
            lastBackPressTime = now;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Positions map to actions: 0 opens settings, 1 opens the fast-clean tip dialog, 2 and 3 open
     * image and video cleaning, 4 opens the CPU scan, 5 to 7 open web pages, 8 and 9 open the
     * chat-app scans, and 10 opens the task centre. Positions 2, 3, 8 and 9 go through the storage
     * permission check.
     */
    @Override
    public void onClick(int position) {
        if (position == 0) {
            startActivity(new Intent(this, SettingActivity.class));
        } else if (position == 1) {
            // The dialog and its listener are built once and reused on later clicks.
            if (fastCleanDialog == null) {
                fastCleanDialog = new TipDialog(this)
                        .setListener(new TipDialog.Listener() {
                            @Override
                            public void onConfirm() {
                                // For an organic install, usage access must be granted first. Otherwise,
                                // when getUId is false, a choice dialog opens before the
                                // fast-clean page. When getUId is true, the fast-clean page opens
                                // directly.
                                if (AppConfig2.isOrganic()) {
                                    // When access is missing, hasUsageAccess has already opened
                                    // the settings screen, and the flow resumes in
                                    // onActivityResult.
                                    if (hasUsageAccess()) {
                                        Intent intent = new Intent(MainActivity.this, FastCleaning.class);
                                        startActivity(intent);
                                    }
                                } else {
                                    boolean uId = AppConfig2.getUId();
                                    if (!uId) {
                                        new ChoiceDialog(MainActivity.this, () -> {
                                            // 回调后进入加速界面
                                            Intent intent = new Intent(MainActivity.this, FastCleaning.class);
                                            startActivity(intent);
                                        }).show();
                                    } else {
                                        Intent intent = new Intent(MainActivity.this, FastCleaning.class);
                                        startActivity(intent);
                                    }
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
            fastCleanDialog.show();
        }
        //首页跳转
        else if (position == 2) {
            checkStoragePermission(1);
        } else if (position == 3) {
            checkStoragePermission(2);
        } else if (position == 4) {
            startActivity(new Intent(this, CPUScan.class));
            // Marks the overheat dialog as used, so onResume no longer counts toward showing it.
            adShown = true;
        } else if (position == 5) {
            openWebPage("https://app.example/imageText", "");
        } else if (position == 6) {
            openWebPage("https://app.example/imageText/article/six", "");
        } else if (position == 7) {
            openWebPage("https://app.example/imageText/article/seven", "");
        } else if (position == 8) {
            checkStoragePermission(8);
        } else if (position == 9) {
            checkStoragePermission(9);
        } else if (position == 10) {
            // A null intent from TaskBootstrap is ignored silently.
            Intent intent = TaskBootstrap.getMainIntent();
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.e(TAG, "{0},{1}", ThinkingTracker.getInstance().isFirstLaunch(), PayConfig.getInstance().isShowGuide());
        // 只跳转一次
        if (!redirected && PayConfig.getInstance().isShowGuide() && !AppConfig2.getUId()) {
            // The flag is set before launching, so a failed launch is not retried on the next
            // resume. The early return also skips the storage refresh and the overheat counting
            // for this resume.
            redirected = true;
            String url = PayConfig.getInstance().getCurrentPayUrl();
            // A VIEW intent for the pay URL carries the extra orderEntrance "2". A launch
            // exception, such as no handler for the URI, is printed and swallowed.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.putExtra("orderEntrance", "2");
            intent.setData(Uri.parse(url));
            try {
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // The task centre entry is shown only when TaskBootstrap reports it as enabled.
        taskEntryVisibility.set(TaskBootstrap.isEnabled() ? View.VISIBLE : View.GONE);
        // Computes the used share of external storage. For example, a total of 64,000,000,000
        // bytes with 16,000,000,000 available gives 48,000,000,000 used, and multiplying by 100
        // before dividing by the total yields 75. Doing the multiply first in long arithmetic
        // keeps the integer percentage exact.
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long totalBytes = statFs.getTotalBytes();
        long availableBytes = statFs.getAvailableBytes();
        long usedBytes = totalBytes - availableBytes;
        int percent = (int) (usedBytes * 100 / totalBytes);
        progress.set(percent);
        freeSpace.set(FileSizeUtils.formatSize(availableBytes));
        // The overheat dialog appears at most once per activity instance, on the fifth counted
        // resume. It never appears for an organic install, or after the CPU scan page has been
        // opened, because that also sets adShown.
        if (!adShown && !AppConfig2.isOrganic()) {
            // Resumes are counted only while the dialog is still eligible, so resumes before a
            // non-organic check passes do not count.
            resumeCount++;
            if (resumeCount == 5) {
                adShown = true;
                OverheatDialog dialog = new OverheatDialog(this);
                dialog.show();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Records a page show on every onStart, in addition to the one recorded in initOthers.
        ThinkingTracker.getInstance()
                .trackPageShow("7");
    }
    /**
     * Guards the pay redirect in onResume so it happens at most once per activity instance.
     */
    private boolean redirected = false;

    private void openWebPage(String url, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String target = String.format("activity://%s/web?url=%s&title=%s",
                getPackageName(), url, title);
        intent.setData(Uri.parse(target));
        startActivity(intent);
    }

    /**
     * 申请权限
     */
    public void checkStoragePermission(int type) {
        // 如果已拿到权限，直接执行后续动作
        if (storageReady) {
            // After a grant, the target page opens directly with no dialog.
            startCleanPage(type);
            return;
        }
        // The explanatory dialog comes before the system prompt; cancelling it does nothing, and
        // the target page is not opened.
        new ConfirmDialog(this)
                .setText(getString(R.string.storagePermissionTip))
                .setListener(new ConfirmDialog.Listener() {
                    @Override
                    public void onConfirm() {
                        // 直接调用 requestPermissions，并传入回调
                        permissionResult.requestPermissions(0, denied -> {
                            if (denied == null || denied.length <= 0) {
                                // 权限已获得
                                storageReady = true;
                                videoViewModel.init(MainActivity.this);
                                imageViewModel.init(MainActivity.this);
                                wechatViewModel.startScan(MainActivity.this);
                                qqViewModel.startScan(MainActivity.this);

                                // The page opens only after the view models have been started, so
                                // its size checks see the loading state rather than the defaults.
                                startCleanPage(type);
                            } else {
                                // denied 中至少有一个没被授予，判断是否需要显示理由
                                boolean shouldShow = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
                                        && shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);

                                // When the system reports no rationale for either storage
                                // permission, a toast points the user to system settings instead.
                                if (!shouldShow) {
                                    Toast.makeText(MainActivity.this,
                                            "请到系统设置中给【示例应用】授予存储权限",
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
    }


    @Override
    public void onProgress(int progress) {
        // A progress value of 50 or more selects the warning icon, background and colour. For
        // example, 49 stays on the normal set and 50 switches to the warning set.
        if (progress >= 50) {
            statusIcon.set(ResourcesCompat.getDrawable(getResources(), R.drawable.iconWarn, null));
            statusBackground.set(ResourcesCompat.getDrawable(getResources(), R.drawable.bgWarn, null));
            statusColor.set(getResources().getColor(R.color.colorWarn));
        } else {
            statusIcon.set(ResourcesCompat.getDrawable(getResources(), R.drawable.iconOk, null));
            statusBackground.set(ResourcesCompat.getDrawable(getResources(), R.drawable.bgOk, null));
            statusColor.set(getResources().getColor(R.color.colorOk));
        }
    }

    private void exitApp() {
        // finish runs before the runtime exit, so the activity is closed before the process ends.
        finish();
        Runtime.getRuntime().exit(0);
    }

    /**
     * 递归扫描并打印文件路径
     * @param dir   起始目录
     * @param level 当前递归层级（从 1 开始）
     * @param depth 最大递归深度
     */
    private static void scanFiles(File dir, String marker, int level, int depth) {
        // 超过最大深度就不再继续
        if (level > depth) {
            return;
        }
        // A path that is not a readable directory makes listFiles return null, and this branch
        // then ends.
        File[] files = dir.listFiles();
        if (ObjectUtil.isEmpty(files)) {
            return;
        }
        // Regular files are logged, and anything else is descended into one level deeper. With
        // depth 2, files in the start directory and its direct subdirectories are logged, while
        // directories two levels down return at the depth check.
        for (File file : files) {
            if (file.isFile()) {
                Logger.e(TAG, "{0}:{1}", "扫描到文件", file.getAbsolutePath());
            } else {
                scanFiles(file, marker, level + 1, depth);
            }
        }
    }

    /**
     * Starts the recursion at level 1, so depth counts the start directory itself as the first
     * level.
     */
    public static void scanDirectory(File baseDir, String marker, int depth) {
        if (ObjectUtil.isEmpty(baseDir)) {
            return;
        }
        scanFiles(baseDir, marker, 1, depth);
    }


}
