/*
 * Supplies list rows for PhotoInfo items with one row layout, a data binding variable for each
 * item, and the position used as the item id.
 */
package app.list.adapter;

import android.content.Context;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.ResourceIds;
import com.zaldelix.clean.model.PhotoInfo;
import com.lhl.databinding.ui.RecyclerViewAdapter;

/**
 * 照片列表 adapter
 */
public class PhotoInfoAdapter extends RecyclerViewAdapter<PhotoInfo> {


    public PhotoInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public int layout(int i) {
        return ResourceIds.LayoutIds.adapter_select_photo;
    }

    @Override
    public long getItemId(int position) {
        // The item at position 3 gets id 3; after an insert above it, the same photo reports id 4.
        return position;
    }

    @Override
    public int getModelId(int i) {
        return BR.data;
    }

}
