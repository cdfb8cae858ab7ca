/*
 * Holds the four views that a concrete binding finds in the inflated layout, along with the
 * MeasuringAngle they are bound to. The constructor only stores what it is given, so each view
 * field stays fixed for the life of the binding, while angle is left to a subclass's setAngle.
 */
package com.zaldelix.mote.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.camera.CameraView;
import com.zaldelix.mote.ui.activities.MeasuringAngle;
import com.zaldelix.mote.widget.CircleViewGroup;

/**
 * Base binding for activity_nature_measuring_angle: the round camera frame, the top bar, the
 * camera preview and the title, with the MeasuringAngle variable that MeasuringAngleBinding
 * applies.
 */
public abstract class ActivityMeasuringAngleBinding extends ViewDataBinding {
    @NonNull
    public final CircleViewGroup cvg;
    @NonNull
    public final FrameLayout topBar;
    @NonNull
    public final CameraView glcamera;
    @NonNull
    public final TextView title;

    /**
     * Nothing here assigns it, so it stays null until a subclass stores a value.
     */
    @Bindable
    protected MeasuringAngle angle;

    protected ActivityMeasuringAngleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CircleViewGroup cvg, FrameLayout topBar, CameraView glcamera, TextView title) {
        // _localFieldCount is the number of observable fields the subclass may watch, and it is
        // passed on unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.cvg = cvg;
        this.topBar = topBar;
        this.glcamera = glcamera;
        this.title = title;
    }

    public abstract void setAngle(@Nullable MeasuringAngle angle);
}
