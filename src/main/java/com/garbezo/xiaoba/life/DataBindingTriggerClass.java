/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.garbezo.xiaoba.life;

public class DataBindingTriggerClass {
}
