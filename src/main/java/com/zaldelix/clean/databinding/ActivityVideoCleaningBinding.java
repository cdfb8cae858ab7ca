/*
 * Binds the activity_video_cleaning layout to six typed view references and a nullable
 * VideoCleaning variable. Callers get an instance from the static inflate or bind methods. The
 * overloads without a component argument fetch DataBindingUtil's default component and pass it on.
 * Every path then reaches the base class's inflateInternal or bind with the
 * activity_video_cleaning id. The constructor only stores the views it is given, and the video
 * variable is read with getVideo but written only through the abstract setVideo.
 */
package com.zaldelix.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.clean.R;
import com.zaldelix.clean.ui.activities.VideoCleaning;
import com.zaldelix.clean.ui.widgets.MediumTextView;
import com.zaldelix.clean.ui.widgets.SVGA;

public abstract class ActivityVideoCleaningBinding extends ViewDataBinding {
    @Bindable
    protected VideoCleaning video;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final SVGA svgaView;
    @NonNull
    public final LinearLayout panel;
    @NonNull
    public final TextView textTop;
    @NonNull
    public final MediumTextView textMain;
    @NonNull
    public final TextView textBottom;

    /**
     * Fields take their arguments by position rather than by name: svgaView gets waveView, textTop
     * gets tvDotLoading, textMain gets f_title_btn and textBottom gets f_title.
     */
    protected ActivityVideoCleaningBinding(Object component, View root, int localFieldCount, FrameLayout f_cont,
            SVGA waveView, LinearLayout panelVideoClean, TextView tvDotLoading, MediumTextView f_title_btn,
            TextView f_title) {
        super(component, root, localFieldCount);
        this.container = f_cont;
        this.svgaView = waveView;
        this.panel = panelVideoClean;
        this.textTop = tvDotLoading;
        this.textMain = f_title_btn;
        this.textBottom = f_title;
    }

    @NonNull
    public static ActivityVideoCleaningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters, as in LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVideoCleaningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityVideoCleaningBinding>inflateInternal(inflater, R.layout.activity_video_cleaning, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityVideoCleaningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false, so the returned binding's root view is unattached;
        // inflate(inflater) reaches this overload.
        return ViewDataBinding.<ActivityVideoCleaningBinding>inflateInternal(inflater, R.layout.activity_video_cleaning, null, false, component);
    }

    public static ActivityVideoCleaningBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoCleaningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVideoCleaningBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base bind returns a plain ViewDataBinding for the
        // activity_video_cleaning id.
        return (ActivityVideoCleaningBinding)bind(component, view, R.layout.activity_video_cleaning);
    }

    /**
     * This class never assigns video, so this returns null until setVideo has stored a value.
     */
    @Nullable
    public VideoCleaning getVideo() {
        return video;
    }

    public abstract void setVideo(@Nullable VideoCleaning video);
}
