/*
 * Lists SelectImageModel entries through the shared data-binding base adapter, inflating
 * adapter_select_image_nature for every position and binding each model to that layout's data
 * variable.
 */
package com.zaldelix.mote.ui.adapters;

import android.content.Context;

import com.zaldelix.mote.model.SelectImageModel;
import com.lhl.databinding.BR;
import com.lhl.databinding.ui.RecyclerViewAdapter;
import com.jalrovan.tool.R;

public class SelectImageAdapter extends RecyclerViewAdapter<SelectImageModel> {

    public SelectImageAdapter(Context context) {
        super(context);
    }

    @Override
    public int getModelId(int position) {
        return BR.data;
    }

    @Override
    public int layout(int position) {
        return R.layout.adapter_select_image_nature;
    }
}
