/*
 * Loads the images of one MediaStore bucket, or of every image when the bucket id is -1, and
 * exposes them as LiveData. loadImages runs queryImages on an IO thread, switches to the main
 * thread and publishes the list, and any error publishes an empty list instead. Each cursor row
 * becomes a SelectImageItemModel with path, display name and, when the SIZE column is non-empty,
 * formatted size text, ordered newest-modified first.
 */
package com.zaldelix.mote.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zaldelix.clean.utils.FileSizeUtils;
import com.zaldelix.mote.model.SelectImageItemModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BucketImageViewModel extends AndroidViewModel {

    /**
     * Stays null until the first load finishes; each load replaces the whole list.
     */
    private MutableLiveData<List<SelectImageItemModel>> images = new MutableLiveData<>();

    public BucketImageViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<SelectImageItemModel>> getImages() {
        return images;
    }

    @SuppressLint("CheckResult")
    public void loadImages(int bucketId, Context context){

        // The empty string is only a seed so that map runs the query on the io scheduler.
        // queryImages ignores it. The subscription is not kept, so a load cannot be cancelled, and
        // overlapping calls each publish, the last to finish winning.
        Observable.just("")
                .map(s -> queryImages(bucketId,s))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onLoadSubscribed(context, disposable))
                .doFinally(this::onLoadFinally)
                .subscribe(this::publishImages, e -> publishImages(new ArrayList<>()));

    }

    /**
     * Runs when the chain is subscribed and only forwards to onLoadStart; the Disposable is not
     * stored.
     */
    private void onLoadSubscribed(Context context, Disposable disposable)throws Throwable {
        onLoadStart(context);
    }

    private void onLoadStart(Context context) {

    }

    /**
     * Placed after observeOn, so it runs on the main thread once the load has succeeded or failed.
     */
    private void onLoadFinally() {

    }

    /**
     * Returns an empty list when the resolver gives a null cursor or no rows; the tag argument is
     * not read.
     */
    private List queryImages(int bucketId, String tag){
        List<SelectImageItemModel> bucketImages = new ArrayList<>();
        // Columns are read below by position (0 path, 1 display name, 3 size), so reordering this
        // array changes which value lands in each field.
        String[] projection = new String[]{
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.ImageColumns.SIZE
        };

        Cursor cursor = null;
        // A bucket id of -1 means all images
        if (bucketId == -1){
            cursor = getApplication().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null, null,
                    MediaStore.Images.Media.DATE_MODIFIED+ " DESC");
        }else{
            // The id is bound as a selection argument rather than concatenated; both branches sort
            // the same way.
            cursor = getApplication().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    MediaStore.Images.Media.BUCKET_ID + " = ?",
                    new String[]{String.valueOf(bucketId)},
                    MediaStore.Images.Media.DATE_MODIFIED+ " DESC");
        }

        if (cursor != null){
            if (cursor.moveToFirst()){
                while (!cursor.isAfterLast()){
                    SelectImageItemModel model = new SelectImageItemModel();
                    model.displayName = cursor.getString(1);
                    model.path = cursor.getString(0);
                    // When SIZE is empty the model's size is left at its default. Otherwise the
                    // text is parsed as a float and cast to long, e.g. "2048" becomes 2048L before
                    // formatting.
                    if (!TextUtils.isEmpty(cursor.getString(3))){
                        float size = Float.parseFloat(cursor.getString(3));
                        // Elements 0 and 1 of the formatSizeParts result are concatenated into the
                        // displayed size text.
                        model.size = FileSizeUtils.formatSizeParts((long) size)[0] + FileSizeUtils.formatSizeParts((long) size)[1];
                    }
                    bucketImages.add(model);
                    cursor.moveToNext();
                }
            }
            // Closed only after every row has been copied into a model.
            cursor.close();

        }

        return bucketImages;
    }

    /**
     * setValue requires the main thread, which observeOn guarantees for both the success and error
     * paths.
     */
    private void publishImages(List images){
        this.images.setValue(images);
    }
}
