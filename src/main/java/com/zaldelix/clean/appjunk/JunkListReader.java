package com.zaldelix.clean.appjunk;

import android.content.Context;
import android.os.Environment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lhl.log.Logger;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a junk rule list from the assets (a JSON array of AppJunkInfo under their @SerializedName
 * names, each path relative to the external storage root) and returns one entry per file that exists
 * on the device: a rule naming a folder gives every file below it, each with its real size.
 */
public class JunkListReader {

    private final String fileName;
    private final Context context;

    public JunkListReader(String fileName, Context context) {
        this.fileName = fileName;
        this.context = context;
    }

    public List<AppJunkInfo> readList() {
        List<AppJunkInfo> found = new ArrayList<>();
        List<AppJunkInfo> rules;
        try (InputStream in = context.getAssets().open(fileName);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Gson gson = new Gson();
            rules = gson.fromJson(reader, new TypeToken<List<AppJunkInfo>>() {}.getType());
        } catch (Exception e) {
            Logger.e("WxClean", "read {0} failed: {1}", fileName, e);
            return found;
        }
        if (rules == null) {
            return found;
        }
        File root = Environment.getExternalStorageDirectory();
        for (AppJunkInfo rule : rules) {
            collect(rule, new File(root, rule.getPath()), found);
        }
        return found;
    }

    private static void collect(AppJunkInfo rule, File file, List<AppJunkInfo> found) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                collect(rule, child, found);
            }
        } else if (file.isFile()) {
            AppJunkInfo info = new AppJunkInfo(rule);
            info.setPath(file.getAbsolutePath());
            info.setSize(file.length());
            info.setDirectory(false);
            info.setLastModified(file.lastModified());
            found.add(info);
        }
    }
}
