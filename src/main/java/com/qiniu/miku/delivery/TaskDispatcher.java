/*
 * Sends a download request through the hosts CdnUrlResolver offers, logging a DownloadLog per
 * attempt, and returns a response with status 200 or 206. fetch hands tryFetch to selectHost as
 * the per-host callback; attempts share the retry counter, result and error references. If no
 * response is stored afterwards, or it has code 429, 404 or 5xx, one more request goes out without
 * a fixed address. Successful entries wait in a map for release; failed attempts are logged at
 * once.
 */
package com.qiniu.miku.delivery;

import android.text.TextUtils;

import com.qiniu.miku.delivery.core.HttpClient;
import com.qiniu.miku.delivery.core.HttpResponse;
import com.qiniu.miku.delivery.core.HttpResponseImpl;
import com.qiniu.miku.delivery.core.LoggerProvider;
import com.qiniu.miku.delivery.core.Request2;
import com.qiniu.miku.delivery.dns.CdnUrlResolver;
import com.qiniu.miku.delivery.dns.HostAddress;
import com.qiniu.miku.delivery.exception.HttpException;
import com.qiniu.miku.delivery.log.DoLog;
import com.qiniu.miku.delivery.log.DownloadLog;
import com.qiniu.miku.delivery.util.DeliveryUtils;
import com.qiniu.miku.delivery.util.HttpHeaders2;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskDispatcher {
    private final HttpClient transport;
    private final CdnUrlResolver dataSource;
    /**
     * Log entries of successful responses, waiting for release to log them.
     */
    private final ConcurrentHashMap<HttpResponse, DownloadLog> entries = new ConcurrentHashMap<>();
    /**
     * -1 means no override; any other value replaces the port applyHeaders picks.
     */
    private int preferredPort = -1;

    private TaskDispatcher(HttpClient transport, CdnUrlResolver dataSource) {
        this.transport = transport;
        this.dataSource = dataSource;
    }

    public static TaskDispatcher create(HttpClient client, CdnUrlResolver provider) {
        return new TaskDispatcher(client, provider);
    }

    /**
     * Logs an entry at most once; an unknown or already released response logs nothing.
     */
    public final void release(HttpResponse response) {
        DownloadLog entry = entries.remove(response);
        if (entry != null) {
            LoggerProvider.getLogger().log(entry);
        }
    }

    public final Request2 createRequest(String url) {
        return new HttpTransport.HttpRequest(url);
    }

    public final HttpResponse fetch(Request2 request, Range range, String taskId, String cacheKey, DoLog callback, boolean supportsPriority) throws HttpException {
        HttpTransport.HttpRequest req = (HttpTransport.HttpRequest) request;
        
        String encodedUrl = req.getEncodedUrl();
        String rawUrl = req.getRawUrl();
        final String uri = encodedUrl;
        AtomicReference<HttpResponse> result = new AtomicReference<>();
        AtomicReference<HttpException> error = new AtomicReference<>();
        final AtomicInteger retryCount = new AtomicInteger(0);
        final long startTime = System.currentTimeMillis();

        try {
            // Errors from host selection are only printed, so the fallback below still runs.
            dataSource.selectHost(rawUrl, supportsPriority,
                (hostStr, hostAddr) -> tryFetch(retryCount, callback, startTime, req, uri, range, taskId, cacheKey, error, result, hostStr, hostAddr));
        } catch(Exception e) {
            e.printStackTrace();
        }
        // 兜底方案，其他域名都失效了，再执行一次默认路径
        HttpResponse res = result.get();
        // The fallback pins no address and uses port -1 unless preferredPort is set; its retry
        // number continues the count, e.g. 3 after three host attempts. It clears stored errors,
        // and its own failure propagates directly.
        if (res == null || res.getCode() == 429 || res.getCode() == 404 || res.getCode() >= 500) {
            applyHeaders(req, null, uri, false);
            DownloadLog entry = newEntry(range, "", taskId, cacheKey, callback.requestId, uri, "", retryCount.getAndAdd(1));
            res = sendRequest(req, entry);
            error.set(null);
            result.set(res);
        }
        // Only set if the most recent host attempt failed, since each success clears it.
        HttpException err = error.get();
        if (err != null) {
            throw err;
        }
        res = result.get();
        return res;
    }

    /**
     * Handles one candidate host: hostAddr's host is pinned on the request and logged, so hostAddr
     * must be non-null, and a non-empty hostStr enables the host's port. Lookup time is stored in
     * seconds on the first attempt only, e.g. 250 ms gives 0.25. Returns true only when the
     * request succeeded.
     */
    boolean tryFetch(
        AtomicInteger retryCount,
        DoLog callback,
        long startTime,
        Request2 request,
        String uri,
        Range range,
        String taskId,
        String cacheKey,
        AtomicReference<HttpException> error,
        AtomicReference<HttpResponse> result,
        String hostStr,
        HostAddress hostAddr
    ) {
        boolean dsuccess = !TextUtils.isEmpty(hostStr);
        if (retryCount.get() == 0) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            callback.lookupTime = (float)elapsedTime / 1e3f;
        }
        applyHeaders(request, hostAddr, uri, dsuccess);
        DownloadLog entry = newEntry(range, hostStr, taskId, cacheKey, callback.requestId, uri, hostAddr.host, retryCount.getAndAdd(1));
        try {
            HttpResponse res = sendRequest(request, entry);
            error.set(null);
            result.set(res);
        } catch(HttpException e) {
            error.set(e);
            return false;
        }
        return true;
    }

    public final DownloadLog getEntry(HttpResponse response) {
        return entries.get(response);
    }

    /**
     * A null element id becomes ""; the callback's request id goes into domainId and the uri into
     * domain. range must be non-null.
     */
    private static DownloadLog newEntry(
        Range range,
        String eId,
        String taskId,
        String cacheKey,
        String reqId,
        String domain,
        String ip,
        int retryCount
    ) {
        DownloadLog entry = new DownloadLog();
        entry.elementId = (eId != null) ? eId : "";
        entry.timestamp = System.currentTimeMillis();
        entry.taskId = taskId;
        entry.fTaskId = cacheKey;
        entry.domainId = reqId;
        entry.domain = domain;
        entry.ip = ip;
        entry.rangeStart = range.start;
        entry.rangeEnd = range.end;
        entry.retry = retryCount;
        return entry;
    }

    /**
     * A resolved host takes hostAddr.priority as its port for an https raw URL and hostAddr.port
     * otherwise; an unresolved one gets -1, and preferredPort overrides both. The Host header
     * carries the encoded url passed as uri.
     */
    private void applyHeaders(Request2 request, HostAddress hostAddr, String uri, boolean dsuccess) {
        // 默认端口需要通过实际请求url来判断是http or https
        int port = dsuccess ? (((HttpTransport.HttpRequest)request).getRawUrl().startsWith("https") ? hostAddr.priority : hostAddr.port) : -1;
        port = (this.preferredPort != -1) ? this.preferredPort : port;
        String staticAddressing = (hostAddr != null) ? hostAddr.host : null;
        HttpTransport.HttpRequest req = (HttpTransport.HttpRequest) request;
        req.setIp(staticAddressing);
        req.setPort(port);
        req.addHeader("Host", uri);
        req.addHeader("X-Miku-Agent", "miku-delivery-android/1.1.2");
    }

    /**
     * Records connection time in seconds since the entry was created. Only 200 and 206 succeed and
     * keep the entry for release; other codes close the body, log the entry with the status and
     * throw HttpException, and transport errors are logged with their class name and message, then
     * rethrown.
     */
    private HttpResponse sendRequest(Request2 request, DownloadLog entry) throws HttpException {
        HttpResponse response = null;
        try {
            response = ((HttpTransport)transport).execute(request);
            entry.connTime = (System.currentTimeMillis() - entry.timestamp) / 1000.0f;
        } catch (HttpException e) {
            entry.errMsg = e.getClass().getSimpleName();
            entry.errDesc = e.getMessage();
            LoggerProvider.getLogger().log(entry);
            throw e;
        }
        HttpResponseImpl httpResponse = (HttpResponseImpl)response;
        entry.statusCode = httpResponse.getCode();
        entry.requestId = HttpHeaders2.getRequestId(httpResponse.getHeaders());
        boolean isOk;
        isOk = (httpResponse.getCode() == 200 || httpResponse.getCode() == 206) ? true : false;
        if (isOk) {
            entries.put(response, entry);
            return response;
        } else {
            DeliveryUtils.closeQuietly(httpResponse.getStream());
            HttpException e = new HttpException("Http status code error : " + httpResponse.getCode());
            entry.errMsg = "HttpException";
            entry.errDesc = e.getMessage();
            LoggerProvider.getLogger().log(entry);
            throw e;
        }
    }
}
