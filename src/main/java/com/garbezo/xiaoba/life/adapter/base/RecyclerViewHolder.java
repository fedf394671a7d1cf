package com.garbezo.xiaoba.life.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The row holder of {@link RecyclerViewAdapter}. It is the click listener of its row (and of any
 * child view a subclass gives it): a tap goes to the item listener with the tapped view and the
 * row's position at the time of the tap.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected final OnItemClickListener itemClickListener;

    public RecyclerViewHolder(View itemView, OnItemClickListener listener) {
        super(itemView);
        this.itemClickListener = listener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int position = getAdapterPosition();
        if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
            itemClickListener.onItemClick(v, position);
        }
    }
}
