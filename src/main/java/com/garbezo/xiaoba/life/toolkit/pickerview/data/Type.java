package com.garbezo.xiaoba.life.toolkit.pickerview.data;

/**
 * Which wheels a time picker shows.
 */
public enum Type {
    /** Year and month wheels. */
    YEAR_MONTH
}
