package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.garbezo.xiaoba.life.R;

/**
 * The pay-password popup of cash-outs: a detail line ({@code R.id.tv_cash_detail}, hidden until
 * given text), six dots, "forgot password" ({@code R.id.tv_forget_pay_password}) and a number
 * pad.
 */
public class PasswordView extends PasswordPanel {

    public PasswordView(Context context) {
        super(context, "请输入支付密码", false);
        addTextRow(R.id.tv_cash_detail, "", Gravity.CENTER).setVisibility(View.GONE);
        addCells();
        addTextRow(R.id.tv_forget_pay_password, "忘记密码？", Gravity.END);
        addKeypad();
    }

    public interface OnPasswordInputFinish extends com.garbezo.xiaoba.life.widget.OnPasswordInputFinish {
    }
}
