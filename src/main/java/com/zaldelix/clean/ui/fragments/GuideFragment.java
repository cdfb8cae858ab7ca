/*
 * Shows one guide page. The fragment binds itself into its layout and loads the guide text from
 * resources into an observable field. A static binding adapter colors two figures in a text. Any
 * click logs an analytics event, then asks the host Guide activity to open the next guide.
 * Analytics events are also logged after setup and on each start.
 */
package com.zaldelix.clean.ui.fragments;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.ResourceIds;
import com.zaldelix.clean.ui.activities.Guide;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseFragment;

import app.analytics.tracking.ThinkingTracker;

public class GuideFragment extends BaseFragment implements BindData.OnClickListener {
    public String svgaFile = "guide1.svga";

    // Highlights "12.5GB" and "4种" in the guide text without underlining them
    @BindingAdapter("guideText1")
    public static void setGuideText(TextView textView, String guideText) {
        // Wraps the raw string so spans can be attached; the TextView receives this spannable
        // copy.
        SpannableString spannableString = new SpannableString(guideText);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Uses the highlight color for the matched text and turns off the underline that
                // ClickableSpan draws by default.
                ds.setColor(ContextCompat.getColor(textView.getContext(), ResourceIds.ColorIds.highlightColor));
                ds.setUnderlineText(false);
            }
        };
        // lastIndexOf picks the final occurrence: in "共12.5GB" it returns 1, so the span covers
        // indexes 1 to 7. If the figure is absent the index is -1 and setSpan throws
        // IndexOutOfBoundsException.
        int start1 = guideText.lastIndexOf("12.5GB");
        spannableString.setSpan(clickableSpan1, start1, start1 + 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(textView.getContext(), ResourceIds.ColorIds.highlightColor));
                ds.setUnderlineText(false);
            }
        };
        // Same pattern for the two-character "4种": a start of 10 gives a span over indexes 10 and
        // 11, and a missing match gives -1 and an exception.
        int start2 = guideText.lastIndexOf("4种");
        spannableString.setSpan(clickableSpan2, start2, start2 + 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(spannableString);
    }

    public ObservableField<String> guideText = new ObservableField<>();

    @Override
    protected void bindModel() {
        super.bindModel();
        // Exposes this fragment to the layout as the fragment variable, after the base class has
        // done its own binding.
        bindModel(BR.fragment, this);
    }

    @Override
    protected void initFragmentViewModel(ViewModelProvider viewModelProvider) {
        super.initFragmentViewModel(viewModelProvider);
        // Setting the ObservableField notifies any views bound to it, so the title appears once
        // the base view-model setup has run.
        guideText.set(getContext().getResources().getString(ResourceIds.StringIds.guide_title));
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        // Reports the guide-complete event with argument 1 once base initialization has finished.
        ThinkingTracker.getInstance().trackGuideComplete(1);
    }

    @Override
    public int layout() {
        return ResourceIds.LayoutIds.fragment_guide1;
    }

    @Override
    public void onClick(int id) {
        ThinkingTracker.getInstance().trackGuideClick1();
        if (getActivity() != null && getActivity() instanceof Guide) {
            ((Guide) getActivity()).openNextGuide(1);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the fragment logs the page-show again.
        ThinkingTracker.getInstance().trackPageShow("2");
    }
}
