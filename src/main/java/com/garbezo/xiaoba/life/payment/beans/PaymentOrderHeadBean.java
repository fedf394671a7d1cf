/*
 * Declares a type with no fields or methods, so it carries no data.
 */
package com.garbezo.xiaoba.life.payment.beans;

public class PaymentOrderHeadBean {
}
