package com.garbezo.xiaoba.life.widget.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A tappable piece of text shown in red, without underline.
 */
public abstract class RedClickableSpan extends ClickableSpan {

    private static final int RED = 0xFFE6212F;

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(RED);
        ds.setUnderlineText(false);
    }
}
