/*
 * Wraps a list of PreviewBean entries; the list is null until setList stores one.
 */
package com.garbezo.xiaoba.life.bean;

import java.util.List;

public class PreviewListBean {

    private List<PreviewBean> list;

    public List<PreviewBean> getList() {
        return list;
    }

    public void setList(List<PreviewBean> list) {
        this.list = list;
    }
}
