/*
 * Declares an empty bean with no fields or methods, so an instance carries no data.
 */
package com.garbezo.xiaoba.life.threeyear.bean;

public class AddSupplierBean {
}
