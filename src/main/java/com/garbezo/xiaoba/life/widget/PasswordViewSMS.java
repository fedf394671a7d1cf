package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;

/**
 * The popup for a six-digit SMS code: a hint ({@code R.id.tv_auth_hint}), the code's digits, a
 * "send again" link with a sixty-second countdown, and a number pad.
 */
public class PasswordViewSMS extends PasswordPanel {

    private static final String REGAIN_TEXT = "重新获取验证码";
    private final TextView regainView;
    private OnPasswordInputFinish regainListener;
    private CountDownTimer countDownTimer;

    public PasswordViewSMS(Context context) {
        super(context, "请输入短信验证码", true);
        addTextRow(R.id.tv_auth_hint, "验证码已发送至您的手机", Gravity.CENTER);
        addCells();
        regainView = addTextRow(View.NO_ID, REGAIN_TEXT, Gravity.END);
        regainView.setTextColor(0xFFE6212F);
        regainView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (regainListener != null) {
                    regainListener.regainCode();
                }
            }
        });
        addKeypad();
    }

    /** Who hears the six-digit code, through inputSMSFinish. */
    public void setOnFinishInput(final OnPasswordInputFinish listener) {
        super.setOnFinishInput(listener == null ? null : new com.garbezo.xiaoba.life.widget.OnPasswordInputFinish() {
            @Override
            public void inputFinish(String passwordString) {
                listener.inputSMSFinish(passwordString);
            }
        });
    }

    /** Who sends a new code when "send again" is tapped. */
    public void setRegainCode(OnPasswordInputFinish listener) {
        this.regainListener = listener;
    }

    /** Disables "send again" for sixty seconds, counting down. */
    public void startCountDownTimer() {
        stopCountDownTimer();
        regainView.setEnabled(false);
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                regainView.setText(String.format("%ss后重新获取", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                regainView.setText(REGAIN_TEXT);
                regainView.setEnabled(true);
            }
        }.start();
    }

    public void stopCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        regainView.setText(REGAIN_TEXT);
        regainView.setEnabled(true);
    }

    public interface OnPasswordInputFinish extends com.garbezo.xiaoba.life.widget.OnPasswordInputFinish {
        /** The complete code, once its last digit is entered. */
        void inputSMSFinish(String strCode);

        /** Asked to send a new code. */
        void regainCode();
    }
}
