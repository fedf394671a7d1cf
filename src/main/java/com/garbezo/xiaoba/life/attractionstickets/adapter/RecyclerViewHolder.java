package com.garbezo.xiaoba.life.attractionstickets.adapter;

import android.view.View;

/**
 * Row holder of {@link BaseRecyclerViewAdapter}: finds (and caches) the row's views by id through
 * {@code getView}.
 */
public class RecyclerViewHolder extends com.garbezo.xiaoba.life.adapter.RecyclerViewHolder {

    public RecyclerViewHolder(View view) {
        super(view);
    }
}
