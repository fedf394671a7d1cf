/*
 * Holds one cell of the month grid: a date and state that can be swapped, and a row and column
 * that stay fixed. DayView.drawDay reads the row and column to place the cell on the canvas.
 */
package com.garbezo.calendarsignin.view;

import com.garbezo.calendarsignin.component.State;
import com.garbezo.calendarsignin.model.CalendarDate;

/**
 * One cell of a month grid: its date, state and row/column.
 */
public class Day {
    private State state;
    private CalendarDate date;
    /**
     * Counted from the top. drawDay shifts the cell down by posRow times the cell height, so row 2
     * with 100-pixel cells starts at y 200.
     */
    private int posRow;
    private int posCol;

    public Day(State state, CalendarDate date, int posRow, int posCol) {
        this.state = state;
        this.date = date;
        this.posRow = posRow;
        this.posCol = posCol;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public CalendarDate getDate() {
        return date;
    }

    public void setDate(CalendarDate date) {
        this.date = date;
    }

    public int getPosRow() {
        return posRow;
    }

    public int getPosCol() {
        return posCol;
    }
}
