/*
 * Pages through a list of image URLs in a ViewPager, building one full-size ImageView per page and
 * loading its picture through Glide with rounded corners and a logo placeholder. Each page's view
 * is also the key object returned from instantiateItem, which is why an identity check and
 * removeView are enough to track and drop pages.
 */
package com.zaldelix.mote.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lhl.screen.ScreenManager;
import com.jalrovan.tool.R;

import java.util.ArrayList;

public class ImageViewPagerAdapter extends PagerAdapter {
    Context context;
    /**
     * Stored by reference, so the pager sees a caller's changes to this list only after it is told
     * the data set changed.
     */
    ArrayList<String> data;


    public ImageViewPagerAdapter(Context context, ArrayList<String> data) {
        this.context = context;
        this.data = data;
    }


    /**
     * radius is in pixels, and placeholder shows while loading, on failure and when url is null.
     * The memory cache is skipped on every load, so repeat loads come from Glide's disk cache,
     * which keeps both source and transformed results.
     */
    public static void loadImage(Context context, ImageView view, String url, int radius, int placeholder) {
        RequestOptions options = new RequestOptions();
        options.transforms(new RoundedCorners(radius));
        options.priority(Priority.HIGH);
        options.skipMemoryCache(true);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(options)
                .error(placeholder)
                .placeholder(placeholder)
                .fallback(placeholder)
                .into(view);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        ImageView view = new ImageView(context);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        // 8 dp is converted to pixels here because RoundedCorners takes a pixel radius.
        loadImage(context, view, data.get(position), ScreenManager.dip2px(8.0F), R.mipmap.logo_nature);
        container.addView(view);
        return view;
    }
}
