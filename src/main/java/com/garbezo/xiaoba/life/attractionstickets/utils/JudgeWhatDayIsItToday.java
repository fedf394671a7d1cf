/*
 * Labels a millisecond timestamp for display. The same calendar day as now, the next day or the
 * one after give 今天, 明天 or 后天, and any other day gives its weekday name from 周日 to 周六. Days are
 * matched by comparing yyyy-MM-dd strings in the default time zone, so the time of day is ignored.
 */
package com.garbezo.xiaoba.life.attractionstickets.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/*
* 判断给定日期为今天、明天、后天或星期几
* */
public class JudgeWhatDayIsItToday {

    public static String getResult(long time) {
        String result = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date today = new Date();
        String nowDay = sdf.format(today);
        Date theDay = new Date(time);
        String theDayResult = sdf.format(theDay);
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(today);
        // Adding to the day field rolls over month and year ends, so 31 December gives 1 January.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        String tomorrow = sdf.format(calendar.getTime());
        Calendar calendar1 = Calendar.getInstance(Locale.CHINA);
        calendar1.setTime(today);
        calendar1.add(Calendar.DAY_OF_MONTH, 2);
        String afterTomorrow = sdf.format(calendar1.getTime());
        if (theDayResult.equals(nowDay)){
            return "今天";
        }else if (theDayResult.equals(tomorrow)){
            return "明天";
        }else if (theDayResult.equals(afterTomorrow)){
            return "后天";
        }
        // Past days also reach this point and get a weekday name. Calendar.DAY_OF_WEEK counts 1
        // for Sunday through 7 for Saturday, and the chain below maps those values in that order.
        int i = judgeTodayNumber(theDay);

        if (i == 1) {
            result = "周日";
        } else if (i == 2) {
            result = "周一";
        } else if (i == 3) {
            result = "周二";
        } else if (i == 4) {
            result = "周三";
        } else if (i == 5) {
            result = "周四";
        } else if (i == 6) {
            result = "周五";
        } else if (i == 7) {
            result = "周六";
        }

        return result;
    }


    public static int judgeTodayNumber(Date date) {
        int i = 0;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        i = calendar.get(Calendar.DAY_OF_WEEK);

        return i;
    }

}
