/*
 * Loads a Config once per view model, from a bundled JSON asset or a JSON string, and publishes it
 * through LiveData. loadConfig picks the asset name from AppConfig2.isOrganic(), parses it on an
 * io thread and delivers it on the main thread while a LoadingDialog is shown, then dismissed.
 * parseConfig moves itself to the main thread first when needed. Both return early once a value is
 * set.
 */
package com.zaldelix.clean.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.zaldelix.clean.model.Config;
import com.zaldelix.clean.ui.widgets.LoadingDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.InputStreamReader;
import java.io.Reader;

import app.ads.AppConfig2;

public class ConfigViewModel extends AndroidViewModel {
    private MutableLiveData<Config> config = new MutableLiveData<>();
    private LoadingDialog progressDialog;
    public ConfigViewModel(@NonNull Application application) {
        super(application);
    }

    private void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Dropping the reference makes the next showDialog build a new dialog with the context
        // then passed.
        progressDialog = null;
    }

    private void showDialog(Context context) {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(context);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * The Disposable is ignored. Since doOnSubscribe sits below subscribeOn, this runs on the
     * thread that calls loadConfig.
     */
    private void onSubscribe(Context context, Disposable disposable) throws Throwable {
        showDialog(context);
    }

    private void postConfig(Config c) throws Throwable {
        config.setValue(c);
    }

    public LiveData<Config> getConfig() {
        return config;
    }

    @SuppressLint("CheckResult")
    public void loadConfig(Context context) {
        if (config.getValue() != null) {
            return;
        }
        String configName = AppConfig2.isOrganic() ? "config_nature.json" : "config.json" ;

        // doFinally runs after success or error, so the dialog always closes; an error is only
        // printed and leaves the config unset.
        Observable.just(configName)
                .map(this::readAssetConfig)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onSubscribe(context, disposable))
                .doFinally(this::dismissDialog)
                .subscribe(this::postConfig, Throwable::printStackTrace);
    }

    private Config readAssetConfig(String configName) throws Throwable {
        Gson gson = new Gson();
        try (Reader r = new InputStreamReader(getApplication().getAssets().open(configName))) {
            return gson.fromJson(r, Config.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // RxJava 3 rejects a null from map, so a missing or bad asset gives an empty config.
        return new Config();
    }

    private void loadConfigOnMain(String json) {
        parseConfig(json);
    }

    public void parseConfig(String json) {
        if (config.getValue() != null) {
            return;
        }
        // Off the main thread the call is re-posted and re-enters through loadConfigOnMain, so the
        // null check runs again on the main thread before setValue.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            new Handler(Looper.getMainLooper()).post(() -> loadConfigOnMain(json));
            return;
        }
        Gson gson = new Gson();
        config.setValue(gson.fromJson(json, Config.class));
    }
}
