/*
 * Shows a full-screen camera magnifier driven by click ids 0 to 5. Id 0 closes the screen, and ids
 * 1 to 5 set the CameraView zoom in quarter steps from 0 to 1. Each zoom click also stores its
 * step index, 0 to 4, in zoomLevel for the layout to read.
 */
package com.zaldelix.mote.ui.activities;

import android.view.SurfaceView;

import androidx.databinding.ObservableField;

import com.zaldelix.camera.CameraView;
import com.lhl.databinding.BR;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseActivity;
import com.lhl.screen.inter.FullScreen;
import com.lhl.screen.inter.StatusBarTextColorBlack;
import com.jalrovan.tool.R;

public class MagnifyingGlass extends BaseActivity implements FullScreen, StatusBarTextColorBlack, BindData.OnClickListener {

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.activity, this);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        // The lookup comes after super.initOthers so the layout is already in place. onClick casts
        // this view to CameraView, so R.id.surface has to be one.
        surfaceView = findViewById(R.id.surface);
    }

    @Override
    public int layout() {
        return R.layout.activity_nature_magnifying_glass;
    }

    @Override
    public void onClick(int id) {
        if (id==0) {
            finish();
        }else if (id==1){
            ((CameraView) surfaceView).setZoom(0);
            zoomLevel.set(0);
        }else if (id ==2){
            ((CameraView) surfaceView).setZoom(0.25f);
            zoomLevel.set(1);
        }else if (id ==3){
            ((CameraView) surfaceView).setZoom(0.5f);
            zoomLevel.set(2);
        }else if (id ==4){
            ((CameraView) surfaceView).setZoom(0.75f);
            zoomLevel.set(3);
        }else if (id==5){
            ((CameraView) surfaceView).setZoom(1);
            zoomLevel.set(4);
        }
    }

    private SurfaceView surfaceView = null;

    /**
     * Starts at step 1, which onClick maps to zoom 0.25, until a zoom click changes it.
     */
    public ObservableField<Integer> zoomLevel = new ObservableField<>(1);
}
