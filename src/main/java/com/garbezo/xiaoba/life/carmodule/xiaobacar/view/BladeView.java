/*
 * Draws a column of letters and turns a touch or drag over it into the letter under the finger.
 * setData copies the letters and asks for a new measure and draw. onDraw and onTouchEvent derive
 * the same row height and top offset, so drawn rows and touched rows line up. choose marks the
 * highlighted row while touching and returns to -1 on release or cancel.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical letter index: shows the given letters one under another; touching or dragging over a
 * letter reports it.
 */
public class BladeView extends View {

    public interface OnItemClickListener {
        void onItemClick(String s);
    }

    private final List<String> letters = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnItemClickListener onItemClickListener;
    /**
     * Highlighted row index; -1 means none.
     */
    private int choose = -1;

    public BladeView(Context context) {
        this(context, null);
    }

    public BladeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BladeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setData(List<String> data) {
        // Copies the letters, so later edits to the caller's list do not show here; null leaves
        // the index empty.
        letters.clear();
        if (data != null) {
            letters.addAll(data);
        }
        // The letter count sets the wanted height, so a relayout is needed and not just a redraw.
        requestLayout();
        invalidate();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Height of one letter row in px.
     */
    protected float rowHeight() {
        // The row is 1.6 times the text size; for example, 12sp at a scale of 2 gives 24px text
        // and a 38.4px row.
        return paint.getTextSize() * 1.6f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for one row per letter plus padding, and a width of twice the text size;
        // resolveSize lets the parent's spec override either one.
        int wantedHeight = (int) (rowHeight() * letters.size()) + getPaddingTop() + getPaddingBottom();
        int wantedWidth = (int) (paint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) {
            return;
        }
        // Uses the natural row height unless the view is too short, and then shrinks the rows to
        // fit; for example, 27 letters at 38.4px need 1036.8px, so in 800px of inner height each
        // row gets about 29.6px.
        float row = Math.min(rowHeight(), (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) letters.size());
        // Centres the block of rows vertically in the space left inside the padding.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - row * letters.size()) / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? Color.parseColor("#FF5A3C") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            // Places the baseline so the glyphs are centred in the row: ascent is negative, so
            // subtracting half of ascent plus descent moves the baseline below the row's centre.
            float y = top + row * i + row / 2f - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(letters.get(i), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float row = Math.min(rowHeight(), (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) letters.size());
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - row * letters.size()) / 2f;
        // Uses the same row and top as onDraw, so the touched row is the row that was drawn there.
        int index = (int) ((event.getY() - top) / row);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Reports a letter only on entering a new in-range row, so dragging within one row
                // fires once.
                if (index >= 0 && index < letters.size() && index != choose) {
                    choose = index;
                    invalidate();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(letters.get(index));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                // A cancel clears the highlight but does not count as a click.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
