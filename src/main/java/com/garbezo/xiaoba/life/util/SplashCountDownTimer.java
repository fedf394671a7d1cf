/*
 * Wraps CountDownTimer for the splash screen and forwards each tick and the final finish to one
 * listener given at construction. If the listener is null, the countdown still runs but reports
 * nothing.
 */
package com.garbezo.xiaoba.life.util;

import android.os.CountDownTimer;

/**
 * description: 开屏页倒计时器
 */
public class SplashCountDownTimer extends CountDownTimer {

    private CountDownTimerListener mCountDownTimerListener;

    /**
     * @param millisInFuture    倒计时总时间
     * @param countDownInterval 间隔时间
     */
    public SplashCountDownTimer(long millisInFuture, long countDownInterval, CountDownTimerListener countDownTimerListener) {
        super(millisInFuture, countDownInterval);
        mCountDownTimerListener = countDownTimerListener;
    }


    @Override
    public void onTick(long millisUntilFinished) {
        if (mCountDownTimerListener != null) {
            mCountDownTimerListener.onTick(millisUntilFinished);
        }
    }

    /**
     * 倒计时完成时
     */
    @Override
    public void onFinish() {
        if (mCountDownTimerListener != null){
            mCountDownTimerListener.onFinish();
        }
    }


    /**
     * Receives the forwarded events: onTick gets the remaining milliseconds, and onFinish is
     * called when the time runs out.
     */
    public interface CountDownTimerListener {

        void onTick(long millisUntilFinished);

        void onFinish();
    }

}
