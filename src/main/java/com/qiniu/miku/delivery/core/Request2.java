package com.qiniu.miku.delivery.core;

/**
 * One download request as the dispatcher hands it to an {@link HttpClient}.
 */
public interface Request2 {
    /**
     * The host part of the request URL.
     */
    String getEncodedUrl();

    /**
     * The request URL as given.
     */
    String getRawUrl();

    /**
     * Adds a header value; repeated keys keep every value.
     */
    void addHeader(String key, String value);
}
