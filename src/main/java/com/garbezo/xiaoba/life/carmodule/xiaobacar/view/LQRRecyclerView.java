/*
 * Chooses its layout manager from three settings held in fields. The setters only store values;
 * nothing changes on screen until notifyViewChanged builds a new manager from them. The
 * constructor also does this once with the defaults, which give a vertical single-column list.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;

/**
 * RecyclerView whose layout is set by type (0 list, 1 grid, 2 staggered grid), column count and
 * orientation (0 vertical, 1 horizontal); {@link #notifyViewChanged()} applies them.
 */
public class LQRRecyclerView extends RecyclerView {

    private int type;
    /**
     * Starts at 1, and setColumn keeps it at least 1, so the grid managers always get a valid span
     * count.
     */
    private int column = 1;
    private int orientation;

    public LQRRecyclerView(Context context) {
        this(context, null);
    }

    public LQRRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LQRRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Installs a vertical list manager at once, since type and orientation are still 0.
        notifyViewChanged();
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setColumn(int column) {
        // A count of 0 or a negative count becomes 1.
        this.column = Math.max(1, column);
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Installs the layout manager for the current type, columns and orientation.
     */
    public void notifyViewChanged() {
        // Any orientation other than 1 means vertical; likewise, any type other than 1 or 2 gives
        // a plain list.
        int direction = orientation == 1 ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL;
        if (type == 1) {
            setLayoutManager(new GridLayoutManager(getContext(), column, direction, false));
        } else if (type == 2) {
            setLayoutManager(new StaggeredGridLayoutManager(column,
                    orientation == 1 ? StaggeredGridLayoutManager.HORIZONTAL : StaggeredGridLayoutManager.VERTICAL));
        } else {
            setLayoutManager(new LinearLayoutManager(getContext(), direction, false));
        }
    }

    /**
     * Scrolls so that the item at the position is the first one shown.
     */
    public void moveToPosition(int position) {
        LayoutManager manager = getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids take this branch too; an offset
        // of 0 puts the item at the top or start edge.
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
        } else if (manager instanceof StaggeredGridLayoutManager) {
            ((StaggeredGridLayoutManager) manager).scrollToPositionWithOffset(position, 0);
        } else {
            scrollToPosition(position);
        }
    }
}
