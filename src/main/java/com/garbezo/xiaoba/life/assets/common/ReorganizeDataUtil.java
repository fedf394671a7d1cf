/*
 * Prepares four kinds of record lists for a display grouped by day. Each method walks its list
 * once and changes the items in place. For every item it parses the creation text with the pattern
 * yyyy-MM-dd HH:mm:ss through MyDateUtils, then fills a date label, a time label and a flag saying
 * whether the item opens a new day. The four methods share the same steps and differ only in
 * element type, the getter read for the time and the date label pattern. Grouping only compares
 * neighbours, so the list must already be in time order for each day to get a single header.
 */
package com.garbezo.xiaoba.life.assets.common;

import com.garbezo.xiaoba.life.assets.bean.AssetsIntegralListBean;
import com.garbezo.xiaoba.life.assets.bean.AssetsNumberBean;
import com.garbezo.xiaoba.life.assets.bean.AssetsPowerListBean;
import com.garbezo.xiaoba.life.assets.bean.RecordListBean;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;

import java.util.List;

public class ReorganizeDataUtil {

    /**
     * 数字账单列表：与上一条不是同一天时显示日期，并填充日期和时间
     */
    public static List<AssetsNumberBean.AssetsNumberInfo> reorganizeAssetsNumberInfo(
            List<AssetsNumberBean.AssetsNumberInfo> assetsNumberInfoList) {

        // Holds the previous item's parsed stamp; the starting 0 is never compared, because the
        // first item takes the i == 0 branch.
        long lastDayStamp = 0;
        for (int i = 0; i < assetsNumberInfoList.size(); i++) {
            AssetsNumberBean.AssetsNumberInfo info = assetsNumberInfoList.get(i);
            // The first item always opens a group; an empty list skips the loop and comes back
            // unchanged.
            if (i == 0) {
                info.setShowDate(true);
            } else {
                // Items on days A, A, B get the flags true, false, true; a later return to day A
                // would be flagged true again, because only the item just before is checked.
                if (MyDateUtils.isSameDay(MyDateUtils.dateToStamp(info.getCreateTime(),
                        "yyyy-MM-dd HH:mm:ss"), lastDayStamp)) {
                    info.setShowDate(false);
                } else {
                    info.setShowDate(true);
                }
            }
            // The same text is parsed again for each label; MM-dd keeps month and day, and HH:mm
            // in the next step keeps hour and minute, so year and seconds are dropped.
            info.setDate(MyDateUtils.stampToDate(MyDateUtils.dateToStamp(info.getCreateTime(),
                    "yyyy-MM-dd HH:mm:ss"), "MM-dd"));
            info.setTime(MyDateUtils.stampToDate(MyDateUtils.dateToStamp(info.getCreateTime(),
                    "yyyy-MM-dd HH:mm:ss"), "HH:mm"));
            // Must run after the comparison above, so that the next item is checked against this
            // one and not against itself.
            lastDayStamp = MyDateUtils.dateToStamp(info.getCreateTime(),
                    "yyyy-MM-dd HH:mm:ss");
        }
        // Returns the same list object it was given, with its items changed.
        return assetsNumberInfoList;
    }

    /**
     * 记录列表：与上一条不是同一天时显示日期，并填充日期和时间
     */
    public static List<RecordListBean.RecordList> reorganizeRecordNumberInfo(
            List<RecordListBean.RecordList> recordListBeans) {

        long lastDayStamp = 0;
        for (int i = 0; i < recordListBeans.size(); i++)
        {
            RecordListBean.RecordList record = recordListBeans.get(i);
            if (i == 0)
            {
                record.setShowDate(true);
            } else
            {
                if (MyDateUtils.isSameDay(MyDateUtils.dateToStamp(record.getCreateTime(),
                        "yyyy-MM-dd HH:mm:ss"), lastDayStamp))
                {
                    record.setShowDate(false);
                } else
                {
                    record.setShowDate(true);
                }
            }
            record.setDate(MyDateUtils.stampToDate(MyDateUtils.dateToStamp(record.getCreateTime(),
                    "yyyy-MM-dd HH:mm:ss"), "MM-dd"));
            record.setTime(MyDateUtils.stampToDate(MyDateUtils.dateToStamp(record.getCreateTime(),
                    "yyyy-MM-dd HH:mm:ss"), "HH:mm"));
            // As in the first method, this stamp is stored only after the comparison, so the order
            // of these steps must be kept.
            lastDayStamp = MyDateUtils.dateToStamp(record.getCreateTime(),
                    "yyyy-MM-dd HH:mm:ss");
        }
        return recordListBeans;
    }


    /**
     * 积分账单列表：与上一条不是同一天时显示日期，并填充日期和时间
     */
    public static List<AssetsIntegralListBean.DataBean.ListBean> reorganizeAssetsIntegralInfo(
            List<AssetsIntegralListBean.DataBean.ListBean> list) {
        long lastDayStamp = 0;
        for (int i = 0; i < list.size(); i++) {
            AssetsIntegralListBean.DataBean.ListBean info = list.get(i);
            if (i == 0) {
                info.setShowDate(true);
            } else {
                if (MyDateUtils.isSameDay(MyDateUtils.dateToStamp(info.getCreateTime(),
                        "yyyy-MM-dd HH:mm:ss"), lastDayStamp)) {
                    info.setShowDate(false);
                } else {
                    info.setShowDate(true);
                }
            }
            info.setDate(MyDateUtils.stampToDate(MyDateUtils.dateToStamp(info.getCreateTime(),
                    "yyyy-MM-dd HH:mm:ss"), "MM-dd"));
            info.setTime(MyDateUtils.stampToDate(MyDateUtils.dateToStamp(info.getCreateTime(),
                    "yyyy-MM-dd HH:mm:ss"), "HH:mm"));
            lastDayStamp = MyDateUtils.dateToStamp(info.getCreateTime(),
                    "yyyy-MM-dd HH:mm:ss");
        }
        return list;
    }

    /**
     * 用电列表：与上一条不是同一天时显示日期，并填充完整日期和时间
     */
    public static List<AssetsPowerListBean.DataBean.ListBean> reorganizeAssetsPowerInfo(
            List<AssetsPowerListBean.DataBean.ListBean> list) {
        long lastDayStamp = 0;
        for (int i = 0; i < list.size(); i++) {
            AssetsPowerListBean.DataBean.ListBean info = list.get(i);
            if (i == 0) {
                info.setShowDate(true);
            } else {
                if (MyDateUtils.isSameDay(MyDateUtils.dateToStamp(info.getCreated_at(),
                        "yyyy-MM-dd HH:mm:ss"), lastDayStamp)) {
                    info.setShowDate(false);
                } else {
                    info.setShowDate(true);
                }
            }
            // Unlike the other three, this list keeps the year in its date label (yyyy-MM-dd) and
            // reads the time from getCreated_at.
            info.setDate(MyDateUtils.stampToDate(MyDateUtils.dateToStamp(info.getCreated_at(),
                    "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd"));
            info.setTime(MyDateUtils.stampToDate(MyDateUtils.dateToStamp(info.getCreated_at(),
                    "yyyy-MM-dd HH:mm:ss"), "HH:mm"));
            lastDayStamp = MyDateUtils.dateToStamp(info.getCreated_at(),
                    "yyyy-MM-dd HH:mm:ss");
        }
        return list;
    }

}
