package com.qiniu.miku.delivery.core;

import com.qiniu.miku.delivery.exception.HttpException;

/**
 * Sends a {@link Request2} and answers its status, headers and body.
 */
public interface HttpClient {
    HttpResponse execute(Request2 request) throws HttpException;
}
