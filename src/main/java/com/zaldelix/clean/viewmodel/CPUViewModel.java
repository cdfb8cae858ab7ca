package com.zaldelix.clean.viewmodel;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zaldelix.clean.model.CPUInfo;
import com.lhl.thread.PoolManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * CPU cooling: lists the apps that are running or were used lately, each checked at first, lets the user pick,
 * and stops the background processes of the checked ones.
 */
public class CPUViewModel extends ViewModel {
    private final MutableLiveData<List<CPUInfo>> cpuList = new MutableLiveData<>();
    private MutableLiveData<Boolean> cleanFinished = new MutableLiveData<>(false);

    public LiveData<List<CPUInfo>> getCpuList() {
        return cpuList;
    }

    public LiveData<Boolean> getCleanFinished() {
        return cleanFinished;
    }

    public void setCleanFinished(MutableLiveData<Boolean> cleanFinished) {
        this.cleanFinished = cleanFinished;
    }

    /** Clears the earlier list at once (the scan screen waits for a non-null list), then lists in the background. */
    public void scan(Activity activity) {
        cpuList.setValue(null);
        Context context = activity.getApplicationContext();
        PoolManager.io(() -> {
            List<CPUInfo> list = new ArrayList<>();
            for (Map.Entry<String, Boolean> app : RunningApps.find(context).entrySet()) {
                CPUInfo info = new CPUInfo();
                info.packageName = app.getKey();
                info.label = RunningApps.label(context, app.getKey());
                info.value = app.getValue() ? "运行中" : "最近使用";
                info.checked = true;
                list.add(info);
            }
            cpuList.postValue(list);
        });
    }

    public void onItemClick(Activity activity, int position) {
        List<CPUInfo> list = cpuList.getValue();
        if (list == null) return;
        CPUInfo info = list.get(position);
        info.checked = !info.checked;
        cpuList.setValue(list);
    }

    public void selectAll(Activity activity) {
        setAllChecked(true);
        cpuList.setValue(cpuList.getValue());
    }

    public void unselectAll(Activity activity) {
        setAllChecked(false);
        cpuList.setValue(cpuList.getValue());
    }

    /** Puts the entries back to all checked, the state the list screen's "取消全选" label starts from. */
    public void selectAllText() {
        setAllChecked(true);
    }

    private void setAllChecked(boolean checked) {
        List<CPUInfo> list = cpuList.getValue();
        if (list == null) return;
        for (CPUInfo info : list) info.checked = checked;
    }

    /** Stops the checked apps' background processes, then reports the end through getCleanFinished(). */
    public void clean(Activity activity) {
        List<CPUInfo> list = cpuList.getValue();
        ActivityManager am = (ActivityManager) activity.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        MutableLiveData<Boolean> finished = cleanFinished;
        PoolManager.io(() -> {
            if (list != null) {
                for (CPUInfo info : list) {
                    if (info.checked) am.killBackgroundProcesses(info.packageName);
                }
            }
            finished.postValue(true);
        });
    }
}
