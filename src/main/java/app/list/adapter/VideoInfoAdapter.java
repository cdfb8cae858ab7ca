package app.list.adapter;

import android.content.Context;

import com.zaldelix.clean.AppState;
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
        return ResourceIds.StringIds.LAYOUT_VIDEO_INFO;
    }

    /**
     * The id is the row's position, so adding or removing a video renumbers every row after it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getModelId(int i) {
        return AppState.MODEL_ID;
    }

}
