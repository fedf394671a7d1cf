package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText that accepts only the characters matching {@link #regex} (each character is
 * tested on its own); with no regex everything is accepted.
 */
public class PatternEditText extends EditText {

    /** The pattern one character must match, e.g. "[0-9a-zA-Z]+"; null accepts all. */
    protected String regex;

    public PatternEditText(Context context) {
        super(context);
        setUp();
    }

    public PatternEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public PatternEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    private void setUp() {
        init();
        InputFilter[] filters = getFilters();
        InputFilter[] all = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, all, 0, filters.length);
        all[filters.length] = new PatternFilter();
        setFilters(all);
    }

    /** Lets subclasses set {@link #regex}; called from each constructor. */
    protected void init() {
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    private class PatternFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (regex == null) {
                return null;
            }
            StringBuilder kept = new StringBuilder();
            boolean changed = false;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (String.valueOf(c).matches(regex)) {
                    kept.append(c);
                } else {
                    changed = true;
                }
            }
            return changed ? kept : null;
        }
    }
}
