/*
 * Adds space after every list item except the last and paints the drawable into that space.
 * getItemOffsets reserves the gap and onDraw paints into it. Both skip the same items, those with
 * no adapter position and the last one, so the space and the drawing match. size() gives the gap
 * thickness from the drawable, measured in the divider's direction.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a drawable between the items of a list. Orientation 1 (vertical) puts it under each item,
 * 0 (horizontal) to the right of each item; the last item gets none. The inset leaves that many
 * px free at the start of each divider.
 */
public class CustomRecyclerViewDivider extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int orientation;
    private final int inset;

    public CustomRecyclerViewDivider(Context context, int orientation, int drawableId, int inset) {
        // May be null; every method then reserves and draws nothing.
        this.divider = ContextCompat.getDrawable(context, drawableId);
        this.orientation = orientation;
        this.inset = inset;
    }

    private int size() {
        if (divider == null) {
            return 0;
        }
        int size = orientation == 1 ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        // At least 1px, so a drawable with no intrinsic size (-1) or a size of 0 still gives a
        // thin line.
        return Math.max(size, 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // The check position >= count - 1 skips the last item; with a count of 0 or 1, no item
        // gets space.
        if (divider == null || position == RecyclerView.NO_POSITION || position >= count - 1) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (orientation == 1) {
            outRect.set(0, 0, 0, size());
        } else {
            outRect.set(0, 0, size(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= count - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == 1) {
                // Starts below the child's bottom margin, where getItemOffsets left the gap.
                int top = child.getBottom() + params.bottomMargin;
                // The inset shifts only the start edge; the divider still reaches the far padding
                // edge.
                divider.setBounds(parent.getPaddingLeft() + inset, top,
                        parent.getWidth() - parent.getPaddingRight(), top + size());
            } else {
                // The horizontal case mirrors the vertical one on the x axis, with the inset
                // applied at the top.
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop() + inset, left + size(),
                        parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
