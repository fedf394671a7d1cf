package com.qiniu.miku.delivery.exception;

/**
 * A transport failure or an HTTP status the delivery cannot use.
 */
public class HttpException extends MikuException {
    public HttpException(String message) {
        super(message);
    }
}
