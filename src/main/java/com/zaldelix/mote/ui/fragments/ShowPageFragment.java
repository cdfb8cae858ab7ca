/*
 * Fragment that shows one selected image. In initOthers it reads a SelectImageItemModel from the
 * arguments under the key "image" and copies its path into an observable field that the bound
 * layout can read. It also asks for a white status bar.
 */
package com.zaldelix.mote.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.zaldelix.mote.model.SelectImageItemModel;
import com.lhl.databinding.BR;
import com.lhl.databinding.ui.BaseFragment;
import com.lhl.screen.inter.StatusBarColor;
import com.jalrovan.tool.R;

public class ShowPageFragment extends BaseFragment implements StatusBarColor {

    @Override
    public int layout() {
        return R.layout.fragment_show_page_nature;
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.fragment, this);
    }

    private SelectImageItemModel selectedImage;

    /**
     * Stays unset when the arguments are missing or hold no image, so the path read from it can be
     * null.
     */
    public ObservableField<String> imagePath = new ObservableField<>();

    @Override
    protected void initOthers() {
        super.initOthers();

        Bundle bundle = getArguments();
        if (bundle != null) {
            this.selectedImage = bundle.getParcelable("image");
            if (selectedImage != null) {
                imagePath.set(selectedImage.path);
            }
        }
    }

    /**
     * Returns the current observable value, which is null until initOthers has stored a path.
     */
    public String getImagePath() {
        return imagePath.get();
    }

    @Override
    public int statusBarColor() {
        return Color.WHITE;
    }
}
