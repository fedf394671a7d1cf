/*
 * Stores search keywords in their own greenDAO SQLite database, grouped by a search type string,
 * behind one lazily created shared instance. Each public method wraps a database from the shared
 * open helper in a fresh DaoMaster and DaoSession. Saving keeps one row per type and keyword by
 * overwriting an existing match. Reads filter by type and return the newest rows first, up to a
 * limit. deleteRecordByType removes all rows of a type, or only one keyword within it.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.greendao.bean.TravelSearchHistoryBean;
import com.garbezo.xiaoba.life.greendao.gen.DaoMaster;
import com.garbezo.xiaoba.life.greendao.gen.DaoSession;
import com.garbezo.xiaoba.life.greendao.gen.TravelSearchHistoryBeanDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 描述: 搜索关键字历史
 */
public class TravelSearchRecordDbUtil {

    /**
     * A different file name from the taxi search history, so these rows live in a separate
     * database.
     */
    private final static String dbName = "part_search_db";

    private static TravelSearchRecordDbUtil db;

    private final Context mContext;
    private DaoMaster.DevOpenHelper openHelper;

    /**
     * Double-checked locking: the inner test stops two threads that both saw null from each
     * building an instance.
     */
    public static TravelSearchRecordDbUtil getInstance() {
        if (db == null) {
            synchronized (TravelSearchRecordDbUtil.class) {
                if (db == null) {
                    db = new TravelSearchRecordDbUtil();
                }
            }
        }
        return db;
    }

    public TravelSearchRecordDbUtil() {
        mContext = BaseApplication.getApplication();
        openHelper = new DaoMaster.DevOpenHelper(mContext, dbName);
    }

    /**
     * Rebuilds the helper if it is null; SQLiteOpenHelper opens the file on demand, creating it
     * with its tables on first use.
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
     * The DAO is obtained outside the try, so a failure opening the database reaches the caller,
     * while errors in the lookup or write are printed and swallowed.
     */
    public void saveSearchHistory(final TravelSearchHistoryBean info) {

        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        if (daoSession == null) {
            return;
        }
        final TravelSearchHistoryBeanDao searchhistoryDao = daoSession.getTravelSearchHistoryBeanDao();

        try {

            // Matches on both type and keyword, so the same keyword under another type counts as
            // new.
            List<TravelSearchHistoryBean> histories = searchhistoryDao
                    .queryBuilder()
                    .where(TravelSearchHistoryBeanDao.Properties.Searchtype
                                    .eq(info.getSearchtype()),
                            TravelSearchHistoryBeanDao.Properties.Keyword
                                    .eq(info.getKeyword())).list();

            if (histories.size() > 0) {

                //已有同类型同关键词记录，则直接覆盖该关键词搜索记录
                final Long id = histories.get(0).getId();
                // If the match carries no key, info goes in as a new row.
                if (null == id) {
                    searchhistoryDao.insert(info);
                    return;
                }
                // Taking the match's id makes save update that row, so a repeated search replaces
                // the old entry, including its timestamp if info carries a new one, instead of
                // adding a duplicate.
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
     * Update and delete are not guarded by a try; they act on the row whose key info carries.
     */
    public void updateSearchHistory(final TravelSearchHistoryBean info) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        final TravelSearchHistoryBeanDao searchhistoryDao = daoSession.getTravelSearchHistoryBeanDao();
        searchhistoryDao.update(info);
    }

    public void deleteSearchHistory(final TravelSearchHistoryBean info) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        final TravelSearchHistoryBeanDao searchhistoryDao = daoSession.getTravelSearchHistoryBeanDao();
        searchhistoryDao.delete(info);
    }


    /**
     * Returns the newest 20 rows of the given type.
     */
    public List<TravelSearchHistoryBean> querySearchHistoryBy(String searchType) {
        final QueryBuilder<TravelSearchHistoryBean> queryBuilder = this
                .getQueryBuilder(searchType);
        queryBuilder.limit(20);
        return queryBuilder.list();
    }

    /**
     * Same query, with the cap chosen by the caller.
     */
    public List<TravelSearchHistoryBean> querySearchHistoryBy(final String searchType,
                                                              final int limitCount) {
        final QueryBuilder<TravelSearchHistoryBean> queryBuilder = this
                .getQueryBuilder(searchType);
        queryBuilder.limit(limitCount);
        return queryBuilder.list();
    }

    /**
     * Applies the type filter and the newest-first order but no limit, which its two callers set
     * before list().
     */
    private QueryBuilder<TravelSearchHistoryBean> getQueryBuilder(
            final String searchType) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        final TravelSearchHistoryBeanDao searchhistoryDao = daoSession.getTravelSearchHistoryBeanDao();
        final QueryBuilder<TravelSearchHistoryBean> queryBuilder = searchhistoryDao
                .queryBuilder();
        queryBuilder.where(TravelSearchHistoryBeanDao.Properties.Searchtype
                .eq(searchType));

        queryBuilder
                .orderDesc(TravelSearchHistoryBeanDao.Properties.Searchtimestamp);
        return queryBuilder;
    }

    /**
     * Unlike the typed queries, this returns rows of every type with no ordering, so they come
     * back in whatever order SQLite gives.
     */
    public List<TravelSearchHistoryBean> querySearchHistoryAll() {

        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        final TravelSearchHistoryBeanDao searchhistoryDao = daoSession.getTravelSearchHistoryBeanDao();

        final QueryBuilder<TravelSearchHistoryBean> queryBuilder = searchhistoryDao
                .queryBuilder();
        final List<TravelSearchHistoryBean> list = queryBuilder.list();

        return list;

    }

    /**
     * 某个类型所有记录删掉
     */
    public void deleteRecordByType(String searchType) {
        deleteRecordByType(searchType, null);
    }


    /**
     * 删除某个类型下关键词为name的记录，name为空时删除该类型所有记录
     */
    public void deleteRecordByType(String searchType,
                                   String  name) {


        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        if (daoSession == null) {
            return;
        }
        final TravelSearchHistoryBeanDao searchhistoryDao = daoSession.getTravelSearchHistoryBeanDao();
        final QueryBuilder<TravelSearchHistoryBean> queryBuilder = searchhistoryDao
                .queryBuilder();
        // TextUtils.isEmpty treats null and the empty string alike, so both widen the filter to
        // the whole type; the one-argument overload relies on this by passing null.
        if (TextUtils.isEmpty(name)){
            queryBuilder
                    .where(TravelSearchHistoryBeanDao.Properties.Searchtype.eq(searchType)
            );

        }else {
            queryBuilder
                    .where(TravelSearchHistoryBeanDao.Properties.Searchtype.eq(searchType),
                            TravelSearchHistoryBeanDao.Properties.Keyword.eq(name)
                    );

        }

        // Matching rows are loaded first and then deleted one at a time by primary key. For
        // example, a type holding three rows with name null leads to three deleteByKey calls, and
        // no matches returns before any delete.
        List<TravelSearchHistoryBean> list = queryBuilder.list();

        if (list.size() == 0) {
            return;
        }
        for (TravelSearchHistoryBean item : list) {
            searchhistoryDao.deleteByKey(item.getId());
        }

    }


}
