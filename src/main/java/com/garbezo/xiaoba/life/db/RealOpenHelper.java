package com.garbezo.xiaoba.life.db;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.database.Database;

/**
 * Open helper of the app's search database: on a schema upgrade it adds the tables that are
 * missing and keeps the stored records.
 */
public class RealOpenHelper extends DaoMaster.OpenHelper {

    public RealOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " keeping the data");
        DaoMaster.createAllTables(db, true);
    }
}
