package com.zaldelix.mote.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image of the picker grid: its file path, display name, formatted size and whether it is
 * picked. Parcelable so a preview page can carry it.
 */
public class SelectImageItemModel implements Parcelable {
    public String path;
    public String displayName;
    public String size;
    public boolean selected;

    public SelectImageItemModel() {
    }

    protected SelectImageItemModel(Parcel in) {
        path = in.readString();
        displayName = in.readString();
        size = in.readString();
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(displayName);
        dest.writeString(size);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SelectImageItemModel> CREATOR = new Creator<SelectImageItemModel>() {
        @Override
        public SelectImageItemModel createFromParcel(Parcel in) {
            return new SelectImageItemModel(in);
        }

        @Override
        public SelectImageItemModel[] newArray(int size) {
            return new SelectImageItemModel[size];
        }
    };
}
