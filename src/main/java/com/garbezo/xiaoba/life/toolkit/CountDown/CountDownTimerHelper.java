/*
 * Keeps one shared Android CountDownTimer for the whole process and reports each whole remaining
 * second, and then the end, to a callback, optionally tied to a lifecycle owner. observeLifecycle
 * registers the helper on an owner and parks it as pending; the next start adopts it as the
 * timer's owner, so observeLifecycle must come before start to bind them. When that owner is
 * destroyed, stop cancels the timer, and any new start cancels the previous timer first.
 */
package com.garbezo.xiaoba.life.toolkit.CountDown;

import android.os.CountDownTimer;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * 倒计时Helper类
 */
public class CountDownTimerHelper implements GenericLifecycleObserver {
    private static CountDownTimerHelper instance = new CountDownTimerHelper();

    public static CountDownTimerHelper getInstance() {
        return CountDownTimerHelper.instance;
    }

    private CountDownTimer countDownTimer;

    private LifecycleOwner pendingOwner;

    private LifecycleOwner timerOwner;

    public CountDownTimerHelper observeLifecycle(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(this);
        pendingOwner = lifecycleOwner;
        return this;
    }

    public void start(final long totalSeconds, final Callback callback) {
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        timerOwner = pendingOwner;
        pendingOwner = null;

        // onTick truncates the remaining milliseconds to whole seconds, e.g. 59,980 ms is reported
        // as 59.
        countDownTimer = new CountDownTimer(totalSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (null != callback) {
                    callback.onTick(millisUntilFinished / 1000);
                }
            }

            @Override
            public void onFinish() {
                // Fields are cleared before the callback, so a start called from inside onFinish
                // keeps its new timer and owner.
                countDownTimer = null;
                timerOwner = null;
                if (null != callback) {
                    callback.onFinish();
                }
            }
        }.start();
    }

    public void stop() {
        timerOwner = null;
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (source == timerOwner) {
                stop();
            }
            if (source == pendingOwner) {
                pendingOwner = null;
            }
            // Destroying an observed owner stops the shared timer only if it was started for that
            // owner.
            source.getLifecycle().removeObserver(this);
        }
    }

    public interface Callback {
        void onTick(long surplusSeconds);

        void onFinish();
    }
}
