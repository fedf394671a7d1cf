/*
 * Declares an empty configuration class with no fields or methods.
 */
package com.garbezo.xiaoba.life.flutter.im;

public class XbIMConfig {
}
