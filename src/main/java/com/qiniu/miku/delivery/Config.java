package com.qiniu.miku.delivery;

/**
 * create replaces a null cacheConfig in place, so a supplied Config is modified.
 */
public class Config {
    private static final int DEFAULT_WORKERS = 8;

    public CacheConfig cacheConfig;
    // 启用 httpDNS
    public boolean httpDNS = false;
    // 线程池容量
    public int workers = DEFAULT_WORKERS;
    // 指定 DNS 解析器
    public DNSResolver resolver;
    // 用于将 URL 转换为缓存 key
    public CacheURL cacheURL;
}
