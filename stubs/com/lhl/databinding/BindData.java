// Stand-in for the com.lhl data-binding library's binding adapters (click ids, images, colours, pagers).
package com.lhl.databinding;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.viewpager.widget.ViewPager;

public class BindData {

    /** Receives the small integer id a layout gives each clickable view. */
    public interface OnClickListener {
        void onClick(int id);
    }

    @BindingAdapter({"click", "clickId"})
    public static void bindClick(View view, OnClickListener listener, int id) {
        view.setOnClickListener(listener == null ? null : v -> listener.onClick(id));
    }

    @BindingAdapter("src")
    public static void bindSrc(ImageView view, int res) {
        view.setImageResource(res);
    }

    @BindingAdapter("backgroundRes")
    public static void setBackground(View view, int res) {
        view.setBackgroundResource(res);
    }

    @BindingAdapter("topMargin")
    public static void setTopMargin(View view, int px) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = px;
            view.setLayoutParams(params);
        }
    }

    @BindingAdapter("textColorString")
    public static void textColorString(TextView view, String color) {
        if (color != null) {
            view.setTextColor(Color.parseColor(color));
        }
    }

    @BindingAdapter("page")
    public static void setPage(ViewPager viewPager, int page) {
        if (viewPager.getAdapter() != null && page >= 0 && page < viewPager.getAdapter().getCount()
                && viewPager.getCurrentItem() != page) {
            viewPager.setCurrentItem(page);
        }
    }

    /** 0 keeps the plain slide between pages; any other value fades the pages in and out. */
    @BindingAdapter("pageAnimator")
    public static void setPageAnimator(ViewPager viewPager, int animator) {
        viewPager.setPageTransformer(false, animator == 0 ? null
                : (page, position) -> page.setAlpha(1 - Math.min(1f, Math.abs(position))));
    }

    @BindingAdapter("pageChangeListener")
    public static void addOnPageChangeListener(ViewPager viewPager, ViewPager.OnPageChangeListener listener) {
        if (listener != null) {
            viewPager.removeOnPageChangeListener(listener);
            viewPager.addOnPageChangeListener(listener);
        }
    }
}
