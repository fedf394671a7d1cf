package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.view.Gravity;

import com.garbezo.xiaoba.life.R;

/**
 * The wallet pay-password popup. Typing happens on the secure keyboard outside it: the screen
 * mirrors the keyboard's text with {@link #getPass(String)} and {@link #deleteInput()}, and the
 * listener hears the text when it reaches six characters.
 */
public class PasswordWalletView extends PasswordPanel {

    public PasswordWalletView(Context context) {
        super(context, "请输入支付密码", false);
        addCells();
        addTextRow(R.id.tv_forget_pay_password, "忘记密码？", Gravity.END);
    }

    /** Shows as many dots as text has characters. */
    public void getPass(String text) {
        setInput(text == null ? "" : text);
    }

    public interface OnPasswordInputFinish extends com.garbezo.xiaoba.life.widget.OnPasswordInputFinish {
    }
}
