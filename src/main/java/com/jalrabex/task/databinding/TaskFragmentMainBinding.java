/*
 * Keeps the task page's web view and luck button in step with the observable fields of a
 * TaskMainFragment. setModel and onFieldChange raise bits in mDirtyFlags and request a rebind.
 * executeBindings first reads and re-registers the changed fields. Only afterwards does it act on
 * the views: wiring listeners, loading the url, calling a page function and setting the luck
 * button's visibility.
 */
package com.jalrabex.task.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.jalrabex.task.BR;
import com.jalrabex.task.ui.fragments.TaskMainFragment;
import com.jalrovan.tool.R;
import com.lhl.databinding.BindData;
import com.lhl.databinding.widget.WebView;

import java.util.List;

/**
 * Binds task_fragment_main to a TaskMainFragment: the page (url, bridge, calls into the page through
 * method/params) and the luck widget. Dirty bits: 0x1 url, 0x2 params, 0x4 method, 0x8 luckVisibility, 0x10 the model,
 * 0x20 full invalidation.
 */
public class TaskFragmentMainBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The ad container is mapped by id only and goes to slot 3.
        sViewsWithIds.put(R.id.ad_container, 3);
    }

    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final TextView luck;
    @NonNull
    public final WebView webView;
    @NonNull
    private final FrameLayout rootView;
    @Nullable
    protected TaskMainFragment mModel;
    private long mDirtyFlags = -1;

    public TaskFragmentMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TaskFragmentMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable fields, local ids 0 to 3, matching the range onFieldChange accepts.
        super(bindingComponent, root, 4);
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.webView = (WebView) bindings[1];
        this.webView.setTag(null);
        this.luck = (TextView) bindings[2];
        this.luck.setTag(null);
        // Unlike the first three views, the ad container keeps its tag, since it was found through
        // sViewsWithIds.
        this.adContainer = (FrameLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings, so it alone refills everything and
            // also starts the luck animation, which no other bit does.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.model == variableId) {
            setModel((TaskMainFragment) variable);
            return true;
        }
        return false;
    }

    public void setModel(@Nullable TaskMainFragment model) {
        this.mModel = model;
        synchronized (this) {
            // 0x10 reruns every block except the animation.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A set on luckVisibility, id 3, raises 0x8, and only the luck button's visibility is
        // rewritten.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaskMainFragment model = mModel;
        // These defaults are used only when their block ran, because each later step tests the
        // same mask as the block that fills its value.
        String url = null;
        List<String> params = null;
        String method = null;
        int show = View.GONE;

        if ((dirtyFlags & 0x31L) != 0) {
            ObservableField<String> urlField = model != null ? model.url : null;
            updateRegistration(0, urlField);
            url = urlField != null ? urlField.get() : null;
        }
        // params and method share one block, and both 0x2 and 0x4 fall in 0x36, so changing either
        // one re-reads both and can resend the call.
        if ((dirtyFlags & 0x36L) != 0) {
            ObservableField<List<String>> paramsField = model != null ? model.params : null;
            ObservableField<String> methodField = model != null ? model.method : null;
            updateRegistration(1, paramsField);
            updateRegistration(2, methodField);
            params = paramsField != null ? paramsField.get() : null;
            method = methodField != null ? methodField.get() : null;
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ObservableInt showField = model != null ? model.luckVisibility : null;
            updateRegistration(3, showField);
            show = showField != null ? showField.get() : View.GONE;
        }

        // The fragment serves as the page's script listener and data listener; both, and the luck
        // click, are replaced only with the model.
        if ((dirtyFlags & 0x30L) != 0) {
            webView.setJsListener(model);
            webView.setDataListener(model);
            BindData.bindClick(luck, model, 0);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on a full invalidation, that is after construction or invalidateAll, not
            // on a later setModel.
            TaskMainFragment.anim(luck, 1);
        }
        // A null url leaves the current page in place.
        if ((dirtyFlags & 0x31L) != 0 && url != null) {
            webView.loadUrl(url);
        }
        // Setting params (or method) calls the page's method with them.
        if ((dirtyFlags & 0x36L) != 0 && params != null && method != null) {
            // Both must be non-null. If params is set while method is still null nothing is sent,
            // and the later set of method triggers the call.
            webView.js(method, params);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            luck.setVisibility(show);
        }
    }
}
