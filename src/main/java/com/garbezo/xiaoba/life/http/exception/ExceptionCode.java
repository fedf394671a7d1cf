package com.garbezo.xiaoba.life.http.exception;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Use ExceptionCode determine the special type of exception.
 */

@Retention(RetentionPolicy.SOURCE)
public @interface ExceptionCode {

    /**
     * Source retention only: these ints are inlined at compile time and nothing checks them at
     * runtime.
     */
    int NETWORK_ERROR = 0x01; /*网络问题*/
    int HTTP_ERROR = 0x02; /*请求问题*/
    int JSON_ERROR = 0x03; /*解析数据问题 Parser*/
    int UNKNOWN_ERROR = 0x04; /*未知错误*/
    int RUNTIME_ERROR = 0x05; /*运行时错误*/
}
