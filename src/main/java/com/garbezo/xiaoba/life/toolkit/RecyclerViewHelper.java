/*
 * Configures a RecyclerView's layout: a linear list in either orientation, a vertical grid, or a
 * vertical staggered grid. It also has a helper that computes a two-column item width from the
 * screen width. Each method builds a fresh layout manager and assigns it to the view passed in, so
 * calling one after another replaces the earlier layout. The only shared state is the single
 * instance returned by getInstance.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.content.Context;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class RecyclerViewHelper {

    /**
     * orientation:垂直
     */
    public static final int VERTICAL = 0;
    /**
     * orientation:水平
     */
    public static final int HORIZONTAL = 1;

    /**
     * The instance is created when this holder class is first initialized, which happens on the
     * first getInstance call, and the JVM runs that initialization once.
     */
    public static class RecyclerViewHelperHolder {
        public static final RecyclerViewHelper instance = new RecyclerViewHelper();
    }

    public static RecyclerViewHelper getInstance() {
        return RecyclerViewHelper.RecyclerViewHelperHolder.instance;
    }

    /**
     * @param: 设置线性布局
     */
    public void initLinerLayout(Context mContext, int orientation, RecyclerView mRecyclerView) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        // An orientation value that is neither VERTICAL nor HORIZONTAL leaves the
        // LinearLayoutManager at its default vertical orientation.
        if (orientation == VERTICAL) {
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        } else if (orientation == HORIZONTAL) {
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        }
        // 设置布局管理器
        mRecyclerView.setLayoutManager(mLayoutManager);
    }


    /**
     * @param: 设置网格布局
     */
    public void initGridLayout(Context mContext, RecyclerView mRecyclerView, int spanCount) {
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, spanCount);
        // The grid always scrolls vertically, and spanCount sets the number of columns.
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
    }


    /**
     * @param: 获取item的宽度
     */
    public int getItemWidth(Context mContext, int padding) {
        // Subtracts the padding, passed through AppUiUtils.dip2Px, from the screen width and
        // halves the rest with integer division. For example, a width of 1080 and a converted
        // padding of 45 give (1080 - 45) / 2 = 517, with the remainder dropped.
        int itemWidth = (AppUiUtils.getScreenWidth(mContext) - AppUiUtils.dip2Px(mContext, padding)) / 2;
        return itemWidth;
    }


    public void setStaggeredGridLayout(final RecyclerView mRecyclerView, final int spanCount) {
        StaggeredGridLayoutManager layoutManager = new FullyStaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the manager from moving items between spans to close gaps left
        // by items of different heights.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(layoutManager);
    }


}
