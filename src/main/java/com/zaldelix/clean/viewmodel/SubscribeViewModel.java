/*
 * loadSubscribeItems reads and parses the asset on the io scheduler and sets the LiveData on the
 * main thread. readItems turns any failure into an empty list, so each load ends with a list being
 * published.
 */
package com.zaldelix.clean.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldelix.clean.model.SubscribeModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * The subscription plans, read from the asset subscribe.json.
 */
public class SubscribeViewModel extends AndroidViewModel {
    private final MutableLiveData<List<SubscribeModel>> subscribeItems = new MutableLiveData<>();

    public SubscribeViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<SubscribeModel>> getSubscribeItems() {
        return subscribeItems;
    }

    /** Read on the io pool, published on the main thread. */
    @SuppressLint("CheckResult")
    public void loadSubscribeItems(Context context) {
        // Only the application context goes into the pipeline, so the background read does not
        // hold the caller.
        Context app = context.getApplicationContext();
        // setValue is allowed at the end because observeOn delivers the result on the main thread.
        Observable.just("subscribe.json")
                .map(name -> readItems(app, name))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribeItems::setValue);
    }

    /** A missing or bad asset gives an empty list. */
    private List<SubscribeModel> readItems(Context context, String name) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(name), "UTF-8")) {
            // The TypeToken keeps the generic type List<SubscribeModel> that a plain class literal
            // would lose; Gson gives null for an empty document, hence the check.
            List<SubscribeModel> items = new Gson().fromJson(reader, new TypeToken<List<SubscribeModel>>() {}.getType());
            if (items != null) {
                return items;
            }
        } catch (Exception e) {
            // Any exception from opening, decoding or parsing ends here and falls through to the
            // empty list.
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
}
