// Stand-in for the com.lhl data-binding library's Application: it owns the app-scoped ViewModelStore that the
// screens share, and starts the foreground/background tracking of AppLife.
package com.lhl.databinding;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.lhl.life.AppLife;

public class DataBindingApplication extends Application implements ViewModelStoreOwner {
    private final ViewModelStore viewModelStore = new ViewModelStore();

    @Override
    public void onCreate() {
        super.onCreate();
        AppLife.getLife().attach(this);
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }
}
