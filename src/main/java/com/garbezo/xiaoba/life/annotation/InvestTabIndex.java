/*
 * Source-retained annotation type without members; it is dropped during compilation.
 */
package com.garbezo.xiaoba.life.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface InvestTabIndex {

}
