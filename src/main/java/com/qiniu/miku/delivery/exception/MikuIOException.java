package com.qiniu.miku.delivery.exception;

import java.io.IOException;

/**
 * An IOException of the cached file streams: closed stream, deleted file or short fetch.
 */
public class MikuIOException extends IOException {
    public MikuIOException(String message) {
        super(message);
    }
}
