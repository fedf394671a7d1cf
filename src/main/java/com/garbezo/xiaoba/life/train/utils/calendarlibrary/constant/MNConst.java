package com.garbezo.xiaoba.life.train.utils.calendarlibrary.constant;

import java.text.SimpleDateFormat;

/**
 * Date formats shared by the calendar and the pages that use it. SimpleDateFormat is not
 * thread-safe: use these on the main thread only.
 */
public class MNConst {

    /** Day key, e.g. 2021-05-01. */
    public static final SimpleDateFormat sdf_yyy_MM_dd = new SimpleDateFormat("yyyy-MM-dd");

    /** Month title of the calendar, e.g. 2021年05月. */
    public static final SimpleDateFormat sdf_yyy_MM = new SimpleDateFormat("yyyy年MM月");
}
