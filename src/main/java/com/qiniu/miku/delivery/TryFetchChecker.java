/*
 * Adapts TaskDispatcher.tryFetch to the AddressChecker interface. It holds every fetch argument
 * given at construction, so each isAvailable check on a host and address becomes one tryFetch
 * call. The attempt counter and the result and exception references belong to the caller and are
 * passed to every call. Whatever tryFetch stores in them is therefore visible to the code that
 * built the checker.
 */
package com.qiniu.miku.delivery;

import com.qiniu.miku.delivery.core.Request2;
import com.qiniu.miku.delivery.dns.AddressChecker;
import com.qiniu.miku.delivery.dns.HostAddress;
import com.qiniu.miku.delivery.log.DoLog;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class TryFetchChecker implements AddressChecker {
    public final TaskDispatcher dispatcher;
    public final AtomicInteger attempts;
    public final DoLog log;
    public final long delay;
    public final Request2 request;
    public final String url;
    public final Range range;
    public final String cacheKey;
    public final String path;
    public final AtomicReference resultRef;
    public final AtomicReference exceptionRef;

    public TryFetchChecker(final TaskDispatcher dispatcher, final AtomicInteger attempts, final DoLog log, final long delay, final Request2 request, final String url, final Range range, final String cacheKey, final String path, final AtomicReference resultRef, final AtomicReference exceptionRef) {
        super();
        this.dispatcher = dispatcher;
        this.attempts = attempts;
        this.log = log;
        this.delay = delay;
        this.request = request;
        this.url = url;
        this.range = range;
        this.cacheKey = cacheKey;
        this.path = path;
        this.resultRef = resultRef;
        this.exceptionRef = exceptionRef;
    }

    @Override
    public boolean isAvailable(String s, HostAddress hostAddress) {
        // Returns tryFetch's boolean unchanged; the checked host string and address are passed
        // after the stored arguments.
        return dispatcher.tryFetch(attempts, log, delay, request, url, range, cacheKey, path, resultRef, exceptionRef, s, hostAddress);
    }
}
