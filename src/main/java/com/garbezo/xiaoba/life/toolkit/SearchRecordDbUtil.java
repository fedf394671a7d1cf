/*
 * Keeps search history records in a greenDAO SQLite database named by dbName, where each record is
 * identified by its search type and keyword. Every operation wraps the helper's readable or
 * writable database in a new DaoMaster and DaoSession, so no session is kept between calls. The
 * shared state is the singleton and its open helper. Saving writes over an existing record with
 * the same type and keyword instead of adding a duplicate. Queries by type return the newest
 * records first by timestamp.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.greendao.bean.SearchHistoryBean;
import com.garbezo.xiaoba.life.greendao.gen.DaoMaster;
import com.garbezo.xiaoba.life.greendao.gen.DaoSession;
import com.garbezo.xiaoba.life.greendao.gen.SearchHistoryBeanDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SearchRecordDbUtil {
    /**
     * Shared instance, created on demand by getInstance.
     */
    private static SearchRecordDbUtil db;
    private final Context mContext;
    private DaoMaster.DevOpenHelper openHelper;
    private static final String dbName = "search_db";
    /**
     * Builds the open helper from the application context, so the helper does not hold on to any
     * Activity.
     */
    public SearchRecordDbUtil() {
        mContext = BaseApplication.getApplication();
        openHelper = new DaoMaster.DevOpenHelper(mContext, dbName);
    }


    public static SearchRecordDbUtil getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops a thread
        // that waited on the lock from creating a second instance.
        if (db == null) {
            synchronized (SearchRecordDbUtil.class) {
                if (db == null) {
                    db = new SearchRecordDbUtil();
                }
            }
        }
        return db;
    }

    private SQLiteDatabase getReadableDatabase() {
        // openHelper is set in the constructor, so it is re-created here only if it has become
        // null.
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(mContext, dbName);
        }
        SQLiteDatabase db = openHelper.getReadableDatabase();
        return db;
    }

    private SQLiteDatabase getWritableDatabase() {
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(mContext, dbName);
        }
        SQLiteDatabase db = openHelper.getWritableDatabase();
        return db;
    }
    /*
     *                                      插入   保存
     */

    public void saveSearchHistory(SearchHistoryBean info) {
        try {
            DaoMaster ds = new DaoMaster(getWritableDatabase());
            DaoSession daoSession = ds.newSession();
            if (null == daoSession) {
                return;
            }
            //主要有插入，删除，修改，查询等方法
            SearchHistoryBeanDao searchHistoryInfoDao = daoSession.getSearchHistoryBeanDao();
            // Finds existing rows with the same search type and keyword as the incoming record.
            List<SearchHistoryBean> list = searchHistoryInfoDao.queryBuilder().where(
                    SearchHistoryBeanDao.Properties.Searchtype.eq(info.getSearchtype()),
                    SearchHistoryBeanDao.Properties.Keyword.eq(info.getKeyword())
            ).list();

            // When a match exists, its id is copied onto the incoming bean so that save overwrites
            // that row, for example with a newer timestamp, rather than inserting a duplicate.
            // Only the first match is used, and a match without an id falls back to a plain
            // insert.
            if (list.size()>0) {
                SearchHistoryBean searchHistoryBean = list.get(0);
                Long id = searchHistoryBean.getId();
                if (id==null) {
                    searchHistoryInfoDao.insert(info);
                } else {
                    info.setId(id);
                    searchHistoryInfoDao.save(info);
                }
            } else {
                searchHistoryInfoDao.insert(info);
            }
        } catch (Exception e) {
            // Any exception, including a database error, is printed and swallowed, so the caller
            // gets no signal that the save failed.
            e.printStackTrace();
        }

    }

    /*
     *                  更新   修改
     */
    public void updateSearchHistory(SearchHistoryBean info) {
        DaoMaster ds = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = ds.newSession();
        SearchHistoryBeanDao searchHistoryInfoDao = daoSession.getSearchHistoryBeanDao();
        // Unlike saveSearchHistory, this method does not catch exceptions, so any failure from
        // update reaches the caller.
        searchHistoryInfoDao.update(info);
    }


    /***
     *                      删除
     */
    public void deleteSearchHistory(SearchHistoryBean info) {
        DaoMaster ds = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = ds.newSession();
        SearchHistoryBeanDao searchHistoryInfoDao = daoSession.getSearchHistoryBeanDao();
        // Removes the row that matches the bean's key; other fields of the bean are not compared.
        searchHistoryInfoDao.delete(info);
    }


    /***
     *                                                              查询
     */

    //根据类型查询最近搜索  只返回最新的20条
    public List<SearchHistoryBean> querySearchHistoryBy(String type) {
        QueryBuilder<SearchHistoryBean> queryBuilder = getQueryBuilder(type);
        // Caps the result at 20 rows. The descending timestamp order set in getQueryBuilder makes
        // these the 20 most recent.
        queryBuilder.limit(20);
        List<SearchHistoryBean> list = queryBuilder.list();
        return list;
    }

    // 带数量限制
    public List<SearchHistoryBean> querySearchHistoryBy(String type, int number) {
        QueryBuilder<SearchHistoryBean> queryBuilder = getQueryBuilder(type);
        // number is passed straight to limit, so the caller chooses how many of the newest rows
        // come back.
        queryBuilder.limit(number);
        List<SearchHistoryBean> list = queryBuilder.list();
        return list;
    }
    //查询条件
    private QueryBuilder<SearchHistoryBean> getQueryBuilder(String type) {
        DaoMaster ds = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = ds.newSession();
        SearchHistoryBeanDao searchHistoryInfoDao = daoSession.getSearchHistoryBeanDao();
        QueryBuilder<SearchHistoryBean> queryBuilder = searchHistoryInfoDao.queryBuilder();
        queryBuilder.where(SearchHistoryBeanDao.Properties.Searchtype.eq(type));
        // Sorting newest first matters because the callers then apply limit, which keeps only the
        // leading rows.
        queryBuilder.orderDesc(SearchHistoryBeanDao.Properties.Searchtimestamp);

        return queryBuilder;
    }

    //查询
    public List<SearchHistoryBean> querySearchHistoryAll() {
        DaoMaster ds = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = ds.newSession();
        SearchHistoryBeanDao deviceOperationInfoDao = daoSession.getSearchHistoryBeanDao();
        QueryBuilder<SearchHistoryBean> queryBuilder = deviceOperationInfoDao.queryBuilder();
        // No filter, order or limit is applied, so every row comes back in whatever order the
        // database returns.
        List<SearchHistoryBean> list = queryBuilder.list();
        return list;
    }

    public void deleteRecordByType(String searchType) {
        // A null keyword makes the two-argument overload delete every record of this type.
        deleteRecordByType(searchType,null);
    }
        /**
         * 根据type清除全部或某条记录
         * @param searchType 搜索类型
         */
    public void deleteRecordByType(String searchType,String name) {
        DaoMaster ds = new DaoMaster(getWritableDatabase());
        //主要有插入，删除，修改，查询等方法
        DaoSession daoSession = ds.newSession();
        if (null == daoSession) {
            return;
        }
        SearchHistoryBeanDao searchHistoryBeanDao = daoSession.getSearchHistoryBeanDao();
        QueryBuilder<SearchHistoryBean> qb = searchHistoryBeanDao.queryBuilder();
        // A null or empty name deletes all records of the type. Otherwise only records matching
        // both the type and the keyword are removed.
        if (TextUtils.isEmpty(name)) {
            qb.where(SearchHistoryBeanDao.Properties.Searchtype.eq(searchType));
        } else {
            qb.where(SearchHistoryBeanDao.Properties.Searchtype.eq(searchType),SearchHistoryBeanDao.Properties.Keyword.eq(name));
        }
        List<SearchHistoryBean> list = qb.list();
        if (list.size() == 0) {
            return;
        }
        for(SearchHistoryBean bean:list){
            // Rows are deleted one at a time by primary key. An empty result returns early above
            // without deleting anything.
            searchHistoryBeanDao.deleteByKey(bean.getId());
        }

    }

}
