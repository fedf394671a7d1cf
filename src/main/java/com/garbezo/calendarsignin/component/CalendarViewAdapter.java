package com.garbezo.calendarsignin.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.garbezo.calendarsignin.Utils;
import com.garbezo.calendarsignin.interf.IDayRenderer;
import com.garbezo.calendarsignin.interf.OnAdapterSelectListener;
import com.garbezo.calendarsignin.interf.OnSelectDateListener;
import com.garbezo.calendarsignin.model.CalendarDate;
import com.garbezo.calendarsignin.view.Calendar;
import com.garbezo.calendarsignin.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Month pages for a {@link MonthPager}. Three {@link Calendar} pages are reused: page position p
 * uses calendar p % 3 and shows the month that lies (p - MonthPager.CURRENT_DAY_INDEX) months
 * from today.
 */
public class CalendarViewAdapter extends PagerAdapter implements OnAdapterSelectListener {

    private static final int PAGE_COUNT = 3;

    private final ArrayList<Calendar> calendars = new ArrayList<>();
    private final CalendarAttr calendarAttr = new CalendarAttr();
    private final CalendarDate today = new CalendarDate();
    private CalendarDate selectedDate;

    public CalendarViewAdapter(Context context, OnSelectDateListener onSelectDateListener,
                               CalendarAttr.WeekArrayType weekArrayType, IDayRenderer dayView) {
        calendarAttr.setWeekArrayType(weekArrayType == null ? CalendarAttr.WeekArrayType.Sunday : weekArrayType);
        for (int i = 0; i < PAGE_COUNT; i++) {
            Calendar calendar = new Calendar(context, onSelectDateListener, calendarAttr, this);
            // Each page needs its own renderer, since a renderer holds its own views.
            calendar.setDayRenderer(dayView.copy());
            calendars.add(calendar);
        }
    }

    @Override
    public int getCount() {
        return MonthPager.CURRENT_DAY_INDEX * 2;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Calendar calendar = calendars.get(position % calendars.size());
        calendar.showDate(today.modifyMonth(position - MonthPager.CURRENT_DAY_INDEX));
        if (selectedDate != null) {
            calendar.setSelectedDate(selectedDate);
        }
        if (calendar.getParent() != container) {
            if (calendar.getParent() != null) {
                ((ViewGroup) calendar.getParent()).removeView(calendar);
            }
            container.addView(calendar, 0);
        }
        return calendar;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Pages are reused by position % 3 and stay in the pager; a newer position may already
        // show this page, so it is not removed here.
    }

    /**
     * The reused month pages; index = pager position % size.
     */
    public ArrayList<Calendar> getPagers() {
        return calendars;
    }

    /**
     * Dates to mark as signed, keyed "yyyy-M-d".
     */
    public void setMarkData(HashMap<String, String> markData) {
        Utils.saveMarkData(markData);
        notifyMarksChanged();
    }

    /**
     * Dates that carry a reward, keyed "yyyy-M-d".
     */
    public void setRewardData(HashMap<String, String> rewardData) {
        Utils.saveRewardData(rewardData);
        notifyMarksChanged();
    }

    public CalendarAttr getCalendarAttr() {
        return calendarAttr;
    }

    private void notifyMarksChanged() {
        for (Calendar calendar : calendars) {
            calendar.update();
        }
    }

    @Override
    public void cancelSelectState() {
        selectedDate = null;
        for (Calendar calendar : calendars) {
            calendar.cancelSelectState();
        }
    }

    @Override
    public void updateSelectState() {
        for (Calendar calendar : calendars) {
            if (calendar.getSelectedDate() != null) {
                selectedDate = calendar.getSelectedDate();
            }
        }
        for (Calendar calendar : calendars) {
            calendar.setSelectedDate(selectedDate);
        }
    }
}
