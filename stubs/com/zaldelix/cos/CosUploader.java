// Stand-in for the cloud object storage upload (com.zaldelix.cos): re-encodes the image into the app's cache and serves it as a file: URL.
package com.zaldelix.cos;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class CosUploader {
    /** JPEG quality per compression level key 0..3. */
    private static final int[] QUALITY = {25, 50, 75, 100};

    /**
     * Decodes the image, stores it as a JPEG at the level's quality under a new name in the cache
     * and returns its URL, readable with new URL(url).openStream().
     */
    public static String upload(Context context, File file, int level) throws IOException {
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException(String.valueOf(file));
        }
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) raw.write(buffer, 0, n);
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(raw.toByteArray(), 0, raw.size());
        if (bitmap == null) {
            throw new IOException("not an image: " + file);
        }
        File dir = new File(context.getCacheDir(), "cos");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY[level], jpeg)) {
                throw new IOException("cannot encode " + file);
            }
        } finally {
            bitmap.recycle();
        }
        File target = new File(dir, UUID.randomUUID() + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            jpeg.writeTo(out);
        }
        return target.toURI().toURL().toString();
    }
}
