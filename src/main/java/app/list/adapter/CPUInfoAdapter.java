/*
 * Supplies list rows for CPUInfo items: a single row layout, the data binding variable that
 * receives each item, and the position used as the item id.
 */
package app.list.adapter;

import android.content.Context;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.ResourceIds;
import com.zaldelix.clean.model.CPUInfo;
import com.lhl.databinding.ui.RecyclerViewAdapter;

/**
 * CPU 信息列表 adapter
 */
public class CPUInfoAdapter extends RecyclerViewAdapter<CPUInfo> {


    public CPUInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public int layout(int i) {
        return ResourceIds.LayoutIds.adapter_cpu;
    }

    @Override
    public long getItemId(int position) {
        // The id tracks the position, not the item, so a row that moves reports a new id.
        return position;
    }

    @Override
    public int getModelId(int i) {
        return BR.data;
    }

}
