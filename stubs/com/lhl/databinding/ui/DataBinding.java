// Stand-in for the com.lhl data-binding library: holds the binding a screen inflated from its layout.
package com.lhl.databinding.ui;

import androidx.databinding.ViewDataBinding;

public class DataBinding {
    ViewDataBinding binding;

    public ViewDataBinding getBinding() {
        return binding;
    }
}
