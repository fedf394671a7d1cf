/*
 * A plain holder for one list of strings, set and read whole, with no copying or null checks.
 */
package com.garbezo.xiaoba.life.home.bean;

import java.util.List;

/**
 * 拼团参与者头像
 */
public class TuanGoodsPortraitBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
