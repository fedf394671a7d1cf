/*
 * Lays text out top to bottom by putting one TextView per character into a vertical LinearLayout.
 * setText stores the string and rebuilds all child views, applying the color and size last given
 * to setTextColor and setTextSize. Those two setters only store values, so call them before
 * setText for them to take effect.
 */
package com.garbezo.xiaoba.life.threeyear.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 竖排文字控件，每个字符一个 TextView
 */
public class VerticalTextView extends LinearLayout {

    /**
     * Kept so that each child TextView can be created with the same context.
     */
    private Context context;
    private String text;
    private int color;
    private int size;

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        this.context = context;
    }

    public VerticalTextView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        this.context = context;
    }

    public void setText(String text) {
        this.text = text;
        addText();
    }

    private void addText() {
        // Clearing first makes each setText replace the previous characters instead of appending,
        // and a null text leaves the layout empty.
        removeAllViews();
        if (null != text) {
            char[] textArray = text.toCharArray();
            for (int i = 0; i < textArray.length; i++) {
                TextView tv = new TextView(context);
                tv.setTextColor(color);
                tv.setText(this.text.substring(i, i + 1));
                // A size of 0, the default, keeps the TextView's own default size; otherwise the
                // value goes to TextView.setTextSize, which reads it as scaled pixels.
                if (size > 0) {
                    tv.setTextSize(size);
                }
                addView(tv);
            }
        }
    }

    public void setTextColor(int color) {
        this.color = color;
    }

    public void setTextSize(int size) {
        this.size = size;
    }
}
