/*
 * Draws one month as a 6 by 7 grid of Day cells and turns taps into date selection. showDate,
 * setSelectedDate, cancelSelectState and update each rebuild the grid through fillDays and then
 * invalidate, so onDraw only hands ready cells to the day renderer. A tap first asks the adapter
 * listener to clear every page's selection. A day of this month is then selected here and passed
 * to the other pages through updateSelectState. A day of a neighbouring month is only reported to
 * the date listener, together with a month offset of -1 or +1.
 */
package com.garbezo.calendarsignin.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.garbezo.calendarsignin.Utils;
import com.garbezo.calendarsignin.component.CalendarAttr;
import com.garbezo.calendarsignin.component.State;
import com.garbezo.calendarsignin.interf.IDayRenderer;
import com.garbezo.calendarsignin.interf.OnAdapterSelectListener;
import com.garbezo.calendarsignin.interf.OnSelectDateListener;
import com.garbezo.calendarsignin.model.CalendarDate;

/**
 * One month page: a grid of 6 rows by 7 columns, starting on the week day of the attributes,
 * with the tail of the previous month and the head of the next one in the free cells. Each cell
 * is drawn by the day renderer; a tap selects the date.
 */
@SuppressLint("ViewConstructor")
public class Calendar extends View {

    private static final int ROWS = 6;
    private static final int COLUMNS = 7;

    /**
     * Filled in full by fillDays and indexed [row][column]; getDay and onDraw read it as is.
     */
    private final Day[][] days = new Day[ROWS][COLUMNS];
    private final CalendarAttr calendarAttr;
    private final OnSelectDateListener onSelectDateListener;
    private final OnAdapterSelectListener onAdapterSelectListener;
    /**
     * The largest finger movement, in pixels, that still counts as a tap rather than a drag.
     */
    private final int touchSlop;
    private IDayRenderer dayRenderer;
    /**
     * Only its year and month shape the grid; its day is ignored by fillDays.
     */
    private CalendarDate seedDate;
    /**
     * May lie in another month; fillDays then finds no cell equal to it, and nothing on this page
     * is marked.
     */
    private CalendarDate selectedDate;
    /**
     * Position of the last ACTION_DOWN. ACTION_UP uses it both for the tap test and to pick the
     * cell.
     */
    private float downX;
    private float downY;

    public Calendar(Context context, OnSelectDateListener onSelectDateListener, CalendarAttr attr,
                    OnAdapterSelectListener onAdapterSelectListener) {
        super(context);
        this.onSelectDateListener = onSelectDateListener;
        // A null attr gets a default of its own, so this page then shares no layout settings with
        // other pages.
        this.calendarAttr = attr == null ? new CalendarAttr() : attr;
        this.onAdapterSelectListener = onAdapterSelectListener;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Today's month gives the grid valid cells before showDate is ever called.
        this.seedDate = new CalendarDate();
        fillDays();
    }

    public void setDayRenderer(IDayRenderer dayRenderer) {
        this.dayRenderer = dayRenderer;
        invalidate();
    }

    public IDayRenderer getDayRenderer() {
        return dayRenderer;
    }

    /**
     * Shows the month of the given date.
     */
    public void showDate(CalendarDate date) {
        // A null date falls back to today's month.
        this.seedDate = date == null ? new CalendarDate() : date;
        fillDays();
        invalidate();
    }

    /**
     * A date of the month this page shows.
     */
    public CalendarDate getSeedDate() {
        return seedDate;
    }

    public CalendarDate getSelectedDate() {
        return selectedDate;
    }

    /**
     * Marks the date as selected when it lies in this page's month, and clears the page's
     * previous selection.
     */
    public void setSelectedDate(CalendarDate date) {
        // The month is not checked here. fillDays marks the date SELECT only when it falls in this
        // page's own month, and past-month or next-month cells never get SELECT.
        this.selectedDate = date;
        fillDays();
        invalidate();
    }

    public void cancelSelectState() {
        this.selectedDate = null;
        fillDays();
        invalidate();
    }

    /**
     * Rebuilds the cells, e.g. after the marks changed.
     */
    public void update() {
        fillDays();
        invalidate();
    }

    public Day getDay(int row, int column) {
        return days[row][column];
    }

    private void fillDays() {
        int year = seedDate.getYear();
        int month = seedDate.getMonth();
        int monthDays = Utils.getMonthDays(year, month);
        int firstColumn = Utils.getFirstDayWeekPosition(year, month, calendarAttr.getWeekArrayType());
        // The date is built from day 1, so modifyMonth never has to clamp the day. For example,
        // March 2020 gives February 2020 here and April 2020 for next.
        CalendarDate previous = new CalendarDate(year, month, 1).modifyMonth(-1);
        int previousMonthDays = Utils.getMonthDays(previous.getYear(), previous.getMonth());
        CalendarDate next = new CalendarDate(year, month, 1).modifyMonth(1);
        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < COLUMNS; column++) {
                int index = row * COLUMNS + column;
                CalendarDate date;
                State state;
                // For March 2020 with Monday first, firstColumn is 6. Indexes 0 to 5 become 29 - 6
                // + index + 1, that is February 24 to 29.
                if (index < firstColumn) {
                    date = new CalendarDate(previous.getYear(), previous.getMonth(),
                            previousMonthDays - firstColumn + index + 1);
                    state = State.PAST_MONTH;
                } else if (index - firstColumn < monthDays) {
                    date = new CalendarDate(year, month, index - firstColumn + 1);
                    // equals compares year, month and day, so a null selectedDate leaves every
                    // cell CURRENT_MONTH.
                    state = date.equals(selectedDate) ? State.SELECT : State.CURRENT_MONTH;
                } else {
                    // The rest fill with the next month: indexes 37 to 41 become April 1 to 5. The
                    // 42 cells always cover the whole month, even when it starts in the last
                    // column.
                    date = new CalendarDate(next.getYear(), next.getMonth(), index - firstColumn - monthDays + 1);
                    state = State.NEXT_MONTH;
                }
                // Fresh Day objects are made on every rebuild, so a Day obtained earlier through
                // getDay does not reflect later changes.
                days[row][column] = new Day(state, date, row, column);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            // Square-ish cells when the height is free.
            height = width / COLUMNS * ROWS;
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                // Under AT_MOST, the grid shrinks to the allowed height, and the cells become
                // shorter than they are wide.
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Written into the attributes shared with the other pages. Integer division drops the
        // remainder, so a width of 703 gives a cell width of 100.
        calendarAttr.setCellWidth(w / COLUMNS);
        calendarAttr.setCellHeight(h / ROWS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dayRenderer == null) {
            return;
        }
        // Taken from this view's own size rather than from the shared attributes.
        int cellWidth = getWidth() / COLUMNS;
        int cellHeight = getHeight() / ROWS;
        // Only a DayView renderer is told the cell size; any other renderer has to work out the
        // size itself.
        if (dayRenderer instanceof DayView) {
            ((DayView) dayRenderer).setCellSize(cellWidth, cellHeight);
        }
        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < COLUMNS; column++) {
                dayRenderer.drawDay(canvas, days[row][column]);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Returning true on ACTION_DOWN is what lets this view receive the matching
                // ACTION_UP.
                return true;
            case MotionEvent.ACTION_UP:
                // A movement of touchSlop or more on either axis counts as a drag and selects
                // nothing. A zero size would leave no cell to hit.
                if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop
                        && getWidth() > 0 && getHeight() > 0) {
                    // The cell comes from the down position, not the up position. With a width of
                    // 700, each column is 100 wide, so downX 350 gives column 3.
                    int column = (int) (downX / (getWidth() / (float) COLUMNS));
                    int row = (int) (downY / (getHeight() / (float) ROWS));
                    // Guards a touch on the far edge: downX equal to the width gives column 7,
                    // which is outside the grid.
                    if (row >= 0 && row < ROWS && column >= 0 && column < COLUMNS) {
                        onClickDate(days[row][column]);
                    }
                    // Runs for every tap, even one whose cell falls outside the bounds, so click
                    // listeners and accessibility still see it.
                    performClick();
                }
                return true;
            default:
                // Moves and cancels are consumed too, which keeps the gesture with this view until
                // ACTION_UP.
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void onClickDate(Day day) {
        CalendarDate date = day.getDate();
        if (onAdapterSelectListener != null) {
            // Clears the selection on every page first, so at most one date stays selected across
            // the pages.
            onAdapterSelectListener.cancelSelectState();
        }
        // A neighbouring month's cell is not selected on this page. The listener gets its date and
        // -1 for the previous month or +1 for the next. Without a listener, the tap only clears
        // the selection.
        if (day.getState() == State.PAST_MONTH || day.getState() == State.NEXT_MONTH) {
            if (onSelectDateListener != null) {
                onSelectDateListener.onSelectDate(date);
                onSelectDateListener.onSelectOtherMonth(day.getState() == State.PAST_MONTH ? -1 : 1);
            }
            return;
        }
        // This page's selection is set first, so updateSelectState finds it and applies the same
        // date to the other pages.
        setSelectedDate(date);
        if (onAdapterSelectListener != null) {
            onAdapterSelectListener.updateSelectState();
        }
        if (onSelectDateListener != null) {
            onSelectDateListener.onSelectDate(date);
        }
    }
}
