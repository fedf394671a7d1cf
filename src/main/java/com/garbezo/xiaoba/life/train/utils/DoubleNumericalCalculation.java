package com.garbezo.xiaoba.life.train.utils;

/**
 * Exact sums of money amounts held as doubles (refund totals).
 */
public class DoubleNumericalCalculation extends com.garbezo.xiaoba.life.component.util.DoubleNumericalCalculation {
}
