/*
 * Keeps a history of taxi place searches in a local SQLite database through greenDAO, behind one
 * lazily created shared instance. Every public method wraps a database from the shared open helper
 * in a fresh DaoMaster and DaoSession, then reads or writes TakeTaxiPoiItemBean rows through its
 * DAO. Saving merges entries that share a keyword instead of always adding rows. The read methods
 * order rows by search timestamp, newest first.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.amap.api.services.core.PoiItem;
import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.greendao.bean.TakeTaxiPoiItemBean;
import com.garbezo.xiaoba.life.greendao.gen.DaoMaster;
import com.garbezo.xiaoba.life.greendao.gen.DaoSession;
import com.garbezo.xiaoba.life.greendao.gen.TakeTaxiPoiItemBeanDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class TakeTaxiSearchDbUtil {

    private static final String dbName = "take_taxi__db";

    /**
     * Shared instance handed out by getInstance; the constructor is public, so other instances can
     * still be made, and they open the same database file.
     */
    private static TakeTaxiSearchDbUtil db;

    private final Context mContext;
    /**
     * Made in the constructor and made again by the getters if it is null; greenDAO's
     * DevOpenHelper drops and recreates its tables when the schema version changes, so stored
     * history does not survive that.
     */
    private DaoMaster.DevOpenHelper openHelper;

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each building one.
     */
    public static TakeTaxiSearchDbUtil getInstance() {
        if (db == null) {
            synchronized (TakeTaxiSearchDbUtil.class) {
                if (db == null) {
                    db = new TakeTaxiSearchDbUtil();
                }
            }
        }
        return db;
    }

    public TakeTaxiSearchDbUtil() {
        mContext = BaseApplication.getApplication();
        openHelper = new DaoMaster.DevOpenHelper(mContext, dbName);
    }

    /**
     * Both getters rebuild the helper when it is null, then let SQLiteOpenHelper open the file,
     * creating it and its tables on first use.
     */
    private SQLiteDatabase getReadableDatabase() {
        if (null == openHelper) {
            openHelper = new DaoMaster.DevOpenHelper(mContext, dbName);
        }
        SQLiteDatabase db = openHelper.getReadableDatabase();
        return db;
    }

    private SQLiteDatabase getWritableDatabase() {
        if (null == openHelper) {
            openHelper = new DaoMaster.DevOpenHelper(mContext, dbName);
        }
        SQLiteDatabase db = openHelper.getWritableDatabase();
        return db;
    }

    /**
     * Looks up rows with the same keyword before writing. With exactly five matches, the match at
     * index four is deleted and info is saved as given. With any other non-zero count, info takes
     * the first match's id so save overwrites that row; for example, two matches whose first has
     * id 7 leave row 7 holding info's data. The lookup has no ordering, so first and fifth are
     * whatever SQLite returns. Any exception is printed and swallowed.
     */
    public void saveSearchHistory(final TakeTaxiPoiItemBean info) {

        try {
            DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
            DaoSession daoSession = daoMaster.newSession();
            if (daoSession == null) {
                return;
            }
            final TakeTaxiPoiItemBeanDao searchhistoryDao = daoSession.getTakeTaxiPoiItemBeanDao();

            List<TakeTaxiPoiItemBean> histories = searchhistoryDao
                    .queryBuilder()
                    .where(TakeTaxiPoiItemBeanDao.Properties.Keyword
                            .eq(info.getKeyword())).list();

            if (histories.size() > 0) {

                if (histories.size() == 5) {
                    //该关键词已有5条记录，则删除第5条记录，再保存
                    searchhistoryDao.delete(histories.get(4));
                    searchhistoryDao.save(info);
                    return;
                }
                //不足5个，则直接覆盖该关键词搜索记录
                final Long id = histories.get(0).getId();
                if (null == id) {
                    searchhistoryDao.insert(info);
                    return;
                }
                info.setId(id);
                searchhistoryDao.save(info);
            } else {
                searchhistoryDao.insert(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Unlike saveSearchHistory, update and delete are not wrapped in a try, so database errors
     * reach the caller; both act on the row whose key info carries.
     */
    public void updateSearchHistory(final TakeTaxiPoiItemBean info) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        final TakeTaxiPoiItemBeanDao searchhistoryDao = daoSession.getTakeTaxiPoiItemBeanDao();
        searchhistoryDao.update(info);
    }

    public void deleteSearchHistory(final TakeTaxiPoiItemBean info) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        final TakeTaxiPoiItemBeanDao searchhistoryDao = daoSession.getTakeTaxiPoiItemBeanDao();
        searchhistoryDao.delete(info);
    }


    /**
     * Caps the newest-first builder at five rows and maps each row through getMaxTemp into a
     * PoiItem; an empty table gives an empty list.
     */
    public List<PoiItem> querySearchHistoryBy() {
        final QueryBuilder<TakeTaxiPoiItemBean> queryBuilder = this.getQueryBuilder();
        queryBuilder.limit(5);
        List<PoiItem> list = new ArrayList<>();
        for (int i = 0; i < queryBuilder.list().size(); i++) {
            list.add(queryBuilder.list().get(i).getMaxTemp());
        }
        return  list;
    }

    /**
     * Sets only the newest-first order and leaves any limit to the caller.
     */
    private QueryBuilder<TakeTaxiPoiItemBean> getQueryBuilder() {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        final TakeTaxiPoiItemBeanDao searchhistoryDao = daoSession.getTakeTaxiPoiItemBeanDao();
        final QueryBuilder<TakeTaxiPoiItemBean> queryBuilder = searchhistoryDao
                .queryBuilder();
        queryBuilder.orderDesc(TakeTaxiPoiItemBeanDao.Properties.Searchtimestamp);
        return queryBuilder;
    }

    public List<TakeTaxiPoiItemBean> querySearchHistoryAll() {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        final TakeTaxiPoiItemBeanDao searchhistoryDao = daoSession.getTakeTaxiPoiItemBeanDao();
        final QueryBuilder<TakeTaxiPoiItemBean> queryBuilder = searchhistoryDao.queryBuilder();
        queryBuilder.orderDesc(TakeTaxiPoiItemBeanDao.Properties.Searchtimestamp);
        final List<TakeTaxiPoiItemBean> list = queryBuilder.list();
        return list;

    }

}
