package com.zaldelix.mote.model;

import java.util.ArrayList;

/**
 * One compression level offered on the compress screen: its key (what the upload is asked for),
 * its label, its JPEG quality and whether it is the chosen one, with the photos it applies to.
 */
public class CompressItemModel {
    private final int key;
    private final String name;
    private final int quality;
    private boolean checked;
    private final ArrayList<String> paths;

    public CompressItemModel(int key, String name, int quality, boolean checked, ArrayList<String> paths) {
        this.key = key;
        this.name = name;
        this.quality = quality;
        this.checked = checked;
        this.paths = paths;
    }

    public int getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
