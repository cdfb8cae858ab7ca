// Stand-in for the ad SDK wrapper (com.zaldelix.ad): a loaded placeholder ad (splash, rewarded or native).
package com.zaldelix.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A show that does not fit the kind of ad reports onError. Timers run on the main looper.
 */
public abstract class Ad implements IApp {
    static final long SPLASH_MILLIS = 3000;
    static final int REWARD_SECONDS = 5;
    static final long CLOSE_AFTER_REWARD_MILLIS = 1000;

    final Handler main = new Handler(Looper.getMainLooper());

    public void show(AdListener listener) {
        listener.onError();
    }

    public void show(IncentiveAdListener listener) {
        listener.onError();
    }

    public void show(NativeAdListener listener) {
        listener.onError();
    }

    public void show(NormalAdListener listener) {
        listener.onError();
    }

    /** Places a native ad into the container, replacing what it held. */
    public void show(ViewGroup container) {
    }

    /** The view of a native ad; null for the other kinds. */
    public View getRootView() {
        return null;
    }

    /** Full-window placeholder: solid colour and the word "广告"; it takes every touch. */
    static FrameLayout fullWindow(Activity activity, int color) {
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(color);
        root.setClickable(true);
        TextView label = new TextView(activity);
        label.setText("广告");
        label.setTextColor(Color.WHITE);
        label.setTextSize(32);
        root.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    static Button corner(FrameLayout root, String text) {
        Button button = new Button(root.getContext());
        button.setText(text);
        root.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return button;
    }

    static ViewGroup decor(Activity activity) {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    static final ViewGroup.LayoutParams MATCH = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /** Splash: over the activity's content; closes on "跳过" or after 3 s. */
    static final class Splash extends Ad {
        private final Activity activity;

        Splash(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void show(final AdListener listener) {
            final ViewGroup decor = decor(activity);
            final FrameLayout view = fullWindow(activity, 0xFF3949AB);
            Button skip = corner(view, "跳过");
            final Runnable close = new Runnable() {
                private boolean closed;

                @Override
                public void run() {
                    if (closed) return;
                    closed = true;
                    main.removeCallbacks(this);
                    decor.removeView(view);
                    listener.onClose();
                }
            };
            view.setOnClickListener(v -> listener.onClick());
            skip.setOnClickListener(v -> close.run());
            decor.addView(view, new FrameLayout.LayoutParams(MATCH));
            listener.onSuccess();
            main.postDelayed(close, SPLASH_MILLIS);
        }
    }

    /** Rewarded: counts down 5 s, then rewards and closes itself 1 s later; "关闭" closes at any time. */
    static final class Incentive extends Ad {
        private final Activity activity;
        private final Runnable tick = this::tick;
        private final Runnable autoClose = this::close;
        private IncentiveAdListener listener;
        private ViewGroup decor;
        private View view;
        private TextView countdown;
        private int secondsLeft;
        private long startedAt;
        private boolean rewarded;
        private boolean closed;

        Incentive(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void show(IncentiveAdListener listener) {
            this.listener = listener;
            secondsLeft = REWARD_SECONDS;
            rewarded = false;
            closed = false;
            decor = decor(activity);
            FrameLayout root = fullWindow(activity, 0xFF00796B);
            countdown = new TextView(activity);
            countdown.setTextColor(Color.WHITE);
            countdown.setTextSize(18);
            root.addView(countdown, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            showSecondsLeft();
            Button closeButton = corner(root, "关闭");
            root.setOnClickListener(v -> this.listener.onClick());
            closeButton.setOnClickListener(v -> close());
            view = root;
            decor.addView(root, new FrameLayout.LayoutParams(MATCH));
            listener.onSuccess();
            startedAt = SystemClock.uptimeMillis();
            main.postAtTime(tick, startedAt + 1000);
        }

        private void showSecondsLeft() {
            countdown.setText(secondsLeft + " 秒后获得奖励");
        }

        private void tick() {
            secondsLeft--;
            // Timed from the start, so the countdown does not drift.
            long elapsed = (REWARD_SECONDS - secondsLeft) * 1000L;
            if (secondsLeft > 0) {
                showSecondsLeft();
                main.postAtTime(tick, startedAt + elapsed + 1000);
                return;
            }
            rewarded = true;
            countdown.setText("奖励已发放");
            listener.onIncentive();
            main.postAtTime(autoClose, startedAt + elapsed + CLOSE_AFTER_REWARD_MILLIS);
        }

        private void close() {
            if (closed) return;
            closed = true;
            main.removeCallbacks(tick);
            main.removeCallbacks(autoClose);
            decor.removeView(view);
            if (!rewarded) listener.onSkipped();
            listener.onClose();
        }
    }

    /** Native: a small "广告" strip at the asked size; a click reports onClick, "关闭" removes it. */
    static final class Native extends Ad {
        private final LinearLayout root;
        private Runnable onClick;
        private Runnable onClose;

        Native(Context context, int widthDp, int heightDp) {
            float density = context.getResources().getDisplayMetrics().density;
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.HORIZONTAL);
            root.setGravity(Gravity.CENTER_VERTICAL);
            root.setBackgroundColor(0xFFFFE0B2);
            int pad = (int) (8 * density);
            root.setPadding(pad, pad, pad, pad);
            TextView label = new TextView(context);
            label.setText("广告");
            label.setTextColor(0xFF333333);
            label.setTextSize(16);
            root.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            Button close = new Button(context);
            close.setText("关闭");
            root.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            root.setLayoutParams(new ViewGroup.LayoutParams(
                    widthDp > 0 ? (int) (widthDp * density + 0.5f) : ViewGroup.LayoutParams.MATCH_PARENT,
                    heightDp > 0 ? (int) (heightDp * density + 0.5f) : ViewGroup.LayoutParams.WRAP_CONTENT));
            root.setOnClickListener(v -> {
                if (onClick != null) onClick.run();
            });
            close.setOnClickListener(v -> {
                ViewParent parent = root.getParent();
                if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(root);
                if (onClose != null) onClose.run();
            });
        }

        void bind(Runnable onClick, Runnable onClose) {
            this.onClick = onClick;
            this.onClose = onClose;
        }

        @Override
        public View getRootView() {
            return root;
        }

        @Override
        public void show(NativeAdListener listener) {
            bind(listener::onClick, listener::onClose);
            listener.onSuccess(root);
        }

        @Override
        public void show(NormalAdListener listener) {
            bind(listener::onClick, listener::onClose);
        }

        @Override
        public void show(ViewGroup container) {
            bind(null, null);
            container.removeAllViews();
            container.addView(root);
        }
    }
}
