package com.garbezo.xiaoba.life.house.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Turns a picked content or file Uri into a file path.
 */
public class UriUtils {

    /**
     * A file Uri gives its path; a content Uri gives the media store's data column, or, when the provider has no
     * such column, a copy made by the utility library. Null when no path can be had.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (index >= 0 && cursor.getString(index) != null) {
                        return cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        File file = com.blankj.utilcode.util.UriUtils.uri2File(uri);
        return file == null ? null : file.getAbsolutePath();
    }
}
