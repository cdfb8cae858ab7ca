/*
 * Loads a list of RatingInfo from the bundled asset noise.json and exposes it as LiveData.
 * loadNoise returns at once when items already holds a value; otherwise Gson parses the asset on
 * an IO thread and the result is set on the main thread. A read or parse failure is printed and
 * yields an empty list, which is non-null, so once any load finishes later calls do nothing; calls
 * made before then each start their own read.
 */
package com.zaldelix.mote.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldelix.clean.ui.widgets.LoadingDialog;
import com.zaldelix.mote.model.RatingInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class NoiseViewModel extends AndroidViewModel {

    private MutableLiveData<List<RatingInfo>> items = new MutableLiveData<>();

    /**
     * Created on first use by showDialog and reused afterwards.
     */
    private LoadingDialog loadingDialog;

    public NoiseViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<RatingInfo>> getItems() {
        return items;
    }

    @SuppressLint("CheckResult")
    public void loadNoise(Context context){
        // Already loaded
        if (items.getValue() != null){
            return;
        }

        Observable.just("noise.json")
                .map(this::loadAsset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::publishItems);

    }

    private List loadAsset(String filePath){
        Gson gson = new Gson();
        // try-with-resources closes the reader on both the success and exception paths.
        try (InputStreamReader reader = new InputStreamReader(getApplication().getAssets().open(filePath))) {
            // The anonymous TypeToken subclass keeps the List<RatingInfo> element type, so Gson
            // builds RatingInfo objects rather than maps.
            return gson.fromJson(reader, new TypeToken<List<RatingInfo>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList();
        }
    }

    private void showDialog(Context context){
        // The dialog is bound to the context passed on the first call; later contexts are not
        // used.
        if (loadingDialog == null){
            loadingDialog = new LoadingDialog(context);
        }
        if (!loadingDialog.isShowing()){
            loadingDialog.show();
        }
    }

    private void dismissDialog(){
        if (loadingDialog!= null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    private void publishItems(List list){
        items.setValue(list);
    }

}
