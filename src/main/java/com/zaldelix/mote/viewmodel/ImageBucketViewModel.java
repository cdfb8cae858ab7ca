/*
 * Builds the list of image buckets from MediaStore and publishes it as LiveData. loadBuckets runs
 * queryBuckets on an IO thread and delivers the result on the main thread, and an error publishes
 * an empty list. queryBuckets walks a sorted cursor and collapses each run of rows with one bucket
 * id into a SelectImageModel holding name, cover path and image count, skipping rows without a
 * bucket name. When any bucket exists, a synthetic entry with id -1, the total count and the first
 * bucket's cover is put first and marked checked; -1 is the id BucketImageViewModel treats as all
 * images.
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

import com.zaldelix.mote.model.SelectImageModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ImageBucketViewModel extends AndroidViewModel {

    /**
     * Null until the first load completes; each load replaces the list.
     */
    private MutableLiveData<List<SelectImageModel>> buckets = new MutableLiveData<>();

    public ImageBucketViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<SelectImageModel>> getBuckets() {
        return buckets;
    }

    @SuppressLint("CheckResult")
    public void loadBuckets(Context context){

        // The seed string reaches queryBuckets as its tag and is not read there.
        Observable.just("")
                .map(this::queryBuckets)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onLoadSubscribed(context, disposable))
                .doFinally(this::onLoadFinally)
                .subscribe(this::publishBuckets, e -> publishBuckets(new ArrayList<>()));

    }

    private void onLoadSubscribed(Context context, Disposable disposable)throws Throwable{
        onLoadStart(context);
    }

    private void onLoadStart(Context context) {

    }

    private void onLoadFinally() {

    }

    /**
     * Returns an empty list for a null cursor, no rows, or rows that all lack a bucket name, since
     * the all-images entry is only added when a real bucket exists.
     */
    private List queryBuckets(String tag){
        String[] projection = new String[]{
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_ID
        };
        // Sorting by bucket name, then id, keeps each bucket's rows adjacent, which the grouping
        // loop relies on. Within a bucket, DATE_MODIFIED DESC makes the first row, used as the
        // cover path, the most recently modified image.
        Cursor cursor = getApplication().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null, null,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME+ " ASC, "+ MediaStore.Images.Media.BUCKET_ID+ " ASC, "+ MediaStore.Images.Media.DATE_MODIFIED+ " DESC");
        List<SelectImageModel> imageModels = new ArrayList<>();
        if (cursor != null){
            // Counts only rows with a bucket name across all buckets. For example, buckets A with
            // 3 rows and B with 2 plus one unnamed row give 5.
            int count = 0;
            if (cursor.moveToFirst()){
                // Holds the entry for the current run of rows; null until the first named row.
                SelectImageModel model = null;
                while (!cursor.isAfterLast()){
                    // The cursor must advance before continue, or the loop would test the same row
                    // forever.
                    if (TextUtils.isEmpty(cursor.getString(1))){
                        cursor.moveToNext();
                        continue;
                    }
                    count++;
                    // Grouping keys on the id. A new entry starts whenever the id changes, so
                    // buckets sharing a display name stay apart.
                    if (model == null || cursor.getInt(2) != model.bucketId){
                        model = new SelectImageModel();
                        model.bucketId = cursor.getInt(2);
                        model.bucketName = cursor.getString(1);
                        model.path = cursor.getString(0);
                        model.count = 1;
                        imageModels.add(model);
                    }else {
                        // A row with the same id as the current run adds one to that bucket's
                        // count.
                        model.count++;
                    }
                    cursor.moveToNext();
                }
            }

            // Prepend an entry covering all images, using the first bucket's cover
            if (imageModels.size() > 0){
                // Read before the insert below, so this is the first real bucket in name order.
                SelectImageModel cover = imageModels.get(0);
                SelectImageModel selectModule = new SelectImageModel();
                selectModule.count = count;
                selectModule.path = cover.path;
                selectModule.bucketId = -1;
                selectModule.bucketName = "所有图片";
                // Only this entry is set checked; real buckets keep the model's default.
                selectModule.checked = true;
                // Inserting at index 0 shifts every real bucket down by one position.
                imageModels.add(0, selectModule);
            }

            cursor.close();
        }

        return imageModels;
    }

    /**
     * Runs on the main thread via observeOn, as setValue requires.
     */
    private void publishBuckets(List buckets){
        this.buckets.setValue(buckets);
    }


}
