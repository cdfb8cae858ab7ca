// Stand-in for the com.lhl data-binding library's base activity: inflates layout() through data binding, then
// sets up the view models (app-scoped, then activity-scoped), then initOthers(), then bindModel().
package com.lhl.databinding.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public abstract class BaseActivity extends AppCompatActivity {
    private final DataBinding dataBinding = new DataBinding();

    public abstract int layout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        resetTheme();
        super.onCreate(savedInstanceState);
        Screens.apply(this, getWindow());
        dataBinding.binding = DataBindingUtil.setContentView(this, layout());
        dataBinding.binding.setLifecycleOwner(this);
        ViewModelProvider.Factory factory = new ViewModelProvider.AndroidViewModelFactory(getApplication());
        initAppViewModel(new ViewModelProvider((ViewModelStoreOwner) getApplication(), factory));
        initActivityViewModel(new ViewModelProvider(this, factory));
        initOthers();
        bindModel();
    }

    /** Called before the window is set up, so a screen may switch its theme here. */
    protected void resetTheme() {
    }

    protected void initAppViewModel(ViewModelProvider provider) {
    }

    protected void initActivityViewModel(ViewModelProvider provider) {
    }

    protected void initOthers() {
    }

    protected void bindModel() {
    }

    protected void bindModel(int variableId, Object value) {
        dataBinding.binding.setVariable(variableId, value);
    }

    public DataBinding getDataBinding() {
        return dataBinding;
    }
}
