package com.garbezo.xiaoba.life.offline.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager whose vertical scrolling can be switched off, so that an outer scroll
 * view takes the gesture instead.
 */
public class NoSlideLinearLayoutManager extends LinearLayoutManager {

    private boolean canVerScroll = true;

    public NoSlideLinearLayoutManager(Context context) {
        super(context);
    }

    public void setCanVerScroll(boolean canVerScroll) {
        this.canVerScroll = canVerScroll;
    }

    @Override
    public boolean canScrollVertically() {
        return canVerScroll && super.canScrollVertically();
    }
}
