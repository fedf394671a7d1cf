/*
 * Integer codes 1 to 3 telling which app an H5 page belongs to; the annotation is kept only in
 * source.
 */
package com.garbezo.xiaoba.life.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * des :h5分类注解
 */


@Retention(RetentionPolicy.SOURCE)
public @interface Html5Type {
    int LIFE_APP = 1;
    int STORE_APP = 2;
    int SUPPLIER_APP = 3;

}
