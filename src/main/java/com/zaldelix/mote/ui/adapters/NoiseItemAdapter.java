/*
 * Binds each RatingInfo to one adapter_noise_nature row through the shared data-binding base
 * adapter, using the layout variable id from getModelId.
 */
package com.zaldelix.mote.ui.adapters;

import android.content.Context;

import com.zaldelix.mote.model.RatingInfo;
import com.lhl.databinding.BR;
import com.lhl.databinding.ui.RecyclerViewAdapter;
import com.jalrovan.tool.R;

public class NoiseItemAdapter extends RecyclerViewAdapter<RatingInfo> {

    public NoiseItemAdapter(Context context) {
        super(context);
    }

    /**
     * Ids equal positions, so an item keeps no id of its own across moves.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getModelId(int position) {
        return BR.data;
    }

    @Override
    public int layout(int position) {
        return R.layout.adapter_noise_nature;
    }
}
