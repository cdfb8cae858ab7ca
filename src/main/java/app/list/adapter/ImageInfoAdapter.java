/*
 * Supplies list rows for AndroidFileUtil.ImageInfo items by naming one row layout and the data
 * binding variable that each item is bound to.
 */
package app.list.adapter;

import android.content.Context;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.ResourceIds;
import com.lhl.databinding.ui.RecyclerViewAdapter;
import com.lhl.utils.AndroidFileUtil;

/**
 * 图片信息 adapter
 */
public class ImageInfoAdapter extends RecyclerViewAdapter<AndroidFileUtil.ImageInfo> {

    public ImageInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public int layout(int i) {
        // This layout is returned for any index, so the list has a single row layout.
        return ResourceIds.LayoutIds.adapter_image;
    }

    @Override
    public int getModelId(int i) {
        return BR.data;
    }

}
