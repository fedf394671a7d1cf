/*
 * Declares an empty class with no fields, methods or state of its own.
 */
package com.garbezo.xiaoba.life.offlineold.bean;

public class OfflineScanDetailsBean {
}
