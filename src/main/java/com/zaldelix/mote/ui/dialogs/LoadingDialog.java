/*
 * Shows a blocking loading overlay that fills the window, centres its layout and dims what is
 * behind it by 0.7. Back and outside touches do not close it, so code that shows it must dismiss
 * it. Its layout gets the dialog as a binding variable and can start an animated image through the
 * startAnimator binding adapter.
 */
package com.zaldelix.mote.ui.dialogs;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.lhl.databinding.BR;
import com.lhl.databinding.ui.BaseDialog;
import com.lhl.screen.ScreenManager;
import com.jalrovan.tool.R;

public class LoadingDialog extends BaseDialog {


    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public boolean backClose() {
        return false;
    }

    @Override
    public float dimAmount() {
        return 0.7f;
    }

    @Override
    public boolean touchClose() {
        return false;
    }

    @Override
    public void bindModel() {
        super.bindModel();
        bindModel(BR.dialog, this);
    }

    @Override
    public int height() {
        return ScreenManager.getWindowHeight();
    }

    @Override
    public int width() {
        return ScreenManager.getWindowWidth();
    }

    @Override
    public int layout() {
        return R.layout.dialog_loading_nature;
    }
    @Override
    public int gravity() {
        return Gravity.CENTER;
    }

    /**
     * Runs when the layout binds this attribute. The view must be an ImageView or the cast throws,
     * and the drawable is started only if it is Animatable, so a static image is left as it is.
     */
    @BindingAdapter("startAnimator")
    public static void startAnimator(View view, int res){
        ImageView imageView = (ImageView)view;
        Drawable drawable = imageView.getDrawable();
        if(drawable instanceof Animatable){
            ((Animatable) drawable).start();
        }
    }

}
