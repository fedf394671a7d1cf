/*
 * Lays out one RecyclerView row per month, each built in code as a title over a nested
 * seven-column grid. months and monthDays are parallel lists indexed by adapter position. Each
 * bind formats the title from the month's Calendar and creates a new MNCalendarVerticalItemAdapter
 * for that month's day cells. It hands that adapter the config, this adapter and the current click
 * listener.
 */
package com.garbezo.xiaoba.life.train.utils.calendarlibrary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.train.utils.calendarlibrary.constant.MNConst;
import com.garbezo.xiaoba.life.train.utils.calendarlibrary.listeners.OnCalendarItemClickListener;
import com.garbezo.xiaoba.life.train.utils.calendarlibrary.model.MNCalendarItemModel;
import com.garbezo.xiaoba.life.train.utils.calendarlibrary.model.MNCalendarVerticalConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * One row per month: the month title over a seven-column grid of its days, filled by
 * MNCalendarVerticalItemAdapter. Each month's day list starts on the Sunday of its first week;
 * the days of the neighbouring month are hidden by the item adapter.
 */
public class MNCalendarVerticalAdapter extends RecyclerView.Adapter<MNCalendarVerticalAdapter.MonthViewHolder> {

    private final Context context;
    private final List<ArrayList<MNCalendarItemModel>> monthDays;
    private final List<Calendar> months;
    private final MNCalendarVerticalConfig config;
    /**
     * Kept so that every later bind hands it to the new item adapter.
     */
    private OnCalendarItemClickListener onCalendarItemClickListener;
    /** Ends of a marked range of days (the very Date objects of the day lists), or null. */
    public Date startDate;
    public Date endDate;

    public MNCalendarVerticalAdapter(Context context, List<ArrayList<MNCalendarItemModel>> monthDays,
                                     List<Calendar> months, MNCalendarVerticalConfig config) {
        this.context = context;
        // The lists are stored as passed, not copied; getItemCount reads months, so monthDays
        // needs an entry for each month.
        this.monthDays = monthDays;
        this.months = months;
        this.config = config;
    }

    public void setOnCalendarItemClickListener(OnCalendarItemClickListener onCalendarItemClickListener) {
        this.onCalendarItemClickListener = onCalendarItemClickListener;
        // Item adapters take the listener at bind time, so all rows are rebound to pick up the new
        // one.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MonthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout monthView = new LinearLayout(context);
        monthView.setOrientation(LinearLayout.VERTICAL);
        monthView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        // 10 dp above and below the title, converted to pixels for this screen.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        title.setPadding(0, padding, 0, padding);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        monthView.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView days = new RecyclerView(context);
        // Seven columns fit the Sunday-first day lists, so each cell falls under its weekday in
        // the header.
        days.setLayoutManager(new GridLayoutManager(context, 7));
        // With nested scrolling off, the grid does not scroll by itself and drags go to the outer
        // month list.
        days.setNestedScrollingEnabled(false);
        monthView.addView(days, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MonthViewHolder(monthView, title, days);
    }

    @Override
    public void onBindViewHolder(@NonNull MonthViewHolder holder, int position) {
        Calendar month = months.get(position);
        holder.title.setText(MNConst.sdf_yyy_MM.format(month.getTime()));
        // A new item adapter on every bind, so a recycled row never shows the days of the month it
        // held before.
        MNCalendarVerticalItemAdapter itemAdapter = new MNCalendarVerticalItemAdapter(context,
                monthDays.get(position), month, this, config);
        itemAdapter.setOnCalendarItemClickListener(onCalendarItemClickListener);
        holder.days.setAdapter(itemAdapter);
    }

    @Override
    public int getItemCount() {
        return months.size();
    }

    /**
     * Holds the title and grid built in onCreateViewHolder, so binds need no view lookups.
     */
    static class MonthViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final RecyclerView days;

        MonthViewHolder(LinearLayout itemView, TextView title, RecyclerView days) {
            super(itemView);
            this.title = title;
            this.days = days;
        }
    }
}
