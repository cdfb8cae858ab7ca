/*
 * Supplies list rows for GuideModel items: one layout for every position, the data binding
 * variable for the item, and ids equal to the position.
 */
package app.list.adapter;

import android.content.Context;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.ResourceIds;
import com.zaldelix.clean.model.GuideModel;
import com.lhl.databinding.ui.RecyclerViewAdapter;

/**
 * 引导列表 adapter
 */
public class GuideAdapter extends RecyclerViewAdapter<GuideModel> {


    public GuideAdapter(Context context) {
        super(context);
    }

    @Override
    public int layout(int i) {
        return ResourceIds.LayoutIds.adapter_guide;
    }

    @Override
    public long getItemId(int position) {
        // An id equal to the position is unique among the rows but does not follow an item when
        // the list changes.
        return position;
    }

    @Override
    public int getModelId(int i) {
        return BR.data;
    }

}
