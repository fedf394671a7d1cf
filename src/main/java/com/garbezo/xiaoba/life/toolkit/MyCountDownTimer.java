/*
 * Adapts Android's CountDownTimer to a listener: the platform calls onTick every countDownInterval
 * milliseconds and onFinish when millisInFuture has run out, and each call is passed on to the
 * Callback given at construction.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.os.CountDownTimer;

/**
 * A CountDownTimer that reports its ticks and its end to a callback.
 */
public class MyCountDownTimer extends CountDownTimer {

    public interface Callback {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    private final Callback callback;

    public MyCountDownTimer(long millisInFuture, long countDownInterval, Callback callback) {
        super(millisInFuture, countDownInterval);
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // A null callback is allowed, and ticks and the finish are then dropped without error.
        if (callback != null) {
            callback.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (callback != null) {
            callback.onFinish();
        }
    }
}
