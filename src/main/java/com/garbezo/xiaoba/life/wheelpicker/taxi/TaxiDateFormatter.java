/*
 * Labels day-of-month values for the taxi wheel as a month-day string followed by "今天" or a
 * weekday name, reading the current date from Calendar on each call. Only when the constructor's
 * day equals today can today's entry say "今天".
 */
package com.garbezo.xiaoba.life.wheelpicker.taxi;

import java.util.Calendar;

public class TaxiDateFormatter extends SimpleDateFormatter {

    private int day;
    /**
     * Instantiates a new taxi date formatter.
     *
     */
    public TaxiDateFormatter(int day) {
        this.day = day;
    }

    @Override
    public String formatDay(int day) {
        int strDay = Calendar.getInstance().get(Calendar.DATE); //今天
        if (day == strDay) {
            // getDay() compares the stored day, not the argument, with today's date.
            if (getDay()) {
                return " " + switchMonth(day)+" "+"今天";
            } else {
                return " " + switchMonth(day)+" "+toGetDay(day);
            }
        } else {
            return " " + switchMonth(day)+" "+toGetDay(day);
        }
    }
    public Boolean getDay() {
        int strDay = Calendar.getInstance().get(Calendar.DATE); //今天
        if (day == strDay) {
            return true;
        } else {
            return false;
        }
    }

    private String switchMonth(int day) {
        int strDay = Calendar.getInstance().get(Calendar.DATE); //今天
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int month12 = Calendar.getInstance().getActualMaximum(Calendar.DATE);
        // Day values past the month's last day, as the wheel counts them, wrap to 1 or 2: in a
        // 30-day month, 31 becomes 1 and 32 becomes 2.
        if (day > month12) {
            if (day - month12 == 1) {
                day = 1;
            } else if (day - month12 == 2) {
                day = 2;
            }
        }
        // A day smaller than today belongs to next month, and month 12 rolls to 1; for example, if
        // today is the 30th, day 1 gets month+1.
        if ((day - strDay) < 0) {
            int month1 = month + 1;
            if (month1 > 12) {
                return 1 + "月" + (day) + "日";
            } else {
                return (month + 1) + "月" + (day) + "日";
            }
        } else {
            return (month) + "月" + (day) + "日";
        }
    }

    private String toGetDay(int day) {
        int strDay = Calendar.getInstance().get(Calendar.DATE); //今天
        int week = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        if (day < strDay) {
            day += Calendar.getInstance().getActualMaximum(Calendar.DATE);
        }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and tomorrow or the day after is
        // shifted with wrap: Saturday plus one gives 1, Friday plus two gives 1, Saturday plus two
        // gives 2. Any other gap keeps today's weekday.
        if ((day - strDay) == 1) {
            if(week!=7){
                week = week + 1;
            }else{
                week = 1;
            }
        } else if ((day - strDay) == 2) {
            if (week == 7) {
                week = 2;
            } else if(week!=6){
                week = week + 2;
            }else{
                week = 1;
            }
        }
        return switchTime(week);
    }

    private String switchTime(int week) {
        return week == 1 ? "星期日" : week == 2 ? "星期一" : week == 3 ? "星期二" : week == 4 ? "星期三" : week == 5 ? "星期四" : week == 6 ? "星期五" : week == 7 ? "星期六" : "";
    }
}
