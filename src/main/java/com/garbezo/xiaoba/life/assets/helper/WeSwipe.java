package com.garbezo.xiaoba.life.assets.helper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Side-swipe for the rows of a RecyclerView: {@link #attach(RecyclerView)} installs the touch
 * handling, and rows whose ViewHolder implements {@link WeSwipeHelper.SwipeLayoutTypeCallBack}
 * can then be slid open to uncover what lies under them.
 */
public class WeSwipe {

    private final WeSwipeHelper helper;

    private WeSwipe(RecyclerView recyclerView) {
        helper = new WeSwipeHelper(recyclerView);
        recyclerView.addOnItemTouchListener(helper);
    }

    public static WeSwipe attach(RecyclerView recyclerView) {
        return new WeSwipe(recyclerView);
    }

    /**
     * Turns swiping on or off; turning it off closes any open row.
     */
    public void setEnable(boolean enable) {
        helper.setEnable(enable);
    }

    /**
     * Closes every open row, then calls back (at once when none is open).
     */
    public void recoverAll(RecoverCallback callback) {
        helper.recoverAll(callback);
    }
}
