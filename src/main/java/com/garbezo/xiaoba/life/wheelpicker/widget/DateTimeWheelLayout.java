/*
 * Builds a horizontal row of six integer wheels and keeps every wheel limited to the current
 * start..end range. setRange stores the bounds and passes a value to setDefaultValue, which fills
 * the wheels in order from year down to second; each fill reads the selections already made on the
 * wheels above it. When the user settles a wheel, the shared listener starts the chain of fill
 * methods from the next wheel down, so every inner wheel is refilled in turn. WheelView.setData
 * never notifies the listener, so the fill methods must call each other explicitly. Subclasses
 * reshape the date part by overriding the date bounds and isStartDay/isEndDay.
 */
package com.garbezo.xiaoba.life.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.garbezo.xiaoba.life.wheelpicker.entity.DateTimeEntity;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.DateFormatter;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.TimeFormatter;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.impl.SimpleTimeFormatter;
import com.garbezo.xiaoba.life.wheelpicker.taxi.SimpleDateFormatter;
import com.garbezo.xiaoba.life.wheelpicker.util.DateTimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Six linked wheels: year, month, day, hour, minute and second, limited to a range. Changing an
 * outer wheel refills the inner ones, keeping their values where the range allows.
 * <p>
 * Date modes: 0 year-month-day, 1 year-month, 2 month-day, -1 no date wheels. Time modes: 0 hour
 * and minute, 1 hour, minute and second (2 and 3 the same), -1 no time wheels. setDisplayXxx
 * shows or hides a single wheel afterwards.
 */
public class DateTimeWheelLayout extends LinearLayout {

    protected final WheelView<Integer> yearWheel;
    protected final WheelView<Integer> monthWheel;
    protected final WheelView<Integer> dayWheel;
    protected final WheelView<Integer> hourWheel;
    protected final WheelView<Integer> minuteWheel;
    protected final WheelView<Integer> secondWheel;

    /**
     * Time fields below zero mean "no limit" at that end: hourBounds, minuteBounds and
     * secondBounds only narrow when the field is 0 or more.
     */
    protected DateTimeEntity startValue;
    protected DateTimeEntity endValue;
    /**
     * Read each time an item is drawn through the wheel formatters set in the constructor, so
     * replacing them takes effect on the next redraw.
     */
    private DateFormatter dateFormatter = new SimpleDateFormatter();
    private TimeFormatter timeFormatter = new SimpleTimeFormatter();

    public DateTimeWheelLayout(Context context) {
        this(context, null);
    }

    public DateTimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearWheel = addWheel(context);
        monthWheel = addWheel(context);
        dayWheel = addWheel(context);
        hourWheel = addWheel(context);
        minuteWheel = addWheel(context);
        secondWheel = addWheel(context);
        // The cast is sound because fill puts only Integer lists into the wheels.
        yearWheel.setFormatter(new WheelView.ItemFormatter() {
            @Override
            public String formatItem(Object item) {
                return dateFormatter.formatYear((Integer) item);
            }
        });
        monthWheel.setFormatter(new WheelView.ItemFormatter() {
            @Override
            public String formatItem(Object item) {
                return dateFormatter.formatMonth((Integer) item);
            }
        });
        dayWheel.setFormatter(new WheelView.ItemFormatter() {
            @Override
            public String formatItem(Object item) {
                return dateFormatter.formatDay((Integer) item);
            }
        });
        hourWheel.setFormatter(new WheelView.ItemFormatter() {
            @Override
            public String formatItem(Object item) {
                return timeFormatter.formatHour((Integer) item);
            }
        });
        minuteWheel.setFormatter(new WheelView.ItemFormatter() {
            @Override
            public String formatItem(Object item) {
                return timeFormatter.formatMinute((Integer) item);
            }
        });
        secondWheel.setFormatter(new WheelView.ItemFormatter() {
            @Override
            public String formatItem(Object item) {
                return timeFormatter.formatSecond((Integer) item);
            }
        });
        // One listener serves all wheels, picked out by identity. The second wheel has no branch
        // because nothing depends on it. WheelView calls this only when a wheel comes to rest on a
        // different index.
        WheelView.OnWheelChangedListener listener = new WheelView.OnWheelChangedListener() {
            @Override
            public void onWheelSelected(WheelView view, int position) {
                if (view == yearWheel) {
                    fillMonths();
                } else if (view == monthWheel) {
                    fillDays();
                } else if (view == dayWheel) {
                    fillHours();
                } else if (view == hourWheel) {
                    fillMinutes();
                } else if (view == minuteWheel) {
                    fillSeconds();
                }
            }
        };
        yearWheel.setOnWheelChangedListener(listener);
        monthWheel.setOnWheelChangedListener(listener);
        dayWheel.setOnWheelChangedListener(listener);
        hourWheel.setOnWheelChangedListener(listener);
        minuteWheel.setOnWheelChangedListener(listener);
        secondWheel.setOnWheelChangedListener(listener);
        // Shows year, month and day and hides all time wheels until the caller picks another mode.
        setMode(0, -1);
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        // The default range runs from January 1st fifty years before the current year to December
        // 31st fifty years after it. Its -1 time fields leave the hour, minute and second wheels
        // unbounded. The selected value starts at the current moment.
        setRange(new DateTimeEntity(year - 50, 1, 1, -1, -1, -1),
                new DateTimeEntity(year + 50, 12, 31, -1, -1, -1), DateTimeEntity.now());
    }

    private WheelView<Integer> addWheel(Context context) {
        WheelView<Integer> wheel = new WheelView<>(context);
        // Zero width with weight 1 shares the width equally among visible wheels; GONE wheels take
        // no share.
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /**
     * Chooses which wheels show (see the class comment for the modes).
     */
    public void setMode(int dateMode, int timeMode) {
        // Any dateMode other than 0, 1 or 2 hides all three date wheels, and any negative timeMode
        // hides all time wheels.
        setDisplayYear(dateMode == 0 || dateMode == 1);
        setDisplayMonth(dateMode == 0 || dateMode == 1 || dateMode == 2);
        setDisplayDay(dateMode == 0 || dateMode == 2);
        setDisplayHour(timeMode >= 0);
        setDisplayMinute(timeMode >= 0);
        setDisplaySecond(timeMode == 1 || timeMode == 3);
    }

    public void setRange(DateTimeEntity startValue, DateTimeEntity endValue) {
        // A null default makes setRange choose today or the start.
        setRange(startValue, endValue, null);
    }

    /**
     * Limits the wheels to start..end and selects the default value (or the start, or today when
     * it lies in the range). Null bounds keep the current ones.
     */
    public void setRange(DateTimeEntity startValue, DateTimeEntity endValue, DateTimeEntity defaultValue) {
        // Null keeps the bound set earlier; the constructor always sets both, so later calls may
        // pass null for either one.
        if (startValue != null) {
            this.startValue = startValue;
        }
        if (endValue != null) {
            this.endValue = endValue;
        }
        DateTimeEntity value = defaultValue;
        if (value == null) {
            // compareDate looks only at year, month and day. So on the range's last day, now is
            // chosen even if its hour is past the end hour; the hour fill in setDefaultValue then
            // clamps it down.
            DateTimeEntity now = DateTimeEntity.now();
            value = compareDate(now, this.startValue) >= 0 && compareDate(now, this.endValue) <= 0 ? now : this.startValue;
        }
        setDefaultValue(value);
    }

    /**
     * Selects the given date and time, as near as the range allows.
     */
    public void setDefaultValue(DateTimeEntity value) {
        if (value == null) {
            return;
        }
        // This order is required: monthBounds reads the year just selected, dayBounds reads year
        // and month, and the time bounds call isStartDay/isEndDay, which read the date wheels
        // filled here.
        fill(yearWheel, yearBounds(), value.getYear());
        fill(monthWheel, monthBounds(getSelectedYear()), value.getMonth());
        fill(dayWheel, dayBounds(getSelectedYear(), getSelectedMonth()), value.getDay());
        // A time field of -1 becomes 0, which fill then clamps. For example, with start hour 9 on
        // the start day, hour -1 becomes 0 and then 9.
        fill(hourWheel, hourBounds(), Math.max(value.getHour(), 0));
        fill(minuteWheel, minuteBounds(), Math.max(value.getMinute(), 0));
        fill(secondWheel, secondBounds(), Math.max(value.getSecond(), 0));
    }

    public void setDateFormatter(DateFormatter dateFormatter) {
        if (dateFormatter != null) {
            this.dateFormatter = dateFormatter;
            // Both layout and redraw are needed: WheelView measures its width from the formatted
            // text.
            invalidateWheels();
        }
    }

    public void setTimeFormatter(TimeFormatter timeFormatter) {
        if (timeFormatter != null) {
            this.timeFormatter = timeFormatter;
            invalidateWheels();
        }
    }

    private void invalidateWheels() {
        for (WheelView<Integer> wheel : wheels()) {
            wheel.requestLayout();
            wheel.invalidate();
        }
    }

    /**
     * A new list in wheel order on each call, used only for iteration.
     */
    private List<WheelView<Integer>> wheels() {
        List<WheelView<Integer>> list = new ArrayList<>();
        list.add(yearWheel);
        list.add(monthWheel);
        list.add(dayWheel);
        list.add(hourWheel);
        list.add(minuteWheel);
        list.add(secondWheel);
        return list;
    }

    public void setDisplayYear(boolean display) {
        // A GONE wheel is still filled and keeps a selection, so hidden wheels still feed the
        // bounds of the wheels below them.
        yearWheel.setVisibility(display ? VISIBLE : GONE);
    }

    public void setDisplayMonth(boolean display) {
        monthWheel.setVisibility(display ? VISIBLE : GONE);
    }

    public void setDisplayDay(boolean display) {
        dayWheel.setVisibility(display ? VISIBLE : GONE);
    }

    public void setDisplayHour(boolean display) {
        hourWheel.setVisibility(display ? VISIBLE : GONE);
    }

    public void setDisplayMinute(boolean display) {
        minuteWheel.setVisibility(display ? VISIBLE : GONE);
    }

    public void setDisplaySecond(boolean display) {
        secondWheel.setVisibility(display ? VISIBLE : GONE);
    }

    /**
     * WheelView turns an even count into the next odd one.
     */
    public void setVisibleItemCount(int count) {
        for (WheelView<Integer> wheel : wheels()) {
            wheel.setVisibleItemCount(count);
        }
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView<Integer> wheel : wheels()) {
            wheel.setCyclic(cyclic);
        }
    }

    public void setIndicator(boolean indicator) {
        for (WheelView<Integer> wheel : wheels()) {
            wheel.setIndicator(indicator);
        }
    }

    public void setTextColor(int color) {
        for (WheelView<Integer> wheel : wheels()) {
            wheel.setTextColor(color);
        }
    }

    public void setSelectedTextColor(int color) {
        for (WheelView<Integer> wheel : wheels()) {
            wheel.setSelectedTextColor(color);
        }
    }

    /**
     * Text size in px.
     */
    public void setTextSize(float size) {
        for (WheelView<Integer> wheel : wheels()) {
            wheel.setTextSize(size);
        }
    }

    public WheelView<Integer> getYearWheelView() {
        return yearWheel;
    }

    public WheelView<Integer> getMonthWheelView() {
        return monthWheel;
    }

    public WheelView<Integer> getDayWheelView() {
        return dayWheel;
    }

    public WheelView<Integer> getHourWheelView() {
        return hourWheel;
    }

    public WheelView<Integer> getMinuteWheelView() {
        return minuteWheel;
    }

    public WheelView<Integer> getSecondWheelView() {
        return secondWheel;
    }

    public int getSelectedYear() {
        return selected(yearWheel);
    }

    public int getSelectedMonth() {
        return selected(monthWheel);
    }

    public int getSelectedDay() {
        return selected(dayWheel);
    }

    /**
     * -1 when no hour lies in the range for the chosen day.
     */
    public int getSelectedHour() {
        return selected(hourWheel);
    }

    public int getSelectedMinute() {
        return selected(minuteWheel);
    }

    public int getSelectedSecond() {
        return selected(secondWheel);
    }

    private static int selected(WheelView<Integer> wheel) {
        // The value is null only for an empty wheel, which fill produces when the lower bound
        // exceeds the upper one.
        Integer value = wheel.getCurrentItem();
        return value == null ? -1 : value;
    }

    private void fillMonths() {
        // Passing the current selection as the wanted value keeps it when it is still in range.
        // Otherwise it is clamped to the nearest bound.
        fill(monthWheel, monthBounds(getSelectedYear()), getSelectedMonth());
        fillDays();
    }

    private void fillDays() {
        // For example, day 31 with the month changed to one of 30 days is clamped to 30.
        fill(dayWheel, dayBounds(getSelectedYear(), getSelectedMonth()), getSelectedDay());
        fillHours();
    }

    private void fillHours() {
        fill(hourWheel, hourBounds(), getSelectedHour());
        fillMinutes();
    }

    private void fillMinutes() {
        fill(minuteWheel, minuteBounds(), getSelectedMinute());
        fillSeconds();
    }

    private void fillSeconds() {
        fill(secondWheel, secondBounds(), getSelectedSecond());
    }

    /**
     * Fills the wheel with min..max and selects the wanted value, clamped into the bounds.
     */
    private static void fill(WheelView<Integer> wheel, int[] bounds, int wanted) {
        // When bounds[0] > bounds[1] the list stays empty; setData then selects position 0 of
        // nothing.
        List<Integer> values = new ArrayList<>();
        for (int i = bounds[0]; i <= bounds[1]; i++) {
            values.add(i);
        }
        // Example: bounds 1..28 with wanted 31 gives 28.
        int value = Math.max(bounds[0], Math.min(wanted, bounds[1]));
        // The position is value minus the lower bound because the list starts at bounds[0] and
        // steps by one; in the example above it is 27.
        wheel.setData(values, value - bounds[0]);
    }

    protected int[] yearBounds() {
        return new int[]{startValue.getYear(), endValue.getYear()};
    }

    protected int[] monthBounds(int year) {
        // Example: with start month 3 and end month 5, the start year offers 3..12, years in
        // between offer 1..12 and the end year offers 1..5. When start and end share a year, both
        // limits apply: 3..5.
        int min = year == startValue.getYear() ? startValue.getMonth() : 1;
        int max = year == endValue.getYear() ? endValue.getMonth() : 12;
        return new int[]{min, max};
    }

    protected int[] dayBounds(int year, int month) {
        // Only the exact start month begins at the start day, and only the exact end month stops
        // at the end day. Every other month runs from 1 to its length as given by DateTimeUtils.
        int min = year == startValue.getYear() && month == startValue.getMonth() ? startValue.getDay() : 1;
        int max = year == endValue.getYear() && month == endValue.getMonth()
                ? endValue.getDay() : DateTimeUtils.getTotalDaysInMonth(year, month);
        return new int[]{min, max};
    }

    /**
     * Whether the chosen day is the range's first day.
     */
    protected boolean isStartDay() {
        // All three fields must match, so the same day number in another month is not the start
        // day.
        return getSelectedYear() == startValue.getYear() && getSelectedMonth() == startValue.getMonth()
                && getSelectedDay() == startValue.getDay();
    }

    /**
     * Whether the chosen day is the range's last day.
     */
    protected boolean isEndDay() {
        return getSelectedYear() == endValue.getYear() && getSelectedMonth() == endValue.getMonth()
                && getSelectedDay() == endValue.getDay();
    }

    private int[] hourBounds() {
        // Example: start hour 9 gives 9..23 on the start day and 0..23 on any other day. A start
        // hour of -1 leaves the full range.
        int min = isStartDay() && startValue.getHour() >= 0 ? startValue.getHour() : 0;
        int max = isEndDay() && endValue.getHour() >= 0 ? endValue.getHour() : 23;
        return new int[]{min, max};
    }

    private int[] minuteBounds() {
        int hour = getSelectedHour();
        // The minute range narrows only at the boundary hour of a boundary day. With a 9:30 start,
        // hour 9 offers 30..59 and hour 10 offers 0..59.
        int min = isStartDay() && hour == startValue.getHour() && startValue.getMinute() >= 0 ? startValue.getMinute() : 0;
        int max = isEndDay() && hour == endValue.getHour() && endValue.getMinute() >= 0 ? endValue.getMinute() : 59;
        return new int[]{min, max};
    }

    private int[] secondBounds() {
        int hour = getSelectedHour();
        int minute = getSelectedMinute();
        // Seconds narrow only when day, hour and minute all sit on the boundary.
        int min = isStartDay() && hour == startValue.getHour() && minute == startValue.getMinute()
                && startValue.getSecond() >= 0 ? startValue.getSecond() : 0;
        int max = isEndDay() && hour == endValue.getHour() && minute == endValue.getMinute()
                && endValue.getSecond() >= 0 ? endValue.getSecond() : 59;
        return new int[]{min, max};
    }

    /**
     * Returns -1, 0 or 1 and ignores hour, minute and second.
     */
    private static int compareDate(DateTimeEntity a, DateTimeEntity b) {
        if (a.getYear() != b.getYear()) {
            return a.getYear() < b.getYear() ? -1 : 1;
        }
        if (a.getMonth() != b.getMonth()) {
            return a.getMonth() < b.getMonth() ? -1 : 1;
        }
        if (a.getDay() != b.getDay()) {
            return a.getDay() < b.getDay() ? -1 : 1;
        }
        return 0;
    }
}
