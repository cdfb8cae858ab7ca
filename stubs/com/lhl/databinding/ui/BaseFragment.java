// Stand-in for the com.lhl data-binding library's base fragment: inflates layout() through data binding, then
// sets up the view models (app-scoped, then fragment-scoped), then initOthers(), then bindModel().
package com.lhl.databinding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public abstract class BaseFragment extends Fragment {
    private final DataBinding dataBinding = new DataBinding();

    public abstract int layout();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        dataBinding.binding = DataBindingUtil.inflate(inflater, layout(), container, false);
        dataBinding.binding.setLifecycleOwner(this);
        android.app.Application app = requireActivity().getApplication();
        ViewModelProvider.Factory factory = new ViewModelProvider.AndroidViewModelFactory(app);
        initAppViewModel(new ViewModelProvider((ViewModelStoreOwner) app, factory));
        initFragmentViewModel(new ViewModelProvider(this, factory));
        initOthers();
        bindModel();
        return dataBinding.binding.getRoot();
    }

    protected void initAppViewModel(ViewModelProvider provider) {
    }

    protected void initFragmentViewModel(ViewModelProvider provider) {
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
