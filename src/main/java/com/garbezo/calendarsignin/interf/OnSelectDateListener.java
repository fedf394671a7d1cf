package com.garbezo.calendarsignin.interf;

import com.garbezo.calendarsignin.model.CalendarDate;

/**
 * Interface to listen for a select date action
 */
public interface OnSelectDateListener {

    /**
     * Call on select a date
     *
     * @param date CalendarDate selected
     */
    void onSelectDate(CalendarDate date);


    /**
     * 当前日历切换到其它月份时调用
     *
     * @param offset 表示偏移量，1表示向后偏移1个月，-1表示向前偏移
     */
    void onSelectOtherMonth(int offset);
}
