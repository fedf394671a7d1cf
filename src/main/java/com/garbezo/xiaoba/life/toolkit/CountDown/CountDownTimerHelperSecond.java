/*
 * Runs a single process-wide Android CountDownTimer for CountdownTimerViewSecond, separate from
 * the other two helpers, so its countdown neither cancels nor is cancelled by theirs. A start
 * always cancels the running timer before creating one for totalSeconds in one-second steps, and
 * each tick passes the remaining time as truncated whole seconds. The most recently observed
 * lifecycle owner can end it through onStateChanged, which also unregisters every destroyed owner.
 */
package com.garbezo.xiaoba.life.toolkit.CountDown;

import android.os.CountDownTimer;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * 倒计时Helper类
 */
public class CountDownTimerHelperSecond implements GenericLifecycleObserver {
    private static CountDownTimerHelperSecond instance = new CountDownTimerHelperSecond();

    public static CountDownTimerHelperSecond getInstance() {
        return CountDownTimerHelperSecond.instance;
    }

    private CountDownTimer countDownTimer;

    private LifecycleOwner lifecycleOwner;

    public CountDownTimerHelperSecond observeLifecycle(LifecycleOwner lifecycleOwner) {
        // Replaces any earlier owner, so only one owner at a time is checked in onStateChanged;
        // observing does not require a running timer.
        this.lifecycleOwner = lifecycleOwner;
        lifecycleOwner.getLifecycle().addObserver(this);
        return this;
    }

    public void start(final long totalSeconds, final CountDownTimerHelperSecond.Callback callback) {
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        countDownTimer = new CountDownTimer(totalSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (null != callback) {
                    callback.onTick(millisUntilFinished / 1000);
                }
            }

            @Override
            public void onFinish() {
                // Reset first so that onFinish code calling start again leaves the fresh timer in
                // the field.
                countDownTimer = null;
                if (null != callback) {
                    callback.onFinish();
                }
            }
        }.start();
    }

    public void stop() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (source == lifecycleOwner) {
                stop();
                lifecycleOwner = null;
            }
            // Only the most recently observed owner reaching ON_DESTROY ends the countdown.
            source.getLifecycle().removeObserver(this);
        }
    }

    public interface Callback {
        void onTick(long surplusSeconds);

        void onFinish();
    }
}
