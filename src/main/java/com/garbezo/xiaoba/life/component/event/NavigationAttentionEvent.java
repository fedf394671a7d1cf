/*
 * Event carrying one IndexNavBean.IndexNavInfo entry; the entry is set by the constructor and can
 * be swapped later through its setter.
 */
package com.garbezo.xiaoba.life.component.event;

import com.garbezo.xiaoba.life.bean.IndexNavBean;

import org.github.jimu.msg.bean.EventBean;

public class NavigationAttentionEvent implements EventBean {

    private IndexNavBean.IndexNavInfo indexNavInfo;

    public NavigationAttentionEvent(IndexNavBean.IndexNavInfo indexNavInfo) {
        this.indexNavInfo = indexNavInfo;
    }

    public IndexNavBean.IndexNavInfo getIndexNavInfo() {
        return indexNavInfo;
    }

    /**
     * Replaces the entry in place, so every holder of this event then sees the new value.
     */
    public void setIndexNavInfo(IndexNavBean.IndexNavInfo indexNavInfo) {
        this.indexNavInfo = indexNavInfo;
    }
}
