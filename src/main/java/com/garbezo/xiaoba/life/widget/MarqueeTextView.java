/*
 * Sets up a single-line marquee in every constructor and reports itself focused, so the text keeps
 * scrolling without input focus.
 */
package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A single-line TextView whose text scrolls sideways (marquee) all the time, without needing
 * focus.
 */
public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context) {
        super(context);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee without end.
        setMarqueeRepeatLimit(-1);
        // The selected state, together with isFocused returning true, lets TextView run the
        // marquee.
        setSelected(true);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
