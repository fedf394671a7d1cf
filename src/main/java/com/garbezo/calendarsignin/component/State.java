/*
 * Lists the four states a calendar date can take: current month, previous month, next month, or
 * selected.
 */
package com.garbezo.calendarsignin.component;

public enum State {
    /**
     * 本月
     */
    CURRENT_MONTH,
    /**
     * 上月
     */
    PAST_MONTH,
    /**
     * 下月
     */
    NEXT_MONTH,
    /**
     * 选择的
     */
    SELECT;
}
