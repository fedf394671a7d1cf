package com.garbezo.xiaoba.life.toolkit;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

/**
 * Builds styled text piece by piece: each style call applies to the piece added last (by create
 * or append).
 * <pre>TextSpanBuilder.create("12").foregroundColor(0xFFF64E41).append("元").build()</pre>
 * Views showing a click span need a {@link LinkMovementMethod}.
 */
public class TextSpanBuilder {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int start;

    private TextSpanBuilder(CharSequence text) {
        append(text);
    }

    public static TextSpanBuilder create(CharSequence text) {
        return new TextSpanBuilder(text);
    }

    public TextSpanBuilder append(CharSequence text) {
        start = builder.length();
        builder.append(text == null ? "" : text);
        return this;
    }

    public TextSpanBuilder foregroundColor(int color) {
        return span(new ForegroundColorSpan(color));
    }

    public TextSpanBuilder bold() {
        return span(new StyleSpan(Typeface.BOLD));
    }

    /**
     * Text size of the last piece in pixels.
     */
    public TextSpanBuilder sizeInPx(int px) {
        return span(new AbsoluteSizeSpan(px));
    }

    /**
     * Text size of the last piece relative to the view's size.
     */
    public TextSpanBuilder proportion(float proportion) {
        return span(new RelativeSizeSpan(proportion));
    }

    public TextSpanBuilder click(ClickableSpan clickableSpan) {
        return span(clickableSpan);
    }

    /**
     * Applies any span to the last piece.
     */
    public TextSpanBuilder span(Object span) {
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder build() {
        return builder;
    }
}
