/*
 * Declares an empty class with no fields or methods.
 */
package com.garbezo.xiaoba.life.offline.bean;

public class UnderlineSortBean {
}
