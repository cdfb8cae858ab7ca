/*
 * Turns the task module's two layout resource ids into their binding classes, and maps layout tags
 * and binding variable ids back to ids and names. A resource id is first looked up in a sparse
 * array to get a small local constant, and the view's tag then chooses and checks the binding. The
 * array-of-views overload returns null.
 */
package com.jalrabex.task;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrabex.task.databinding.ActivityChangeBinding;
import com.jalrabex.task.databinding.TaskFragmentMainBinding;
import com.jalrovan.tool.R;

/**
 * Maps the task module's layouts to their bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
     * "not one of this module's layouts".
     */
    private static final int LAYOUT_TASKFRAGMENTMAIN = 1;
    private static final int LAYOUT_ACTIVITYCHANGE = 2;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_fragment_main, LAYOUT_TASKFRAGMENTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change, LAYOUT_ACTIVITYCHANGE);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For example, a layout id from another module finds no entry, gets 0 and returns null.
        if (localizedLayoutId == 0) {
            return null;
        }
        Object tag = view.getTag();
        // A layout of this module with no tag throws here rather than returning null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (localizedLayoutId) {
            case LAYOUT_TASKFRAGMENTMAIN:
                // Only this exact tag is accepted, and any other tag on this layout throws.
                if ("layout/task_fragment_main_0".equals(tag)) {
                    return new TaskFragmentMainBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for task_fragment_main is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYCHANGE:
                if ("layout/activity_change_0".equals(tag)) {
                    return new ActivityChangeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_change is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Switching on a null string would throw NullPointerException, so null is answered with 0
        // first.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/task_fragment_main_0":
                return R.layout.task_fragment_main;
            case "layout/activity_change_0":
                return R.layout.activity_change;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Any id other than these two gives null.
        switch (localId) {
            case BR._all:
                return "_all";
            case BR.model:
                return "model";
        }
        return null;
    }
}
