/*
 * Binds the payment page's web view to the Pay activity. On a pass it sets the web view client,
 * then the JS listener from an observed field, then loads the url from another observed field.
 * That order puts the client and listener in place before the page starts loading. setActivity and
 * field changes only set dirty bits and request a rebind.
 */
package com.zaldelix.clean.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.ui.activities.Pay;
import com.tencent.smtt.sdk.VideoWebView;
import com.tencent.smtt.sdk.VideoWebView.JsListener;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Binds the pay page (activity_pay) to Pay: the web view gets the page's client, its JS listener
 * and then the url. Dirty bits: 0x1 url, 0x2 jsListener, 0x4 the activity, 0x8 full invalidate.
 */
public class ActivityPayBinding extends ViewDataBinding {
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Public, so code holding the binding can reach the web view.
     */
    @NonNull
    public final VideoWebView webView;
    @Nullable
    private Pay activity;
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityPayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views: the root FrameLayout at 0 and the web view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ActivityPayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: url and jsListener.
        super(bindingComponent, root, 2);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.webView = (VideoWebView) bindings[1];
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        if (BR.activity == variableId) {
            setActivity((Pay) variable);
            return true;
        }
        return false;
    }

    public void setActivity(@Nullable Pay activity) {
        this.activity = activity;
        synchronized (this) {
            // 0x4 is in all three masks, so a new activity resets the client and listener and
            // reloads the url.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes on slot 0 (url) and slot 1 (jsListener) set bits.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 1) {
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
        Pay activity = this.activity;
        // These stay null when their bit is clear. The later steps use the same masks, so an
        // unread value is never applied.
        String url = null;
        JsListener jsListener = null;
        // 0xd is url 0x1, activity 0x4 or full 0x8.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> field = activity == null ? null : activity.url;
            updateRegistration(0, field);
            url = field == null ? null : field.get();
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<JsListener> field = activity == null ? null : activity.jsListener;
            updateRegistration(1, field);
            jsListener = field == null ? null : field.get();
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The client is not observed. It is only reread when the activity changes or
            // everything is invalidated (0xc).
            WebViewClient client = activity == null ? null : activity.webViewClient;
            webView.setWebViewClient(client);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // This uses the same 0xe mask as the read above, so the listener applied here was just
            // read.
            webView.setJsListener(jsListener);
        }
        // Last, so the client and the listener are in place before the page starts loading.
        if ((dirtyFlags & 0xdL) != 0) {
            VideoWebView.loadUrl(webView, url);
        }
    }
}
