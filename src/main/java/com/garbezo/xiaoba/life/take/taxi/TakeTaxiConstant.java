/*
 * Holds string keys and process-wide mutable static fields that screens read and write directly.
 * dataBean and the flight and address strings stay null until some code assigns them.
 */
package com.garbezo.xiaoba.life.take.taxi;

import com.garbezo.xiaoba.life.component.bean.OrderDetailsBean;

public class TakeTaxiConstant {
    public static final String INIT = "init";

    public static final String TAXI_DAY = "taxi_day";


    public static OrderDetailsBean.DataBean dataBean = null;



    public static String flight_number;
    public static String flight_departure_time;

    public static int WEB = 10086;

    public static String  NOW_END_ADDRESS;
    public static String  APPOINT_END_ADDRESS;

}
