package com.garbezo.xiaoba.life.component.util;

import java.math.BigDecimal;

/**
 * Exact sums and differences of money amounts held as doubles.
 */
public class DoubleNumericalCalculation {

    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
