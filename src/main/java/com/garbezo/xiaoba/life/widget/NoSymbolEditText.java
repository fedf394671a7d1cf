/*
 * Restricts input to digits, Latin letters, spaces, CJK characters in the range U+4E00 to U+9FA5,
 * and two dot characters, by supplying that pattern to the parent's regex field.
 */
package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 只允许输入字母/数字/汉字/空格/间隔号
 */
public class NoSymbolEditText extends PatternEditText {

    public NoSymbolEditText(Context context) {
        super(context);
    }

    public NoSymbolEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoSymbolEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        regex = "[0-9a-zA-Z \u4e00-\u9fa5•·]+";
    }

}
