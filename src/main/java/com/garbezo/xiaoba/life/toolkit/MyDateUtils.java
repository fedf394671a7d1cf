/*
 * Static helpers for dates, epoch timestamps and Chinese-language labels: month lengths, same-day
 * and same-month tests, pattern parsing and formatting, relative-time strings, weekday and zodiac
 * lookups, and countdowns split into TextViews. parseDate, formatDate and stampToDate all go
 * through obtainDateFormat, which gives each thread one SimpleDateFormat from a ThreadLocal and
 * swaps its pattern on every call, so a returned format is only valid until that thread's next
 * call. Timestamps arrive as strings or longs, and parseStamp and stampToDate treat a 10-digit
 * value as seconds and scale it to milliseconds. The Calendar-based helpers use
 * Calendar.getInstance(), so they follow the device's default time zone, while
 * belongCalendar(long) applies a fixed UTC+8 offset itself. Shared mutable state is limited to the
 * per-thread format and the static sb buffer written by secondToLeftTimeStr.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Extending DateUtils makes Android's DateUtils static members reachable through this class name
 * as well.
 */
public class MyDateUtils extends DateUtils {

    /**
     * Each thread gets its own instance, created on first get() with an empty pattern; callers
     * must set a real pattern through obtainDateFormat before using it.
     */
    private static final ThreadLocal<SimpleDateFormat> THREAD_LOCAL = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("", Locale.PRC);
        }
    };


    /**
     * Any construction, including a subclass's implicit super() call, throws, so the class is only
     * used through its static members.
     */
    protected MyDateUtils() {
        throw new UnsupportedOperationException("You can't instantiate me");
    }


    /**
     * 计算指定月份天数
     *
     * @param month
     * @return
     */
    public static int calculateDaysInMonth(int month) {
        // Year 0 falls into the year <= 0 branch below, so February always counts as 29 days here.
        return calculateDaysInMonth(0, month);
    }
    

    /**
     * 计算指定月份天数
     *
     * @param year
     * @param month
     * @return
     */
    public static int calculateDaysInMonth(int year, int month) {
        // Month numbers are compared as strings against these lists; any month not listed,
        // including values outside 1..12, takes the February branch.
        String[] str1 = { "1", "3", "5", "7", "8", "10", "12" };
        String[] str2 = { "4", "6", "9", "11" };
        @SuppressWarnings("unchecked")
        List list1 = Arrays.asList(str1);
        @SuppressWarnings("unchecked")
        List list2 = Arrays.asList(str2);
        if (list1.contains(String.valueOf(month))) {
            return 31;
        } else if (list2.contains(String.valueOf(month))) {
            return 30;
        } else {
            // With no usable year, February gets its maximum length of 29.
            if (year <= 0) {
                return 29;
            }

            // Gregorian leap rule: 2000 gives 29 because it divides by 400, 1900 gives 28 because
            // it divides by 100 but not by 400, and 2024 gives 29.
            if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                return 29;
            } else {
                return 28;
            }
        }
    }

    /**
     * 小于10补零
     *
     * @return str
     */
    public static String fillZero(int mTime) {
        // Pads a single digit to two characters, for example 7 becomes "07", while 12 stays "12".
        String str = mTime < 10 ? "0" + mTime : mTime + "";
        return str;
    }

    /**
     * 个位数（含负数）补零
     */
    public static String fillZero(long num) {
        // Keeps the sign in front of the padding, so -3 becomes "-03", 5 becomes "05", and -10 or
        // 10 pass through unchanged.
        if (num >= 0 && num < 10) {
            return "0" + num;
        } else if (num > -10 && num < 0) {
            return "-0" + Math.abs(num);
        } else {
            return String.valueOf(num);
        }
    }

    /**
     * 去零
     *
     * @param mTime
     * @return
     */
    public static int trimZero(String mTime) {
        int time = 0;
        try {
            // Only one leading zero is stripped; "07" becomes "7", and "007" becomes "07", which
            // still parses to 7.
            String str = mTime.startsWith("0") ? mTime.substring(1) : mTime;
            // An unparseable string prints the stack trace and returns 0, so 0 is also the result
            // for bad input.
            time = Integer.parseInt(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 判断两个日期是否在同一天
     *
     * @param dateStart
     * @param dateEnd
     * @return
     */
    public static boolean isSameDay(Date dateStart, Date dateEnd) {
        if (dateStart == null || dateEnd == null) {
            throw new IllegalArgumentException("date is null");
        }

        // Both calendars use the default time zone, so two instants can be the same day in one
        // zone and different days in another.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(dateStart);

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(dateEnd);

        // ERA and YEAR are checked along with DAY_OF_YEAR, because DAY_OF_YEAR alone would match
        // the same date in different years.
        return startCalendar.get(Calendar.ERA) == endCalendar.get(Calendar.ERA)
                && startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR)
                && startCalendar.get(Calendar.DAY_OF_YEAR) == endCalendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 判断两个日期是否在同一天
     *
     * @param dateStart
     * @param dateEnd
     * @return
     */
    public static boolean isSameDay(long dateStart, long dateEnd) {
        // Both longs are read as epoch milliseconds; second-based stamps must be scaled before
        // calling.
        Date dateStartA = new Date(dateStart);
        Date dateEndA = new Date(dateEnd);
        return isSameDay(dateStartA, dateEndA);
    }

    /**
     * 判断两个日期是否在同一月
     *
     * @param dateStart
     * @param dateEnd
     * @return
     */
    public static boolean isSameMonth(Date dateStart, Date dateEnd) {
        if (dateStart == null || dateEnd == null) {
            throw new IllegalArgumentException("date is null");
        }

        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(dateStart);

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(dateEnd);

        // Compares era, year and month, so January of two different years is not the same month.
        return startCalendar.get(Calendar.ERA) == endCalendar.get(Calendar.ERA)
                && startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR)
                && startCalendar.get(Calendar.MONTH) == endCalendar.get(Calendar.MONTH);
    }

    /**
     * 判断两个日期是否在同一月
     *
     * @param dateStart
     * @param dateEnd
     * @return
     */
    public static boolean isSameMonth(long dateStart, long dateEnd) {
        Date dateStartA = new Date(dateStart);
        Date dateEndA = new Date(dateEnd);
        return isSameMonth(dateStartA, dateEndA);
    }

    /**
     * 判断某一年是否为闰年
     *
     * @param year
     * @return
     */
    public static boolean isLeapYear(int year) {
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
    }

    /**
     * 判断某一天是否为闰年
     *
     * @param date
     * @return
     */
    public static boolean isLeapYear(Date date) {
        // The year is taken in the default time zone; a null date throws from setTime.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return isLeapYear(calendar.get(Calendar.YEAR));
    }

    /**
     * 指定格式解析
     *
     * @param dateStr
     * @param pattern
     * @return
     */
    public static Date parseDate(String dateStr, String pattern) {
        try {
            // The thread's shared format gets this pattern, replacing whatever pattern a previous
            // call left on it.
            SimpleDateFormat format = obtainDateFormat(pattern);
            Date result = format.parse(dateStr);
            // Wraps the parsed time in a new Date.
            return new Date(result.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Parse failure returns null, so callers must check before using the result.
        return null;
    }

    /**
     * yyyy-MM-dd HH:mm:ss格式解析
     *
     * @param dateStr
     * @return
     */
    public static Date parseDate(String dateStr) {
        return parseDate(dateStr, YYYY_MM_DD_HH_MM_SS);
    }

    /**
     * 指定输出格式
     *
     * @param date
     * @param pattern
     * @return
     */
    public static String formatDate(Date date, String pattern) {
        // Output depends on the pattern and on the Locale.PRC the thread-local format was built
        // with.
        SimpleDateFormat format = obtainDateFormat(pattern);
        return format.format(date);
    }

    /**
     * 当前时间格式输出
     *
     * @param pattern
     * @return
     */
    public static String formatDate(String pattern) {
        // Takes the current instant; the Locale.PRC calendar does not change the zone used for
        // formatting, which comes from the format itself.
        Date date = Calendar.getInstance(Locale.PRC).getTime();
        return formatDate(date, pattern);
    }

    /**
     * 获取当前日期的前x或后x天
     *
     * @param day
     * @return
     */
    public static Date formatBeforeOrDay(int day) {
        // Starts from the current moment, so the time of day is kept and only the date moves.
        Date date = new Date();
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // Negative values go backward; adding 1 on Dec 31 rolls to Jan 1 of the next year because
        // Calendar normalises the fields.
        calendar.add(Calendar.DATE, day);

        date = calendar.getTime();
        return date;
    }

    /**
     * 转换时间戳
     *
     * @param stamp
     * @return
     */
    public static long parseStamp(String stamp) {
        // Null or empty input returns 0 rather than throwing.
        if (TextUtils.isEmpty(stamp)) {
            return 0;
        }

        //如果是秒需要补零
        String s = stamp.length() == 10 ? stamp + "000" : stamp;
        // If the text is not a number, the parse fails, the stack trace prints, and the result
        // stays 0.
        long stampL = 0;
        try {
            stampL = Long.parseLong(s);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return stampL;
    }

    /**
     * 指定时间戳格式输出
     *
     * @param stamp
     * @param pattern
     * @return
     */
    public static String stampToDate(String stamp, String pattern) {
        // parseStamp has already scaled a 10-digit string to 13 digits, so the long overload uses
        // it as milliseconds.
        long time = parseStamp(stamp);
        return stampToDate(time, pattern);
    }

    /**
     * 指定时间戳格式输出
     *
     * @param stamp
     * @param pattern
     * @return
     */
    public static String stampToDate(long stamp, String pattern) {
        //秒 -> 毫秒
        long time = stamp;
        // The digit count decides the unit: 1462420800 has 10 digits and is multiplied by 1000,
        // while a 13-digit value is used as is; values with any other length are used as
        // milliseconds unchanged.
        String str = String.valueOf(stamp);
        if (str.length() == 10) {
            time = stamp * 1000;
        }
        //long -> String
        SimpleDateFormat format = obtainDateFormat(pattern);
        // Formatting uses the thread's shared instance with the pattern just applied.
        return format.format(new Date(time));
    }

    /**
     * 每个线程复用一个格式实例，按需切换格式
     *
     * @param pattern
     * @return
     */
    @SuppressWarnings("onstant Conditions")
    private static SimpleDateFormat obtainDateFormat(String pattern) {
        // ThreadLocal keeps one instance per thread, so concurrent threads never share a
        // SimpleDateFormat; within a thread, each call reconfigures the same object.
        SimpleDateFormat dateFormat = THREAD_LOCAL.get();
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
        } else {
            // applyPattern mutates the cached instance, so a format from an earlier call on the
            // same thread now uses this pattern too.
            dateFormat.applyPattern(pattern);
        }
        return dateFormat;
    }


    /**
     * 转换时间戳  形如：2016-05-05 12:00:00
     *
     * @param s
     * @param patten
     * @return
     */
    public static long dateToStamp(String s, String patten) {
        // Empty input and unparseable text both return 0, so 0 cannot tell a failure apart from
        // the epoch.
        if (TextUtils.isEmpty(s)) {
            return 0;
        }

        // Built fresh with the default locale rather than from the thread-local cache.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(patten);
        Date date = null;
        try {
            date = simpleDateFormat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return 0;
        }
        long ts = date.getTime();
        return ts;
    }


    /**
     * 即时周转换
     *
     * @param stamp
     * @return
     */
    public static String stampToWeekFriendly(long stamp) {
        String friendlyStr;
        // Today and tomorrow are compared as formatted date strings, so the comparison ignores
        // time of day. Tomorrow is found by adding exactly 24 hours to now.
        String nowDate = stampToDate(System.currentTimeMillis(), "yyy-MM-dd");
        String tomDate = stampToDate((System.currentTimeMillis() + ONE_DAY_TIME_MILLLIS), "yyy-MM-dd");
        String nDate = stampToDate(stamp, "yyy-MM-dd");
        if (nDate.equals(nowDate)) {
            friendlyStr = "今天";
            return friendlyStr;
        }
        if (nDate.equals(tomDate)) {
            friendlyStr = "明天";
            return friendlyStr;
        }
        // Neither today nor tomorrow, so the short weekday label is used.
        return stampToWeek(stamp);
    }

    /**
     * 转换周
     *
     * @return
     */
    public static String stampToWeek(long stamp, boolean isShortWeek) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(stamp);
        // "EEEE" gives the full weekday name in Locale.PRC, the locale of the thread-local format.
        String format = stampToDate(stamp, "EEEE");

        int replaceTime = format.indexOf("星期");
        // Only when a short name is asked for and the full name contains the long prefix is that
        // prefix swapped for the short one.
        if (replaceTime >= 0 && isShortWeek) {
            format = format.replace("星期", "周");
        }

        return format;
    }

    /**
     * 转换周
     *
     * @return
     */
    public static String stampToWeek(long stamp) {
        String Week = "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(stamp);

        // DAY_OF_WEEK is read in the default time zone; the default branch leaves the result as an
        // empty string.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                Week = "周日";
                break;
            case Calendar.MONDAY:
                Week = "周一";
                break;
            case Calendar.TUESDAY:
                Week = "周二";
                break;
            case Calendar.WEDNESDAY:
                Week = "周三";
                break;
            case Calendar.THURSDAY:
                Week = "周四";
                break;
            case Calendar.FRIDAY:
                Week = "周五";
                break;
            case Calendar.SATURDAY:
                Week = "周六";
                break;
            default:
                break;
        }
        return Week;
    }


    /**
     * 获取两日期内的所有日期
     *
     * @param dBegin
     * @param dEnd
     * @return
     */
    public static List<Date> findDates(Date dBegin, Date dEnd) {
        // The result always starts with dBegin itself, even when dEnd is before it, in which case
        // that is the only element.
        List lDate = new ArrayList();
        lDate.add(dBegin);

        Calendar calBegin = Calendar.getInstance();
        calBegin.setTime(dBegin);

        Calendar calEnd = Calendar.getInstance();
        calEnd.setTime(dEnd);

        // Steps one day at a time while dEnd is still later, so the last element can pass dEnd.
        // Example: begin Mon 10:00, end Wed 08:00 gives Mon 10:00, Tue 10:00, Wed 10:00.
        while (dEnd.after(calBegin.getTime())) {
            calBegin.add(Calendar.DAY_OF_MONTH, 1);
            lDate.add(calBegin.getTime());
        }

        return lDate;
    }

    /**
     * 获取两日期内的所有日期
     *
     * @param dBegin
     * @param dEnd
     * @return
     */
    public static List<Date> findDates(long dBegin, long dEnd) {
        return findDates(new Date(dBegin), new Date(dEnd));
    }

    /**
     * 根据年返回生肖
     *
     * @param date
     * @return
     */
    public static String getChineseZodiac(final Date date) {
    	// The table is indexed by year % 12, so the order starts at the year whose remainder is 0.
    	String[] zodiacArr = {"猴", "鸡", "狗", "猪", "鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊"};
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Uses the Gregorian calendar year in the default time zone; for example, 2020 % 12 = 4
        // selects the fifth entry.
        return zodiacArr[c.get(Calendar.YEAR) % 12];
    }

    /**
     * 根据年返回生肖
     *
     * @param year
     * @return
     */
    public static String getChineseZodiac(final int year) {
    	String[] zodiacArr = {"猴", "鸡", "狗", "猪", "鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊"};
        // Same lookup as the Date overload; 2016 % 12 = 0 selects the first entry.
        return zodiacArr[year % 12];
    }

    /**
     * 根据月日返回星座
     *
     * @param month
     * @param day
     * @return
     */
    public static String getZodiac(final int month, final int day) {
        String[] zodiacArr = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "魔羯座"};
        // Entry i is the first day of month i+1 that belongs to the sign at index i.
        int[] constellationEdgeDay = {20, 19, 21, 21, 21, 22, 23, 23, 23, 24, 23, 22};
        // month must be 1..12, or constellationEdgeDay throws ArrayIndexOutOfBoundsException.
        int index = month -1;
        // 所查询日期在分割日之前，索引-1，否则不变
        if (day < constellationEdgeDay[index]) {
            // Example: January 10 gives index 0, and 10 < 20 moves it to -1, which the modulo
            // below wraps to 11, the last entry; March 25 keeps index 2 because 25 >= 21.
            index = index - 1;
        }
        // 返回索引指向的星座string
        return zodiacArr[(index+12)%12];
    }

    /**
     * 根据日期返回星座
     *
     * @param date
     * @return
     */
    public static String getZodiac(final Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.MONTH is zero-based, so 1 is added to match the 1..12 month that getZodiac
        // expects.
        return getZodiac(c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE));
    }

    /**
     * 描述：获取与当前时间的差值.
     * 刚刚...
     * %s秒前...
     * %s分钟前...
     * %s小时前...
     * %s天前...
     * %s周前...
     * %s月前...
     * %s年前...
     *
     * @param millis millis
     * @return String timeSpanStr
     */
    public static String getTimeSpanByNow1(long millis) {
        // A millis value in the future makes span negative, which falls into the first branch.
        long span = System.currentTimeMillis() - millis;
        // Each band divides by its own unit with integer truncation; for example, a span of
        // 5,400,000 ms is under a day, and 5,400,000 / 3,600,000 gives 1 hour.
        if (span < ONE_SECONDS_TIME_MILLLIS) {
            return "刚刚";
        } else if (span < ONE_MINUTE_TIME_MILLLIS) {
            return String.format("%s秒前", span / ONE_SECONDS_TIME_MILLLIS);
        } else if (span < ONE_HOUR_TIME_MILLLIS) {
            return String.format("%s分钟前", span / ONE_MINUTE_TIME_MILLLIS);
        } else if (span < ONE_DAY_TIME_MILLLIS) {
            return String.format("%s小时前", span / ONE_HOUR_TIME_MILLLIS);
        } else if (span < ONE_DAY_TIME_MILLLIS * 7) {
            return String.format("%s天前", span / ONE_DAY_TIME_MILLLIS);
        } else if (span < ONE_DAY_TIME_MILLLIS * 30) {
            // Spans of 7 to 29 days are reported in whole weeks, so 20 days gives 2.
            return String.format("%s周前", span / (ONE_DAY_TIME_MILLLIS * 7));
        } else if (span < ONE_DAY_TIME_MILLLIS * 364) {
            // Months count as 30 days and years as 364 days, so a 400-day span reports 1 year.
            return String.format("%s月前", span / (ONE_DAY_TIME_MILLLIS * 30));
        } else {
            return String.format("%s年前", span / (ONE_DAY_TIME_MILLLIS * 364));
        }
    }

    /**
     * 描述：获取与当前时间的差值.
     * 几点几分
     * 昨天 几点几分
     * 前天 几点几分
     * 年-月-日
     *
     * @param millis millis
     * @return String timeSpanStr
     */
    public static String getTimeSpanByNow2(long millis) {
        long span = System.currentTimeMillis() - millis;
        // Integer division counts elapsed 24-hour blocks, not calendar days; a time 23 hours ago
        // gives day 0 even if it was yesterday's date.
        long day = span / ONE_DAY_TIME_MILLLIS;
        String str = null;
        if (day == 0) {
            // The prefix is chosen from the clock hour of millis, and %tR prints that clock time.
            Calendar hourCalendar = Calendar.getInstance();
            hourCalendar.setTimeInMillis(millis);
            long hoursLong = hourCalendar.get(Calendar.HOUR_OF_DAY);
            // The hour bands are 0-4, 5-6, 7-11, 12-13, 14-18, 19 and 20-23; each prefix is
            // followed by the HH:mm that %tR renders.
            if (hoursLong <= 4) {
                str = String.format("凌晨%tR", millis);
            } else if (hoursLong > 4 && hoursLong <= 6) {
                str = String.format("早上%tR", millis);
            } else if (hoursLong > 6 && hoursLong <= 11) {
                str = String.format("上午%tR", millis);
            } else if (hoursLong > 11 && hoursLong <= 13) {
                str = String.format("中午%tR", millis);
            } else if (hoursLong > 13 && hoursLong <= 18) {
                str = String.format("下午%tR", millis);
            } else if (hoursLong > 18 && hoursLong <= 19) {
                str = String.format("傍晚%tR", millis);
            } else if (hoursLong > 19 && hoursLong <= 24) {
                str = String.format("晚上%tR", millis);
            } else {
                str = String.format("今天%tR", millis);
            }
        } else if (day == 1) {
            str = String.format("昨天%tR", millis);
        } else if (day == 2) {
            str = String.format("前天%tR", millis);
        } else {
            // Two or more full days back, or far enough ahead, shows only the date; %tF renders it
            // as yyyy-MM-dd.
            str = String.format("%tF", millis);
        }
        return str;
    }
    
    


    /**
     * 描述：时间戳格式化为 月-日 时:分.
     *
     * @param millisecond 时间戳
     * @return String 11-11 11:11
     */
    public static String getDateMMDDHHMM(String millisecond) {
        if (millisecond == null || millisecond.length() == 0) {
            return "";
        } else {
            // Goes through the string overload, so a 10-digit seconds value is scaled before
            // formatting with MMDDHHMM.
            return stampToDate(millisecond, MMDDHHMM);
        }

    }


    /**
     * 描述：将yyyy-MM-dd HH:mm:ss格式的字符串转换为毫秒时间戳,
     * 解析失败返回0
     */
    public static long getTimeMills(String mTime) {
        long times = 0;
        if (!TextUtils.isEmpty(mTime)) {
            // A fresh format with the default locale; any ParseException leaves the result at 0.
            SimpleDateFormat format = new SimpleDateFormat(YYYY_MM_DD_HH_MM_SS);
            try {
                Date date = format.parse(mTime);
                times = date.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return times;
    }

    /**
     * Returns the millisecond difference between two yyyy-MM-dd HH:mm:ss strings; for example,
     * 12:00:00 to 13:30:00 on the same day gives 5,400,000.
     */
    public static long getDifferenceTime(String beginTime, String endTime) {
        if ((beginTime == null || beginTime.length() == 0) || (endTime == null || endTime.length() == 0)) {
            return 0;
        }

        // Each string is parsed on its own, and a string that fails to parse counts as 0.
        long startTime = getTimeMills(beginTime);
        long finishTime = 0;
        long diffTime = 0;
        finishTime = getTimeMills(endTime);
        MyLogUtils.e("结束时间.." + finishTime + "....开始时间...." + startTime);
        // Negative or zero differences are clamped to 0, so an end time before the start reads as
        // no time left.
        if (finishTime > startTime) {
            diffTime = finishTime - startTime;
        } else {
            diffTime = 0;
        }
        return diffTime;

    }

    /**
     * 将剩余毫秒数拆分为天、时、分、秒显示
     *
     * @param mss 剩余毫秒数
     * @param days
     * @param hours
     * @param minutes
     * @param seconds
     */
    public static void setDayHoursMinutesSeconds(long mss, TextView days, TextView hours,
                                                 TextView minutes, TextView seconds) {
        // Zero or negative input leaves all four views untouched.
        if (mss > 0) {
            // Example: 90,061,000 ms gives 1 day with 3,661,000 ms left over.
            long dayLong = mss / ONE_DAY_TIME_MILLLIS;// 总的天数
            long secondt = mss % ONE_DAY_TIME_MILLLIS;// 余出的毫秒
            // Continuing the example, 3,661,000 gives 1 hour, with 61,000 ms going on to 1 minute
            // and then 1 second.
            long hourt = secondt % ONE_HOUR_TIME_MILLLIS;// 余出小时
            // 获取天
            long dayL = dayLong;
            // 获取小时
            long hL = secondt / ONE_HOUR_TIME_MILLLIS;
            // 获取分钟
            long miL = hourt / ONE_MINUTE_TIME_MILLLIS;
            // 余出的毫秒
            long miss = hourt % ONE_MINUTE_TIME_MILLLIS;
            // 获取秒
            long sL = miss / ONE_SECONDS_TIME_MILLLIS;
            // Values are written without zero padding, so 5 minutes shows as "5".
            StringUtils.setNotNullText(days, dayL + "");
            StringUtils.setNotNullText(hours, hL + "");
            StringUtils.setNotNullText(minutes, miL + "");
            StringUtils.setNotNullText(seconds, sL + "");
        }

    }

    /**
     * 将剩余毫秒数拆分为时、分、秒显示
     *
     * @param mss 剩余毫秒数
     * @param hours
     * @param minutes
     * @param seconds
     */
    public static void setHoursMinutesSeconds(long mss, TextView hours, TextView minutes, TextView seconds) {
        if (mss > 0) {
            // Hours are not capped at 24: 90,061,000 ms gives 25 hours, 1 minute and 1 second.
            long hoursLong = mss / ONE_HOUR_TIME_MILLLIS;// 总得小时数
            long hourt = mss % ONE_HOUR_TIME_MILLLIS;// 余出小时
            // 获取小时
            long hL = hoursLong;
            // 获取分钟
            long miL = hourt / ONE_MINUTE_TIME_MILLLIS;
            // 余出的毫秒
            long miss = hourt % ONE_MINUTE_TIME_MILLLIS;
            // 获取秒
            long sL = miss / ONE_SECONDS_TIME_MILLLIS;
            StringUtils.setNotNullText(hours, hL + "");
            StringUtils.setNotNullText(minutes, miL + "");
            StringUtils.setNotNullText(seconds, sL + "");
        }

    }
    
    
    /**获取系统时间组合串  时分**/
    public static String getHourMinNum(){
    	// getTimeNum pads only the month, so 9:05 produces "95".
    	String MDHM= getTimeNum(Calendar.HOUR_OF_DAY) +  getTimeNum(Calendar.MINUTE);
    	return MDHM;
    }
    
    /**获取系统时间组合串  年月日时分秒**/
    public static String getTimeNumber(){
    	// Only the month is padded: 2016-05-05 12:03:09 produces "20160551239". Each part reads a
    	// fresh Calendar.
    	String mmDHHMMDDFFDD = getTimeNum(Calendar.YEAR) + 
    						   getTimeNum(Calendar.MONTH) + 
    						   getTimeNum(Calendar.DATE) + 
    						   getTimeNum(Calendar.HOUR_OF_DAY) +  
    						   getTimeNum(Calendar.MINUTE) + 
    						   getTimeNum(Calendar.SECOND)
    						 	;
    	return mmDHHMMDDFFDD;
    }

    /**获取系统时间分割组合串，月份从1开始并补零  **/
    public static String getTimeNum(final int flag) {
        final Calendar c = Calendar.getInstance();
        // Any other Calendar field returns its raw value from Calendar.get.
        String mYear = String.valueOf(c.get(flag));
        // Calendar.MONTH is zero-based, so it is shifted to 1..12 and padded: May becomes "05".
        if (flag == Calendar.MONTH) {
            int Month = c.get(Calendar.MONTH) + 1;
            if (Month <= 9) {
                return "0" + Month;

            } else {
                return String.valueOf(Month);
            }
        } else {
            return mYear;
        }

    }

	 /**
	  * Holds the buffer from the most recent secondToLeftTimeStr call and is replaced on each
	  * call.
	  */
	 public static StringBuffer sb ;
	 /**
	  * 秒转换为时分秒  t秒
	  * @param t 秒数
	  * @return string
	  */
	 public static String secondToLeftTimeStr(long t){
	    int hour = 0;
	    int minute = 0;
	    int second = 0;
	    long temp = t;
	    // Example: 3725 seconds gives hour 1, leaves 125 seconds for minute 2, and second 5,
	    // producing "01:02:05".
	    hour = (int) (temp / 3600);
	    int hourSecond = hour * 3600;
	
	    temp = t - hourSecond;
	    minute = (int) temp / 60;
	    int minuteSecond = minute * 60;
	    
	    String strhour = String.valueOf(hour);
	    String strminut = String.valueOf(minute);
	    second = (int) t - hourSecond - minuteSecond;
	    String strsecond = String.valueOf(second);
	    
	    StringBuffer sb = new StringBuffer();
	    // Padding applies only to single-digit parts; hours do not wrap, so 360000 seconds gives
	    // "100:00:00".
	    if(strhour.length()<2) {
	    	sb.append("0"+strhour + ":");
	    }else {
	    	sb.append(strhour + ":");
	    }
	    if(strminut.length()<2) {
	    	sb.append("0"+strminut + ":");
	    }else {
	    	sb.append(strminut + ":");
	    }
	    if(strsecond.length()<2) {
	    	sb.append("0"+strsecond);
	    }else {
	    	sb.append(strsecond);
	    }
	    // The static field is updated after the local buffer is complete.
	    MyDateUtils.sb = sb;
	    return sb.toString();
	 }

    /**
     * 指定时间是否属于今天（东八区）的：[0,6]点
     *
     * @param nowTime
     * @return
     */
    public static boolean belongCalendar(long nowTime) {
        long nowSeconds = System.currentTimeMillis() / 1000;//当前标准时间 为国际标准时间 比中国少八个小时，记录的时间存储为当地时间
        long endTime = nowSeconds + 8 * 60 * 60;
        // endTime % 86400 is the number of seconds since midnight in UTC+8; subtracting it from
        // now gives the epoch second of today's UTC+8 midnight. Example: at 10:00 UTC+8 the
        // remainder is 36000.
        long time0ClockToday = nowSeconds - (endTime % 86400);
        long startTime = time0ClockToday;

        long now = nowTime / 1000;
        long endTime6ClockToday = time0ClockToday + 6 * 60 * 60;
        // The window runs from midnight to 06:00 and includes both ends, compared in whole seconds
        // after truncating nowTime.
        if (now >= startTime && now <= endTime6ClockToday) {//0-6 点之间 启用限制
            return true;
        }
        return false;
    }

    /**
     * 当前时间是否属于该时间段
     *
     * @param nowTime
     * @param beginTime
     * @param endTime
     * @return
     */
    public static boolean belongCalendar(Date nowTime, Date beginTime, Date endTime) {
        // Both bounds are inclusive; a null argument throws NullPointerException.
        if (nowTime.getTime() >= beginTime.getTime() && nowTime.getTime() <= endTime.getTime()) {
            return true;
        }
        return false;
    }

    /**获取网络时间**/
    public static long getNetTime() {
        URLConnection uc = null;
        try {
            // The time comes from the HTTP Date response header of this fixed URL.
            URL url = new URL("http://www.baidu.com");
            uc = url.openConnection();
            uc.connect();
            // URLConnection.getDate returns 0 when the response has no Date header, so 0 is also a
            // possible value here.
            return uc.getDate();
        } catch (Exception e) {
            e.printStackTrace();
            // Any network or I/O failure returns 0, the same as a missing header.
            return 0;
        } finally {
            // Disconnecting in finally releases the connection on both success and failure.
            if (uc instanceof HttpURLConnection) {
                ((HttpURLConnection) uc).disconnect();
            }
        }
    }

    /**计算两个时间戳相差的天数，不足一天按一天算**/
	public static int stampDiffDay(long startTimestamp, long endTimestamp) {
    	// Uses floating-point division, so a 36-hour span gives 1.5.
    	double diffDay = (endTimestamp - startTimestamp) / (1000.0 * 60 * 60 * 24);
        // Only a positive span under one day is raised to 1; larger values are truncated by the
        // int cast, so 1.5 gives 1, and negative values truncate toward zero.
        if (diffDay > 0 && diffDay < 1) {
        	diffDay = 1;
        }
		return (int)diffDay;
    }
    
    /**
     * Pattern strings for the parse and format helpers, such as parseDate(String), which uses
     * YYYY_MM_DD_HH_MM_SS.
     */
    public static final String YYYY_MM_DD = "yyyy-MM-dd";
    public static final String YHH_MM = "HH:mm";
    public static final String MM_DD = "MM/dd";
    public static final String MM_DD_POINT = "MM.dd";
    public static final String MMDDHHMM = "MM-dd HH:mm";
    public static final String HH_MM_SS = "HH:mm:ss";
    public static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    public static final String YYYY_MM_DD_HH_MM1 = "yyyy.MM.dd HH:mm";
    public static final String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public static final String YYYY_MM_DD_POINT = "yyyy.MM.dd";

    /**
     * 时间长度（毫秒）
     */
    public static final long ONE_DAY_TIME_MILLLIS = 24 * 60 * 60 * 1000;
    /**
     * These products are computed in int before widening; the largest, one day at 86,400,000, fits
     * within int range.
     */
    public static final long ONE_HOUR_TIME_MILLLIS = 60 * 60 * 1000;
    public static final long ONE_MINUTE_TIME_MILLLIS = 60 * 1000;
    public static final long ONE_SECONDS_TIME_MILLLIS = 1000;
    public static final long HALF_HOUR_TIME_MILLLIS = 30 * 60 * 1000;//半小时
}
