/*
 * Carries a DNS failure message up to MikuException and adds no fields.
 */
package com.qiniu.miku.delivery.exception;

import com.qiniu.miku.delivery.exception.MikuException;

public final class DnsException extends MikuException {
    public DnsException(String message) {
        super(message);
    }
}
