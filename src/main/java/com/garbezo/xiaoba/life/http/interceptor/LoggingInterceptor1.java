/*
 * Logs each request and its reply through MyLogUtils at the level chosen when the interceptor is
 * built. At BASIC the log holds the method, the URL, the status, the message and the elapsed time.
 * BODY adds the request body and up to MAX_BODY bytes of the reply. A transport failure is logged
 * at error level and then rethrown.
 */
package com.garbezo.xiaoba.life.http.interceptor;

import com.garbezo.xiaoba.life.toolkit.MyLogUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Logs each request and its reply: nothing at NONE, the request line and the status at BASIC,
 * the bodies as well at BODY.
 */
public class LoggingInterceptor1 implements Interceptor {

    public enum Level {
        NONE,
        BASIC,
        BODY
    }

    /** Largest reply body that is logged. */
    private static final long MAX_BODY = 1024 * 1024;

    private final Level level;

    public LoggingInterceptor1(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // NONE hands the request straight on, so it is not read, timed or logged.
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        StringBuilder log = new StringBuilder();
        log.append("--> ").append(request.method()).append(' ').append(request.url());
        // At BODY the request body is written into a separate Buffer and read back as UTF-8 text
        // for the log. The request itself is passed on to proceed unchanged.
        if (level == Level.BODY && request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            log.append('\n').append(buffer.readUtf8());
        }
        // The timer starts after the request part is logged, so tookMs covers only chain.proceed,
        // including later interceptors and the network.
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            MyLogUtils.e(log + "\n<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        log.append("\n<-- ").append(response.code()).append(' ').append(response.message())
                .append(" (").append(tookMs).append("ms)");
        if (level == Level.BODY) {
            // peekBody copies at most MAX_BODY bytes, which is 1 MiB, without consuming the real
            // body, so the caller can still read the full response. Longer replies are logged only
            // up to that length.
            ResponseBody body = response.peekBody(MAX_BODY);
            log.append('\n').append(body.string());
        }
        MyLogUtils.i(log.toString());
        return response;
    }
}
