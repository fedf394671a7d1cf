package com.garbezo.xiaoba.life.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * File description:服务器环境标识
 *
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ServerEnv {
    // 测试环境
    int TEST = 10;
    // 正式环境
    int RELEASE = 30;
    // 预览环境
    int PREVIEW = 20;
}
