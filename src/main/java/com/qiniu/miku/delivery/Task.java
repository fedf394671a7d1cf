/*
 * Represents one download request made by the client. start resets its state, stamps the start
 * time and hands the task to the client's dispatchTask, returning a Result view of it. Other code
 * fills in the file size, content type, headers, resolved URL and a PartialFileInputStream. The
 * finished, paused and error states are pushed onto that stream, both when the state changes and
 * when the stream is attached later. Errors are stored and rethrown through checkException. A
 * TaskLog gathers timings and error details, which reportStatistics sends to the logger.
 */
package com.qiniu.miku.delivery;

import com.qiniu.miku.delivery.core.LoggerProvider;
import com.qiniu.miku.delivery.exception.DnsException;
import com.qiniu.miku.delivery.exception.MikuException;
import com.qiniu.miku.delivery.log.TaskLog;
import com.qiniu.miku.delivery.util.DeliveryLog;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * 下载任务
 */
public class Task {
    private final MikuDeliveryClient client;
    private final String url;
    private final Range range;
    private final long delay;

    /**
     * Written in onException and start and read in checkException; volatile so the writes are
     * visible across threads.
     */
    private volatile MikuException exception;
    private long fileSize;
    private String contentType;
    private PartialFileInputStream streamHandler;
    private Map<String, List<String>> responseHeaders;
    private ByteOffset callback;
    private boolean wifiRequired;
    private int priority;
    /**
     * Created once in the constructor and reused if the task is started again; only startTime is
     * reset by start.
     */
    private final TaskLog statistics;
    private volatile String resolvedUrl;

    //状态
    private volatile boolean running;
    private volatile boolean finished;
    private volatile boolean cancelled;
    private volatile boolean paused;

    Task(MikuDeliveryClient client, String url, Range range, long delay) {
        this.client = client;
        this.url = url;
        this.range = range;
        this.delay = delay;
        // Must come after url and range are assigned, because createStatistics reads both.
        this.statistics = createStatistics();
    }

    final void onException(MikuException ex) {
        DeliveryLog.logError("Task", "exceptionOccurred : " + ex.getMessage());
        this.exception = ex;

        // 只记录下载相关的异常
        if (!(ex instanceof DnsException)) {
            statistics.errMsg = ex.getClass().getSimpleName();
            statistics.errDesc = ex.getMessage();
        }
        // If no stream is attached yet, setStreamHandler copies the error over when one arrives.
        if (streamHandler != null) {
            streamHandler.setError(ex);
        }
    }

    final void setContentType(String value) {
        this.contentType = value;
    }

    final String getContentType() {
        return contentType;
    }

    public void cancel() {
        this.cancelled = true;
        // Clearing running here is what lets start be called again on this task.
        this.running = false;
    }

    final long getDelay() {
        return delay;
    }

    final PartialFileInputStream getStreamHandler() {
        return streamHandler;
    }

    final long getFileSize() {
        return fileSize;
    }

    final Map<String, List<String>> getResponseHeaders() {
        return responseHeaders;
    }

    final ByteOffset getCallback() {
        return callback;
    }

    final int getPriority() {
        return priority;
    }

    final Range getRange() {
        return range;
    }

    final TaskLog getStatistics() {
        return statistics;
    }

    final boolean isCancelled() {
        return this.cancelled;
    }

    final boolean isFinished() {
        return this.finished;
    }

    final boolean isWifiRequired() {
        return wifiRequired;
    }

    final void pause() {
        this.paused = true;
        if (streamHandler != null) {
            // A pause is passed to the stream as a completed state.
            streamHandler.setComplete(true);
        }
    }

    final void finish() {
        this.finished = true;
        if (streamHandler != null) {
            // A finish is passed to the stream as a deleted state.
            streamHandler.setDeleted(true);
        }
    }

    final void reportStatistics() {
        // Elapsed seconds minus the three phase times, so those times are treated as seconds. For
        // example, 5 s elapsed with 1.5, 0.5 and 2 gives transTime 1.0.
        statistics.transTime = (System.currentTimeMillis() - statistics.startTime) / 1000.0f - statistics.httpDoTime - statistics.cacheMatchTime - statistics.resStreamTime;
        statistics.totalTime = (System.currentTimeMillis() - statistics.startTime) / 1000.0f;
        LoggerProvider.getLogger().log(statistics);
    }

    final String getUrl() {
        return url;
    }

    public Task setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public Task setWifiRequired(boolean wifiRequired) {
        this.wifiRequired = wifiRequired;
        return this;
    }

    public Result start() throws MikuException {
        // running is cleared only by cancel, so calling start again without a cancel throws.
        if (this.running) {
            throw new MikuException("Task is running.");
        }

        this.running = true;
        this.cancelled = false;
        this.paused = false;
        // The previous error is cleared so that checkException on the new run does not rethrow it.
        this.exception = null;
        statistics.startTime = System.currentTimeMillis();
        client.dispatchTask(this);
        return new Result(this);
    }

    final String getResolvedUrl() {
        return resolvedUrl;
    }

    final void checkException(boolean free) throws MikuException {
        if (this.exception == null) {
            return;
        }
        // 就算处理失败也应该抛出请求时的异常
        try {
            // The stream is closed only when free is true; an IOException from close is ignored so
            // the stored error is still thrown.
            if (streamHandler != null && free) {
                streamHandler.close();
            }
        } catch (IOException ignored) {
        }
        throw this.exception;
    }

    final void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    final void setResponseHeaders(Map<String, List<String>> headers) {
        this.responseHeaders = headers;
    }

    final void setResolvedUrl(String resolvedUrl) {
        this.resolvedUrl = resolvedUrl;
    }

    final TaskLog createStatistics() {
        TaskLog statistics = new TaskLog();
        statistics.timestamp = System.currentTimeMillis();
        statistics.taskId = String.valueOf(this.hashCode());
        statistics.url = url;
        statistics.rangeStart = range.start;
        statistics.rangeEnd = range.end;
        return statistics;
    }

    final void setStreamHandler(PartialFileInputStream fileStream) {
        streamHandler = fileStream;
        // Replays the states already reached onto the new stream, matching what finish, pause and
        // onException would have set.
        streamHandler.setDeleted(finished);
        streamHandler.setComplete(paused);
        streamHandler.setError(exception);
        // Closing the stream cancels this task.
        streamHandler.setCloseListener(this::cancel);
    }

    /**
     * 设置回调句柄
     */
    final void setCallback(ByteOffset callback) {
        this.callback = callback;
    }

}
