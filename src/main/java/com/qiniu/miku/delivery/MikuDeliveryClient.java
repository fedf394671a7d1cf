/*
 * Builds and owns one caching download client. create checks the credentials, opens the disk
 * cache, starts logging, and builds the URL resolver, the task dispatcher and a fixed-size
 * priority thread pool. Tasks made by createTask come back through dispatchTask. It checks the
 * URL, rewrites it to a cache key and shares one FileTask per key through a concurrent map. A
 * volatile closed flag is set once by close. After that, dispatchTask throws, and clearCache and
 * makeProxyURL log an error and return early.
 */
package com.qiniu.miku.delivery;

import android.content.Context;
import android.text.TextUtils;

import com.qiniu.miku.delivery.cache.DiskCache;
import com.qiniu.miku.delivery.core.LoggerProvider;
import com.qiniu.miku.delivery.dns.CdnUrlResolver;
import com.qiniu.miku.delivery.exception.MikuException;
import com.qiniu.miku.delivery.util.DeliveryLog;
import com.qiniu.miku.delivery.util.HttpHeaders2;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * MikuDeliveryClient 缓存管理、下载任务管理类
 */
public class MikuDeliveryClient {

    /**
     * Turns task URLs into cache keys and per-URL rule configs, and keeps its own cache, which
     * clearCache also empties.
     */
    private final CdnUrlResolver source;
    private final DiskCache cacheStore;
    // 线程池
    private final ThreadPoolExecutor executor;
    // 每个缓存 key 对应的 FileTask
    private final ConcurrentHashMap<String, FileTask> clients;
    // local proxy server
    private final ProxyUrlRegistry proxyServer;
    private final TaskDispatcher taskLoader;
    private final Context context;
    /**
     * Volatile so that a close on one thread is seen by calls on other threads; nothing in this
     * class sets it back to false.
     */
    private volatile boolean closed = false;
    // 是否启用 httpDNS
    private final boolean httpDNS;

    /**
     * 包内构造方法，client 需要通过 create 方法创建
     */
    MikuDeliveryClient(Context context, DiskCache cacheStore, TaskDispatcher taskLoader, CdnUrlResolver source, boolean httpDNS, ThreadPoolExecutor threadPool) {
        // Keeps the application context rather than the caller's, so a short-lived context passed
        // in is not retained.
        this.context = context.getApplicationContext();
        this.cacheStore = cacheStore;
        this.taskLoader = taskLoader;
        this.source = source;
        this.httpDNS = httpDNS;
        this.clients = new ConcurrentHashMap<>();
        this.executor = threadPool;
        this.proxyServer = new ProxyUrlRegistry(this);
    }

    /**
     * 创建 Client，每个 Client 相当于一个缓存池
     *
     * @param context   上下文环境(Application)
     * @param appID     AppID
     * @param appSecret AppSecret
     * @param config    MikuDeliveryClient 配置类
     */
    public static MikuDeliveryClient create(Context context, String appID, String appSecret, Config config) {
        // Missing credentials make creation return null instead of throwing, so callers must check
        // the result for null.
        if (TextUtils.isEmpty(appID) || TextUtils.isEmpty(appSecret)) {
            DeliveryLog.logError("MikuDeliveryClient", "Invalid authorization params, " +
                    "check appID & appSalt please!");
            return null;
        }

        // A null config falls back to the defaults in Config: 8 workers, httpDNS off, and no
        // custom resolver or cache-URL mapper.
        Config conf = (config != null) ? config : new Config();

        // 未配置缓存时使用默认参数
        if (conf.cacheConfig == null) {
            // Zero size and null directory and name are passed straight to DiskCache.open, which
            // decides what they mean.
            conf.cacheConfig = new CacheConfig(0, null, null);
        }
        DiskCache cacheStore = DiskCache.open(
                context, conf.cacheConfig.dir, conf.cacheConfig.dbName, conf.cacheConfig.cacheSize);
        if (cacheStore == null) {
            DeliveryLog.logError("MikuDeliveryClient", "create client failed, cache open error!");
            return null;
        }


        // Logging is set up only after the cache opened, so a failed create returns before logging
        // is initialised.
        LoggerProvider.init(context, appID, appSecret, context.getFilesDir().getPath());

        HttpTransport httpClient = new HttpTransport(context.getApplicationContext());

        // 分发器
        CdnUrlResolver source = CdnUrlResolver.create(cacheStore, appID, appSecret, conf.resolver, conf.cacheURL);
        TaskDispatcher taskLoader = TaskDispatcher.create(httpClient, source);

        int workers = conf.workers;
        // Core and maximum sizes are equal, so the pool keeps exactly workers threads, and the
        // unbounded queue holds extra work instead of adding threads. The PriorityBlockingQueue
        // has no comparator, so queued runnables must be Comparable. A workers value of zero or
        // less makes the ThreadPoolExecutor constructor throw IllegalArgumentException.
        ThreadPoolExecutor threadPool =
                new ThreadPoolExecutor(workers, workers, 0, TimeUnit.SECONDS, new PriorityBlockingQueue<>(), new ClientThreadFactory());

        return new MikuDeliveryClient(context, cacheStore, taskLoader, source, conf.httpDNS, threadPool);

    }

    /**
     * 分发任务
     *
     * @param task 下载任务
     */
    final FileTask dispatchTask(Task task) throws MikuException {
        if (closed) {
            throw new MikuException("MikuDeliveryClient has already closed!");
        }

        String rewriteUrl;
        try {
            if (HttpHeaders2.extractHost(task.getUrl()) == null || !task.getUrl().startsWith("http")) {
                DeliveryLog.logError("MikuDeliveryClient", "Invalid url!");
                throw new MikuException("Invalid url!");
            }
            // 计算 url 对应的 resource key
            rewriteUrl = source.rewriteUrl(task.getUrl());
            // The rule config is looked up with the original URL, not the rewritten key.
            task.setCallback(source.getRuleConfig(task.getUrl()));
        } catch (MikuException e) {
            // 发生异常时，在统计信息中进行上报
            task.onException(e);
            // The failure is stored on the task and its statistics are reported before rethrowing,
            // so rejected tasks are still logged.
            task.reportStatistics();
            throw e;
        }

        // 每个 key 都对应着一个 client
        FileTask created = new FileTask(context, this);
        // putIfAbsent lets concurrent tasks with the same key share one FileTask; the new one is
        // dropped if another thread stored first. clearCache empties this map, so later tasks for
        // that key get a fresh FileTask.
        FileTask loader = clients.putIfAbsent(rewriteUrl, created);
        if (loader == null) {
            loader = created;
        }
        // Every task is served by the shared loader, whether it created the loader or found it
        // already in the map.
        loader.serve(rewriteUrl, task);
        return loader;
    }

    final TaskDispatcher getTaskLoader() {
        return taskLoader;
    }

    final ThreadPoolExecutor getExecutor() {
        return executor;
    }

    /**
     * 清空缓存
     */
    public void clearCache() {
        if (closed) {
            DeliveryLog.logError("MikuDeliveryClient", "MikuDeliveryClient has already closed!");
            return;
        }

        // Drops the per-key FileTasks first, then empties the disk cache and the resolver's cache.
        this.clients.clear();
        this.cacheStore.clear();
        this.source.clearCache();
    }

    /**
     * Client 销毁，资源释放
     */
    public void close() {
        if (this.closed) {
            DeliveryLog.logError("MikuDeliveryClient", "MikuDeliveryClient has already closed!");
            return;
        }

        // The flag is set before stopping anything, so dispatches arriving during shutdown are
        // rejected.
        this.closed = true;
        this.proxyServer.stop();
        // shutdown stops new submissions but still runs work already queued.
        this.executor.shutdown();
        this.cacheStore.close();
    }

    /**
     * 构建任务创建器
     *
     * @param url 任务链接
     */
    public Task createTask(String url) {
        return createTask(url, null);
    }

    final boolean isHttpDNS() {
        return httpDNS;
    }

    /**
     * return null when fail, or proxy url
     */
    public String makeProxyURL(String url) {
        if (this.closed) {
            DeliveryLog.logError("MikuDeliveryClient", "MikuDeliveryClient has already closed!");
            return null;
        }
        // Returns the proxy URL, or null when registration fails.
        return proxyServer.register(url);
    }

    /**
     * 构建任务创建器
     *
     * @param url   任务链接
     * @param range 任务范围
     */
    public Task createTask(String url, Range range) {
        return createTask(url, range, 0);
    }

    /**
     * 构建任务创建器
     *
     * @param url   任务链接
     * @param range 任务范围
     * @param delay 任务延迟时间
     */
    public Task createTask(String url, Range range, long delay) {
        if (range == null) {
            // Range turns an end of -1 into Long.MAX_VALUE, so the default range covers the whole
            // file.
            range = new Range(0, -1);
        }

        //去除 url fragment
        int idx = url.indexOf("#");
        if (idx > 0) {
            url = url.substring(0, idx);
        }

        return new Task(this, url, range, delay);
    }

    final DiskCache getCacheStore() {
        return cacheStore;
    }
}
