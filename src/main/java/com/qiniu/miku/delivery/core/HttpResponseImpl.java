/*
 * Returns unchanged the values given to its constructor. HttpTransport passes a null stream for
 * non-2xx codes, so getStream can return null.
 */
package com.qiniu.miku.delivery.core;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

public final class HttpResponseImpl implements HttpResponse {
    private int code;
    private InputStream stream;
    private Map<String, List<String>> headers;

    public HttpResponseImpl(int code, InputStream stream, Map<String, List<String>> headers) {
        this.code = code;
        this.stream = stream;
        this.headers = headers;
    }

    @Override
    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public InputStream getStream() {
        return stream;
    }
}
