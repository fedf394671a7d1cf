package com.garbezo.xiaoba.life.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Gaps between the items of a list or grid (horizontal between columns, vertical between rows),
 * and optionally around the outer edge.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final int horizontal;
    private final int vertical;

    /** Gaps between items only, in pixels. */
    public SpaceItemDecoration(int horizontal, int vertical) {
        this(0, 0, 0, 0, horizontal, vertical);
    }

    /**
     * @param left       space before the first column
     * @param top        space above the first row
     * @param right      space after the last column
     * @param bottom     space below the last row
     * @param horizontal space between columns
     * @param vertical   space between rows
     */
    public SpaceItemDecoration(int left, int top, int right, int bottom, int horizontal, int vertical) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int spans = 1;
        int column = 0;
        boolean horizontalList = false;
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) lm;
            spans = grid.getSpanCount();
            column = grid.getSpanSizeLookup().getSpanIndex(position, spans);
            horizontalList = grid.getOrientation() == RecyclerView.HORIZONTAL;
        } else if (lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggered = (StaggeredGridLayoutManager) lm;
            spans = staggered.getSpanCount();
            column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            horizontalList = staggered.getOrientation() == RecyclerView.HORIZONTAL;
        } else if (lm instanceof LinearLayoutManager) {
            horizontalList = ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL;
        }
        if (horizontalList) {
            // one row of items side by side (per span)
            outRect.left = position < spans ? left : horizontal;
            outRect.right = position >= count - 1 - (count - 1) % spans ? right : 0;
            outRect.top = column == 0 ? top : vertical * column / spans;
            outRect.bottom = column == spans - 1 ? bottom : vertical - vertical * (column + 1) / spans;
        } else {
            outRect.left = column == 0 ? left : horizontal * column / spans;
            outRect.right = column == spans - 1 ? right : horizontal - horizontal * (column + 1) / spans;
            outRect.top = position < spans ? top : vertical;
            int lastRowStart = count - 1 - (count - 1) % spans;
            outRect.bottom = position >= lastRowStart ? bottom : 0;
        }
    }
}
