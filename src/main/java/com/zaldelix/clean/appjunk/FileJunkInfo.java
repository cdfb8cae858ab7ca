/*
 * Holds one scanned junk file or directory: its path, size, category, delete flag, directory flag
 * and two timestamps, each mapped to a snake_case JSON key so Gson can fill the object from
 * serialized data. The no-argument constructor gives every field a neutral value (empty strings,
 * zero, false), so the non-null string fields still hold when a JSON key is missing and Gson
 * builds through that constructor. All getters and setters are final; only getPriority and
 * toString are left open for subclasses such as AppJunkInfo.
 */
package com.zaldelix.clean.appjunk;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

public class FileJunkInfo {

    /** 文件路径 */
    @NotNull
    @SerializedName("path")
    private String path;
    /** 文件大小 */
    @SerializedName("size")
    private long size;
    /** 文件类别 */
    @NotNull
    @SerializedName("category")
    private String category;
    /** 是否可安全删除 */
    @SerializedName("is_safe_delete")
    private boolean isSafeDelete;
    /** 是否为目录 */
    @SerializedName("is_directory")
    private boolean isDirectory;
    /** 文件最后访问时间 */
    @SerializedName("last_accessed")
    private long lastAccessed;
    /** 文件最后修改时间 */
    @SerializedName("last_modified")
    private long lastModified;


    public FileJunkInfo() {
        this.path = "";
        this.size = 0L;
        this.category = "";
        this.isSafeDelete = false;
        this.isDirectory = false;
        this.lastAccessed = 0L;
        this.lastModified = 0L;
    }

    public final long getSize() {
        return size;
    }

    public final void setSafeDelete(boolean safeDelete) {
        isSafeDelete = safeDelete;
    }

    public final boolean isDirectory() {
        return isDirectory;
    }

    @Override
    @NotNull
    public String toString() {
        // Strings are quoted and numbers printed as they are, e.g. path "/a/b.jpg" with size 2048
        // gives path='/a/b.jpg', size=2048.
        return "FileJunkInfo{path='" + this.path + "', size=" + this.size + ", category='" + this.category + "', isSafeDelete=" + this.isSafeDelete + ", isDirectory=" + this.isDirectory + ", lastAccessed=" + this.lastAccessed + ", lastModified=" + this.lastModified + '}';
    }

    public final void setCategory(@NotNull String category) {
        this.category = category;
    }

    public final void setDirectory(boolean directory) {
        isDirectory = directory;
    }

    public final void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public final void setSize(long size) {
        this.size = size;
    }


    public final void setLastAccessed(long lastAccessed) {
        this.lastAccessed = lastAccessed;
    }

    public final  long getLastAccessed() {
        return this.lastAccessed;
    }

    public final void setPath(@NotNull String path) {
        this.path = path;
    }


    public final boolean isSafeDelete() {
        return this.isSafeDelete;
    }


    /**
     * Fixed at zero here, and AppJunkInfo also returns zero, so every record has the same
     * priority.
     */
    public int getPriority() {
        return 0;
    }


    public final long getLastModified() {
        return this.lastModified;
    }

    @NotNull
    public final String getPath() {
        return this.path;
    }

    @NotNull
    public final String getCategory() {
        return this.category;
    }


    /**
     * Assigns each of the seven fields from other, so the new record starts equal to it;
     * AppJunkInfo calls this to copy its base part.
     */
    public FileJunkInfo(@NotNull FileJunkInfo other) {
        this.path = other.path;
        this.size = other.size;
        this.category = other.category;
        this.isSafeDelete = other.isSafeDelete;
        this.isDirectory = other.isDirectory;
        this.lastAccessed = other.lastAccessed;
        this.lastModified = other.lastModified;
    }



}
