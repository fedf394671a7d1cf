/*
 * Draws a row of star outlines whose fill shows a fractional mark, and lets a touch set a
 * whole-star mark. onMeasure makes each star a square as tall as the content height and puts a
 * quarter of that between stars. onDraw rebuilds one shared Path per star with buildStar, paints
 * it in the empty colour, then repaints a left-clipped part in the fill colour. Touches change the
 * mark only through setStarMark, which clamps it to 0..starCount.
 */
package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of stars showing a mark (3.5 fills three and a half); when enabled, a tap or drag sets
 * the mark.
 */
public class StarBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for every star: buildStar resets and refills it before each draw, so it holds only
     * the last star built.
     */
    private final Path star = new Path();
    private int starCount = 5;
    private float starMark;
    private boolean enables = true;

    public StarBar(Context context) {
        super(context);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarCount(int starCount) {
        // Fewer than one is raised to one; a new layout is requested because the measured width
        // depends on the count.
        this.starCount = Math.max(1, starCount);
        requestLayout();
        invalidate();
    }

    /** Whether touching changes the mark. */
    public void setEnables(boolean enables) {
        this.enables = enables;
    }

    public void setStarMark(float mark) {
        // Clamped, so 7 with five stars becomes 5 and -1 becomes 0.
        this.starMark = Math.max(0, Math.min(starCount, mark));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default star height of 14dp, used when the height spec leaves the size free.
        int size = (int) (14 * getResources().getDisplayMetrics().density);
        int height = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int starSize = height - getPaddingTop() - getPaddingBottom();
        // Stars plus starCount-1 gaps of a quarter star, in integer maths: starSize 40 and five
        // stars give 200 + 4×10 = 240, plus padding.
        int width = starSize * starCount + starSize / 4 * (starCount - 1) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = getHeight() - getPaddingTop() - getPaddingBottom();
        float gap = size / 4;
        for (int i = 0; i < starCount; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            buildStar(left, getPaddingTop(), size);
            paint.setColor(0xFFDDDDDD);
            canvas.drawPath(star, paint);
            // Share of star i to fill: with mark 3.5, stars 0 to 2 get 1, star 3 gets 0.5 and star
            // 4 gets 0.
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                // The clip is undone after each star so it does not cut off the next one.
                int save = canvas.save();
                canvas.clipRect(left, getPaddingTop(), left + size * fill, getPaddingTop() + size);
                paint.setColor(0xFFFFB600);
                canvas.drawPath(star, paint);
                canvas.restoreToCount(save);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enables) {
            return super.onTouchEvent(event);
        }
        float size = getHeight() - getPaddingTop() - getPaddingBottom();
        float x = event.getX() - getPaddingLeft();
        // Turns x into a whole mark by rounding up per star-plus-gap step: size 40 gives a step of
        // 50, so x 120 gives 2.4 and then 3; setStarMark then clamps it.
        setStarMark((float) Math.ceil(x / (size + size / 4)));
        // Consumes the gesture from the down event on, so a drag keeps updating the mark.
        return true;
    }

    private void buildStar(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        float outer = size / 2;
        float inner = outer * 0.4f;
        // Ten points alternating between outer tip and inner notch, 36° apart, starting straight
        // up at -90°.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float px = (float) (cx + r * Math.cos(angle));
            float py = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(px, py);
            } else {
                star.lineTo(px, py);
            }
        }
        star.close();
    }
}
