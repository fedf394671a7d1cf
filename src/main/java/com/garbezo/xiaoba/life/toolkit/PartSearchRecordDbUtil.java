/*
 * Stores and queries search-history rows in a greenDAO database named part_search_db, with one
 * instance shared through getInstance. Every operation builds a fresh DaoMaster and DaoSession
 * over the helper's readable or writable database, so no session state carries between calls. Rows
 * are keyed by search type and keyword. saveSearchHistory reuses the id of an existing row with
 * the same pair, queries filter by type and sort newest first by search timestamp, and deletes
 * remove either a whole type or one keyword within it.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.greendao.bean.PartSearchHistoryBean;
import com.garbezo.xiaoba.life.greendao.gen.DaoMaster;
import com.garbezo.xiaoba.life.greendao.gen.DaoSession;
import com.garbezo.xiaoba.life.greendao.gen.PartSearchHistoryBeanDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class PartSearchRecordDbUtil {

    /**
     * Lazily created by getInstance with double-checked locking; the constructor is public, so
     * other instances can still be made.
     */
    private static PartSearchRecordDbUtil db;
    private final Context mContext;
    private static final String dbName = "part_search_db";
    private DaoMaster.DevOpenHelper openHelper;

    public PartSearchRecordDbUtil() {
        // Uses the application context, so the helper holds no Activity.
        mContext = BaseApplication.getApplication();
        openHelper = new DaoMaster.DevOpenHelper(mContext, dbName);
    }

    public static PartSearchRecordDbUtil getInstance() {
        if (db == null) {
            synchronized (PartSearchRecordDbUtil.class) {
                if (db == null) {
                    db = new PartSearchRecordDbUtil();
                }
            }
        }
        return db;
    }

    /**
     * Recreates the helper if it is null, so each getter always has one to open from.
     */
    private SQLiteDatabase getReadableDatabase() {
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

    /***
     * 保存搜索历史记录
     */
    public void saveSearchHistory(PartSearchHistoryBean bean) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        if (null == daoSession) {
            return;
        }

        if (null == bean) {
            return;
        }

        PartSearchHistoryBeanDao partSearchHistoryBeanDao = daoSession.getPartSearchHistoryBeanDao();

        // 先查询相同的关键词的历史记录
        QueryBuilder<PartSearchHistoryBean> builder = partSearchHistoryBeanDao.queryBuilder();
        // Matches both search type and keyword, so the same keyword under another type counts as a
        // separate entry.
        builder.where(PartSearchHistoryBeanDao.Properties.Searchtype.eq(bean.getSearchtype()),
                PartSearchHistoryBeanDao.Properties.Keyword.eq(bean.getKeyword()));

        List<PartSearchHistoryBean> beans = builder.list();
        // 如果同样的关键词已存在
        if (beans.size() > 0) {
            // Only the first match is used; if several rows share the pair, the others stay as
            // they are.
            PartSearchHistoryBean beanOld = beans.get(0);
            Long idOld = beanOld.getId();

            // or update
            if (null == idOld) {
                // An existing row without an id can't be targeted, so a new row is added.
                partSearchHistoryBeanDao.insert(bean);
            } else {
                // Copying the old id onto the new bean makes save overwrite that row, so a
                // repeated search keeps one row carrying the new data, such as its timestamp.
                bean.setId(idOld);
                partSearchHistoryBeanDao.save(bean);
            }
        } else {
            partSearchHistoryBeanDao.insert(bean);
        }
    }

    public void updateSearchHistory(PartSearchHistoryBean bean) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();

        PartSearchHistoryBeanDao partSearchHistoryBeanDao = daoSession.getPartSearchHistoryBeanDao();
        partSearchHistoryBeanDao.update(bean);
    }

    public void deleteSearchHistory(PartSearchHistoryBean bean) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();

        PartSearchHistoryBeanDao partSearchHistoryBeanDao = daoSession.getPartSearchHistoryBeanDao();
        partSearchHistoryBeanDao.delete(bean);
    }

    /**
     * Returns at most 20 rows of the given type, newest first.
     */
    public List<PartSearchHistoryBean> querySearchHistoryBy(String type) {
        QueryBuilder<PartSearchHistoryBean> builder = getQueryBuilder(type);
        builder.limit(20);
        return builder.list();
    }

    public List<PartSearchHistoryBean> querySearchHistoryBy(String type, int limit) {
        QueryBuilder<PartSearchHistoryBean> builder = getQueryBuilder(type);
        builder.limit(limit);
        return builder.list();
    }

    /**
     * Ordered by searchtimestamp descending, so callers that apply a limit keep the most recent
     * entries.
     */
    private QueryBuilder<PartSearchHistoryBean> getQueryBuilder(String type) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        PartSearchHistoryBeanDao partSearchHistoryBeanDao = daoSession.getPartSearchHistoryBeanDao();
        QueryBuilder<PartSearchHistoryBean> builder = partSearchHistoryBeanDao.queryBuilder();
        builder.where(PartSearchHistoryBeanDao.Properties.Searchtype.eq(type));
        builder.orderDesc(PartSearchHistoryBeanDao.Properties.Searchtimestamp);
        return builder;
    }

    public List<PartSearchHistoryBean> querySearchHistoryAll(){
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        PartSearchHistoryBeanDao partSearchHistoryBeanDao = daoSession.getPartSearchHistoryBeanDao();
        QueryBuilder<PartSearchHistoryBean> builder = partSearchHistoryBeanDao.queryBuilder();
        // Returns rows of every type, in the builder's default order, with no limit.
        return builder.list();
    }

    public void deleteRecordByType(String searchType){
        // A null name makes the overload delete every row of the type.
        deleteRecordByType(searchType,null);
    }

    public void deleteRecordByType(String searchType, String name){
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        if (null == daoSession) {
            return;
        }
        PartSearchHistoryBeanDao partSearchHistoryBeanDao = daoSession.getPartSearchHistoryBeanDao();

        // 查询
        QueryBuilder<PartSearchHistoryBean> builder = partSearchHistoryBeanDao.queryBuilder();

        // An empty or null name deletes the whole type; otherwise only rows with that exact
        // keyword go, e.g. type "part" with name "bolt" removes just that entry.
        if(TextUtils.isEmpty(name)) {
            builder.where(PartSearchHistoryBeanDao.Properties.Searchtype.eq(searchType));
        }else{
            builder.where(PartSearchHistoryBeanDao.Properties.Searchtype.eq(searchType),PartSearchHistoryBeanDao.Properties.Keyword.eq(name));
        }
        List<PartSearchHistoryBean> beans = builder.list();

        if (beans.size() == 0) {
            return;
        }

        // 删除查到的记录
        for (PartSearchHistoryBean item : beans) {
            // Deletes row by row through each match's primary key.
            partSearchHistoryBeanDao.deleteByKey(item.getId());
        }
    }
}
