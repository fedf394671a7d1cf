/*
 * Every plain text set on the view gets the part between its first '(' and last ')' made bold
 * before TextView stores it.
 */
package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A team counter such as "我的会员(12)": the count in brackets is shown in bold.
 */
public class TeamMemberTextView extends TextView {

    public TeamMemberTextView(Context context) {
        super(context);
    }

    public TeamMemberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TeamMemberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Spanned text is passed on untouched, so styling from the caller is not replaced.
        if (text != null && !(text instanceof Spanned)) {
            String plain = text.toString();
            // Only ASCII brackets are matched.
            int open = plain.indexOf('(');
            int close = plain.lastIndexOf(')');
            // Needs at least one character inside: for "我的会员(12)", open is 4 and close is 7, so
            // bold covers indices 5 and 6, "12"; "()" stays plain.
            if (open >= 0 && close > open + 1) {
                SpannableString span = new SpannableString(plain);
                span.setSpan(new StyleSpan(Typeface.BOLD), open + 1, close, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text = span;
            }
        }
        super.setText(text, type);
    }
}
