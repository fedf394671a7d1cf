/*
 * Lays out a vertical calendar: a seven-column week header over a RecyclerView with one row per
 * month. initCalendarDatas builds a parallel list of months (each at 00:00 on the 1st) and their
 * day lists, then installs a new MNCalendarVerticalAdapter with the current config and listener.
 * It runs in the constructor with a default config and again on every setConfig, so the listener
 * is kept in a field and handed to each new adapter.
 */
package com.garbezo.xiaoba.life.attractionstickets.utils.calendarlibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.attractionstickets.utils.calendarlibrary.adapter.MNCalendarVerticalAdapter;
import com.garbezo.xiaoba.life.attractionstickets.utils.calendarlibrary.listeners.OnCalendarItemClickListener;
import com.garbezo.xiaoba.life.attractionstickets.utils.calendarlibrary.model.MNCalendarItemModel;
import com.garbezo.xiaoba.life.attractionstickets.utils.calendarlibrary.model.MNCalendarVerticalConfig;
import com.garbezo.xiaoba.life.attractionstickets.utils.calendarlibrary.utils.LunarCalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Vertically scrolling calendar: a week header (Sunday first) over the months from the current
 * one on, as many as the config asks for. Which days can be picked, the prices and the selected
 * day come from {@link MNCalendarVerticalConfig}; taps go to the OnCalendarItemClickListener.
 */
public class MNCalendarVertical extends LinearLayout {

    /**
     * Index 0 is Sunday and 6 is Saturday, matching the Sunday-first day lists.
     */
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private final RecyclerView recyclerViewCalendar;
    private MNCalendarVerticalConfig config = new MNCalendarVerticalConfig.Builder().build();
    private MNCalendarVerticalAdapter adapter;
    private OnCalendarItemClickListener onCalendarItemClickListener;

    public MNCalendarVertical(Context context) {
        this(context, null);
    }

    public MNCalendarVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout weekHeader = new LinearLayout(context);
        weekHeader.setOrientation(HORIZONTAL);
        // 8dp of vertical padding, converted to pixels.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        for (int i = 0; i < WEEK_DAYS.length; i++) {
            TextView day = new TextView(context);
            day.setText(WEEK_DAYS[i]);
            day.setGravity(Gravity.CENTER);
            day.setPadding(0, padding, 0, padding);
            day.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // Weekends in the same green as the weekend day numbers.
            day.setTextColor(Color.parseColor(i == 0 || i == 6 ? "#00CBA3" : "#333333"));
            // Zero width with weight 1 gives seven equal columns.
            weekHeader.addView(day, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekHeader, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerViewCalendar = new RecyclerView(context);
        recyclerViewCalendar.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerViewCalendar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Renders right away with the default config, so the calendar is never empty before
        // setConfig.
        initCalendarDatas();
    }

    /**
     * Replaces the adapter entirely; the stored listener is carried over.
     */
    public void setConfig(MNCalendarVerticalConfig config) {
        this.config = config;
        initCalendarDatas();
    }

    /**
     * Stored so adapters built later get it too; an existing adapter is updated now.
     */
    public void setOnCalendarItemClickListener(OnCalendarItemClickListener onCalendarItemClickListener) {
        this.onCalendarItemClickListener = onCalendarItemClickListener;
        if (adapter != null) {
            adapter.setOnCalendarItemClickListener(onCalendarItemClickListener);
        }
    }

    /**
     * Builds the day lists of the months shown and puts them on screen.
     */
    private void initCalendarDatas() {
        List<Calendar> months = new ArrayList<>();
        List<ArrayList<MNCalendarItemModel>> monthDays = new ArrayList<>();
        Calendar firstMonth = Calendar.getInstance(Locale.CHINA);
        // The current month's first day at midnight, so every month below starts on its 1st.
        firstMonth.set(Calendar.DAY_OF_MONTH, 1);
        firstMonth.set(Calendar.HOUR_OF_DAY, 0);
        firstMonth.set(Calendar.MINUTE, 0);
        firstMonth.set(Calendar.SECOND, 0);
        firstMonth.set(Calendar.MILLISECOND, 0);
        // The Builder keeps the count at 1 or more, so at least the current month is shown.
        for (int i = 0; i < config.getMnCalendar_countMonth(); i++) {
            // Cloned so each month is its own instance; add rolls the year, e.g. November plus 2
            // gives January of the next year.
            Calendar month = (Calendar) firstMonth.clone();
            month.add(Calendar.MONTH, i);
            months.add(month);
            monthDays.add(daysOf(month));
        }
        adapter = new MNCalendarVerticalAdapter(getContext(), monthDays, months, config);
        adapter.setOnCalendarItemClickListener(onCalendarItemClickListener);
        recyclerViewCalendar.setAdapter(adapter);
    }

    /**
     * The days from the Sunday of the month's first week to the month's last day, each at 00:00.
     */
    private ArrayList<MNCalendarItemModel> daysOf(Calendar month) {
        ArrayList<MNCalendarItemModel> days = new ArrayList<>();
        Calendar day = (Calendar) month.clone();
        // Steps back to the Sunday of the first week: a month starting on Wednesday (DAY_OF_WEEK
        // 4) goes back 3 days, one starting on Sunday goes back none.
        day.add(Calendar.DAY_OF_MONTH, -(day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        // The first day of the next month is the exclusive end.
        Calendar end = (Calendar) month.clone();
        end.add(Calendar.MONTH, 1);
        // A 31-day month starting on Wednesday yields 3 + 31 = 34 entries.
        while (day.before(end)) {
            Date date = day.getTime();
            // Each day carries its lunar date, computed once here.
            days.add(new MNCalendarItemModel(date, LunarCalendarUtils.solarToLunar(date)));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
