package com.qiniu.miku.delivery;

/**
 * Supplied through Config and handed to CdnUrlResolver.create to map URLs to cache keys.
 */
public interface CacheURL {
    // 检查原始 URL，返回需要缓存的 URL
    String cacheURLFn(String url);
}
