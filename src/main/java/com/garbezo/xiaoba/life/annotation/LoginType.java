package com.garbezo.xiaoba.life.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * File description:登录类型指示值
 *
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LoginType {

}
