/*
 * Holds one page of call records, read from a response's data field by the call record list.
 */
package com.garbezo.xiaoba.life.call.bean;

import java.util.List;

public class CallRecordBean {
    List<ContactDetailBean.RecordListBean> list;

    public List<ContactDetailBean.RecordListBean> getList() {
        return list;
    }

    public void setList(List<ContactDetailBean.RecordListBean> list) {
        this.list = list;
    }
}
