/*
 * init hands scan to the io pool, and scan reads each MediaStore image's path and size, newest
 * first. It sorts them into photos and screenshots and posts the lists plus counts and sizes as
 * strings. delete removes files and rows on the io pool, then stores the count and freed bytes on
 * the main thread before calling done. setListener publishes those stored values and scans again,
 * so it shows a deletion only if it runs after that deletion's done.
 */
package com.zaldelix.clean.viewmodel;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zaldelix.clean.utils.FileSizeUtils;
import com.lhl.thread.PoolManager;
import com.lhl.utils.AndroidFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The device's images from MediaStore, split into photos and screenshots (by folder or file name), with the
 * oversized photos counted; the home total; and the deletion the select screens start, whose result the
 * cleaning screens show.
 */
public class CleanImageViewModel extends AndroidViewModel {
    static final Uri IMAGES = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    /** A photo of this size or more counts as oversized. */
    static final long LARGE_PHOTO = 5L * 1024 * 1024;
    /**
     * Used for the home total, where integer division drops the remainder: 1,572,864 bytes shows
     * as "1MB".
     */
    static final long MB = 1024L * 1024;

    private final MutableLiveData<String> imageSize = new MutableLiveData<>();
    private final MutableLiveData<List<AndroidFileUtil.ImageInfo>> photos = new MutableLiveData<>();
    private final MutableLiveData<List<AndroidFileUtil.ImageInfo>> screenshots = new MutableLiveData<>();
    private final MutableLiveData<String> largePhotoInfo = new MutableLiveData<>();
    private final MutableLiveData<String> photoCount = new MutableLiveData<>();
    private final MutableLiveData<String> screenshotInfo = new MutableLiveData<>();
    private final MutableLiveData<String> photoSize = new MutableLiveData<>();
    private final MutableLiveData<Integer> progress = new MutableLiveData<>();
    private final MutableLiveData<String> sizeText = new MutableLiveData<>();
    private final MutableLiveData<String> unit = new MutableLiveData<>();
    /**
     * Written only on the main thread when a deletion ends and read by setListener; both stay 0
     * until a deletion has finished.
     */
    private int deletedCount;
    private long deletedBytes;

    public CleanImageViewModel(@NonNull Application application) {
        super(application);
    }

    /** Scans the device's images in the background and publishes the overview and the home total. */
    public void init(Context context) {
        ContentResolver resolver = context.getContentResolver();
        // The resolver is taken on the calling thread, but scan runs on the io pool, which is why
        // it publishes with postValue.
        PoolManager.io(() -> scan(resolver));
    }

    private void scan(ContentResolver resolver) {
        List<AndroidFileUtil.ImageInfo> photoList = new ArrayList<>();
        List<AndroidFileUtil.ImageInfo> screenList = new ArrayList<>();
        long total = 0;
        long photoBytes = 0;
        int large = 0;
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE};
        // The cursor is closed by try-with-resources; a null cursor skips the loop, so every value
        // is posted with empty lists and zero counts.
        try (Cursor cursor = resolver.query(IMAGES, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                AndroidFileUtil.ImageInfo info = new AndroidFileUtil.ImageInfo();
                // Column indexes follow the projection order: 0 is DATA, 1 is SIZE.
                info.path = cursor.getString(0);
                info.size = cursor.getLong(1);
                // Rows without a path are dropped before anything is counted, so their size is in
                // no total.
                if (info.path == null) continue;
                // total adds screenshots and photos alike; photoBytes and the oversized count
                // cover photos only.
                total += info.size;
                File file = new File(info.path);
                // The match runs on "folder/name", for example ".../Pictures/Screenshots/a.png"
                // gives "Screenshots/a.png", which contains "screenshot" once lowercased;
                // "DCIM/my_screenshot.jpg" matches by name alone.
                String place = file.getParentFile() == null ? file.getName()
                        : file.getParentFile().getName() + "/" + file.getName();
                if (place.toLowerCase(Locale.ROOT).contains("screenshot")) {
                    screenList.add(info);
                } else {
                    photoList.add(info);
                    photoBytes += info.size;
                    // The limit is inclusive: a photo of exactly 5,242,880 bytes counts as
                    // oversized.
                    if (info.size >= LARGE_PHOTO) large++;
                }
            }
        }
        photos.postValue(photoList);
        screenshots.postValue(screenList);
        largePhotoInfo.postValue(String.valueOf(large));
        photoCount.postValue(String.valueOf(photoList.size()));
        screenshotInfo.postValue(String.valueOf(screenList.size()));
        photoSize.postValue(FileSizeUtils.formatSize(photoBytes));
        imageSize.postValue(total / MB + "MB");
    }

    /**
     * Deletes the files and their MediaStore rows in the background, keeps the count and the freed bytes for
     * the cleaning screen, then runs done on the main thread.
     */
    public void delete(List<String> paths, Runnable done) {
        ContentResolver resolver = getApplication().getContentResolver();
        PoolManager.io(() -> {
            int count = 0;
            long bytes = 0;
            for (String path : paths) {
                File file = new File(path);
                // The length is read before deleting, because a deleted file reports 0; only files
                // whose delete succeeds add to the count and the bytes.
                long length = file.length();
                if (file.delete()) {
                    count++;
                    bytes += length;
                }
                // The MediaStore row is removed whether or not the file delete succeeded.
                resolver.delete(IMAGES, MediaStore.MediaColumns.DATA + "=?", new String[]{path});
            }
            int deleted = count;
            long freed = bytes;
            // Storing the result on the main thread, just before done runs, lets a setListener
            // called from done see this deletion's values.
            PoolManager.runUiThread(() -> {
                deletedCount = deleted;
                deletedBytes = freed;
                done.run();
            });
        });
    }

    /** The cleaning screen takes the last deletion's result; the device is scanned again. */
    public void setListener(Context context) {
        // For example, 3,145,728 freed bytes show as "3" and "MB"; with no deletion yet this gives
        // "0" and "B".
        String[] parts = FileSizeUtils.formatSizeParts(deletedBytes);
        sizeText.setValue(parts[0]);
        unit.setValue(parts[1]);
        progress.setValue(deletedCount);
        // The rescan refreshes the overview and lists so they no longer show the deleted images.
        init(context);
    }

    public LiveData<String> getImageSize() {
        return imageSize;
    }

    public LiveData<List<AndroidFileUtil.ImageInfo>> getPhotos() {
        return photos;
    }

    public LiveData<List<AndroidFileUtil.ImageInfo>> getScreenshots() {
        return screenshots;
    }

    public LiveData<String> getLargePhotoInfo() {
        return largePhotoInfo;
    }

    public LiveData<String> getPhotoCount() {
        return photoCount;
    }

    public LiveData<String> getScreenshotInfo() {
        return screenshotInfo;
    }

    public LiveData<String> getPhotoSize() {
        return photoSize;
    }

    public LiveData<Integer> getProgress() {
        return progress;
    }

    public LiveData<String> getSizeText() {
        return sizeText;
    }

    public LiveData<String> getUnit() {
        return unit;
    }
}
