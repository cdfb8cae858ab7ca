/*
 * Supplies CompressItemModel rows to the shared data-binding base adapter, which inflates the
 * layout returned by layout for each position and binds that row's model to the layout variable
 * whose id getModelId returns.
 */
package com.zaldelix.mote.ui.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldelix.mote.model.CompressItemModel;
import com.lhl.databinding.BR;
import com.lhl.databinding.ui.RecyclerViewAdapter;
import com.jalrovan.tool.R;

public class CompressItemAdapter extends RecyclerViewAdapter<CompressItemModel> {

    public CompressItemAdapter(Context context) {
        super(context);
    }

    /**
     * Ids equal positions, so an item's id changes whenever it moves in the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getModelId(int position) {
        return BR.info;
    }

    @Override
    public int layout(int position) {
        return R.layout.adapter_compress_item_nature;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
