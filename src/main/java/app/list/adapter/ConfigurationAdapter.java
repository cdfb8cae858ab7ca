/*
 * Supplies list rows for ConfigurationModel items by naming one row layout and the data binding
 * variable that each item is bound to.
 */
package app.list.adapter;

import android.content.Context;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.ResourceIds;
import com.zaldelix.clean.model.ConfigurationModel;
import com.lhl.databinding.ui.RecyclerViewAdapter;

/**
 * 配置列表 adapter
 */
public class ConfigurationAdapter extends RecyclerViewAdapter<ConfigurationModel> {


    public ConfigurationAdapter(Context context) {
        super(context);
    }

    @Override
    public int layout(int i) {
        // The index is ignored, so every row shares this layout.
        return ResourceIds.LayoutIds.adapter_configuration;
    }

    @Override
    public int getModelId(int i) {
        return BR.data;
    }

}
