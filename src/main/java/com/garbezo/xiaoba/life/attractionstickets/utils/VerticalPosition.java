/*
 * Groups int constants 0 to 4 for vertical placement; SOURCE retention drops the annotation after
 * compiling.
 */
package com.garbezo.xiaoba.life.attractionstickets.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface VerticalPosition {

    int CENTER = 0x00;
    int ABOVE = 0x01;
    int BELOW = 0x02;
    int ALIGN_TOP = 0x03;
    int ALIGN_BOTTOM = 0x04;
}
