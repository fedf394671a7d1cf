/*
 * Converts between epoch-millisecond timestamps, given as a long or a numeric string, and
 * formatted date strings. It also derives weekday labels, day differences, lists of dates and
 * digit strings for the current time. Most string-to-string paths go through parseStamp, which
 * turns 10-digit second stamps into milliseconds, and then through stampToDate(long, String),
 * which maps 0 to an empty string and otherwise formats with a new SimpleDateFormat in Locale.PRC.
 * Most parsing methods catch ParseException and return 0 or "" instead of throwing. Only getTime
 * uses the shared static formatter.
 */
package com.garbezo.xiaoba.life.utils;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.garbezo.xiaoba.life.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期和时间相关工具
 */
public class DateTimeUtils {

    /**
     * 时间格式
     */
    // 基准格式
    public static final String TIME_STYLE_DEFAULT = "yyyy-MM-dd HH:mm";
    // 带秒的基准格式
    public static final String TIME_STYLE_DEFAULT_INCLUDE_SECONDS = "yyyy-MM-dd HH:mm:ss";
    /**
     * Dot-separated form of the default pattern, used by getTimeWithPoint.
     */
    public static final String TIME_STYLE_DEFAULT_POINT = "yyyy.MM.dd HH:mm";
    public static final String YYYYMMDD2 = "yyyy-MM-dd";
    public static final String YYYYMMDD3 = "yyyy年MM月dd日";
    public static final String YYYYMMDD4 = "yyyy.MM.dd";
    //  带秒的格式
    public static final String TIME_STYLE_ONE = "HH:mm:ss";
    public static final String TIME_STYLE_TWO = "HH时mm分ss秒";
    public static final String TIME_STYLE_THREE = "dd天HH时mm分ss秒";
    public static final String TIME_STYLE_FOUR = "dd天HH时mm分";

    // 默认格式
    public static final String MMDDHHMM = "MM-dd HH:mm";
    public static final String MMDD = "MM.dd";

    // 毫秒时间戳
    public static final long ONE_SECONDS_TIME_MILLLIS = 1000; // 1000 * 1;
    /**
     * stampDiffDay divides raw millisecond differences by this fixed 24-hour length, so it counts
     * elapsed 24-hour spans, not changes of calendar date.
     */
    public static final long ONE_DAY_TIME_MILLLIS = 86400000; // 1000 * 60 * 60 * 24;
    public static final long ONE_HOUR_TIME_MILLLIS = 3600000; // 1000 * 60 * 60;
    public static final long HALF_HOUR_TIME_MILLLIS = 1800000; // 1000 * 60 * 30;
    public static final long ONE_MINUTE_TIME_MILLLIS = 60000; // 1000 * 60;

    /**
     * Built with the default locale, unlike stampToDate, which passes Locale.PRC; getTime is its
     * only user.
     */
    private static final SimpleDateFormat sdfTime = new SimpleDateFormat(TIME_STYLE_DEFAULT_INCLUDE_SECONDS);

    /**
     * Null or empty input gives 0, which stampToDate turns into "". A value exactly 10 characters
     * long is read as epoch seconds and padded with "000", e.g. "1600000000" becomes
     * 1600000000000. Any other length goes to StringUtils.strToLong unchanged.
     */
    public static long parseStamp(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }

        // 具体哪种数据类型的时间应该根据后台自己的数据格式来确定
        // 如果是10位的，直接乘于1000，如果是13位的，不用改
        return StringUtils.strToLong(time.length() == 10 ? time + "000" : time);
    }

    /**
     * 将时间戳转化为时间
     *
     * @param time 需要转化的时间戳
     */
    public static String stampToDate(String time) {
        // Defaults to the pattern with seconds.
        return stampToDate(time, true);
    }

    public static String stampToDate(long millis) {
        return stampToDate(millis, true);
    }

    public static String stampToDate(long millis, boolean isShowSecond) {
        return stampToDate(millis, isShowSecond ? TIME_STYLE_DEFAULT_INCLUDE_SECONDS : TIME_STYLE_DEFAULT);
    }

    public static String stampToDate(String time, boolean isShowSecond) {
        return stampToDate(time, isShowSecond ? TIME_STYLE_DEFAULT_INCLUDE_SECONDS : TIME_STYLE_DEFAULT);
    }

    /**
     * Because the string goes through parseStamp first, both 10-digit second stamps and 13-digit
     * millisecond stamps format correctly.
     */
    public static String stampToDate(String time, String style) {
        return stampToDate(parseStamp(time), style);
    }

    /**
     * A time of 0 returns "" instead of the epoch instant, so 0 acts as the "no value" marker
     * across the class. Negative times are formatted normally.
     */
    public static String stampToDate(long time, String style) {
        if (time == 0) {
            return "";
        }

        // Locale.PRC fixes locale-dependent text, such as the "EEEE" weekday name used by
        // stampToWeek(long, boolean), whatever the device locale. The time zone is still the
        // default one.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(style, Locale.PRC);
        String create = simpleDateFormat.format(new Date(time));
        return create;
    }

    /**
     * Appends the date as month and day, then the friendly weekday label from stampToWeekFriendly,
     * styled in the TextColorHint colour at 9sp.
     */
    @NonNull
    public static SpannableStringBuilder stampToDateSpannable(long time) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(stampToDate(time, "MM月dd日"));

        SpannableString spanText = new SpannableString(stampToWeekFriendly(time));
        // Both spans cover only the label text, so the date part keeps the view's default colour
        // and size.
        spanText.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.TextColorHint)), 0,
                spanText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new AbsoluteSizeSpan(UIUtils.sp2Px(9)), 0, spanText.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(spanText);

        return builder;
    }

    /**
     * Gives (time2 - time) in days, truncated toward zero by the int cast, except that any
     * positive gap under one day is raised to 1. For example, 30 hours gives 1.25 and then 1, 2
     * hours gives about 0.083 and then 1, and minus 30 hours gives -1.25 and then -1. Equal stamps
     * give 0.
     */
    public static int stampDiffDay(long time, long time2) {
        double days = (time2 - time) / (double) ONE_DAY_TIME_MILLLIS;

        LogUtils.d("diffDay=" + days);
        if (days > 0 && days < 1) {
            days = 1;
        }

        return (int) days;
    }


    /**
     * Compares dates as formatted strings, so any time on the current local date gets the today
     * label and any time on the date 24 hours from now gets the tomorrow label. Every other date
     * falls back to the short weekday from stampToWeek(long).
     */
    public static String stampToWeekFriendly(long stamp) {
        String today = stampToDate(System.currentTimeMillis(), "yyy-MM-dd");
        String tomorrow = stampToDate(System.currentTimeMillis() + DateTimeUtils.ONE_DAY_TIME_MILLLIS, "yyy-MM-dd");

        String subDate = stampToDate(stamp, "yyy-MM-dd");
        String date;
        if (subDate.equals(today)) {
            date = "今天";
        } else if (subDate.equals(tomorrow)) {
            date = "明天";
        } else {
            date = DateTimeUtils.stampToWeek(stamp);
        }

        return date;
    }


    /**
     * Takes the full weekday name from the "EEEE" pattern and, when isShorten is true, replaces
     * the "星期" prefix with "周". A stamp of 0 yields "", because stampToDate maps 0 to an empty
     * string.
     */
    public static String stampToWeek(long timestamp, boolean isShorten) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);

        String weekDay = stampToDate(timestamp, "EEEE");
        if (isShorten) {
            weekDay = weekDay.replace("星期", "周");
        }

        return weekDay;
    }

    /**
     * Maps Calendar.DAY_OF_WEEK (1 is Sunday, 7 is Saturday) to a two-character short name in the
     * default time zone. Unlike the two-argument overload, a stamp of 0 still gets the weekday of
     * the epoch.
     */
    public static String stampToWeek(long timestamp) {
        String Week = "";

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        int wek = cal.get(Calendar.DAY_OF_WEEK);

        switch (wek) {
            case 1:
                Week += "周日";
                break;
            case 2:
                Week += "周一";
                break;
            case 3:
                Week += "周二";
                break;
            case 4:
                Week += "周三";
                break;
            case 5:
                Week += "周四";
                break;
            case 6:
                Week += "周五";
                break;
            case 7:
                Week += "周六";
                break;
        }

        return Week;
    }

    /**
     * The input must include seconds; text that does not match this pattern makes
     * dateToStamp(String, String) return 0.
     */
    public static long dateToStamp(String s) {
        return dateToStamp(s, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Null or empty input returns 0. Unparsable text also returns 0 after a warning is logged.
     * Only ParseException is caught, so an invalid pattern throws IllegalArgumentException to the
     * caller.
     */
    public static long dateToStamp(String s, String pattern) {
        long res = 0;
        if (!TextUtils.isEmpty(s)) {
            try {
                SimpleDateFormat sdr = new SimpleDateFormat(pattern, Locale.CHINA);
                Date date = sdr.parse(s);
                res = date.getTime();
            } catch (ParseException e) {
                LogUtils.w(e);
            }
        }

        return res;
    }


    // 将字符串转为时间戳
    public static long getDateOfLong(String format, String sDate) {
        // Uses the default locale. A ParseException prints its stack trace and returns 0, the same
        // value stampToDate treats as empty.
        SimpleDateFormat df = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = df.parse(sDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        long time = date.getTime();
        return time;
    }

    // 将时间戳转为字符串
    public static String getTimeOfLong(String format, long millSecond) {
        // Goes through format, so an invalid pattern yields "" instead of an exception. Unlike
        // stampToDate, a millSecond of 0 is formatted as the epoch.
        Date date = new Date(millSecond);
        return format(date, format);
    }

    /**
     * 格式化时间
     */
    public static String format(Date date, String format) {
        // Stays "" when either argument is null or the pattern raises IllegalArgumentException;
        // otherwise formats in the default locale.
        String result = "";
        try {
            if (date != null && format != null) {
                result = new SimpleDateFormat(format).format(date);
            }
        } catch (IllegalArgumentException e) {
        }
        return result;
    }

    /**
     * Both getFixedDate overloads reduce to addDays and give a yyyy-MM-dd date DayNumber days
     * away. A negative DayNumber counts backwards.
     */
    public static String getFixedDate(long TimeMills, int DayNumber) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(TimeMills);
        Date date = calendar.getTime();
        return getFixedDate(date, DayNumber);
    }

    public static String getFixedDate(Date date, int DayNumber) {
        return addDays(date, DayNumber);
    }

    /**
     * 在原日期方面加上多少天之后的日期
     *
     * @param date   原日期
     * @param amount 想要获取的日期是多少天之后
     * @return 格式化后的日期 yyyy-MM-dd
     */
    public static String addDays(Date date, int amount) {
        return add(date, Calendar.DAY_OF_MONTH, amount);
    }

    /**
     * 在原日期的指定日历字段上加上指定数量之后的日期
     *
     * @param date          原日期
     * @param calendarField 日历字段
     * @param amount        要加上的数量
     * @return 格式化后的日期 yyyy-MM-dd
     */
    @SuppressLint("SimpleDateFormat")
    public static String add(final Date date,
                             final int calendarField, final int amount) {
        // Rejects null with an IllegalArgumentException before any calendar work.
        if (date == null) {
            throw new IllegalArgumentException("The date must not be null");
        }

        String formatDate;
        final Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.add carries overflow into larger fields, so adding 1 day to the last day of a
        // month gives the first day of the next month. The time of day is dropped only by the
        // yyyy-MM-dd output pattern.
        c.add(calendarField, amount);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        formatDate = format.format(c.getTime());
        return formatDate;
    }

    /**
     * Parses a yyyy-MM-dd string as local midnight, gets the two-character short weekday from
     * stampToWeek and returns its last character. Unparsable text returns "".
     */
    public static String getWeekDay(String mTime) {
        long timeStamp = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = simpleDateFormat.parse(mTime);
            timeStamp = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        String stampToWeek = stampToWeek(timeStamp);
        // Every DAY_OF_WEEK case in stampToWeek(long) produces two characters, so this keeps only
        // the final one.
        stampToWeek = stampToWeek.substring(stampToWeek.length() - 1, stampToWeek.length());
        return stampToWeek;
    }

    /**
     * Parses the same way as getWeekDay, but on a ParseException the result stays 0.
     */
    public static long getTimeMills(String mTime) {
        long timeStamp = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = simpleDateFormat.parse(mTime);
            timeStamp = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return timeStamp;
    }

    /**
     * Builds a four-digit HHmm string for the current time, e.g. 9:05 gives "0905". getTimeNum
     * returns strings, which are parsed back to ints so %02d can pad them.
     */
    public static String getHourMinNum() {
        String mHour = getTimeNum(Calendar.HOUR_OF_DAY);
        String mMinute = getTimeNum(Calendar.MINUTE);
        return String.format(Locale.US, "%02d%02d", Integer.parseInt(mHour), Integer.parseInt(mMinute));
    }

    /**
     * Joins the current year, month, day, hour, minute and second as returned by getTimeNum. Only
     * the month is zero-padded there, so other fields below 10 add one digit, e.g. day 5 adds "5".
     * Each field comes from its own Calendar.getInstance call.
     */
    public static String getTimeNumber() {
        String mYear = getTimeNum(Calendar.YEAR);
        String mMonth = getTimeNum(Calendar.MONTH);
        String mDate = getTimeNum(Calendar.DATE);
        String mHour = getTimeNum(Calendar.HOUR_OF_DAY);
        String mMinute = getTimeNum(Calendar.MINUTE);
        String mSecond = getTimeNum(Calendar.SECOND);

        return String.valueOf(mYear + mMonth + mDate + mHour + mMinute + mSecond);
    }

    /**
     * Reads one field of the current time. Calendar.MONTH is zero-based, so it is shifted up by
     * one and padded to two digits, e.g. January gives "01" and December gives "12". Other fields
     * are returned unpadded.
     */
    public static String getTimeNum(int TimeType) {
        Calendar cd = Calendar.getInstance();
        int data = cd.get(TimeType);
        if (TimeType == Calendar.MONTH) {
            data = data + 1;
            if (data <= 9) {
                return String.valueOf("0" + data);
            }
        }
        return String.valueOf(data);
    }

    /**
     * 获取两个日期之间的所有日期
     *
     * @param startTime 开始日期
     * @param endTime   结束日期
     */
    public static List<Date> getSectionDaysTime(String startTime, String endTime) {
        // Parses both yyyy-MM-dd strings and hands them to findDates, giving every day from start
        // to end inclusive. A ParseException is printed and not rethrown.
        Date dBegin = null;
        Date dEnd = null;
        SimpleDateFormat sdf = new SimpleDateFormat(YYYYMMDD2);
        try {
            dBegin = sdf.parse(startTime);
            dEnd = sdf.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        List<Date> lDate = findDates(dBegin, dEnd);
        return lDate;
    }

    /**
     * 获取两个日期之间的所有日期
     *
     * @param dBegin 开始时间
     * @param dEnd   结束时间
     */
    public static List<Date> findDates(Date dBegin, Date dEnd) {
        // The list starts with dBegin itself, then a calendar steps forward one day at a time
        // while dEnd is still after it, adding each step. For dates three days apart at the same
        // time of day, the list holds four dates and the last equals dEnd. If dEnd is not after
        // dBegin, the list holds only dBegin. When the times of day differ, the final step can
        // land past dEnd.
        List<Date> lDate = new ArrayList<>();
        lDate.add(dBegin);
        Calendar calBegin = Calendar.getInstance();
        // 使用给定的 Date 设置此 Calendar 的时间
        calBegin.setTime(dBegin);
        Calendar calEnd = Calendar.getInstance();
        // 使用给定的 Date 设置此 Calendar 的时间
        calEnd.setTime(dEnd);
        // 测试此日期是否在指定日期之后
        while (dEnd.after(calBegin.getTime())) {
            // 根据日历的规则，为给定的日历字段添加或减去指定的时间量
            calBegin.add(Calendar.DAY_OF_MONTH, 1);
            lDate.add(calBegin.getTime());
        }
        return lDate;
    }

    public static String formatDate(Date dateTime) {
        // yyyy-MM-dd in the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat(YYYYMMDD2);
        String dateString = sdf.format(dateTime);
        return dateString;
    }

    public static String getTime() {
        // Current local time including seconds.
        return sdfTime.format(new Date());
    }


    public static String getTimeWithPoint(String TimeMillons) {

        // Only null is screened here; an empty string still reaches parseStamp, which maps it to 0
        // and so to "".
        if (TimeMillons == null)
            return "";
        return stampToDate(parseStamp(TimeMillons), TIME_STYLE_DEFAULT_POINT);
    }


    public static String getDateMMDDHHMM(String millisecond) {
        if (millisecond == null || millisecond.length() == 0) {
            return "";
        }
        // Month, day, hour and minute; the empty check returns the same "" that parseStamp and
        // stampToDate would give.
        return stampToDate(millisecond, MMDDHHMM);
    }

    public static String getDateYM(String millisecond) {
        if (millisecond == null || millisecond.length() == 0) {
            return "";
        }
        // Formats only the month and day, separated by a dot.
        return stampToDate(millisecond, MMDD);
    }


    public static String getDateYM4(String millisecond) {
        if (millisecond == null || millisecond.length() == 0) {
            return "";
        }
        // Formats the full date with dot separators.
        return stampToDate(millisecond, YYYYMMDD4);
    }
} // End class DateTimeUtils
