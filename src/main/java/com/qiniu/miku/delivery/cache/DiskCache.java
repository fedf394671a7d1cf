/*
 * Keeps a persistent index of cached entries, plus stored DNS results, in SQLite tables dc and
 * dns. Cache files live under <dir>/dcr/ and are named by DeliveryUtils.sha1Base64 of the key.
 * open loads every dc row into the items map and builds currentSize from each entry's ranges
 * string. Writers update the database first, then change items and currentSize only if a row was
 * affected. evictFor removes the least recently used entries until a new size fits maxSize. Public
 * methods lock on the instance, and every writer returns false or does nothing once close has run.
 */
package com.qiniu.miku.delivery.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.qiniu.miku.delivery.Range;
import com.qiniu.miku.delivery.util.DeliveryLog;
import com.qiniu.miku.delivery.util.DeliveryUtils;
import com.qiniu.miku.delivery.util.RangeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class DiskCache {
    /**
     * The code reads these names by position (0 key, 1 etag, 2 expiry_time, 3 last_modified, 4
     * file_size, 5 udt, 6 used_time, 7 headers, 8 ranges), so the order must stay as it is.
     */
    final static private String[] CACHE_COLUMNS = new String[]
            {"cache_key", "etag", "expiry_time", "last_modified", "file_size", "udt", "used_time", "headers", "ranges"};
    final static private String[] DNS_COLUMNS = new String[]
            {"domain","dns_result","update_time"};

    /**
     * cache_key is the primary key, which lets put replace an existing row through
     * CONFLICT_REPLACE.
     */
    final static private String CREATE_CACHE_SQL = "CREATE TABLE IF NOT EXISTS dc (cache_key TEXT NOT NULL UNIQUE PRIMARY KEY,file_size LONG, etag TEXT, expiry_time LONG, last_modified TEXT, udt INTEGER, used_time INTEGER, headers TEXT, ranges TEXT);";
    final static private String CREATE_DNS_SQL = "CREATE TABLE IF NOT EXISTS dns (domain TEXT NOT NULL UNIQUE PRIMARY KEY,dns_result TEXT,update_time LONG);";

    private final String directory;
    /**
     * In-memory copy of the dc table, keyed by cache_key; getItem reads only this map.
     */
    private final HashMap<String, CacheItem> items = new HashMap<>();
    private volatile boolean closed = false;
    private SQLiteOpenHelper dbHelper;
    /**
     * Running total of each item's contribution: the value RangeUtils.parseLastGroupLong takes
     * from its ranges, or in updateRanges the end of the last Range.
     */
    private long currentSize;
    private long maxSize;

    private DiskCache(Context context, String directory, String dbName, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
        // Keeps the application context rather than the caller's context.
        this.dbHelper = new CacheDbHelper(context.getApplicationContext(), dbName);
    }


    /**
     * Returns null when the context is null or the directory cannot be created; otherwise returns
     * a cache already loaded from the database.
     */
    public static DiskCache open(Context context, String directory, String dbName, long maxSize) {
        if (context == null) {
            DeliveryLog.logError("Cache", "open cache failed, no context!");
            return null;
        }

        String dir = TextUtils.isEmpty(directory) ? context.getFilesDir().getAbsolutePath() : directory;
        // For example, a files dir of "/data/app/files" gives "/data/app/files/dcr/".
        dir += "/dcr/";
        if (!new File(dir).exists() && !new File(dir).mkdirs()) {
            DeliveryLog.logError("Cache", "open cache failed, dir = " + dir);
            return null;
        }

        // A maxSize of 0 or less falls back to 5 GiB (5368709120).
        maxSize = maxSize > 0 ? maxSize : 5L * 1024 * 1024 * 1024;
        dbName = TextUtils.isEmpty(dbName) ? "miku_delivery.db" : dbName;
        DiskCache cache = new DiskCache(context, dir, dbName, maxSize);
        // The first database access creates the tables through CacheDbHelper.onCreate if they are
        // missing.
        Cursor cursor = cache.dbHelper.getReadableDatabase().query("dc", CACHE_COLUMNS, null, null, null, null, null);
        while (cursor.moveToNext()) {
            CacheItem cacheItem = new CacheItem();
            cacheItem.key = cursor.getString(cursor.getColumnIndex(CACHE_COLUMNS[0]));
            cacheItem.fileSize = cursor.getLong(cursor.getColumnIndex(CACHE_COLUMNS[4]));
            cacheItem.etag = cursor.getString(cursor.getColumnIndex(CACHE_COLUMNS[1]));
            cacheItem.expiryTime = cursor.getLong(cursor.getColumnIndex(CACHE_COLUMNS[2]));
            cacheItem.lastModified = cursor.getString(cursor.getColumnIndex(CACHE_COLUMNS[3]));
            cacheItem.udt = cursor.getLong(cursor.getColumnIndex(CACHE_COLUMNS[5]));
            cacheItem.usedTime = cursor.getLong(cursor.getColumnIndex(CACHE_COLUMNS[6]));
            cacheItem.headers = cursor.getString(cursor.getColumnIndex(CACHE_COLUMNS[7]));
            cacheItem.ranges = cursor.getString(cursor.getColumnIndex(CACHE_COLUMNS[8]));
            cache.items.put(cacheItem.key, cacheItem);

            cache.currentSize += RangeUtils.parseLastGroupLong(cacheItem.ranges);
        }
        cursor.close();
        return cache;
    }

    /**
     * Calling close again does nothing; afterwards dbHelper is null, so writers rely on the
     * isClosed check.
     */
    synchronized public void close() {
        if (isClosed()) return;

        this.closed = true;
        this.dbHelper.close();
        this.dbHelper = null;
    }

    /**
     * Logs an error every time it finds the cache closed, so each rejected call leaves a log line.
     */
    synchronized public boolean isClosed() {
        if (this.closed) {
            DeliveryLog.logError("Cache", "Database is closed!");
        }
        return this.closed;
    }

    public String getDirectory() {
        return directory;
    }

    /**
     * Reads the dns table directly on each call; DNS rows are not kept in memory.
     */
    synchronized public List<DnsItem> getDnsItems() {
        List<DnsItem> items = new ArrayList<>();
        Cursor dns = dbHelper.getReadableDatabase().query("dns", DNS_COLUMNS,
                null, null, null, null, null);
        while (dns.moveToNext()) {
            DnsItem dnsItem = new DnsItem();
            dnsItem.domain = dns.getString(dns.getColumnIndex(DNS_COLUMNS[0]));
            dnsItem.dnsResult = dns.getString(dns.getColumnIndex(DNS_COLUMNS[1]));
            dnsItem.updateTime = dns.getLong(dns.getColumnIndex(DNS_COLUMNS[2]));
            items.add(dnsItem);
        }
        dns.close();
        return items;
    }

    synchronized public CacheItem getItem(String key) {
        return this.items.get(key);
    }

    /**
     * usedTime sets the eviction order. The in-memory item is updated only when the database row
     * changed.
     */
    synchronized public boolean updateUsedTime(String key, long usedTime) {
        if (isClosed()) return false;
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(CACHE_COLUMNS[6], usedTime);
        int rows = database.update("dc", values, CACHE_COLUMNS[0] + "=?", new String[]{key});
        if (rows > 0) {
            CacheItem cacheItem = this.items.get(key);
            cacheItem.usedTime = usedTime;
            this.items.put(key, cacheItem);
        }
        return rows > 0;
    }

    /**
     * The database row and its size share go first, then the file named sha1Base64(key) is deleted
     * whether or not a row was found.
     */
    synchronized public void remove(String key) {
        if (!isClosed()) {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            boolean success = database.delete("dc", CACHE_COLUMNS[0] + "=?", new String[]{key}) > 0;
            if (success) {
                this.currentSize -= RangeUtils.parseLastGroupLong(this.items.get(key).ranges);
                this.items.remove(key);
            }
            if (!success) DeliveryLog.logError("Cache", "Delete cache file failed. key = " + key);
            File file = new File(this.directory, DeliveryUtils.sha1Base64(key));
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Empties both tables and the in-memory map, sets currentSize to 0 and passes the cache
     * directory to DeliveryUtils.deleteRecursively.
     */
    synchronized public void clear() {
        if (!isClosed()) {
            dbHelper.getReadableDatabase().execSQL("delete from " + "dc");
            dbHelper.getReadableDatabase().execSQL("delete from " + "dns");
            items.clear();
            currentSize = 0;
            DeliveryUtils.deleteRecursively(directory);
        }
    }

    synchronized public boolean put(CacheItem item) {
        if (isClosed()) return false;

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(CACHE_COLUMNS[0], item.key);
        values.put(CACHE_COLUMNS[4], item.fileSize);
        values.put(CACHE_COLUMNS[1], item.etag);
        values.put(CACHE_COLUMNS[2], item.expiryTime);
        values.put(CACHE_COLUMNS[3], item.lastModified);
        values.put(CACHE_COLUMNS[5], item.udt);
        values.put(CACHE_COLUMNS[6], item.usedTime);
        values.put(CACHE_COLUMNS[7], item.headers);
        values.put(CACHE_COLUMNS[8], item.ranges);
        // insertWithOnConflict returns the new row id, or -1 on failure, so only a positive result
        // updates memory.
        long result = db.insertWithOnConflict("dc", null, values, SQLiteDatabase.CONFLICT_REPLACE);

        if (result > 0) {
            // The old entry's share is taken away first, so replacing ranges ending at 100 with
            // ranges ending at 300 adds 200 in total.
            if (items.containsKey(item.key)) {
                this.currentSize -= RangeUtils.parseLastGroupLong(this.items.get(item.key).ranges);
            }
            this.currentSize += RangeUtils.parseLastGroupLong(item.ranges);
            this.items.put(item.key, item);
        }
        return result > 0;
    }

    /**
     * Stores ranges.toString() as the new ranges string. The key must already be in items, because
     * its old share is read from there.
     */
    synchronized public boolean updateRanges(String key, List<Range> ranges) {
        if (isClosed()) return false;

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(CACHE_COLUMNS[8], ranges.toString());
        long result = db.update("dc", values, CACHE_COLUMNS[0] + "=?", new String[]{key});
        if (result > 0) {
            this.currentSize -= RangeUtils.parseLastGroupLong(this.items.get(key).ranges);
            // For example, an old share of 100 and a new list whose last Range ends at 250 add
            // 150; an empty list adds 0.
            this.currentSize += ranges.isEmpty() ? 0 : ranges.get(ranges.size() - 1).end;
            this.items.get(key).ranges = ranges.toString();
        }
        return result > 0;
    }


    synchronized public boolean putDns(String domain, String dnsResult) {
        if (isClosed()) return false;

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("domain", domain);
        values.put("dns_result", dnsResult);
        // update_time records when this result was stored, in milliseconds.
        values.put("update_time", System.currentTimeMillis());
        long result = db.insertWithOnConflict("dns", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return result > 0;
    }

    /**
     * Frees room for newSize under key. It returns true at once for sizes of 0 or less, and false
     * when newSize alone exceeds maxSize. Otherwise it removes entries from the oldest usedTime
     * upward until currentSize + newSize is at most maxSize or none are left, and it returns true
     * even if the sum still does not fit. For example, with maxSize 100, A (used 1, share 30) and
     * B (used 2, share 60), a newSize of 40 removes A: 60 + 40 = 100 stops the loop.
     */
    synchronized public boolean evictFor(String key, long newSize) {
        if (isClosed()) return false;

        if (newSize <= 0) {
            return true;
        }

        if (newSize > this.maxSize) {
            DeliveryLog.logError("Cache", "size is bigger than cache size");
            return false;
        }

        List<CacheItem> items = new ArrayList<>(this.items.values());
        if (this.items.get(key) != null) {//该 key 原有的条目会被覆盖，不参与淘汰
            items.remove(this.items.get(key));
        }

        // 按最近使用时间从旧到新淘汰
        Collections.sort(items, (o1, o2) -> Long.compare(o1.usedTime, o2.usedTime));
        while (this.currentSize + newSize > this.maxSize && !items.isEmpty()) {
            // remove is synchronized on the same instance; the lock is re-entrant, so the call is
            // made while the lock is still held.
            remove(items.remove(0).key);
        }
        return true;
    }

    /**
     * Opens the database at schema version 1, with an empty onUpgrade. Write-ahead logging lets
     * reads go on while a write is in progress.
     */
    final static class CacheDbHelper extends SQLiteOpenHelper {
        CacheDbHelper(Context context, String dbName) {
            super(context, dbName, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            sqLiteDatabase.execSQL(CREATE_CACHE_SQL);
            sqLiteDatabase.execSQL(CREATE_DNS_SQL);
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        }

        @Override
        public void onConfigure(SQLiteDatabase db) {
            super.onConfigure(db);
            db.enableWriteAheadLogging();
        }
    }

    /**
     * One dc row. fileSize stays -1 until it is set, and ranges holds the string form of a
     * List<Range>.
     */
    static final public class CacheItem {
        public String key;
        public long fileSize = -1;
        public String etag;
        public long expiryTime;
        public String lastModified;
        public long udt;
        public long usedTime;
        public String headers;
        public String ranges;

        @Override
        public String toString() {
            return "CacheItem{" +
                    " key=" + key +
                    ", fileSize=" + fileSize +
                    ", etag=" + etag +
                    ", expiryTime=" + expiryTime +
                    ", lastModified=" + lastModified +
                    ", udt=" + udt +
                    ", usedTime=" + usedTime +
                    ", headers=" + headers +
                    ", cachedRanges=" + ranges +
                    " }";
        }
    }

    /**
     * One row of the dns table.
     */
    static final public class DnsItem {
        public String domain;
        public String dnsResult;
        public long updateTime;

        @Override
        public String toString() {
            return "DNSItem{" +
                    " domain=" + domain +
                    ", dnsResult=" + dnsResult +
                    ", updateTime=" + updateTime +
                    " }";
        }
    }
}
