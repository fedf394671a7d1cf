package com.garbezo.xiaoba.life.attractionstickets.utils.calendarlibrary.listeners;

import java.util.Date;

/**
 * Taps on a day of the calendar.
 */
public interface OnCalendarItemClickListener {

    void onClick(Date date);

    void onLongClick(Date date);
}
