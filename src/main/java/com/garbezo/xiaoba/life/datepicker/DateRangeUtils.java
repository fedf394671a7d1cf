/*
 * Stores the hotel check-in and check-out timestamps in shared preferences and returns them
 * adjusted so that neither lies in the past and check-out is at least a given number of days after
 * check-in.
 */
package com.garbezo.xiaoba.life.datepicker;

import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.PrefUtils;

import java.util.Calendar;

public class DateRangeUtils {

    private static final String HOTEL_STAMP_START = "hotel_stamp_start";
    private static final String HOTEL_STAMP_END = "hotel_stamp_end";

    /**
     * Returns the stored check-in, or now when none is stored; a stored value earlier than now is
     * replaced with now and saved.
     */
    public static long getTimeInMillisStart() {
        long curTimeInMillis = Calendar.getInstance().getTimeInMillis();
        long timeInMillisStart = PrefUtils.getLong(MyApplication.getContext(),
                HOTEL_STAMP_START, curTimeInMillis);
        if (timeInMillisStart < curTimeInMillis) {
            LogUtils.d("上次选择的入驻时间已过期");
            timeInMillisStart = curTimeInMillis;
            setTimeInMillisStart(timeInMillisStart);
        }
        return timeInMillisStart;
    }

    public static void setTimeInMillisStart(long timeInMillisStart) {
        PrefUtils.putLong(MyApplication.getContext(), HOTEL_STAMP_START, timeInMillisStart);
    }

    /**
     * Check-out is at least start + minDay days, e.g. minDay 1 adds 86,400,000 ms; the 1000L keeps
     * that product in long arithmetic. A stored value below that is raised without saving; if the
     * result is still before now, it becomes now plus one day and is saved.
     */
    public static long getTimeInMillisEnd(int minDay) {
        long timeInMillisStart = getTimeInMillisStart();
        long timeInMillisEnd = timeInMillisStart + minDay * 24 * 60 * 60 * 1000L;
        long timeInMillisEndHis = PrefUtils.getLong(MyApplication.getContext(),
                HOTEL_STAMP_END, timeInMillisEnd);
        if (timeInMillisEndHis < timeInMillisEnd) {
            timeInMillisEndHis = timeInMillisEnd;
        }
        long nowTime = Calendar.getInstance().getTimeInMillis();
        if (timeInMillisEndHis < nowTime) {
            LogUtils.d("上次选择的离店时间已过期");
            timeInMillisEndHis = nowTime + 24 * 60 * 60 * 1000;
            setTimeInMillisEnd(timeInMillisEndHis);
        }
        return timeInMillisEndHis;
    }

    public static void setTimeInMillisEnd(long timeInMillisEnd) {
        PrefUtils.putLong(MyApplication.getContext(), HOTEL_STAMP_END, timeInMillisEnd);
    }

    public static String getDateStart(boolean hasTime) {
        long timeInMillisStart = DateRangeUtils.getTimeInMillisStart();
        String pattern = hasTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
        return DateTimeUtils.stampToDate(timeInMillisStart, pattern);
    }

    /**
     * Reads check-out with a minimum stay of one day.
     */
    public static String getDateEnd(boolean hasTime) {
        long timeInMillisEnd = DateRangeUtils.getTimeInMillisEnd(1);
        String pattern = hasTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
        return DateTimeUtils.stampToDate(timeInMillisEnd, pattern);
    }
}
