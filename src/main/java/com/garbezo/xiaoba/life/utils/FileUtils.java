/*
 * Groups file helpers. The text and byte writers share one write method that creates missing
 * parent folders first. queryPath turns a file or content address into a path, and
 * toFileSizeString formats byte counts. The WebView cache helpers measure and empty the app's
 * "webview" folder by recursing through it. I/O failures are logged and reported as null or false,
 * not thrown.
 */
package com.garbezo.xiaoba.life.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Text and byte files, content paths, and the WebView's cache.
 */
public class FileUtils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /** The whole file as text; null when it is missing or unreadable. */
    public static String readText(String filePath) {
        File file = new File(filePath);
        // A missing path or a directory returns null before any stream is opened.
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new java.io.FileInputStream(file)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // All bytes are gathered first and then decoded, so a multibyte UTF-8 character split
            // across two 8192-byte reads still decodes correctly.
            return new String(out.toByteArray(), UTF_8);
        } catch (IOException e) {
            LogUtils.w(e);
            return null;
        }
    }

    /** Replaces the file's content with text. */
    public static boolean writeText(String filePath, String text) {
        // text must not be null, since getBytes is called on it.
        return write(filePath, text.getBytes(UTF_8), false);
    }

    /** Adds text to the end of the file as a line of its own. */
    public static boolean appendText(String filePath, String text) {
        // Each call ends its text with a CRLF, so appending "a" then "b" leaves "a\r\nb\r\n".
        return write(filePath, (text + "\r\n").getBytes(UTF_8), true);
    }

    public static boolean writeBytes(String filePath, byte[] data) {
        return write(filePath, data, false);
    }

    private static boolean write(String filePath, byte[] data, boolean append) {
        File file = new File(filePath);
        File parent = file.getParentFile();
        // The mkdirs result is not checked; if the folders cannot be made, opening the stream
        // throws and the method returns false.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // With append false the stream truncates an existing file before writing.
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            LogUtils.w(e);
            return false;
        }
    }

    /** The file path behind a file: or content: address; null when it has none. */
    public static String queryPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file address carries its path directly, so no query is needed.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // Only the DATA column is asked for. An empty cursor, a missing column (index -1) or a
            // runtime exception from the provider leads to null, and so does any scheme other than
            // file and content.
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            } catch (RuntimeException e) {
                LogUtils.w(e);
            }
        }
        return null;
    }

    /** A byte count as B, KB, MB or GB. */
    public static String toFileSizeString(long size) {
        // Each unit starts at 1024 of the one below: 1536 gives "1.50KB" and 1048576 gives
        // "1.00MB". Locale.ENGLISH keeps the decimal point a dot.
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.ENGLISH, "%.2fKB", size / 1024f);
        }
        if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.ENGLISH, "%.2fMB", size / 1024f / 1024f);
        }
        return String.format(Locale.ENGLISH, "%.2fGB", size / 1024f / 1024f / 1024f);
    }

    /** Bytes the WebView keeps in the app's "webview" folder. */
    public static long getWebViewCacheSize(Context context) {
        return sizeOf(webViewDir(context));
    }

    /** Empties the app's "webview" folder. */
    public static void clearWebViewCache(Context context) {
        File dir = webViewDir(context);
        // Only the folder's contents are deleted; the folder itself stays. If it cannot be listed,
        // nothing happens.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
    }

    private static File webViewDir(Context context) {
        return context.getApplicationContext().getDir("webview", Context.MODE_PRIVATE);
    }

    /**
     * Sums the lengths of all files below file. A folder that cannot be listed counts as 0.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void delete(File file) {
        // Children go first because a directory must be empty before it can be deleted; the
        // results of delete are ignored.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
