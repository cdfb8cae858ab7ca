package com.zaldelix.mote.model;

import java.util.ArrayList;

/**
 * One compression level offered on the compress screen: its key (what the upload is asked for),
 * its label and whether it is the chosen one. The caller also passes the level's quality and the
 * photos; the upload takes the level from the key, so neither is kept.
 */
public class CompressItemModel {
    private final int key;
    private final String name;
    private boolean checked;

    public CompressItemModel(int key, String name, int quality, boolean checked, ArrayList<String> paths) {
        this.key = key;
        this.name = name;
        this.checked = checked;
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
