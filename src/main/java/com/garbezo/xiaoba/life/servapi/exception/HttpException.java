/*
 * Checked throwable that carries the request url, a numeric code and the response text, so callers
 * must catch or declare it and can read each part or print all three through toString.
 */
package com.garbezo.xiaoba.life.servapi.exception;

/**
 * @ClassName HttpException
 * @Description 自己封装的错误
 */
@Deprecated
public class HttpException extends Throwable {
    private String url;
    private int code;
    private String data;

    public HttpException(String url, int code, String data) {
        this.url = url;
        this.code = code;
        this.data = data;
    }

    public String getUrl() {
        return url;
    }

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        // Null fields print as the word null, e.g. url=null, code=500, data=null.
        return "url=" + url + ", code=" + code + ", data=" + data;
    }
}
