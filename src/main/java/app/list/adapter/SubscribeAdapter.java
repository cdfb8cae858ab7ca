/*
 * Supplies list rows for SubscribeModel items: one row layout for every index, the data binding
 * variable for the item, and the position as the item id.
 */
package app.list.adapter;

import android.content.Context;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.ResourceIds;
import com.zaldelix.clean.model.SubscribeModel;
import com.lhl.databinding.ui.RecyclerViewAdapter;

/**
 * 订阅列表 adapter
 */
public class SubscribeAdapter extends RecyclerViewAdapter<SubscribeModel> {


    public SubscribeAdapter(Context context) {
        super(context);
    }

    @Override
    public int layout(int i) {
        return ResourceIds.LayoutIds.adapter_subscribe;
    }

    @Override
    public long getItemId(int position) {
        // Position 0 gives id 0, position 1 gives id 1, and so on, so the ids are distinct but
        // tied to order.
        return position;
    }

    @Override
    public int getModelId(int i) {
        return BR.data;
    }

}
