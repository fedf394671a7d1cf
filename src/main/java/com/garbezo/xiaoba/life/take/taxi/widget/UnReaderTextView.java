/*
 * A badge TextView styled in code; the one-argument constructor delegates to the two-argument one,
 * which does all the styling.
 */
package com.garbezo.xiaoba.life.take.taxi.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A count badge: white text centred on a red round background.
 */
public class UnReaderTextView extends AppCompatTextView {

    public UnReaderTextView(Context context) {
        this(context, null);
    }

    public UnReaderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Applied after super, so these override a background, text colour or gravity set in
        // layout XML.
        GradientDrawable background = new GradientDrawable();
        // OVAL fills the view's bounds, so the badge is round only when width equals height.
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.parseColor("#FF3B30"));
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }
}
