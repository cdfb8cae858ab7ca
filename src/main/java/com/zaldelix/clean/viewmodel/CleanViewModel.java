/*
 * Scans for junk files in the background, keeps the categorized results in LiveData, and later
 * deletes the cached files. startScan sets the started flag and hands scanJunk to the PoolManager
 * io pool. The result returns through PoolManager.runUiThread to publishResult, which clears
 * started and sets scanFinished. cleanJunk takes the cached map, empties the LiveData and runs
 * deleteJunk on the io pool, which reports per-item sizes and then completion to the listener
 * through runUiThread.
 */
package com.zaldelix.clean.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zaldelix.clean.appjunk.AppJunkInfo;
import com.zaldelix.clean.appjunk.WxJunkScanner;
import com.zaldelix.clean.ui.widgets.LoadingDialog;
import com.lhl.thread.PoolManager;
import com.lhl.utils.FileUtil;
import com.lhl.utils.ObjectUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

import callback.DeleteListener;

public class CleanViewModel extends AndroidViewModel {
    /**
     * Set only by publishResult, cleared by cleanJunk, and read through isScanFinished.
     */
    private boolean scanFinished = false;
    /**
     * Guards startScan so a repeat call during a scan starts nothing; cleared when results publish
     * or cleaning begins.
     */
    private boolean started = false;
    private MutableLiveData<Map<String, List<AppJunkInfo>>> junkResults = new MutableLiveData<>();
    private LoadingDialog dialog;
    public CleanViewModel(@NonNull Application application) {
        super(application);
    }

    private void prepareScan(Context context) {
    }

    private void clearState() {
    }

    private void scanJunk() {
        Map<String, List<AppJunkInfo>> data = new WxJunkScanner().scanCategorized(getApplication());
        PoolManager.runUiThread(() -> publishResult(data));

    }

    private static void notifyDeleted(DeleteListener cb, AppJunkInfo junk) {
        if (ObjectUtil.isEmpty(cb))
            return;
        cb.onDeleted(junk.getSize());
    }

    /**
     * Static, so the io task holds only the map and callback. Each category waits one second
     * before its files go, so three categories take at least three seconds; an interrupt is only
     * printed and the loop continues.
     */
    private static void deleteJunk(Map<String, List<AppJunkInfo>> results, DeleteListener cb) {
        for (String key : results.keySet()) {

            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            List<AppJunkInfo> junks = results.get(key);
            // A null or empty category is skipped, but only after its pause.
            if (ObjectUtil.isEmpty(junks)) {
                continue;
            }
            for (AppJunkInfo junk : junks) {
                FileUtil.deleteFile(new File(junk.getPath()));
                // Each deleted item reports its own size on the UI thread. A null callback is
                // skipped inside notifyDeleted.
                PoolManager.runUiThread(() -> notifyDeleted(cb, junk));
            }
        }
        // Posted only once both loops have ended.
        PoolManager.runUiThread(() -> finish(cb));
    }

    private static void finish(DeleteListener cb) {
        if (ObjectUtil.isEmpty(cb))
            return;
        cb.onFinish();
    }

    private void publishResult(Map<String, List<AppJunkInfo>> result) {
        clearState();
        scanFinished = true;
        started = false;
        junkResults.setValue(result);
    }

    public void cleanJunk(DeleteListener cb) {
        scanFinished = false;
        started = false;
        // Because of this setValue, cleanJunk must run on the main thread. Setting null clears the
        // results for observers, so a second cleanJunk finds nothing cached.
        Map<String, List<AppJunkInfo>> cache = junkResults.getValue();
        junkResults.setValue(null);
        if (ObjectUtil.isEmpty(cache)) {
            if (!ObjectUtil.isEmpty(cb)) {
                // With nothing cached, a size of zero is reported and the run finishes at once.
                cb.onDeleted(0L);
                cb.onFinish();
            }
            return;
        }
        PoolManager.io(() -> deleteJunk(cache, cb));

    }

    public boolean isScanFinished() {
        return scanFinished;
    }

    public void startScan(Context context) {
        if (started)
            return;
        started = true;
        prepareScan(context);
        PoolManager.io(this::scanJunk);
    }

    public LiveData<Map<String, List<AppJunkInfo>>> getJunkResults() {
        return junkResults;
    }
}
