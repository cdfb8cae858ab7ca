package com.zaldelix.clean.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.ads.PayConfig;

/**
 * Holds the push-checked flag as LiveData seeded from PayConfig, and flips both together on the
 * main thread.
 */
public class ToggleViewModel extends AndroidViewModel {
    private MutableLiveData<Boolean> enabled;

    public ToggleViewModel(@NonNull Application application) {
        super(application);
        enabled = new MutableLiveData<>(PayConfig.getInstance().isPushChecked());
    }

    public MutableLiveData<Boolean> getEnabled() {
        return enabled;
    }

    /**
     * Replacing the LiveData leaves observers of the old instance without further updates.
     */
    public void setEnabled(MutableLiveData<Boolean> enabled) {
        this.enabled = enabled;
    }

    private void toggleOnMain() {
        toggle();
    }

    public void toggle() {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            new Handler(Looper.getMainLooper()).post(this::toggleOnMain);
            return;
        }
        PayConfig.getInstance().togglePushChecked();
        // The new value is true only when the old one was FALSE; TRUE or null gives false.
        enabled.setValue(Boolean.FALSE.equals(enabled.getValue()));
    }
}
