/*
 * Caches the two views of one month row so an adapter can bind a month without looking them up
 * again; the inner day list gets its grid layout here, once per holder.
 */
package com.garbezo.xiaoba.life.datepicker;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;

/**
 * Views of a month row: the month title and a seven-column grid of its days.
 */
public class MonthTimeViewHolder extends RecyclerView.ViewHolder {
    public TextView plan_time_txt_month;
    public RecyclerView plan_time_recycler_content;

    public MonthTimeViewHolder(View itemView) {
        super(itemView);
        plan_time_txt_month = (TextView) itemView.findViewById(R.id.plan_time_txt_month);
        plan_time_recycler_content = (RecyclerView) itemView.findViewById(R.id.plan_time_recycler_content);
        // Seven spans with the default single-span cells, so each row of the day grid holds seven
        // cells and the eighth starts a new row.
        plan_time_recycler_content.setLayoutManager(new GridLayoutManager(itemView.getContext(), 7));
    }
}
