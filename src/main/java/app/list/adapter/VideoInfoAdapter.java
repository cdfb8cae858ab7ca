/*
 * Supplies list rows for VideoInfo items using the adapter_select_video layout, the data binding
 * variable for each item, and the position as the item id.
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
public class VideoInfoAdapter extends RecyclerViewAdapter<VideoInfo> {


    public VideoInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public int layout(int i) {
        return ResourceIds.LayoutIds.adapter_select_video;
    }

    @Override
    public long getItemId(int position) {
        // The id follows the position rather than the video, so reordering changes the ids.
        return position;
    }

    @Override
    public int getModelId(int i) {
        return BR.data;
    }

}
