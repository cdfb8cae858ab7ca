/*
 * Extends a file junk record with the owning app's package name and display label, both bound to
 * JSON keys for Gson and starting as empty strings so they are non-null before any setter runs.
 * toString prints these two fields on one line, then the base record's text after a newline.
 */
package com.zaldelix.clean.appjunk;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

public class AppJunkInfo extends FileJunkInfo{
    @SerializedName("package_name")
    @NotNull
    private String packageName;
    @SerializedName("label")
    @NotNull
    private String label;

    public AppJunkInfo() {
        this.packageName = "";
        this.label = "";
    }


    @NotNull
    public final String getLabel() {
        return this.label;
    }

    @NotNull
    public final String getPackageName() {
        return this.packageName;
    }

    @Override
    @NotNull
    public String toString() {
        return "AppJunkInfo{packageName='" + this.packageName + "', label='" + this.label + "'}\n" + super.toString();
    }

    public final void setPackageName(@NotNull String packageName) {
        this.packageName = packageName;
    }

    public final void setLabel(@NotNull String label) {
        this.label = label;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    /**
     * The superclass copy constructor fills the base fields first, then the two app fields are
     * copied.
     */
    public AppJunkInfo(@NotNull AppJunkInfo other) {
        super(other);
        this.packageName = other.packageName;
        this.label = other.label;
    }

}
