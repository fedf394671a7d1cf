/*
 * Widths of the design drafts the UI is laid out against, one constant per draft size, kept only
 * in source.
 */
package com.garbezo.xiaoba.life.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * des :设计图的宽度
 */


@Retention(RetentionPolicy.SOURCE)
public @interface UIDesignWidth {
    int IPHONE6 = 375;
    int THREE_DOUBLY = 360;
    int TWO_DOUBLY = 540;
    int HIGH = 912;


}
