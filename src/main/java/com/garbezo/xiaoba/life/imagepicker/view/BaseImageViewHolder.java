/*
 * Keeps a RecyclerView row's views by id: each id is looked up in the row on first use and then
 * reused, and click listeners can be set in a chain.
 */
package com.garbezo.xiaoba.life.imagepicker.view;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of {@link com.garbezo.xiaoba.life.imagepicker.adapter.CommonAdapter}: finds the row's views by id
 * once and keeps them.
 */
public class BaseImageViewHolder extends RecyclerView.ViewHolder {

    /**
     * Cache from view id to the view found in this row, filled lazily by getView.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public BaseImageViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A null entry counts as a miss, so an id not found in the row is looked up again on every
        // call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseImageViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        // The id must name a view in this row; returning this lets several ids be wired in one
        // statement.
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
