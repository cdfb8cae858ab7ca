// Stand-in for the com.lhl image library: loads an image path or URL into an ImageView through Glide.
package com.lhl.image;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lhl.image.transform.ITransform;

public class BindUtil {
    @BindingAdapter({"imageUrl", "transform"})
    public static void loadImage(ImageView view, String path, ITransform transform) {
        if (path == null || path.isEmpty()) {
            view.setImageDrawable(null);
            return;
        }
        RequestOptions options = new RequestOptions();
        if (transform != null) {
            options = transform.apply(options);
        }
        Glide.with(view).load(path).apply(options).into(view);
    }
}
