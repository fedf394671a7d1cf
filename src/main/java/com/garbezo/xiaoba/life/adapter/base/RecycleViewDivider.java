/*
 * Adds spacing between RecyclerView items by filling getItemOffsets according to the chosen Type.
 * isLastRaw and isLastColumn decide which edge gets no gap, using the position, the adapter's item
 * count and the span count of a GridLayoutManager. For any other layout manager only the final
 * item counts as last.
 */
package com.garbezo.xiaoba.life.adapter.base;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 分割线设置
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    /**
     * The initial 10 is always replaced by the only constructor.
     */
    private int dividerPixels = 10;
    private Type type;

    public enum Type {
        VERTICAL,//垂直方向间距
        HORIZONTAL,//水平方向间距
        ALL//垂直+水平方向间距
    }

    public RecycleViewDivider(Type type, int dividerPixels) {
        this.type = type;
        this.dividerPixels = dividerPixels;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // 当前 Item 是 gridLayoutManager 时才有作用
        int spanCount = getSpanCount(parent);
        // childCount is the adapter's item count, not the number of attached views, so the
        // last-row checks also cover items that are off screen.
        int childCount = parent.getAdapter().getItemCount();
        // With a non-grid manager spanCount is -1 and any position % -1 is 0, so ALL always takes
        // the leftmost branch there.
        switch (type) {
            case ALL:
                // 最左侧的 view 左间距为 0
                if (itemPosition % spanCount == 0) {
                    // 除了最后一行，每一行的 view 底间距为 dividerPixels，其余为 0
                    // 每一个 view 右间距为 dividerPixels 的一半
                    if (isLastRaw(parent, itemPosition, spanCount, childCount)) {
                        // Example with spanCount 3, dividerPixels 10 and 7 items: lastRowCount is
                        // 1, so only position 6 is in the last row and gets (0, 0, 5, 0), while
                        // position 4 is a middle column and gets (5, 0, 5, 10).
                        outRect.set(0, 0, dividerPixels / 2, 0);
                    } else {
                        outRect.set(0, 0, dividerPixels / 2, dividerPixels);
                    }
                }
                // 最右侧的 view 右间距为 0
                else if (itemPosition % spanCount == spanCount - 1) {
                    // 底间距同上
                    if (isLastRaw(parent, itemPosition, spanCount, childCount)) {
                        outRect.set(dividerPixels / 2, 0, 0, 0);
                    } else {
                        outRect.set(dividerPixels / 2, 0, 0, dividerPixels);
                    }
                }
                // 中间的 view 左右间距均为 dividerPixels 的一半
                else {
                    // 底间距同上
                    if (isLastRaw(parent, itemPosition, spanCount, childCount)) {
                        outRect.set(dividerPixels / 2, 0, dividerPixels / 2, 0);
                    } else {
                        // Halving uses integer division, so an odd dividerPixels such as 11 leaves
                        // a 10-pixel gap between columns.
                        outRect.set(dividerPixels / 2, 0, dividerPixels / 2, dividerPixels);
                    }
                }
                break;
            case VERTICAL:
                // 最后一行的 view 底间距为 0
                if (isLastRaw(parent, itemPosition, spanCount, childCount)) {
                    outRect.set(0, 0, 0, 0);
                }
                // 其余的 view 底间距为 dividerPixels
                else {
                    outRect.set(0, 0, 0, dividerPixels);
                }
                break;
            case HORIZONTAL:
                // 最后一列的 view 右间距为 0
                if (isLastColumn(parent, itemPosition, spanCount, childCount)) {
                    outRect.set(0, 0, 0, 0);
                }
                // 其余的 view 右间距为 dividerPixels
                else {
                    // In a grid every column except the last gets a right gap; with spanCount 3,
                    // positions 2, 5 and 8 get none.
                    outRect.set(0, 0, dividerPixels, 0);
                }
                break;
            default:
                break;
        }
    }

    // 是否是最后一列
    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // (pos + 1) % spanCount is 0 only for the rightmost column, for example positions 2
            // and 5 when spanCount is 3.
            if ((pos + 1) % spanCount == 0) {
                return true;
            }
        } else if (pos == childCount - 1) {
            return true;
        }
        return false;
    }

    // 是否是最后一行
    private boolean isLastRaw(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // 最后一行排满时，其数量为 spanCount
            int lastRowCount = childCount % spanCount == 0 ? spanCount : childCount % spanCount;
            if (pos < childCount - lastRowCount) {
                return false;
            }
        } else if (pos != childCount - 1) {
            return false;
        }
        return true;
    }

    private int getSpanCount(RecyclerView parent) {
        // -1 marks a layout manager that is not a GridLayoutManager.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

}
