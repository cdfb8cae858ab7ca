/*
 * Supplies list rows for ScreenInfo items through one row layout, a data binding variable that
 * receives each item, and ids taken from the position.
 */
package app.list.adapter;

import android.content.Context;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.ResourceIds;
import com.zaldelix.clean.model.ScreenInfo;
import com.lhl.databinding.ui.RecyclerViewAdapter;

/**
 * 屏幕信息列表 adapter
 */
public class ScreenInfoAdapter extends RecyclerViewAdapter<ScreenInfo> {


    public ScreenInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public int layout(int i) {
        // The index is not consulted, so all rows use this layout.
        return ResourceIds.LayoutIds.adapter_select_screen;
    }

    @Override
    public long getItemId(int position) {
        // Ids change whenever items shift position, because they are not derived from the item.
        return position;
    }

    @Override
    public int getModelId(int i) {
        return BR.data;
    }

}
