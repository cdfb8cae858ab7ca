/*
 * Supplies list rows for VideoInfo items using the adapter_video layout, with each item bound to
 * the data variable.
 */
package app.list.adapter;

import android.content.Context;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.ResourceIds;
import com.zaldelix.clean.model.VideoInfo;
import com.lhl.databinding.ui.RecyclerViewAdapter;

/**
 * 视频列表 adapter
 */
public class VideoAdapter extends RecyclerViewAdapter<VideoInfo> {


    public VideoAdapter(Context context) {
        super(context);
    }

    @Override
    public int layout(int i) {
        // The same layout is returned for every index.
        return ResourceIds.LayoutIds.adapter_video;
    }

    @Override
    public int getModelId(int i) {
        return BR.data;
    }

}
