/*
 * Fills its bounds with staggered rows of one text, rotated 30° counter-clockwise around the
 * centre. The paint's colour, text size and the spacing are fixed; setAlpha and setColorFilter act
 * on that paint.
 */
package com.garbezo.xiaoba.life.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A background of light grey text repeated in tilted rows over the whole area (a watermark).
 */
public class WaterMarkBg extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;

    public WaterMarkBg(String text) {
        this.text = text;
        paint.setColor(0x1A000000);
        paint.setTextSize(40);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        float textWidth = paint.measureText(text);
        float stepX = textWidth + 80;
        float stepY = paint.getTextSize() * 5;
        canvas.save();
        // Works in local coordinates, so bounds that do not start at the origin still line up.
        canvas.translate(bounds.left, bounds.top);
        canvas.rotate(-30, width / 2f, height / 2f);
        // The grid reaches half a diagonal past each edge so the rotated rows still cover the
        // corners: 1080×1920 gives a diagonal of about 2202 and rows from y -1101 up to 3021,
        // 200px apart, 21 rows.
        int diagonal = (int) Math.hypot(width, height);
        int row = 0;
        for (float y = -diagonal / 2f; y < height + diagonal / 2f; y += stepY, row++) {
            // Odd rows start half a step to the right, which staggers the text.
            float shift = row % 2 == 0 ? 0 : stepX / 2;
            for (float x = -diagonal / 2f + shift; x < width + diagonal / 2f; x += stepX) {
                canvas.drawText(text, x, y, paint);
            }
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        // Replaces the alpha part of the paint colour set in the constructor.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
