package com.garbezo.xiaoba.life.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A tappable piece of text without the link underline; its colour is the text's own (set one
 * with a colour span).
 */
public abstract class RedClickableSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
