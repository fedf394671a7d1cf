/*
 * Codes for the server environment, spaced by ten from MOCK at 0 to RELEASE at 30; the annotation
 * is kept only in source.
 */
package com.garbezo.xiaoba.life.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * des :服务器环境
 */


@Retention(RetentionPolicy.SOURCE)
public @interface ServerEnvironment {
    int MOCK = 0;   //本地
    int TEST = 10;   //测试环境
    int PREVIEW = 20;   //预览环境
    int RELEASE = 30;   //生产环境


}
