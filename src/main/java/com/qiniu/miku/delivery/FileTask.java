/*
 * Serves a byte range of one cached URL, fetching whatever parts are not yet on disk. On its first
 * call, serve loads the disk-cache entry into fields: size, validators, expiry, headers and the
 * list of cached ranges. Later calls reuse those fields. It may then revalidate with a conditional
 * request, work out the uncached gaps of the requested range, and hand them to an executor thread
 * (fetchRanges → doGetRange → copyStream) that issues Range requests and writes the bytes into the
 * task's partial file. The metadata fields and cachedRanges are shared across threads and
 * persisted through the cache store. Callers block on plain monitor objects until a fetching
 * thread calls notifyWaiters, so fetchMissing returns only once a response or a failure has
 * arrived.
 */
package com.qiniu.miku.delivery;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.qiniu.miku.delivery.cache.DiskCache;
import com.qiniu.miku.delivery.core.HttpResponse;
import com.qiniu.miku.delivery.core.HttpResponseImpl;
import com.qiniu.miku.delivery.core.LoggerProvider;
import com.qiniu.miku.delivery.core.PriorityTask;
import com.qiniu.miku.delivery.core.Request2;
import com.qiniu.miku.delivery.exception.CanceledException;
import com.qiniu.miku.delivery.exception.DnsException;
import com.qiniu.miku.delivery.exception.CacheException;
import com.qiniu.miku.delivery.exception.HttpException;
import com.qiniu.miku.delivery.exception.MikuException;
import com.qiniu.miku.delivery.exception.MikuIOException;
import com.qiniu.miku.delivery.log.DoLog;
import com.qiniu.miku.delivery.log.DownloadLog;
import com.qiniu.miku.delivery.log.TaskLog;
import com.qiniu.miku.delivery.util.DeliveryLog;
import com.qiniu.miku.delivery.util.DeliveryUtils;
import com.qiniu.miku.delivery.util.HttpDateParser;
import com.qiniu.miku.delivery.util.HttpHeaders2;
import com.qiniu.miku.delivery.util.RangeUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the cache state for the keys passed to serve; serve is synchronized, so only one caller at
 * a time loads, revalidates or resets that state.
 */
final class FileTask {
    private final Context context;
    private final MikuDeliveryClient client;
    /**
     * A fair read-write lock: the read lock is held while cachedRanges is scanned or serialized,
     * and the write lock while it is replaced or merged.
     */
    private final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock(true);

    /**
     * Tasks already served; when a revalidation finds changed content, each of them is finished
     * and the list is cleared.
     */
    private volatile ArrayList pendingTasks = new ArrayList();
    /**
     * Set on the first serve call, so later calls skip reloading from the cache store and only
     * check that the entry still exists.
     */
    private volatile boolean initialized;
    private String cacheKey;
    private volatile String etag;
    private volatile String lastModified;
    /**
     * Total file size in bytes, or -1 when unknown; serve uses it to close open-ended request
     * ranges.
     */
    private volatile long contentLength;
    /**
     * expireTime and cacheTime are seconds since the epoch, compared against
     * System.currentTimeMillis() / 1000.
     */
    private volatile long expireTime;
    private volatile long cacheTime;
    private volatile Map<String, List<String>> responseHeaders;
    private volatile String contentType;
    /**
     * Byte ranges already stored on disk, as half-open [start, end) ranges; findUncachedRanges
     * assumes they are in ascending order without overlap.
     */
    private volatile ArrayList cachedRanges;

    public FileTask(Context context, MikuDeliveryClient client) {
        this.context = context;
        this.client = client;
    }

    final synchronized void serve(String key, Task task) throws MikuException {
        if (!initialized) {
            // With no stored entry, a fresh item carrying only the key supplies the default field
            // values.
            DiskCache.CacheItem cachedItem = client.getCacheStore().getItem(key);
            if (cachedItem == null) {
                cachedItem = new DiskCache.CacheItem();
                cachedItem.key = key;
            }

            initialized = true;
            cacheKey = ((DiskCache.CacheItem)cachedItem).key;
            contentLength = ((DiskCache.CacheItem)cachedItem).fileSize;
            etag = ((DiskCache.CacheItem)cachedItem).etag;
            expireTime = ((DiskCache.CacheItem)cachedItem).expiryTime;
            lastModified = ((DiskCache.CacheItem)cachedItem).lastModified;
            cacheTime = ((DiskCache.CacheItem)cachedItem).udt;
            String headers = ((DiskCache.CacheItem)cachedItem).headers;
            HashMap headersMap = new HashMap();
            // Headers are stored as a JSON object of strings, and each value is wrapped in a
            // one-element list to match the Map<String, List<String>> shape of live responses. A
            // parse error leaves the map with whatever keys were read before it.
            if (!TextUtils.isEmpty(headers)) {
                try {
                    JSONObject e = new JSONObject(headers);
                    Iterator iterator = e.keys();

                    while(iterator.hasNext()) {
                        String k = (String)iterator.next();
                        ArrayList v = new ArrayList();
                        v.add(e.getString(k));
                        headersMap.put(k, v);
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }

            responseHeaders = headersMap;
            contentType = HttpHeaders2.getContentType(responseHeaders);

            // build Ranges
            String rangesString = ((DiskCache.CacheItem)cachedItem).ranges;
            ArrayList ranges = new ArrayList();
            if (!TextUtils.isEmpty(rangesString)) {
                // Any two digit runs separated by one character form a range; for example, the
                // text 0-100 yields [0, 100).
                Pattern pattern1 = Pattern.compile("(\\d+).(\\d+)");
                Matcher m = pattern1.matcher(rangesString);

                while(m.find()) {
                    long start = Long.parseLong(m.group(1));
                    long end = Long.parseLong(m.group(2));
                    ranges.add(new Range(start, end));
                }
            }

            cachedRanges = ranges;
        } else if (client.getCacheStore().getItem(key) == null) {
            reset();
        }

        // Revalidation is considered only when something is cached. A positive delay revalidates
        // once that many seconds have passed since cacheTime (for example, delay 60, cacheTime
        // 1000 and now 1065 gives 65 >= 60). A negative delay always revalidates, and a zero delay
        // revalidates once expireTime has passed.
        boolean revalidate = false;
        if (!cachedRanges.isEmpty()) {
            if (task.getDelay() > 0L) {
                if (System.currentTimeMillis() / 1000L - cacheTime >= task.getDelay()) {
                    revalidate = revalidate(task);
                }
            } else if (task.getDelay() != 0L) {
                revalidate = revalidate(task);
            } else if (System.currentTimeMillis() / 1000L >= expireTime) {
                revalidate = revalidate(task);
            }
        }

        // A true result means the server sent fresh content (200 or 206), so every cached byte is
        // stale: earlier tasks are finished, the entry is deleted and the fields are reset before
        // fetching from scratch.
        if (revalidate) {
            Iterator pendingIterator = pendingTasks.iterator();

            while(pendingIterator.hasNext()) {
                Task t = (Task)pendingIterator.next();
                t.finish();
            }

            pendingTasks.clear();
            client.getCacheStore().remove(key);
            reset();
        }

        // Clips an open-ended request to the known size; for example, [500, MAX_VALUE) with
        // contentLength 1000 becomes [500, 1000). An unknown size leaves the range open.
        if (task.getRange().end == Long.MAX_VALUE && contentLength != -1L) {
            task.getRange().end = contentLength;
        }

        // Rejects a negative start or an empty or inverted range before any file or network work.
        if (task.getRange().start < 0L || task.getRange().start >= task.getRange().end) {
            throw new MikuException("Invalid request range [" + task.getRange().start + "," + task.getRange().end + ")");
        }

        // The read lock keeps the gap computation consistent while another task's copyStream may
        // be merging ranges.
        rwLock.readLock().lock();
        ArrayList rangesToFetch = findUncachedRanges(this.cachedRanges, task.getRange());
        TaskLog taskLog = task.getStatistics();
        taskLog.cacheMatchTime = (float)(System.currentTimeMillis() - taskLog.startTime) / 1000.0F;
        rwLock.readLock().unlock();
        client.getCacheStore().updateUsedTime(key, System.currentTimeMillis());
        // May block until the first response supplies the content type; afterwards the task
        // receives the metadata that response may have just updated.
        fetchMissing(task, rangesToFetch);
        pendingTasks.add(task);
        task.setFileSize(contentLength);
        task.setContentType(contentType);
        task.setResponseHeaders(responseHeaders);
    }

    /**
     * Returns to the "nothing known" state; contentLength -1 keeps later requests open-ended, and
     * cachedRanges is swapped under the write lock.
     */
    private void reset() {
        contentLength = -1L;
        etag = null;
        expireTime = 0L;
        lastModified = null;
        cacheTime = 0L;
        responseHeaders = new HashMap();
        contentType = null;
        rwLock.writeLock().lock();
        cachedRanges = new ArrayList();
        rwLock.writeLock().unlock();
    }

    private void saveResponseHeaders(long fileSize, Map<String, List<String>> headers) {
        // With no Etag header the empty string is stored, which makes doRevalidate fall back to
        // If-Modified-Since.
        this.etag = "";
        List etagValues;
        if (headers != null && (etagValues = (List)headers.get("Etag")) != null) {
            this.etag = (String)etagValues.get(0);
        }

        this.cacheTime = System.currentTimeMillis() / 1000L;
        this.lastModified = HttpHeaders2.getLastModified(headers);
        // The response age is the larger of the seconds since the Date header and the Age header.
        // For example, a TTL of 3600, a Date 100 seconds ago and Age 30 give an age of 100 and an
        // expiry of now + 3500.
        long deltaAge = 0L;
        if (headers != null) {
            List age = headers.get("Date");
            Date deltaDateHeader = null;
            if (age != null) {
                deltaDateHeader = HttpDateParser.parse((String)age.get(0));
            }

            long deltaResponseHeader = 0L;
            if (deltaDateHeader != null) {
                long dateDivider = 1000L;
                deltaResponseHeader = Math.max(0L, (System.currentTimeMillis() - deltaDateHeader.getTime()) / dateDivider);
            }

            List ageHeader = headers.get("Age");
            if (ageHeader != null) {
                deltaAge = Long.parseLong((String) ageHeader.get(0));
            }

            deltaAge = Math.max(deltaResponseHeader, deltaAge);
        }

        long cacheTtl = HttpHeaders2.getCacheTtl(headers);
        this.expireTime = cacheTtl - deltaAge + System.currentTimeMillis() / 1000L;
        // The read lock is held until the put, so the serialized ranges cannot change partway
        // through being written.
        rwLock.readLock().lock();
        DiskCache.CacheItem cacheItem = new DiskCache.CacheItem();
        cacheItem.key = this.cacheKey;
        cacheItem.fileSize = fileSize;
        cacheItem.etag = this.etag;
        cacheItem.expiryTime = this.expireTime;
        cacheItem.lastModified = this.lastModified;
        cacheItem.udt = this.cacheTime;
        cacheItem.usedTime = System.currentTimeMillis();
        JSONObject jsonHeader = new JSONObject();
        Iterator header = headers.entrySet().iterator();

        while(header.hasNext()) {
            Map.Entry entry = (Map.Entry)header.next();
            // Each header list is stored as its toString with the brackets cut off, so [a, b]
            // becomes "a, b", and a null list becomes the empty string.
            String key = entry.getKey() == null ? "" : (String)entry.getKey();
            String value = entry.getValue() == null ? "[]" : entry.getValue().toString();

            try {
                jsonHeader.put(key, value.substring(1, value.length() - 1));
            } catch (JSONException ignored) {
                ;
            }
        }

        cacheItem.headers = jsonHeader.toString();
        // The same ranges text that serve later parses back with its digit-pair pattern.
        cacheItem.ranges = this.cachedRanges.toString();
        boolean result = client.getCacheStore().put(cacheItem);
        rwLock.readLock().unlock();
        if (!result) {
            DeliveryLog.logWarn("FileTask", "setContent : write database failed!");
        }

    }

    // Returns the parts of the requested range that are not covered by the cached ranges.
    private static ArrayList findUncachedRanges(ArrayList cachedRanges, Range range) {
        // Builds the gaps between the cached ranges, then intersects them with the request. For
        // example, cached [0,100) and [200,300) with a request of [50,250) give gaps [100,200) and
        // [300,MAX), and the result is [100,200).
        ArrayList ranges = new ArrayList();
        ArrayList allRanges = new ArrayList();
        long prevEnd = 0L;

        for (Iterator it = cachedRanges.iterator(); it.hasNext(); ) {
            Range r = (Range)it.next();
            if (prevEnd != r.start) {
                allRanges.add(new Range(prevEnd, r.start));
            }
            prevEnd = r.end;
        }

        // The final gap runs from the end of the last cached range to Long.MAX_VALUE, covering
        // every byte not yet stored.
        allRanges.add(new Range(prevEnd, Long.MAX_VALUE));
        ArrayList toRemove = new ArrayList();
        Iterator it = allRanges.iterator();

        Range r;
        while (it.hasNext()) {
            r = (Range)it.next();
            // Drops empty or inverted gaps, such as a zero-length one when the first cached range
            // starts at 0.
            if (r.end <= r.start) {
                toRemove.add(r);
            }
        }

        allRanges.removeAll(toRemove);
        it = allRanges.iterator();

        while (it.hasNext()) {
            r = (Range)it.next();
            if (range.end > r.start && range.start < r.end) {
                ranges.add(new Range(Math.max(r.start, range.start), Math.min(r.end, range.end)));
            }
        }

        return ranges;
    }

    /**
     * Runs on an executor thread and fetches each missing range in order. The prefetch flag
     * applies only to the first range. After the loop, the task is paused unless an error has been
     * recorded, and its statistics are reported either way.
     */
    private void fetchRanges(List rangesToFetch, TaskLog statistics, Task task, Object pauseLock, boolean prefetch) {
        for (int i = 0; i < rangesToFetch.size(); ++i) {
            // Measured only once, while still zero, as the time from start to the first network
            // attempt minus the earlier phases.
            if (statistics.httpDoTime == 0.0F) {
                statistics.httpDoTime = (float)(System.currentTimeMillis() - statistics.startTime) / 1000.0F - statistics.cacheMatchTime - statistics.resStreamTime;
            }

            long start = ((Range)rangesToFetch.get(i)).start;

            try {
                // A failed seek is recorded on the task, and the loop still runs the checks below
                // for this range.
                task.getStreamHandler().seek(start);
            } catch (IOException e) {
                e.printStackTrace();
                task.onException(new MikuException(e.getMessage()));
            }

            boolean canFetch;
            // When the task needs Wi-Fi and DeliveryUtils.isNetworkAvailable returns false, the
            // range is skipped with an error.
            if (task.isWifiRequired() && !DeliveryUtils.isNetworkAvailable(context)) {
                task.onException(new DnsException("Wi-Fi required!"));
                canFetch = false;
            } else if (!task.isFinished()) {
                if (task.isCancelled()) {
                    task.onException(new DnsException("Task has canceled"));
                    canFetch = false;
                } else {
                    try {
                        // Throws if an earlier range already recorded an error; the remaining
                        // ranges are then skipped but still notify waiters.
                        task.checkException(false);
                        canFetch = true;
                    } catch (MikuException e) {
                        canFetch = false;
                    }
                }
            } else {
                canFetch = false;
            }

            if (canFetch) {
                doGetRange(task, (Range)rangesToFetch.get(i), pauseLock, task.getCallback(), i == 0 && prefetch);
            }

            // Notifies after every range, fetched or skipped, so a caller waiting in fetchMissing
            // is not left blocked.
            notifyWaiters(pauseLock);
        }

        try {
            task.checkException(false);
            task.pause();
        } catch (MikuException ignored) {
            ;
        }

        task.reportStatistics();
    }

    private void doGetRange(Task task, Range range, Object pauseLock, ByteOffset position, boolean firstRangeRequest) {
        DeliveryLog.logInfo("FileTask", "doGetRange : url = " + task.getUrl().hashCode() + " , " + range.start + "-" + range.end);
        String taskId = task.getStatistics().taskId;
        // HttpDNS is used for every request except a prefetch request.
        boolean lastUseHttpDns = client.isHttpDNS() && !firstRangeRequest;
        DoLog log = new DoLog();
        long currentTimestamp = System.currentTimeMillis();
        log.startTime = log.timestamp = currentTimestamp;
        // The request id is the log object's identity hash.
        log.requestId = String.valueOf(log.hashCode());
        log.taskId = taskId;
        log.lookupType = lastUseHttpDns;

        HttpResponse mikuResponse;
        try {
            // A failed request is recorded, wakes the waiter, is logged, and ends this range.
            mikuResponse = requestRange(task, range, log, firstRangeRequest);
        } catch (HttpException e) {
            task.onException(e);
            notifyWaiters(pauseLock);
            reportStats(log, e);
            return;
        }

        int code = mikuResponse.getCode();
        log.statusCode = code;
        reportStats(log, (Exception)null);
        DownloadLog statistics = client.getTaskLoader().getEntry(mikuResponse);
        HttpHeaders2.ContentRange contentRange = HttpHeaders2.parseContentRange(mikuResponse.getHeaders());
        // A 206 response without a usable Content-Range length or total is treated as a failure.
        if (code == 206 && (contentRange.length < 0L || contentRange.total <= 0L)) {
            failRange(mikuResponse, task, new HttpException("Invalid content range: " + contentRange.length + " , fileSize = " + contentRange.total), statistics, pauseLock);
            return;
        }

        // Space to reserve for this response. With nothing cached, it is start + length; otherwise
        // it is the response end minus the end of the last cached range, so a response at 1000 of
        // length 500 after a range ending at 1000 reserves 500.
        long cacheSize;
        if (cachedRanges.isEmpty()) {
            cacheSize = contentRange.start + contentRange.length;
        } else {
            cacheSize = contentRange.start + contentRange.length - ((Range)cachedRanges.get(cachedRanges.size() - 1)).end;
        }

        // When eviction cannot make room, the error message depends on whether the store is
        // closed.
        if (!client.getCacheStore().evictFor(cacheKey, cacheSize)) {
            failRange(mikuResponse, task, new CacheException(client.getCacheStore().isClosed() ? "Database is closed!" : "Cache size not enough!"), statistics, pauseLock);
            return;
        }

        // Metadata is updated before notifying, so serve reads the new content type, size and
        // headers once fetchMissing wakes.
        responseHeaders = mikuResponse.getHeaders();
        contentType = HttpHeaders2.getContentType(responseHeaders);
        contentLength = contentRange.total;
        notifyWaiters(pauseLock);
        DeliveryLog.logInfo("FileTask", "doGetRange : url = " + task.getUrl().hashCode() + " content fileSize = " + contentRange.total + " , start = " + contentRange.start + " , rangeSize = " + contentRange.length);
        saveResponseHeaders(contentRange.total, mikuResponse.getHeaders());
        // The copy limit is the smaller of the Content-Range length and range.end; it is unbounded
        // when the length is -1.
        long maxSize = contentRange.length == -1L ? Long.MAX_VALUE : Math.min(contentRange.length, range.end);
        long fetchSize = position.offset;
        // Two MiB past the callback offset. For example, offset 1,000,000 and a 206 length of
        // 10,000,000 exceed 3,097,152, so only the first 1,000,000 bytes are copied here.
        long pieceEnd = fetchSize + 2097152L;

        try {
            // A prefetching request reads only the first piece; the rest is fetched afterwards.
            if (!firstRangeRequest || code != 206 || contentRange.length < pieceEnd) {
                fetchSize = maxSize;
            }

            try {
                long getResponseTime = System.currentTimeMillis();
                long fetchedBytes = copyStream(task, mikuResponse, fetchSize, contentRange.start, firstRangeRequest);
                if (statistics != null) {
                    statistics.respSize = fetchedBytes;
                    statistics.contentTransTime = (float)(System.currentTimeMillis() - getResponseTime) / 1000.0F;
                    statistics.totalTime = (float)(System.currentTimeMillis() - statistics.timestamp) / 1000.0F;
                }

                // Throws when the task was cancelled or finished, or when a bounded copy moved a
                // different number of bytes than expected.
                checkFetchResult(task, fetchSize, fetchedBytes);
            } catch (IOException e) {
                e.printStackTrace();
                MikuException exception;
                // Cancellation is reported as a DnsException, which, like in failRange, is kept
                // out of the download log's error fields.
                if (e instanceof CanceledException) {
                    exception = new DnsException(e.getMessage());
                } else {
                    exception = new MikuException(e.getMessage());
                }

                task.onException(exception);
                if (statistics != null && !(exception instanceof DnsException)) {
                    statistics.errMsg = exception.getClass().getSimpleName();
                    statistics.errDesc = exception.getMessage();
                }

                return;
            }
        } finally {
            // Runs on every path after the response was accepted, including the error return, so
            // the stream is closed and the response released exactly here.
            DeliveryUtils.closeQuietly(mikuResponse.getStream());
            client.getTaskLoader().release(mikuResponse);
        }

        // When a prefetch copied exactly the offset bytes and that is not the whole length, the
        // rest is requested as a normal, non-prefetch range. Its end is range.end, or
        // contentLength when the range was open.
        if (firstRangeRequest) {
            long offset = position.offset;
            if (fetchSize == offset && offset != contentRange.length) {
                long nextStart = range.start + offset;
                long remainingSize = range.end == Long.MAX_VALUE ? contentLength : range.end;
                doGetRange(task, new Range(nextStart, remainingSize), pauseLock, position, false);
            }
        }
    }

    /**
     * The same cleanup as the finally block in doGetRange, plus a notify so fetchMissing's waiter
     * wakes even though no data arrived.
     */
    private void failRange(HttpResponse response, Task task, MikuException exception, DownloadLog statistics, Object pauseLock) {
        DeliveryUtils.closeQuietly(response.getStream());
        task.onException(exception);
        if (statistics != null && !(exception instanceof DnsException)) {
            statistics.errMsg = exception.getClass().getSimpleName();
            statistics.errDesc = exception.getMessage();
        }

        client.getTaskLoader().release(response);
        notifyWaiters(pauseLock);
    }

    /**
     * Runs the conditional request on a new thread and blocks until doRevalidate notifies.
     * Entering the monitor before starting the thread means its notify cannot run until wait has
     * released the lock, so the wake-up cannot be lost. An interrupt returns the current result,
     * false by default.
     */
    private boolean revalidate(Task task) {
        Object monitor = new Object();
        AtomicBoolean revalidateResult = new AtomicBoolean(false);
        synchronized(monitor) {
            (new Thread(() -> {
                doRevalidate(task, revalidateResult, monitor);
            })).start();
            try {
                monitor.wait();
            } catch (InterruptedException ignored) {
                ;
            }
        }

        return revalidateResult.get();
    }

    /**
     * Sends If-None-Match when an etag exists, otherwise If-Modified-Since. A 200 or 206 response
     * means the content changed; any other code (for example, 304) refreshes the stored expiry and
     * keeps the cached data. A failed request also keeps the cache.
     */
    private void doRevalidate(Task task, AtomicBoolean revalidateResult, Object monitor) {
        // This local client is an HttpTransport and hides the client field inside this method.
        HttpTransport client = new HttpTransport(context);
        String url = task.getUrl();
        HttpTransport.HttpRequest request = new HttpTransport.HttpRequest(url);
        if (!TextUtils.isEmpty(etag)) {
            request.addHeader("If-None-Match", etag);
        } else {
            request.addHeader("If-Modified-Since", lastModified);
        }

        final HttpResponse response;
        try {
            response = client.execute(request);
        } catch (HttpException e) {
            revalidateResult.set(false);
            notifyWaiters(monitor);
            return;
        }

        final HttpResponseImpl mikuResponse = (HttpResponseImpl) response;
        DeliveryUtils.closeQuietly(mikuResponse.getStream());
        boolean revalidate = mikuResponse.getCode() == 200 || mikuResponse.getCode() == 206;
        revalidateResult.set(revalidate);
        if (!revalidateResult.get()) {
            saveResponseHeaders(contentLength, mikuResponse.getHeaders());
        }

        notifyWaiters(monitor);
    }

    private HttpResponse requestRange(Task task, Range range, DoLog doLog, boolean firstRangeRequest) throws HttpException {
        Request2 request = client.getTaskLoader().createRequest(task.getUrl());
        // The HTTP Range end is inclusive, so the half-open [100, 200) is sent as bytes=100-199.
        String requestRangeValue = "bytes=" + range.start + "-" + (range.end - 1L);
        ((HttpTransport.HttpRequest)request).addHeader("Range", requestRangeValue);
        boolean lastUseHttpDns = client.isHttpDNS() && !firstRangeRequest;
        // This instance's hash code is passed along with the task id to the loader's fetch.
        return client.getTaskLoader().fetch(request, range, task.getStatistics().taskId, String.valueOf(this.hashCode()), doLog, lastUseHttpDns);
    }

    private long copyStream(Task task, HttpResponse response, long maxSize, long start, boolean firstRangeRequest) throws IOException {
        InputStream input = response.getStream();
        byte[] buffer = new byte[4096];
        PartialFileInputStream stream = task.getStreamHandler();
        // bytesCopied is an absolute file offset starting at start, while position is relative to
        // start.
        long bytesCopied = start;

        while (true) {
            int read = input.read(buffer);
            if (read == -1) {
                break;
            }

            long position = bytesCopied - start;
            if (position == 0L) {
                // On the first chunk, the time to first byte minus the connection time is recorded
                // as stream transfer time.
                DownloadLog downloadLog = client.getTaskLoader().getEntry(response);
                if (downloadLog != null) {
                    downloadLog.streamTransTime = (float)(System.currentTimeMillis() - downloadLog.timestamp) / 1000.0F - downloadLog.connTime;
                }
            }

            // Clamps the last chunk so that at most maxSize bytes are written. For example, with
            // maxSize 10000 after 8192 bytes, a 4096-byte read writes 1808, and the next read
            // gives len 0 and stops.
            int len = (int)Math.min(read, maxSize - position);
            if (task.isCancelled() || task.isFinished() || len <= 0) {
                break;
            }

            // The final argument is true for every copy except a prefetch.
            stream.write(buffer, bytesCopied, len, !firstRangeRequest);
            bytesCopied += len;
        }

        // Any bytes written are merged into cachedRanges under the write lock and persisted, so
        // later serve calls and other tasks see them as cached.
        if (start != bytesCopied) {
            Range cachedRange = new Range(start, bytesCopied);
            rwLock.writeLock().lock();

            try {
                RangeUtils.addAndMerge(cachedRanges, cachedRange);
                boolean result = client.getCacheStore().updateRanges(cacheKey, cachedRanges);
                if (!result) {
                    DeliveryLog.logWarn("FileTask", "updateCachedRanges : write database failed!");
                }
            } finally {
                rwLock.writeLock().unlock();
            }
        }

        return bytesCopied - start;
    }

    private void fetchMissing(Task task, List fetchedRanges) throws MikuException {
        try {
            // The data file lives in the cache directory under the SHA-1 Base64 of the key, and
            // the task's stream is opened over its requested range.
            task.setResolvedUrl(client.getCacheStore().getDirectory() + DeliveryUtils.sha1Base64(this.cacheKey));
            task.setStreamHandler(new PartialFileInputStream(task.getResolvedUrl(), task.getRange()));
        } catch (IOException e) {
            throw new MikuException(e.getMessage());
        }

        TaskLog statistics = task.getStatistics();
        statistics.resStreamTime = (float)(System.currentTimeMillis() - statistics.startTime) / 1000.0F - statistics.cacheMatchTime;
        // When every byte is already cached, the task is paused and reported at once, with no
        // network request.
        if (fetchedRanges.isEmpty()) {
            task.pause();
            task.reportStatistics();
            return;
        }

        Object contentLengthObj = new Object();
        String url = task.getUrl();
        ByteOffset position = task.getCallback();
        Range range = task.getRange();
        Range firstRange = (Range)fetchedRanges.get(0);

        boolean firstRangeRequest;
        // Prefetch applies only when the callback offset is positive, HttpDNS is on, the URL
        // extension or content type marks audio or video, and the first gap starts at the request
        // start.
        if (position.offset > 0L && client.isHttpDNS()) {
            boolean mimeTypeMatched = Pattern.matches("3gp|aac|flac|mpe?g|mp3|mp4|m4a|m4v|m4p|oga|ogg|ogv|wav|webm|mov|m4s", MimeTypeMap.getFileExtensionFromUrl(url));
            boolean contentTypeMatched = contentType != null && (contentType.contains("video") || contentType.contains("audio"));
            firstRangeRequest = (mimeTypeMatched || contentTypeMatched) && range.start == firstRange.start;
        } else {
            firstRangeRequest = false;
        }

        // The lock is taken before submitting, so the fetching thread's notify cannot come before
        // wait. The caller waits only while the content type is unknown, and is woken by
        // doGetRange after the headers arrive or by any failure path.
        synchronized(contentLengthObj) {
            client.getExecutor().execute(new PriorityTask(() -> {
                fetchRanges(fetchedRanges, statistics, task, contentLengthObj, firstRangeRequest);
            }, task.getPriority()));
            if (TextUtils.isEmpty(contentType)) {
                try {
                    contentLengthObj.wait();
                } catch (InterruptedException ignored) {
                    ;
                }
            }
        }

        statistics.resTime = (float)(System.currentTimeMillis() - statistics.startTime) / 1000.0F - statistics.cacheMatchTime - statistics.resStreamTime;
        // Rethrows to the caller any error recorded while the fetching thread was reaching the
        // first response.
        task.checkException(true);
    }

    /**
     * An expected size of Long.MAX_VALUE means an unbounded copy, so no size comparison is made.
     */
    private static void checkFetchResult(Task task, long expectedSize, long actualSize) throws MikuIOException {
        if (task.isCancelled()) {
            throw new CanceledException();
        } else if (task.isFinished()) {
            throw new MikuIOException("The file has been deleted, please download it again");
        } else if (expectedSize != Long.MAX_VALUE && expectedSize != actualSize) {
            throw new MikuIOException("Expect fetch data size " + expectedSize + ", but " + actualSize);
        }
    }

    /**
     * Fills the error fields only when an exception is given, then stamps the total time and logs
     * the entry.
     */
    private static void reportStats(DoLog doLog, Exception exception) {
        if (exception != null) {
            doLog.errMsg = exception.getClass().getSimpleName();
            doLog.errDesc = exception.getMessage();
        }

        doLog.totalTime = (float)(System.currentTimeMillis() - doLog.startTime) / 1000.0F;
        LoggerProvider.getLogger().log(doLog);
    }

    /**
     * Wakes a single waiter; the synchronized block makes notify legal from any thread.
     */
    private static void notifyWaiters(Object monitor) {
        synchronized(monitor) {
            try {
                monitor.notify();
            } catch (IllegalMonitorStateException ignored) {
                ;
            }

        }
    }
}
