package com.garbezo.xiaoba.life.assets.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One month of a grouped record list: the month label, its income and expense totals and the
 * records of that month. The wallet list keeps ChildEntity rows, the transfer list keeps
 * TransferRecordBean.RecordList rows; each list reads the rows through its own getter.
 */
public class GroupEntity {
    private String time;
    private String income;
    private String expend;
    private List<?> children;

    public GroupEntity(String time, String income, String expend, List<?> children) {
        this.time = time;
        this.income = income;
        this.expend = expend;
        this.children = children;
    }

    public String getTime() {
        return time;
    }

    public String getIncome() {
        return income;
    }

    public String getExpend() {
        return expend;
    }

    @SuppressWarnings("unchecked")
    public ArrayList<ChildEntity> getChildren() {
        // Every caller hands in an ArrayList.
        return (ArrayList<ChildEntity>) children;
    }

    @SuppressWarnings("unchecked")
    public List<TransferRecordBean.RecordList> getRecordChildren() {
        return (List<TransferRecordBean.RecordList>) children;
    }
}
