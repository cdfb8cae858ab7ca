package com.zaldelix.clean.viewmodel;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zaldelix.clean.model.VideoInfo;
import com.zaldelix.clean.utils.FileSizeUtils;
import com.lhl.thread.PoolManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's videos from MediaStore with their thumbnails and total size (also the home total), and the
 * deletion the select screen starts, whose result the cleaning screens show.
 */
public class VideoViewModel extends AndroidViewModel {
    static final Uri VIDEOS = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    static final long MB = 1024L * 1024;

    private final MutableLiveData<List<VideoInfo>> videoList = new MutableLiveData<>();
    private final MutableLiveData<Long> videoSize = new MutableLiveData<>();
    private final MutableLiveData<String> title = new MutableLiveData<>();
    private final MutableLiveData<Integer> progress = new MutableLiveData<>();
    private final MutableLiveData<String> sizeText = new MutableLiveData<>();
    private final MutableLiveData<String> unitText = new MutableLiveData<>();
    private int deletedCount;
    private long deletedBytes;

    public VideoViewModel(@NonNull Application application) {
        super(application);
    }

    /** Scans the device's videos in the background and publishes the list, the title and the size in MB. */
    public void init(Context context) {
        ContentResolver resolver = context.getContentResolver();
        PoolManager.io(() -> scan(resolver));
    }

    private void scan(ContentResolver resolver) {
        List<VideoInfo> list = new ArrayList<>();
        long total = 0;
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE};
        try (Cursor cursor = resolver.query(VIDEOS, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                VideoInfo info = new VideoInfo();
                info.path = cursor.getString(0);
                info.size = cursor.getLong(1);
                if (info.path == null) continue;
                info.bitmap = ThumbnailUtils.createVideoThumbnail(info.path, MediaStore.Video.Thumbnails.MICRO_KIND);
                total += info.size;
                list.add(info);
            }
        }
        videoList.postValue(list);
        title.postValue("共" + list.size() + "个视频");
        videoSize.postValue(total / MB);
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
                long length = file.length();
                if (file.delete()) {
                    count++;
                    bytes += length;
                }
                resolver.delete(VIDEOS, MediaStore.MediaColumns.DATA + "=?", new String[]{path});
            }
            int deleted = count;
            long freed = bytes;
            PoolManager.runUiThread(() -> {
                deletedCount = deleted;
                deletedBytes = freed;
                done.run();
            });
        });
    }

    /** The cleaning screen takes the last deletion's result; the device is scanned again. */
    public void attach(Context context) {
        String[] parts = FileSizeUtils.formatSizeParts(deletedBytes);
        sizeText.setValue(parts[0]);
        unitText.setValue(parts[1]);
        progress.setValue(deletedCount);
        init(context);
    }

    public LiveData<List<VideoInfo>> getVideoList() {
        return videoList;
    }

    /** Total size of the videos in MB. */
    public LiveData<Long> getVideoSize() {
        return videoSize;
    }

    public LiveData<String> getTitle() {
        return title;
    }

    public LiveData<Integer> getProgress() {
        return progress;
    }

    public LiveData<String> getSizeText() {
        return sizeText;
    }

    public LiveData<String> getUnitText() {
        return unitText;
    }
}
