/*
 * Shows a full-screen angle reading. Values arrive through GonioView's angle callback and appear
 * as text in angleText, which is bound to the layout through the activity variable. Click id 0
 * closes the screen, and other ids do nothing.
 */
package com.zaldelix.mote.ui.activities;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zaldelix.mote.widget.GonioView;
import com.lhl.databinding.BR;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseActivity;
import com.lhl.screen.inter.FullScreen;
import com.lhl.screen.inter.StatusBarTextColorBlack;
import com.jalrovan.tool.R;

public class MeasuringAngle extends BaseActivity implements FullScreen,
        StatusBarTextColorBlack,
        GonioView.OnAngleChangeListener,
        BindData.OnClickListener
{

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.activity, this);
    }

    @Override
    public int layout() {
        return R.layout.activity_nature_measuring_angle;
    }

    @Override
    public void onClick(int id) {
        if (id==0){
            finish();
        }
    }

    @Override
    public void onAngleChanged(int angle) {
        // The whole-degree angle is turned into a string for display.
        angleText.set(String.valueOf(angle));
    }

    /**
     * Starts at "0" so the text is already set before the first callback.
     */
    public ObservableField<String> angleText = new ObservableField<>("0");
    public ObservableInt angleValue = new ObservableInt(-1);
}
