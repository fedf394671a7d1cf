/*
 * Turns a flat list of wallet or transfer records into month groups for a two-level list. Both
 * methods walk the list once and compare each record's timestamp with the next record's. A run of
 * adjacent records in the same month becomes one GroupEntity, titled like 2019年05月. That group's
 * income and expense totals are read from the run's last record. Records of the same month that
 * are not adjacent end up in separate groups, so the input order decides the grouping.
 */
package com.garbezo.xiaoba.life.assets.utils;

import com.garbezo.xiaoba.life.assets.bean.ChildEntity;
import com.garbezo.xiaoba.life.assets.bean.GroupEntity;
import com.garbezo.xiaoba.life.assets.bean.TransferRecordBean;
import com.garbezo.xiaoba.life.assets.bean.WalletRecordListBean;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GroupModelUtil {

    /**
     * 把一个集合按父子条目的方式返回
     */
    public static ArrayList<GroupEntity> getGroups(List<WalletRecordListBean.WalletRecordList> mDatas) {
        // Empty input gives an empty list. childs collects the current month's run; it is copied
        // into each group and then cleared, so an emitted group keeps its own children.
        ArrayList<GroupEntity> groups = new ArrayList<GroupEntity>();
        List<ChildEntity> childs = new ArrayList<ChildEntity>();
        String original;
        for (int i = 0; i < mDatas.size(); i++) {
            WalletRecordListBean.WalletRecordList tFirstLevel = mDatas.get(i);
            //原格式为2019-05，此处要改成2019年05月
            Date date = MyDateUtils.parseDate(tFirstLevel.getCreatedAt().substring(0,7), "yyyy-MM");
            // createdAt must start with yyyy-MM here and match yyyy-MM-dd HH:mm:ss in full below,
            // because both parses depend on it.
            original = MyDateUtils.formatDate(date, "yyyy年MM月");
            String title = original;
            // Totals are read from the record at hand, and a group is emitted at the last record
            // of its run, so a group shows that record's income and expense.
            String totalIncome = tFirstLevel.getIncome();
            String totalExpend = tFirstLevel.getExpend();
            // The last record is compared with itself, so it always counts as same-month and the
            // branch below emits the final group. Trace for 2019-05-03, 2019-05-01, 2019-04-20:
            // record 0 matches record 1 and is only buffered. Record 1 differs from record 2, so
            // 2019年05月 is emitted with two children. Record 2 is last, is buffered and is emitted
            // alone as 2019年04月.
            boolean isSame = MyDateUtils.isSameMonth(MyDateUtils.dateToStamp(mDatas.get(i).getCreatedAt(), "yyyy-MM-dd HH:mm:ss"),
                    ((i == mDatas.size() - 1) ? MyDateUtils.dateToStamp(mDatas.get(i).getCreatedAt(), "yyyy-MM-dd HH:mm:ss") :
                            MyDateUtils.dateToStamp(mDatas.get(i + 1).getCreatedAt(), "yyyy-MM-dd HH:mm:ss")));
            // Each child keeps createdAt without its year: 2019-05-03 10:00:00 becomes 05-03
            // 10:00:00.
            if (isSame) {
                /* 相同月份分成同一组 */
                childs.add(
                        new ChildEntity(tFirstLevel.getId(),tFirstLevel.getType(),tFirstLevel.getBankLogo(),tFirstLevel.getMoney(),
                                tFirstLevel.getCreatedAt().substring(5),tFirstLevel.getStatus(),tFirstLevel.getWithdrawAccount()));
                if (i == mDatas.size() - 1) { // 最后一个月份
                    groups.add(new GroupEntity(title, totalIncome, totalExpend, new ArrayList<ChildEntity>(childs)));
                    // 清除缓存
                    childs.clear();
                }
            } else {
                // The next record is in another month, so this record closes the run and the group
                // is emitted now.
                childs.add(
                        new ChildEntity(tFirstLevel.getId(),tFirstLevel.getType(), tFirstLevel.getBankLogo(),tFirstLevel.getMoney(),
                                tFirstLevel.getCreatedAt().substring(5),tFirstLevel.getStatus(),tFirstLevel.getWithdrawAccount()));
                groups.add(new GroupEntity(title, totalIncome, totalExpend, new ArrayList<ChildEntity>(childs)));
                // 清除缓存
                childs.clear();
            }
        }
        return groups;
    }

    /**
     * 把一个集合按父子条目的方式返回
     */
    public static ArrayList<GroupEntity> getRecordGroups(List<TransferRecordBean.RecordList> mDatas) {
        // Same grouping as getGroups, but dates come from getCreateTime and the children are the
        // RecordList objects themselves rather than ChildEntity copies.
        ArrayList<GroupEntity> groups = new ArrayList<>();
        List<TransferRecordBean.RecordList> childs = new ArrayList<>();
        String original;
        for (int i = 0; i < mDatas.size(); i++) {
            TransferRecordBean.RecordList tFirstLevel = mDatas.get(i);
            //原格式为2019-05，此处要改成2019年05月
            Date date = MyDateUtils.parseDate(tFirstLevel.getCreateTime().substring(0,7), "yyyy-MM");
            original = MyDateUtils.formatDate(date, "yyyy年MM月");
            String title = original;
            String totalIncome = tFirstLevel.getIncome();
            String totalExpend = tFirstLevel.getExpend();
            boolean isSame = MyDateUtils.isSameMonth(MyDateUtils.dateToStamp(mDatas.get(i).getCreateTime(), "yyyy-MM-dd HH:mm:ss"),
                    ((i == mDatas.size() - 1) ? MyDateUtils.dateToStamp(mDatas.get(i).getCreateTime(), "yyyy-MM-dd HH:mm:ss") :
                            MyDateUtils.dateToStamp(mDatas.get(i + 1).getCreateTime(), "yyyy-MM-dd HH:mm:ss")));
            if (isSame) {
                /* 相同月份分成同一组 */
                childs.add(tFirstLevel);
                if (i == mDatas.size() - 1) { // 最后一个月份
                    // The raw List cast lets RecordList items fill the group's child list, so
                    // readers of these groups get RecordList objects, not ChildEntity.
                    groups.add(new GroupEntity(title, totalIncome, totalExpend, (List) new ArrayList<>(childs)));
                    // 清除缓存
                    childs.clear();
                }
            } else {
                childs.add(tFirstLevel);
                groups.add(new GroupEntity(title, totalIncome, totalExpend, (List) new ArrayList<>(childs)));
                // 清除缓存
                childs.clear();
            }
        }
        return groups;
    }
}
