/*
 * Keeps at most one Android CountDownTimer alive through a shared static instance: start cancels
 * any running timer before creating a new one, ticks once per second and passes the whole seconds
 * left to an optional callback, while stop cancels the timer and forgets it.
 */
package com.garbezo.xiaoba.life.module.buylimit.widget;

import android.os.CountDownTimer;

import com.garbezo.xiaoba.life.utils.LogUtils;

/**
 * 倒计时器
 * 单例，保证同时只有一个计时器
 */
public class CountDownTimerHelper {

    private static CountDownTimerHelper instance = new CountDownTimerHelper();
    private CountDownTimer countDownTimer;

    public static CountDownTimerHelper getInstance(){
        return instance;
    }

    /**
     * 开始一个倒计时，已有的计时器会被取消
     * @param totalSeconds 总秒数
     * @param callback 回调，可为空
     */
    public void start(long totalSeconds, final Callback callback) {

        if (countDownTimer != null) {
            LogUtils.d("计时器已存在，取消重来，剩余秒数：" + totalSeconds);
            countDownTimer.cancel();
            countDownTimer = null;
        }

        countDownTimer = new CountDownTimer(totalSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 89500 ms left is reported as 89.
                if(callback != null) callback.onTick(millisUntilFinished / 1000);
            }
            @Override
            public void onFinish() {
                // Cleared before the callback runs, so a start called from onFinish finds no timer
                // to cancel.
                countDownTimer = null;
                if(callback != null) callback.onFinish();
            }
        };

        countDownTimer.start();
    }

    public void stop() {
        if(countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 倒计时回调接口
     */
    public interface Callback {
        void onTick(long remainingSeconds);
        void onFinish();
    }
}
