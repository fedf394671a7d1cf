package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.view.Gravity;

import com.garbezo.xiaoba.life.R;

/**
 * The pay-password popup: six dots, "forgot password" ({@code R.id.tv_forget_pay_password}) and
 * a number pad.
 */
public class PasswordView375 extends PasswordPanel {

    public PasswordView375(Context context) {
        super(context, "请输入支付密码", false);
        addCells();
        addTextRow(R.id.tv_forget_pay_password, "忘记密码？", Gravity.END);
        addKeypad();
    }

    public interface OnPasswordInputFinish extends com.garbezo.xiaoba.life.widget.OnPasswordInputFinish {
    }
}
