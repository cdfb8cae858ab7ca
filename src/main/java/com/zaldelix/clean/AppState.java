package com.zaldelix.clean;

/**
 * Binding variable ids under the names the screens, dialogs and list rows use; each is the BR id of its role.
 */
public class AppState {
    public static final int ALL = BR._all;
    public static final int allId = BR._all;
    public static final int activity = BR.activity;
    public static final int activityId = BR.activity;
    public static final int appState = BR.activity;
    public static final int bindingVariable = BR.activity;
    public static final int stateChanged = BR.activity;
    public static final int userId = BR.activity;
    public static final int WEB = BR.activity;
    /** Every list adapter's row variable. */
    public static final int MODEL_ID = BR.data;
    public static final int dataVariable = BR.data;
    public static final int variableId = BR.data;
    public static final int modelId = BR.data;
    public static final int guideModel = BR.data;
    public static final int dialog = BR.dialog;
    public static final int bindingId = BR.fragment;
}
