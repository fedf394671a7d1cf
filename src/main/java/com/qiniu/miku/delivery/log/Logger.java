/*
 * Buffers LogRecord rows as CSV grouped by log name and uploads them in batches with signed POST
 * requests. Rows gather in pendingLogs under batchLock. A flush happens after 100 rows in total or
 * every 30 seconds on the Logger thread, and the upload runs on the ReportThread handler. A
 * payload that fails to upload is written to logs.log; the next log call re-reads that file when
 * cacheDirty is set and sends it again. fileLock guards the cache file and cacheDirty.
 */
package com.qiniu.miku.delivery.log;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.qiniu.miku.delivery.util.DeliveryLog;
import com.qiniu.miku.delivery.util.DeliveryUtils;

import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 日志管理器
 *
 */
public final class Logger {

    private final Object fileLock = new Object();
    private final Object batchLock = new Object();

    private final String accessKey;
    private final String secretKey;
    private final String logDir;
    private final Handler reportHandler;
    private final Handler loggerHandler;

    private DeviceInfo deviceInfo;
    private final File cacheFile;

    /**
     * One batch per log name; each keeps its header for good, and only its rows are cleared on
     * flush.
     */
    private final ConcurrentHashMap<String, LogBatch> pendingLogs = new ConcurrentHashMap<>();
    /**
     * Rows added since the last flush, counted across all names.
     */
    private volatile int pendingCount;
    /**
     * Starts true so that the first log call reads any payload already left in the cache file.
     */
    private volatile boolean cacheDirty = true;

    private Logger(Context context, String accessKey, String secretKey, String logDir) {
        this.accessKey = accessKey;
        this.secretKey = secretKey;

        // With no logDir given, the app's files directory is used; in both cases a log/ subfolder
        // holds the file.
        if (TextUtils.isEmpty(logDir)) {
            logDir = context.getFilesDir().getAbsolutePath();
        }
        this.logDir = logDir + "/log/";

        this.deviceInfo = new DeviceInfo();
        this.deviceInfo.osVersion = DeliveryUtils.getOsVersion();
        this.deviceInfo.appVersion = DeliveryUtils.getAppVersionTag(context);
        this.deviceInfo.sdkVersion = "Android SDK 1.1.2";
        this.deviceInfo.deviceModel = DeliveryUtils.getDeviceModel();
        this.deviceInfo.deviceId = DeliveryUtils.getDeviceId(context);

        this.cacheFile = createCacheFile();

        HandlerThread thread = new HandlerThread("ReportThread");
        thread.start();
        this.reportHandler = new Handler(thread.getLooper());

        thread = new HandlerThread("Logger");
        thread.start();
        this.loggerHandler = new Handler(thread.getLooper());
        // The first timed flush runs FLUSH_INTERVAL (30000 ms) after construction.
        this.loggerHandler.postDelayed(this.flushTask, FLUSH_INTERVAL);
    }

    public static Logger create(Context context, String accessKey, String secretKey, String logDir) {
        return new Logger(context, accessKey, secretKey, logDir);
    }

    private final Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            // A forced flush sends any pending rows, even a single one, and the task then reposts
            // itself so the timer keeps repeating.
            synchronized (batchLock) {
                flush(true);
            }
            loggerHandler.postDelayed(this, FLUSH_INTERVAL);
        }
    };

    /**
     * 记录一条日志
     * @param record 日志记录
     */
    public synchronized void log(LogRecord record) {
        synchronized (batchLock) {
            String logName = record.getLogName();
            // The first record of a name creates its batch, with the header taken from that
            // record's columns.
            if (!this.pendingLogs.containsKey(logName)) {
                String header = toCsvLine(record.getColumns());
                LogBatch batch = new LogBatch(header, new ArrayList<String>());
                this.pendingLogs.put(logName, batch);
            }
            this.pendingLogs.get(logName).getRecords().add(toCsvLine(record.getValues()));
            this.pendingCount++;
            // A non-forced flush sends only at BATCH_LIMIT; for example the 100th row triggers it,
            // and pendingCount drops back to 0.
            flush(false);
        }

        // Retries any failed payload on the calling thread after batchLock is released.
        synchronized (fileLock) {
            loadCache();
        }
    }

    private void flush(boolean force) {
        if (this.pendingCount >= BATCH_LIMIT || (force && this.pendingCount > 0)) {
            // Removes every queued flushTask and posts it again, so the next timed flush comes a
            // full interval later and only one copy stays queued.
            this.loggerHandler.removeCallbacksAndMessages(null);
            this.loggerHandler.postDelayed(this.flushTask, FLUSH_INTERVAL);
            this.pendingCount = 0;

            // The first payload line lists every batch name separated by commas. keySet and values
            // are both read under batchLock, so no batch can be added between the two reads. A
            // name logged earlier stays listed even with no new rows, and then only its header is
            // sent.
            String logNames = toCsvLine(((AbstractMap<String, LogBatch>) pendingLogs).keySet().toArray(new String[]{}));

            StringBuilder sb = new StringBuilder();

            // Each batch adds its header, its rows and a blank line; toCsvLine already ends each
            // line with the line separator.
            for (LogBatch batch : this.pendingLogs.values()) {
                sb.append(batch.getHeader());
                for (String row : batch.getRecords()) {
                    sb.append(row);
                }
                sb.append(System.lineSeparator());
                batch.getRecords().clear();
            }

            // The finished payload is handed to ReportThread, which keeps network work off the
            // caller and off the Logger thread.
            reportHandler.post(() -> appendToCache(logNames, sb));
        }
    }

    private void appendToCache(String logNames, StringBuilder sb) {
        // Try send
        String content = sb.toString();
        // The upload is tried first, and only a failure touches the file. FileWriter without
        // append truncates, so the file holds only the latest failed payload, with its names line
        // first.
        if (!upload(logNames, content)) {
            synchronized (fileLock) {
                BufferedWriter writer = null;
                try {
                    writer = new BufferedWriter(new FileWriter(this.cacheFile));
                    writer.write(logNames);
                    writer.write(content);
                    cacheDirty = true;
                } catch (IOException | NullPointerException e) {
                    e.printStackTrace();
                } finally {
                    if (writer != null) {
                        try {
                            writer.flush();
                            writer.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Called under fileLock from log(). Clearing the flag before the upload is posted lets
     * uploadAndClear tell whether appendToCache wrote a newer payload in the meantime.
     */
    private void loadCache() {
        if (cacheDirty) {
            cacheDirty = false;

            try (Scanner scanner = new Scanner(cacheFile)) {
                String logNames = null;
                if (scanner.hasNextLine()) {
                    logNames = scanner.nextLine();
                }

                // An empty file has no first line, so there is nothing to send.
                if (logNames == null) {
                    clearCacheFile();
                    return;
                }

                StringBuilder sb = new StringBuilder();
                // The remaining lines are joined again with \n, whatever separator was written.
                while (scanner.hasNextLine()) {
                    sb.append(scanner.nextLine()).append("\n");
                }

                String names = logNames;
                reportHandler.post(() -> uploadAndClear(names, sb));
            } catch (Exception e) {
                DeliveryLog.logError("Logger", "Error to read cache file: " + e.getMessage());
                clearCacheFile();
            }
        }
    }

    /**
     * Runs on ReportThread. A failure sets the flag so the next log call tries again; a success
     * empties the file only if no newer payload arrived while this upload ran.
     */
    private void uploadAndClear(String logNames, StringBuilder sb) {
        boolean ok = upload(logNames, sb.toString());
        synchronized (fileLock) {
            if (!ok) {
                cacheDirty = true;
            } else if (!cacheDirty) {
                clearCacheFile();
            }
        }
    }

    private boolean upload(String logNames, String content) {
        // trim drops the trailing line separator of the names line before it becomes the URL path,
        // for example TaskLog,DoLog.
        String url = "https://api.resolver.example/v1/log/" + logNames.trim();

        // Up to three attempts: 2xx returns true, 4xx returns false at once, and any other status
        // or an IOException moves on. For example 503, 503, 200 succeeds on the third try, while
        // three 503s return false.
        for (int i = 0; i < 3; i++) {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "text/multi-csv");
                conn.setRequestProperty("x-Env", this.deviceInfo.toString());

                String auth = DeliveryUtils.buildAuthHeader(url, accessKey, secretKey);
                conn.setRequestProperty("Authorization", auth);
                conn.connect();

                // The body is sent as UTF-8 and the stream is closed before the status is read.
                try (DataOutputStream out = new DataOutputStream(conn.getOutputStream())) {
                    out.write(content.getBytes(StandardCharsets.UTF_8));
                    out.flush();
                }

                int code = conn.getResponseCode();

                if (code >= 200 && code < 300) {
                    return true;
                } else if (code >= 400 && code < 500) {
                    DeliveryLog.logError("Logger", "Invalid request : " + code + ", " + conn.getResponseMessage());
                    return false;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }

        return false;
    }

    /**
     * Empties the file in place instead of deleting it; a missing file stays missing.
     */
    private void clearCacheFile() {
        try {
            if (!cacheFile.exists()) {
                return;
            }
            FileWriter fw = new FileWriter(this.cacheFile);
            fw.write("");
            fw.flush();
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates log/ and logs.log if absent; a creation failure is only printed.
     */
    private File createCacheFile() {
        File file = new File(this.logDir + "logs.log");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Joins fields with commas and ends the line with the platform line separator; null fields
     * become empty and values are not quoted. For example, fields a, null, c give a,,c followed by
     * the separator.
     */
    private static String toCsvLine(String[] fields) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < fields.length; ++i) {
            if (fields[i] == null) {
                sb.append("");
                if (i != fields.length - 1) {
                    sb.append(",");
                }
            } else if (i != fields.length - 1) {
                sb.append(fields[i]).append(",");
            } else {
                sb.append(fields[i]);
            }
        }
        return sb.append(System.lineSeparator()).toString();
    }

    /**
     * Pending rows, counted over all names, that trigger a flush.
     */
    private static final int BATCH_LIMIT = 100;
    /**
     * Milliseconds between timed flushes, as postDelayed expects; 30000 is 30 seconds.
     */
    private static final int FLUSH_INTERVAL = 30000;
}
