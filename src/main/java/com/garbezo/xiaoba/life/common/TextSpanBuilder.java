package com.garbezo.xiaoba.life.common;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

/**
 * Builds styled text piece by piece: each style call applies to the piece added last.
 * <pre>TextSpanBuilder.create("3/").append("10").proportion(0.6f).build()</pre>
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

    /** Adds the next piece; the style calls that follow apply to it. */
    public TextSpanBuilder append(CharSequence text) {
        start = builder.length();
        builder.append(text == null ? "" : text);
        return this;
    }

    /** Sets any span (an image span, say) over the last piece. */
    public TextSpanBuilder span(Object span) {
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** Scales the last piece's text size. */
    public TextSpanBuilder proportion(float proportion) {
        return span(new RelativeSizeSpan(proportion));
    }

    public TextSpanBuilder bold() {
        return span(new StyleSpan(Typeface.BOLD));
    }

    public CharSequence build() {
        return builder;
    }
}
