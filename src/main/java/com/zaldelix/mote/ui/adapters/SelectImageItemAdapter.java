/*
 * Shows SelectImageItemModel entries by binding each one to adapter_image_item_nature through the
 * base adapter, then setting the row height itself once binding is done.
 */
package com.zaldelix.mote.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldelix.mote.model.SelectImageItemModel;
import com.lhl.databinding.BR;
import com.lhl.databinding.ui.RecyclerViewAdapter;
import com.lhl.screen.ScreenManager;
import com.jalrovan.tool.R;

public class SelectImageItemAdapter extends RecyclerViewAdapter<SelectImageItemModel> {

    public SelectImageItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int getModelId(int position) {
        return BR.data;
    }

    @Override
    public int layout(int position) {
        return R.layout.adapter_image_item_nature;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The height is reset on every bind, after the base binding, to a third of the window
        // width. With a 1080 px window each cell is 360 px tall, so three cells across a
        // full-width grid come out square.
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.height = ScreenManager.getWindowWidth() / 3;
        holder.itemView.setLayoutParams(params);
    }
}
