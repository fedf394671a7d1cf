/*
 * Places a drawable in a line of text so that its middle lines up with the middle of the font's
 * ascent-to-descent box. getSize reports the width and widens the line metrics to fit the image.
 * draw then shifts the drawable from the baseline by the same centring rule.
 */
package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image in a line of text (a label before a title), centred on the text's height; the line
 * grows if the image is taller than the text.
 */
public class VerticalCenterImageSpan extends ImageSpan {

    public VerticalCenterImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public VerticalCenterImageSpan(Drawable drawable) {
        super(drawable);
        // A drawable with empty bounds would report zero size; intrinsic bounds give it its
        // natural size.
        if (drawable.getBounds().isEmpty()) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int fontHeight = pfm.descent - pfm.ascent;
            int drawHeight = rect.height();
            int center = pfm.ascent + fontHeight / 2;
            // Extends the line only where the image overflows: ascent -30 and descent 8 give
            // centre -11; a 50px image gives ascent -36 and descent 14, while a 20px one leaves
            // -30 and 8.
            fm.ascent = Math.min(pfm.ascent, center - drawHeight / 2);
            fm.top = fm.ascent;
            fm.descent = Math.max(pfm.descent, center + drawHeight / 2);
            fm.bottom = fm.descent;
        }
        // Width is measured from x = 0, matching bounds that start at the left edge.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // (descent + ascent) / 2 is the font centre relative to baseline y: with y 100, that
        // centre at -11 and image height 50, the top lands at 64.
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().height() / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
