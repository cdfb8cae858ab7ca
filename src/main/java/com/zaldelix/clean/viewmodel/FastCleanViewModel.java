package com.zaldelix.clean.viewmodel;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zaldelix.clean.utils.FileSizeUtils;

import java.util.Set;

/**
 * Fast clean: stops the background processes of the apps that are running or were used lately, and publishes
 * the memory that freed (size and unit) and the number of apps stopped (progress).
 */
public class FastCleanViewModel extends ViewModel {
    private final MutableLiveData<Integer> progress = new MutableLiveData<>();
    private final MutableLiveData<String> cleanedSize = new MutableLiveData<>();
    private final MutableLiveData<String> unit = new MutableLiveData<>();

    public LiveData<Integer> getProgress() {
        return progress;
    }

    public LiveData<String> getCleanedSize() {
        return cleanedSize;
    }

    public LiveData<String> getUnit() {
        return unit;
    }

    /**
     * Runs at once, so the screen's observers see this run's values, never an earlier visit's. The freed size
     * is the rise in available memory across the kills.
     */
    public void attachContext(Activity activity) {
        Context context = activity.getApplicationContext();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Set<String> apps = RunningApps.find(context).keySet();
        long before = availMem(am);
        for (String pkg : apps) am.killBackgroundProcesses(pkg);
        String[] parts = FileSizeUtils.formatSizeParts(Math.max(0, availMem(am) - before));
        cleanedSize.setValue(parts[0]);
        unit.setValue(parts[1]);
        progress.setValue(apps.size());
    }

    private static long availMem(ActivityManager am) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.availMem;
    }
}
