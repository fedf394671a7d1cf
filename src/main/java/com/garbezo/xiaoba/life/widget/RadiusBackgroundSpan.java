/*
 * Replaces a run of text with the same text drawn over a filled rounded rectangle in one colour.
 * getSize reserves the text's width plus padding on both sides, and draw measures the same width,
 * so the background exactly fills the space the layout set aside. Radius and padding are turned
 * from dp into pixels once; with density 2 and radius 4, corners are 8px, padding 8px, and text
 * 40px wide takes 56px.
 */
package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Text on a rounded background of one colour (a badge), with a little room on each side.
 */
public class RadiusBackgroundSpan extends ReplacementSpan {

    private final int color;
    private final float radius;
    private final float padding;

    /**
     * @param radius the corner radius in dp
     */
    public RadiusBackgroundSpan(int color, int radius, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        this.color = color;
        this.radius = radius * density;
        this.padding = 4 * density;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) (paint.measureText(text, start, end) + 2 * padding);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        // The paint is shared with the rest of the line, so its colour is saved and put back after
        // the background is filled.
        int textColor = paint.getColor();
        float width = paint.measureText(text, start, end) + 2 * padding;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The background spans from ascent to descent around the baseline y, so it hugs the
        // glyphs, not the whole line.
        RectF rect = new RectF(x, y + fm.ascent, x + width, y + fm.descent);
        paint.setColor(color);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding, y, paint);
    }
}
