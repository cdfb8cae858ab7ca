/*
 * Shows a single on/off setting held by ToggleViewModel, under a white status bar with dark status
 * text. The public enabled field mirrors the view model's LiveData through applyEnabled, and is
 * bound to the layout as the activity variable. A click with id 0 closes the screen, and any other
 * click asks the view model to flip the setting.
 */
package com.zaldelix.mote.ui.activities;

import android.graphics.Color;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.clean.viewmodel.ToggleViewModel;
import com.lhl.databinding.BR;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseActivity;
import com.lhl.screen.inter.StatusBarColor;
import com.lhl.screen.inter.StatusBarTextColorBlack;
import com.jalrovan.tool.R;

public class Push extends BaseActivity implements BindData.OnClickListener, StatusBarColor, StatusBarTextColorBlack {

    private ToggleViewModel viewModel;

    @Override
    public int statusBarColor() {
        return Color.WHITE;
    }

    @Override
    public int layout() {
        return R.layout.activity_nature_push;
    }

    public Push(){
        enabled = new ObservableBoolean();
    }

    public ObservableBoolean enabled;

    @Override
    protected void initAppViewModel(ViewModelProvider provider) {
        super.initAppViewModel(provider);
        viewModel = provider.get(ToggleViewModel.class);
        viewModel.getEnabled().observe(this, this::applyEnabled);
    }

    private void applyEnabled(Boolean enabled) {
        // A null value from the LiveData is shown as enabled.
        this.enabled.set(enabled == null || enabled);
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.activity, this);
    }

    @Override
    public void onClick(int viewId) {
        if (viewId == 0) {
            finish();
            return;
        }
        // enabled is not changed here; it only follows the view model's value as delivered to
        // applyEnabled.
        viewModel.toggle();
    }
}
