/*
 * Result of a request: status code, header map and body stream.
 */
package com.qiniu.miku.delivery.core;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

public interface HttpResponse {
    Map<String, List<String>> getHeaders();

    int getCode();

    InputStream getStream();
}
