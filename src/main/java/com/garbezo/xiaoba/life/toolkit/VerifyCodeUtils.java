/*
 * Turns a TextView into a 60-second resend button for verification codes. Starting disables it and
 * rewrites its text each second with the remaining seconds; finishing or stopping restores the
 * get-code label and re-enables it. The WithBg variants also swap the text color, and the
 * Three_Year one swaps the background too. All variants store their timer in one static field, so
 * stop cancels whichever timer started last.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.os.CountDownTimer;
import android.widget.TextView;

public class VerifyCodeUtils {
    /**
     * Holds only the most recent timer; a start replaces the reference without cancelling an
     * earlier one.
     */
    private static CountDownTimer countDownTimer;

    public static void startCountDownTimer(final TextView btnGetVerifyCode) {
        btnGetVerifyCode.setEnabled(false);

        countDownTimer = new CountDownTimer(60000, 1000) {
            //表示每间隔1000ms去调用onTick
            @Override
            public void onTick(long l) {
                // Shows truncated whole seconds left, e.g. 59,400 ms gives 59 in the label.
                String text = String.format("%ss后获取", l / 1000);
                btnGetVerifyCode.setText(text);
            }

            @Override
            public void onFinish() {
                btnGetVerifyCode.setText("获取验证码");
                btnGetVerifyCode.setEnabled(true);
                // The identity check keeps an older timer that finishes late from clearing a newer
                // timer's reference.
                if (countDownTimer == this) countDownTimer = null;
            }
        }.start();
    }

    public static void stopCountDownTimer(final TextView btnGetVerifyCode) {
        // Does nothing when no timer is stored, so the button is left as it is.
        if (null == countDownTimer || null == btnGetVerifyCode) {
            return;
        }

        countDownTimer.cancel();
        countDownTimer = null;

        btnGetVerifyCode.setText("获取验证码");
        btnGetVerifyCode.setEnabled(true);
    }

    public static void startCountDownTimerWithBg(final TextView btnGetVerifyCode, final int normalColor,int processColor) {
        btnGetVerifyCode.setEnabled(false);
        btnGetVerifyCode.setTextColor(processColor);
        countDownTimer = new CountDownTimer(60000, 1000) {
            //表示每间隔1000ms去调用onTick
            @Override
            public void onTick(long l) {
                String text = String.format("%ss后获取", l / 1000);
                btnGetVerifyCode.setText(text);
            }

            @Override
            public void onFinish() {
                btnGetVerifyCode.setText("获取验证码");
                btnGetVerifyCode.setEnabled(true);
                btnGetVerifyCode.setTextColor(normalColor);
                if (countDownTimer == this) countDownTimer = null;
            }
        }.start();
    }

    public static void stopCountDownTimerWithBg(final TextView btnGetVerifyCode, final int normalColor) {
        if (null == countDownTimer ) {
            return;
        }

        // Here the button is not null-checked, so it must be non-null whenever a timer is stored.
        countDownTimer.cancel();
        countDownTimer = null;

        btnGetVerifyCode.setText("获取验证码");
        btnGetVerifyCode.setEnabled(true);
        btnGetVerifyCode.setTextColor(normalColor);
    }

    public static void startCountDownTimerWithBg_Three_Year(final TextView btnGetVerifyCode, final int normalColor,int processColor, final int normalColorBg,int processColorBg) {
        btnGetVerifyCode.setEnabled(false);
        btnGetVerifyCode.setTextColor(processColor);
        // processColorBg and normalColorBg are passed to setBackgroundResource, so they are
        // resource ids, not color values.
        btnGetVerifyCode.setBackgroundResource(processColorBg);
        countDownTimer = new CountDownTimer(60000, 1000) {
            //表示每间隔1000ms去调用onTick
            @Override
            public void onTick(long l) {
                String text = String.format("%ss后获取", l / 1000);
                btnGetVerifyCode.setText(text);
            }

            @Override
            public void onFinish() {
                btnGetVerifyCode.setText("获取验证码");
                btnGetVerifyCode.setEnabled(true);
                btnGetVerifyCode.setTextColor(normalColor);
                btnGetVerifyCode.setBackgroundResource(normalColorBg);
                if (countDownTimer == this) countDownTimer = null;
            }
        }.start();
    }
}
