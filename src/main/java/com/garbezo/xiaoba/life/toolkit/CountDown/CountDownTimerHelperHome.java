/*
 * Holds one process-wide Android CountDownTimer that reports remaining whole seconds to a callback
 * and can be cancelled when a lifecycle owner is destroyed. observeLifecycle stores the owner and
 * registers the helper as its observer. start runs independently of that owner and cancels any
 * running timer first. ON_DESTROY from the stored owner calls stop. Every CountdownTimerViewHome
 * shares this timer, so a new start replaces whatever another caller began.
 */
package com.garbezo.xiaoba.life.toolkit.CountDown;

import android.os.CountDownTimer;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * 倒计时Helper类
 */
public class CountDownTimerHelperHome implements GenericLifecycleObserver {
    private static CountDownTimerHelperHome instance = new CountDownTimerHelperHome();

    public static CountDownTimerHelperHome getInstance() {
        return CountDownTimerHelperHome.instance;
    }

    private CountDownTimer countDownTimer;

    private LifecycleOwner lifecycleOwner;

    public CountDownTimerHelperHome observeLifecycle(LifecycleOwner lifecycleOwner) {
        // Each call overwrites the stored owner; earlier owners stay registered, and their
        // ON_DESTROY only unregisters them.
        this.lifecycleOwner = lifecycleOwner;
        lifecycleOwner.getLifecycle().addObserver(this);
        return this;
    }

    public void start(final long totalSeconds, final Callback callback) {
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
                // Cleared before the callback so a start issued from onFinish is not wiped out;
                // the stored owner is left in place.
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
            // Only the most recently observed owner reaching ON_DESTROY stops the timer.
            source.getLifecycle().removeObserver(this);
        }
    }

    public interface Callback {
        void onTick(long surplusSeconds);

        void onFinish();
    }
}
