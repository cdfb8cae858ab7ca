/*
 * Supplies list rows for Config.UserCenterItem entries by naming one row layout and the data
 * binding variable that each entry is bound to.
 */
package app.list.adapter;

import android.content.Context;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.ResourceIds;
import com.zaldelix.clean.model.Config;
import com.lhl.databinding.ui.RecyclerViewAdapter;

/**
 * 用户中心条目列表 adapter
 */
public class UserCenterItemAdapter extends RecyclerViewAdapter<Config.UserCenterItem> {


    public UserCenterItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int layout(int i) {
        // The index is ignored, so every entry uses the same layout.
        return ResourceIds.LayoutIds.adapter_user_center;
    }

    @Override
    public int getModelId(int i) {
        return BR.data;
    }

}
