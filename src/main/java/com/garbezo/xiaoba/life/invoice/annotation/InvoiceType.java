/*
 * Source-only invoice type codes: 1 for a person, 2 for a company.
 */
package com.garbezo.xiaoba.life.invoice.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface InvoiceType{
    int person = 1;
    int company = 2;
}
