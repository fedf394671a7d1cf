package com.garbezo.xiaoba.life.servapi.exception;

import com.garbezo.xiaoba.life.http.exception.ApiException;

/**
 * Error handed to the servapi callbacks. It keeps the throwable behind the failure: for an
 * ApiException that is the network or parse error it was made from, so callers can tell a
 * missing network from a timeout.
 */
public class ErrorException extends Exception {

    private final Throwable throwable;

    public ErrorException(Throwable throwable) {
        super(throwable);
        if (throwable instanceof ApiException && throwable.getCause() != null) {
            this.throwable = throwable.getCause();
        } else {
            this.throwable = throwable;
        }
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
