package com.qiniu.miku.delivery.exception;

/**
 * Thrown while copying a response when its task has been cancelled.
 */
public class CanceledException extends MikuIOException {
    public CanceledException() {
        super("Task has canceled");
    }
}
