package com.garbezo.xiaoba.life.attractionstickets.utils;

/**
 * Exact differences of ticket prices held as doubles.
 */
public class DoubleNumericalCalculation extends com.garbezo.xiaoba.life.component.util.DoubleNumericalCalculation {
}
