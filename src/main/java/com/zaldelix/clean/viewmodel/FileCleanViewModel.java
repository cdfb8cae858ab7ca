/*
 * Runs a junk-file scan and then deletes what it found. startScan uses the scanning flag so only
 * one scan runs at a time, runs QqJunkScanner on an io pool thread, and hands the categorized map
 * to onScanComplete on the UI thread, which sets the flags and publishes the map through
 * scanResults. deleteSelected takes the published map, clears the LiveData and deletes the files
 * on a pool thread. Each file's size, and then a final finish, go to the DeleteListener on the UI
 * thread.
 */
package com.zaldelix.clean.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zaldelix.clean.appjunk.QqJunkScanner;
import com.zaldelix.clean.appjunk.AppJunkInfo;
import com.zaldelix.clean.ui.widgets.LoadingDialog;
import com.lhl.thread.PoolManager;
import com.lhl.utils.FileUtil;
import com.lhl.utils.ObjectUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

import callback.DeleteListener;

public class FileCleanViewModel extends AndroidViewModel {



    /**
     * Set to true only by onScanComplete; deleteSelected sets it back to false.
     */
    private boolean scanFinished = false;//扫描完成默认false
    /**
     * Cleared by onScanComplete or deleteSelected, so a call to startScan while a scan is running
     * returns without starting another.
     */
    private boolean scanning = false;//默认没有扫描
    private LoadingDialog listener;


    /**
     * Keys are the categories returned by scanCategorized; the value is null again once
     * deleteSelected has taken the results.
     */
    private MutableLiveData<Map<String, List<AppJunkInfo>>> scanResults;

    public FileCleanViewModel(@NonNull Application application) {
        super(application);
        this.scanResults = new MutableLiveData<>();
    }

    public void startScan(Context context) {
        if (scanning) {
            return;
        }
        scanning = true;
        initScanner(context);
        // The scan runs off the calling thread, and its result is posted back through runUiThread
        // because LiveData.setValue must run on the main thread.
        PoolManager.io(this::scanJunkFiles);
    }

    private void scanJunkFiles() {
        // The scanner gets the application context, not the context passed to startScan.
        Map<String, List<AppJunkInfo>> results = new QqJunkScanner().scanCategorized(getApplication());
        PoolManager.runUiThread(() -> onScanComplete(results));
    }

    private void initScanner(Context context) {
    }

    private void resetState() {
    }


    public void deleteSelected(DeleteListener listener) {
        //重置状态
        scanFinished = false;
        scanning = false;

        // This method calls setValue, so it must be called on the main thread.
        Map<String, List<AppJunkInfo>> results = scanResults.getValue();

        //取出扫描结果后清空
        scanResults.setValue(null);
        // A null or empty map ends the run here, and no pool task is started.
        if(ObjectUtil.isEmpty(results)){
            if(!ObjectUtil.isEmpty(listener)){
                // With no results, 0 bytes are reported and the run finishes at once.
                listener.onDeleted(0L);
                listener.onFinish();
            }
            return;
        }

        // The lambda keeps the map read above, so clearing the LiveData does not affect the
        // deletion.
        PoolManager.io(()->deleteJunkFiles(results,listener));

    }


    /**
     * For each category it waits one second, deletes each listed path and reports that file's
     * size, then posts a single finish once all categories are done; three categories take at
     * least three seconds, even if their lists are empty.
     */
    private static void deleteJunkFiles(Map<String, List<AppJunkInfo>> junkCategoryInfo, DeleteListener listener) {
        for (String key : junkCategoryInfo.keySet()) {
            try {
                //每个分类之间延时一秒
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            List<AppJunkInfo> junks = junkCategoryInfo.get(key);
            // A null or empty list is skipped, but only after its one-second wait.
            if (ObjectUtil.isEmpty(junks)) continue;

            for (AppJunkInfo junk : junks) {
                FileUtil.deleteFile(new File(junk.getPath()));
                PoolManager.runUiThread(()->notifyFileDeleted(listener,junk));
            }
        }
        //最后删除完成操作
        PoolManager.runUiThread(()->notifyFinished(listener));
    }

    /**
     * A null listener makes this a no-op; the same check guards notifyFinished.
     */
    private static void notifyFileDeleted( DeleteListener listener,AppJunkInfo junkInfo) {
        if (!ObjectUtil.isEmpty(listener)) {
            listener.onDeleted(junkInfo.getSize());
        }
    }

    private static void notifyFinished( DeleteListener listener) {
        if (!ObjectUtil.isEmpty(listener)) {
            listener.onFinish();
        }
    }


    public boolean isScanFinished() {
        return scanFinished;
    }

    public LiveData<Map<String, List<AppJunkInfo>>> getScanResults(){
        return  this.scanResults;
    }

    /**
     * Runs on the UI thread via scanJunkFiles, which makes the setValue below valid.
     */
    private void onScanComplete(Map<String, List<AppJunkInfo>> results) {
        resetState();
        this.scanFinished = true;
        this.scanning = false;
        scanResults.setValue(results);//直接更新结果
    }
}
