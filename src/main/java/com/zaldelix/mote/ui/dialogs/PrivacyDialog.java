/*
 * Shows the consent text on a full-window dialog opened from Splash, with two tappable parts that
 * open the agreement and policy pages in an in-app web screen. bindModel builds the spanned text
 * and hands it to the layout through agreementText before binding the dialog. Declining closes
 * Splash; accepting turns off the privacy prompt through PayConfig and lets Splash load ads and
 * continue.
 */
package com.zaldelix.mote.ui.dialogs;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.zaldelix.mote.ui.activities.Splash;
import com.lhl.databinding.BR;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseDialog;
import com.lhl.screen.ScreenManager;
import com.jalrovan.tool.R;

import app.ads.PayConfig;

public class PrivacyDialog extends BaseDialog implements BindData.OnClickListener {

    /**
     * Held so the buttons can finish Splash or carry on its start-up.
     */
    private Splash splashActivity;


    public ObservableField<SpannableString> agreementText = new ObservableField<>();

    public PrivacyDialog(Splash activity) {
        super(activity);
        splashActivity = activity;
    }


    /**
     * Builds a deep link whose host is the app's own package name, with url and title placed in
     * the query as given. startActivity throws ActivityNotFoundException if no activity matches
     * the link.
     */
    private void openWebPage(String url, String title) {
        Intent jumpWeb = new Intent(Intent.ACTION_VIEW);
        jumpWeb.setData(Uri.parse(String.format("activity://%s/web?url=%s&title=%s&showTitle=true", getContext().getPackageName(), url, title)));
        getContext().startActivity(jumpWeb);
    }

    @Override
    public void bindModel() {
        super.bindModel();
        SpannableString spannableString = new SpannableString("请您务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了更好的向您提供服务，我们需要收集您的设备标识、操作日志等信息用手分析、优化应用性能。 您可阅读《服务协议》和《隐私政策》了页解详细信息。如果您同意，请点击下面按钮开始接受我们的服务。");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ((TextView) widget).setHighlightColor(Color.TRANSPARENT);
                openWebPage("https://legal.example/用户协议.html", "用户协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(getContext(), R.color.c_ff10bce2));
                ds.setUnderlineText(false);
            }
        };
        // The offsets are UTF-16 char positions in the literal above, with an exclusive end, so
        // any edit to the text must recount them or the link lands on the wrong words.
        spannableString.setSpan(clickableSpan, 86, 92, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ((TextView) widget).setHighlightColor(Color.TRANSPARENT);
                openWebPage("https://legal.example/隐私政策.html", "隐私政策");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(getContext(), R.color.c_ff10bce2));
                ds.setUnderlineText(false);
            }
        };
        // The first span ends before index 92 and this one starts at 93, so char 92 between the
        // two links stays plain.
        spannableString.setSpan(clickableSpan1, 93, 99, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        agreementText.set(spannableString);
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
        return R.layout.dialog_nature_privacy;
    }

    /**
     * Dismisses before acting. Position 0 finishes Splash; any other position records acceptance
     * in PayConfig before Splash starts loading ads.
     */
    @Override
    public void onClick(int position) {
        dismiss();
        if (position == 0) {
            splashActivity.finish();
        } else {
            PayConfig.getInstance().disableShowPrivacyPolicy();
            splashActivity.loadAdsAndSplash();
        }
    }
}
