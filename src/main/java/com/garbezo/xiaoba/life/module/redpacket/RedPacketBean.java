/*
 * Model of the red packets a push message brings. Unlike RedPackageBean, count and list sit at the
 * top level with no data wrapper. Each item carries only an id.
 */
package com.garbezo.xiaoba.life.module.redpacket;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import java.util.List;

/**
 * 推送带来的红包列表
 */
public class RedPacketBean extends JavaBean {
    /**
     * count is stored apart from list and is never checked against the list's size.
     */
    private int count; // 红包个数
    private List<DataBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DataBean> getList() {
        return list;
    }

    public void setList(List<DataBean> list) {
        this.list = list;
    }

    public static class DataBean extends JavaBean {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
