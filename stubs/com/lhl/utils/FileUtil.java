// Stand-in for the com.lhl utils library: deletes a file or a whole folder.
package com.lhl.utils;

import java.io.File;

public class FileUtil {
    public static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteFile(child);
        }
        return file.delete();
    }
}
