package com.garbezo.calendarsignin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.garbezo.calendarsignin.interf.IDayRenderer;

/**
 * Renders a day cell from a layout: the layout is inflated once, refreshed for each cell and
 * drawn into the calendar's canvas at the cell's place.
 */
public abstract class DayView extends RelativeLayout implements IDayRenderer {

    protected Day day;
    protected Context context;
    protected int layoutResource;
    private int cellWidth;
    private int cellHeight;

    public DayView(Context context, int layoutResource) {
        super(context);
        this.context = context;
        this.layoutResource = layoutResource;
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    @Override
    public void refreshContent() {
        // Subclasses update their child views first; the new content is laid out on the next draw.
        requestLayout();
    }

    /**
     * Lays the cell out at the calendar's cell size and draws it at its row and column.
     */
    @Override
    public void drawDay(Canvas canvas, Day day) {
        this.day = day;
        refreshContent();
        int width = cellWidth > 0 ? cellWidth : canvas.getWidth() / 7;
        int height = cellHeight > 0 ? cellHeight : canvas.getHeight() / 6;
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        layout(0, 0, width, height);
        int save = canvas.save();
        canvas.translate(day.getPosCol() * width, day.getPosRow() * height);
        draw(canvas);
        canvas.restoreToCount(save);
    }

    /**
     * Size of one cell, set by the calendar before it draws.
     */
    void setCellSize(int width, int height) {
        this.cellWidth = width;
        this.cellHeight = height;
    }

    public Day getDay() {
        return day;
    }
}
