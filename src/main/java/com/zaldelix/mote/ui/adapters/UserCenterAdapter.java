/*
 * Renders Config.UserCenterItem entries as adapter_nature_my rows, letting the shared data-binding
 * base adapter inflate the layout and bind each item to its data variable.
 */
package com.zaldelix.mote.ui.adapters;

import android.content.Context;

import com.zaldelix.clean.model.Config;
import com.lhl.databinding.BR;
import com.lhl.databinding.ui.RecyclerViewAdapter;
import com.jalrovan.tool.R;

public class UserCenterAdapter extends RecyclerViewAdapter<Config.UserCenterItem> {

    public UserCenterAdapter(Context context) {
        super(context);
    }

    @Override
    public int getModelId(int position) {
        return BR.data;
    }

    @Override
    public int layout(int position) {
        return R.layout.adapter_nature_my;
    }
}
