/*
 * Stands in for the device's media store, with one in-memory images table. Tests seed rows with
 * add, which also writes a small real PNG so the file behind _data decodes. Queries can be refused
 * through the denied flag. openFile, update and delete each address the single row whose id ends
 * the URI.
 */
package com.zaldelix.mote;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/** The device's image store for tests: MediaStore rows (and their files) that a test puts there. */
public class MediaRows extends ContentProvider {
    private SQLiteDatabase db;
    /** Set, every query is refused as on a device without the storage permission. */
    boolean denied;

    public static MediaRows install() {
        // Robolectric builds and attaches this provider so that resolver calls for the MediaStore
        // authority reach it.
        return Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, datetaken INTEGER,"
                + " _size INTEGER, bucket_id INTEGER, bucket_display_name TEXT, date_modified INTEGER, mime_type TEXT,"
                + " relative_path TEXT)");
        return true;
    }

    /** Writes a small real picture file and its row; returns the file's path. */
    public String add(String name, int bucketId, String bucket, long modified) throws IOException {
        File file = new File(getContext().getCacheDir(), name);
        // An 8 by 8 red bitmap keeps the file small while still being a real image.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues row = new ContentValues();
        row.put("_data", file.getAbsolutePath());
        row.put("_display_name", name);
        // _size is fixed at 2048 whatever the PNG's real length; datetaken, mime_type and
        // relative_path stay null.
        row.put("_size", 2048);
        row.put("bucket_id", bucketId);
        row.put("bucket_display_name", bucket);
        row.put("date_modified", modified);
        db.insert("images", null, row);
        return file.getAbsolutePath();
    }

    public int count() {
        // Counts rows directly in the database, so it works even while denied is set.
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM images", null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        if (denied) throw new SecurityException("storage permission denied");
        // The URI is ignored; every query reads the images table.
        return db.query("images", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert("images", null, values));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The file name comes from the row id, so .../images/media/5 writes media_5 in the cache
        // dir; _data points at it before the file opens, with create added to the caller's mode.
        File file = new File(getContext().getCacheDir(), "media_" + ContentUris.parseId(uri));
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        update(uri, values, null, null);
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode)
                | ParcelFileDescriptor.MODE_CREATE);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // The caller's selection is ignored; only the row whose _id ends the URI changes.
        return db.update("images", values, "_id = ?", new String[]{String.valueOf(ContentUris.parseId(uri))});
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("images", "_id = ?", new String[]{String.valueOf(ContentUris.parseId(uri))});
    }

    @Override
    public String getType(Uri uri) {
        return "image/*";
    }
}
