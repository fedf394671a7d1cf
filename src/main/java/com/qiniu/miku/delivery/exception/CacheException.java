package com.qiniu.miku.delivery.exception;

/**
 * The disk cache is closed or cannot make room for a download.
 */
public class CacheException extends MikuException {
    public CacheException(String message) {
        super(message);
    }
}
