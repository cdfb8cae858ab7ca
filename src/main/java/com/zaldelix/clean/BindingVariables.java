package com.zaldelix.clean;

/**
 * Binding variable ids of the guide fragment and the dialogs.
 */
public class BindingVariables {
    public static final int clickVariable = BR.fragment;
    public static final int listenerVariable = BR.dialog;
}
