package com.garbezo.xiaoba.life.widget;

import android.content.Context;

/**
 * The popup for the six-digit SMS code of a bank-card binding: the code's digits and a number
 * pad.
 */
public class YSESmsView extends PasswordPanel {

    public YSESmsView(Context context) {
        super(context, "请输入短信验证码", true);
        addCells();
        addKeypad();
    }

    public interface OnPasswordInputFinish extends com.garbezo.xiaoba.life.widget.OnPasswordInputFinish {
    }
}
