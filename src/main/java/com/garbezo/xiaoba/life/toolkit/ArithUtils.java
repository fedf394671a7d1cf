/*
 * Adds and subtracts doubles through BigDecimal to avoid binary rounding error.
 */
package com.garbezo.xiaoba.life.toolkit;

import java.math.BigDecimal;

/**
 * Exact arithmetic for money and counts.
 */
public class ArithUtils {

    public static double addDouble(double v1, double v2) {
        // Double.toString gives the shortest decimal form, so 0.1 plus 0.2 returns 0.3.
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double subDouble(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static int addInt(int v1, int v2) {
        return v1 + v2;
    }
}
