package com.garbezo.xiaoba.life.http.exception;

/**
 * A reply that cannot be used (empty body); FactoryException reports it as RUNTIME_ERROR with
 * this message.
 */
public class HttpTimeException extends RuntimeException {

    public HttpTimeException(String detailMessage) {
        super(detailMessage);
    }
}
