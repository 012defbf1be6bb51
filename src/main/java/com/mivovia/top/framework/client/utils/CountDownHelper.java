package com.mivovia.top.framework.client.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Send-code button countdown: the button is disabled and shows the seconds left ("59s"), then
 * shows the given text again and is enabled.
 */
public class CountDownHelper {
    private final TextView view;
    private final String defaultString;
    private final CountDownTimer timer;
    private final Drawable countDownDrawable;
    private final Drawable defaultDrawable;
    private OnFinishListener listener;

    /**
     * @param countDownDrawable background while counting; null keeps the current one
     * @param max               seconds to count down
     * @param interval          seconds per step
     */
    public CountDownHelper(final TextView view, Drawable countDownDrawable, String defaultString, int max, int interval, Context context) {
        this.view = view;
        this.defaultString = defaultString;
        this.countDownDrawable = countDownDrawable;
        this.defaultDrawable = view.getBackground();
        // The small margin keeps the last tick from being skipped by timer drift.
        timer = new CountDownTimer(max * 1000L, interval * 1000L - 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.setText((millisUntilFinished + 15) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                finish();
            }
        };
    }

    public void start() {
        view.setEnabled(false);
        if (countDownDrawable != null) {
            view.setBackground(countDownDrawable);
        }
        timer.start();
    }

    /**
     * Cancels the countdown where it is; the caller restores the button.
     */
    public void stop() {
        timer.cancel();
    }

    private void finish() {
        view.setEnabled(true);
        view.setText(defaultString);
        if (countDownDrawable != null) {
            view.setBackground(defaultDrawable);
        }
        if (listener != null) {
            listener.onFinish();
        }
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
