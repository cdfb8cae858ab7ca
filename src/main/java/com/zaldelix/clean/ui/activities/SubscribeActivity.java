/*
 * Lists subscription items and records analytics for page views and order clicks.
 * initActivityViewModel observes the SubscribeViewModel item list, and initOthers creates the
 * adapter and then calls loadSubscribeItems. Each emitted list therefore replaces the adapter
 * contents through refreshItems. initOthers uses viewModel, so it depends on initActivityViewModel
 * running first.
 */
package com.zaldelix.clean.ui.activities;

import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.clean.ResourceIds;
import com.zaldelix.clean.viewmodel.SubscribeViewModel;
import com.lhl.databinding.BR;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseActivity;
import com.lhl.screen.inter.FullScreen;
import com.lhl.screen.inter.StatusBarTextColorBlack;

import java.util.List;

import app.list.adapter.SubscribeAdapter;

import app.analytics.tracking.ThinkingTracker;

public class SubscribeActivity extends BaseActivity implements BindData.OnClickListener, FullScreen, StatusBarTextColorBlack {
    public SubscribeAdapter adapter;
    private SubscribeViewModel viewModel;

    /**
     * Clears before adding so each emission shows exactly the latest list rather than appending to
     * it.
     */
    private void refreshItems(List listResource) {
        adapter.clean();
        adapter.addItem(listResource);
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.activity, this);
    }

    @Override
    protected void initActivityViewModel(ViewModelProvider viewModelProvider) {
        super.initActivityViewModel(viewModelProvider);
        viewModel = viewModelProvider.get(SubscribeViewModel.class);
        viewModel.getSubscribeItems()
                .observe(this, this::refreshItems);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        adapter = new SubscribeAdapter(this);
        // Loading starts only after the adapter exists, since refreshItems writes into it.
        viewModel.loadSubscribeItems(this);
    }

    ////////////////////////////////////////////////////////////////
    ///////////////////////////// Self /////////////////////////////
    ////////////////////////////////////////////////////////////////
    @Override
    public int layout() {
        return ResourceIds.LayoutIds.activity_subscribe;
    }

    ////////////////////////////////////////////////////////////////
    //////////////////// OnClickListener ///////////////////////////
    ////////////////////////////////////////////////////////////////
    @Override
    public void onClick(int id) {
        if (id == 0) {
            // Only records the order click; this handler does not navigate or start a purchase.
            ThinkingTracker.getInstance().trackOrderClick(2);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so returning to this screen from another activity records another
        // page show.
        ThinkingTracker.getInstance().trackPageShow("8");
    }
}
