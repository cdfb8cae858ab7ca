/*
 * Lists entries taken from a fragment-scoped ConfigViewModel and opens an entry's action string as
 * a URI when it is clicked. initFragmentViewModel subscribes to the config LiveData. initOthers
 * then builds the adapter and triggers loadConfig, and each emitted config replaces the adapter's
 * items.
 */
package com.zaldelix.mote.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.clean.model.Config;
import com.zaldelix.clean.viewmodel.ConfigViewModel;
import com.zaldelix.mote.ui.adapters.UserCenterAdapter;
import com.lhl.databinding.BR;
import com.lhl.databinding.ui.BaseFragment;
import com.lhl.databinding.ui.RecyclerViewAdapter;
import com.jalrovan.tool.R;

public class UserCenterFragment extends BaseFragment {

    private ConfigViewModel viewModel;

    @Override
    public int layout() {
        return R.layout.fragment_nature_my;
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.fragment, this);
    }

    @Override
    protected void initFragmentViewModel(ViewModelProvider fragmentScope) {
        super.initFragmentViewModel(fragmentScope);

        viewModel = fragmentScope.get(ConfigViewModel.class);
        // refreshItems dereferences adapter, so this relies on no config being emitted before
        // initOthers has created the adapter.
        viewModel.getConfig().observe(this, this::refreshItems);
    }

    public UserCenterAdapter adapter;

    @Override
    protected void initOthers() {
        super.initOthers();

        adapter = new UserCenterAdapter(getContext());

        adapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos, long id) {
                // A null or empty action makes the click a no-op; otherwise the string is parsed
                // and sent as a view intent to whatever app can handle it.
                if (TextUtils.isEmpty(adapter.getItem(pos).action)) {
                    return;
                }

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.getItem(pos).action)));
            }
        });

        // Called only after the adapter exists, so the first emission has a list to fill.
        viewModel.loadConfig(getContext());
    }

    private void refreshItems(Config config){
        // Clearing first makes a repeated emission replace the list instead of appending
        // duplicates, and the items are read back from the LiveData rather than from the config
        // argument.
        adapter.clean();
        adapter.addItem(viewModel.getConfig().getValue().UserCenterItems);
    }
}
