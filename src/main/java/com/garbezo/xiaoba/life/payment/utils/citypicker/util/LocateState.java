/*
 * Three distinct int codes for the locating, succeeded and failed states.
 */
package com.garbezo.xiaoba.life.payment.utils.citypicker.util;

public class LocateState {
    public static final int LOCATING = 111;
    public static final int SUCCESS = 888;
    public static final int FAILED = 666;
}
