/*
 * Static helpers that store and read search-history rows in a greenDAO table, where each row is
 * identified by an int type plus a name. Every method first takes the DaoSession from the
 * application singleton; when it is null, reads return an empty list and writes or deletes simply
 * return. Saving looks for an existing row with the same type and name and reuses its id, so a
 * repeated search updates that row instead of adding a copy. Reads return one type newest first by
 * timestamp, and deletes query the matching rows and then remove each one by primary key.
 */
package com.garbezo.xiaoba.life.db;

import android.text.TextUtils;

import com.garbezo.xiaoba.life.common.MyApplication;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SearchRecordUtils {
    /*** 查询 ***/
    public static List<SearchRecord> loadAll(int type) {
        // A limit of 0 means no limit, because only a positive value reaches builder.limit.
        return loadAll(type, 0);
    }

    /*** 查询并限制条数 ***/
    public static List<SearchRecord> loadAll(int type, int limitNum) {
        List<SearchRecord> allList;
        DaoSession daoSession = MyApplication.getInstance().getDaoSession();
        if (daoSession == null) {
            allList = new ArrayList<>();
        } else {
            SearchRecordDao dao = daoSession.getSearchRecordDao();
            QueryBuilder<SearchRecord> builder = dao.queryBuilder();
            builder.where(SearchRecordDao.Properties.Type.eq(type));
            builder.orderDesc(SearchRecordDao.Properties.Timestamp);
            // With limitNum 10 the ten newest rows of the type come back; with 0 or a negative
            // value every row of the type does.
            if (limitNum > 0) builder.limit(limitNum);
            allList = builder.list();
        }
        return allList;
    }

    /*** 保存名称 ***/
    public static void save(int type, String name) {
        String description = "";
        // Type codes 0 to 6 get a fixed description; any other type is saved with an empty
        // description.
        switch (type) {
            case 0:
                description = "商品关键词";
                break;
            case 1:
                description = "酒店关键词";
                break;
            case 2:
                description = "酒店城市";
                break;
            case 3:
                description = "机票城市";
                break;
            case 4:
                description = "航班";
                break;
            case 5:
                description = "车关键字";
                break;
            case 6:
                description = "店铺关键词";
                break;
        }
        save(type, name, description);
    }

    public static void save(int type, String name, String describe) {
        SearchRecord searchRecord = new SearchRecord();
        searchRecord.setType(type);
        searchRecord.setName(name);
        searchRecord.setDescribe(describe);
        save(searchRecord);
    }

    /*** 保存 ***/
    public static void save(SearchRecord record) {
        DaoSession daoSession = MyApplication.getInstance().getDaoSession();
        if (daoSession == null) return;
        SearchRecordDao dao = daoSession.getSearchRecordDao();
        List<SearchRecord> list = dao
                .queryBuilder()
                .where(SearchRecordDao.Properties.Type.eq(record.getType()), SearchRecordDao.Properties.Name.eq(record.getName()))
                .list();
        // Only the first match's id is reused, so if several rows already share this type and
        // name, the rest stay as they are.
        if (list.size() > 0) {
            Long id = list.get(0).getId();
            // A match without an id cannot be updated by key, so the record is inserted as a new
            // row.
            if (id != null) {
                // 沿用原有的id，更新该记录
                record.setId(id);
                dao.save(record);
            } else {
                // 直接存新的
                dao.insert(record);
            }
        } else {
            // 如果表中不存在，就直接存新的
            dao.insert(record);
        }
    }

    /*** 清空某种类型的所有关键词 ***/
    public static void delete(int type) {
        // A null name reaches TextUtils.isEmpty in the overload below and clears every row of the
        // type.
        delete(type, null);
    }

    /*** 删除 ***/
    public static void delete(int type, String name) {
        DaoSession daoSession = MyApplication.getInstance().getDaoSession();
        if (daoSession == null) return;
        SearchRecordDao dao = daoSession.getSearchRecordDao();
        QueryBuilder<SearchRecord> builder = dao.queryBuilder();
        // An empty-string name behaves like null, which widens the delete to the whole type.
        if (TextUtils.isEmpty(name)) {
            builder.where(SearchRecordDao.Properties.Type.eq(type));
        } else {
            builder.where(SearchRecordDao.Properties.Type.eq(type), SearchRecordDao.Properties.Name.eq(name));
        }
        List<SearchRecord> list = builder.list();
        if (list.size() == 0) return;
        for (SearchRecord e : list) {
            // Each matching row is removed by its own key, one delete per row.
            dao.deleteByKey(e.getId());
        }
    }

    /*** 删除 ***/
    public static void deleteByTimestamp(long timestamp) {
        DaoSession daoSession = MyApplication.getInstance().getDaoSession();
        if (daoSession == null) return;
        SearchRecordDao dao = daoSession.getSearchRecordDao();
        QueryBuilder<SearchRecord> builder = dao.queryBuilder();
        // Only an exact timestamp match is removed, and the filter ignores type, so rows of any
        // type with that timestamp go.
        builder.where(SearchRecordDao.Properties.Timestamp.eq(timestamp));
        List<SearchRecord> list = builder.list();
        if (list.size() == 0) return;
        for (SearchRecord e : list) {
            dao.deleteByKey(e.getId());
        }
    }
}
