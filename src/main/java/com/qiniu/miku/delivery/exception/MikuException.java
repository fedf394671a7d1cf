package com.qiniu.miku.delivery.exception;

/**
 * Base of the delivery errors: a checked exception that carries a message.
 */
public class MikuException extends Exception {
    public MikuException(String message) {
        super(message);
    }
}
