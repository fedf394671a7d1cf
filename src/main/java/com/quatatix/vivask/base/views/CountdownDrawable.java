/*
 * Draws a horizontal progress bar across its bounds: a translucent white track, then a filled part
 * whose width is progress divided by duration. The fill is white until progress reaches skipOffset
 * and orange from then on. Setters store their values and invalidate so the next draw uses them;
 * reset zeroes everything, which hides the fill.
 */
package com.quatatix.vivask.base.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Thin progress bar of a video ad: the played part is filled, in a second colour once the skip
 * offset is passed.
 */
public class CountdownDrawable extends Drawable {
    private static final int TRACK_COLOR = 0x66FFFFFF;
    private static final int PROGRESS_COLOR = 0xFFFFFFFF;
    private static final int SKIPPABLE_COLOR = Color.parseColor("#FF9800");

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int duration;
    private int skipOffset;
    private int progress;

    public CountdownDrawable(Context context) {
        trackPaint.setColor(TRACK_COLOR);
        progressPaint.setColor(PROGRESS_COLOR);
    }

    public void setDurationAndSkipOffset(int duration, int skipOffset) {
        this.duration = duration;
        this.skipOffset = skipOffset;
        invalidateSelf();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidateSelf();
    }

    public void reset() {
        duration = 0;
        skipOffset = 0;
        progress = 0;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawRect(bounds, trackPaint);
        // With no duration there is nothing to scale against, so only the track is drawn; this
        // also keeps the division below from dividing by zero.
        if (duration <= 0) {
            return;
        }
        // Clamped to 0..1. Example: progress 7500 of duration 15000 fills half the width, progress
        // past the end fills all of it, and negative progress fills none.
        float fraction = Math.min(1f, Math.max(0f, progress / (float) duration));
        // setColor replaces the paint's alpha with the colour's own fully opaque alpha, so the
        // alpha from setAlpha is saved here and restored right after.
        int alpha = progressPaint.getAlpha();
        // Progress equal to skipOffset already uses the skip colour, so with skipOffset 0 the fill
        // is orange from the start.
        progressPaint.setColor(progress >= skipOffset ? SKIPPABLE_COLOR : PROGRESS_COLOR);
        progressPaint.setAlpha(alpha);
        canvas.drawRect(bounds.left, bounds.top, bounds.left + bounds.width() * fraction, bounds.bottom, progressPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        trackPaint.setAlpha(alpha);
        progressPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        trackPaint.setColorFilter(colorFilter);
        progressPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because the track colour carries alpha 0x66.
        return PixelFormat.TRANSLUCENT;
    }
}
