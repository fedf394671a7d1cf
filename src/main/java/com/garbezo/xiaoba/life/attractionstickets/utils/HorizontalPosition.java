/*
 * Groups int constants 0 to 4 for horizontal placement; SOURCE retention drops the annotation
 * after compiling.
 */
package com.garbezo.xiaoba.life.attractionstickets.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface HorizontalPosition {

    int CENTER = 0x00;
    int LEFT = 0x01;
    int RIGHT = 0x02;
    int ALIGN_LEFT = 0x03;
    int ALIGN_RIGHT = 0x04;
}
