/*
 * Supplies list rows for FunctionConfigModel items by naming one row layout and the data binding
 * variable that receives each item.
 */
package app.list.adapter;

import android.content.Context;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.ResourceIds;
import com.zaldelix.clean.model.FunctionConfigModel;
import com.lhl.databinding.ui.RecyclerViewAdapter;

/**
 * 功能配置列表 adapter
 */
public class FunctionConfigAdapter extends RecyclerViewAdapter<FunctionConfigModel> {


    public FunctionConfigAdapter(Context context) {
        super(context);
    }

    @Override
    public int layout(int i) {
        return ResourceIds.LayoutIds.adapter_fuction_config;
    }

    @Override
    public int getModelId(int i) {
        // BR.data is the generated id of the layout variable named data, which receives the row's
        // item.
        return BR.data;
    }

}
