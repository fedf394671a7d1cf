/*
 * Exposes a small key-value store over content URIs. The paths "token" and "info" map to codes 10
 * and 20, and that code is stored as the type column, so each path keeps its own rows in the
 * shared provider table. Insert clears the path's rows before adding one, delete clears them,
 * update rewrites json and stamp for every row of the path, and query returns json and stamp of
 * the newest row. onCreate must run first, since it registers the paths and builds the helper
 * every other method uses.
 */
package com.garbezo.xiaoba.life.user.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserProvider extends ContentProvider {

    private UserDbHelper dbHelper;

    /**
     * An unregistered path matches NO_MATCH (-1), so it reads and writes rows with type "-1"
     * rather than failing.
     */
    private UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    private static final int USER_TOKEN = 10;
    private static final int USER_INFO = 20;

    @Override
    public boolean onCreate() {
        Context context = getContext();
        // Without a context no helper can be built, so the provider reports that it did not start.
        if (context == null) return false;

        // 指定content provider的授权和合法的路径
        uriMatcher.addURI("com.garbezo.xiaoba.life.user.provider.UserProvider", "token", USER_TOKEN);
        uriMatcher.addURI("com.garbezo.xiaoba.life.user.provider.UserProvider", "info", USER_INFO);

        // 获取数据库
        dbHelper = new UserDbHelper(context);
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        // Projection, selection and sort order are ignored; the URI path alone picks the row.
        return queryLastOne(uri);
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        // Clearing first makes each insert replace the path's previous value instead of adding
        // history.
        deleteAll(uri);
        // Only the "json" entry of values is stored; stamp and type are filled in here.
        insertOne(uri, values.get("json").toString());
        return uri;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        deleteAll(uri);
        // Reports zero whatever number of rows was actually deleted.
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        // Like insert, this reads only the "json" entry and reports zero rows.
        updateOne(uri, values.get("json").toString());
        return 0;
    }

    @Nullable
    @Override
    public Bundle call(@NonNull String method, @Nullable String arg, @Nullable Bundle extras) {
        return super.call(method, arg, extras);
    }

    private void deleteAll(@NonNull Uri uri) {
        // The match code becomes the type key, so .../info gives "20" and .../token gives "10".
        String type = String.valueOf(uriMatcher.match(uri));
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
        sqLiteDatabase.execSQL("DELETE FROM provider WHERE type=?", new String[]{type});
    }

    private void insertOne(@NonNull Uri uri, String json) {
        // The stamp is the current wall-clock time in milliseconds, stored as text and bound as a
        // parameter.
        String stamp = String.valueOf(System.currentTimeMillis());
        String type = String.valueOf(uriMatcher.match(uri));
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
        sqLiteDatabase.execSQL("INSERT INTO provider (json,stamp,type) VALUES (?,?,?)", new String[]{json, stamp, type});
    }

    private void updateOne(@NonNull Uri uri, String json) {
        String stamp = String.valueOf(System.currentTimeMillis());
        String type = String.valueOf(uriMatcher.match(uri));
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
        // Touches every row of the type; when none exist nothing is written, whereas insert always
        // leaves one row.
        sqLiteDatabase.execSQL("UPDATE provider set json=?,stamp=? WHERE type=?", new String[]{json, stamp, type});
    }

    private Cursor queryLastOne(@NonNull Uri uri) {
        String type = String.valueOf(uriMatcher.match(uri));
        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
        // The highest _id is the latest insert because AUTOINCREMENT never reuses ids; the caller
        // owns the cursor and has to close it.
        return sqLiteDatabase.rawQuery("SELECT json,stamp FROM provider WHERE type=? ORDER BY _id DESC LIMIT 1", new String[]{type});
    }
}
