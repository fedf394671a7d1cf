/*
 * Holds the size, directory and database name that client creation passes to the disk cache.
 */
package com.qiniu.miku.delivery;

public class CacheConfig {
    long cacheSize;
    String dir;
    String dbName;

    public CacheConfig(long cacheSize, String dir, String dbName) {
        this.cacheSize = cacheSize;
        this.dir = dir;
        this.dbName = dbName;
    }
}
