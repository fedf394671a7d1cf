package com.garbezo.xiaoba.life.datepicker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;

/**
 * Views of a day cell: the clickable cell, the day number and the hint under it.
 */
public class DayTimeViewHolder extends RecyclerView.ViewHolder {
    public View select_ly_day;
    public TextView select_txt_day;
    public TextView select_txt_day_hint;

    public DayTimeViewHolder(View itemView) {
        super(itemView);
        select_ly_day = itemView.findViewById(R.id.select_ly_day);
        select_txt_day = (TextView) itemView.findViewById(R.id.select_txt_day);
        select_txt_day_hint = (TextView) itemView.findViewById(R.id.select_txt_day_hint);
    }
}
