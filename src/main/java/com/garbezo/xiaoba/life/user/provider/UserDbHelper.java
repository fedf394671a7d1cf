/*
 * Creates and opens the SQLite database behind the user content provider: one table where each row
 * holds a JSON payload, an integer type key and a millisecond stamp, at schema version 1 with no
 * upgrade steps.
 */
package com.garbezo.xiaoba.life.user.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class UserDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "content_provider.db";
    private static final int DATABASE_VERSION = 1;

    UserDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The type column holds the UriMatcher code of the path that wrote the row, which keeps
        // each path's data apart within this single table.
        db.execSQL("CREATE TABLE IF NOT EXISTS provider (_id INTEGER PRIMARY KEY AUTOINCREMENT,type INTEGER DEFAULT 0,json TEXT,stamp LONG DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
