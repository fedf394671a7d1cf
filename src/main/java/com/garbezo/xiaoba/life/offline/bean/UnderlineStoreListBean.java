package com.garbezo.xiaoba.life.offline.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the offline store list: its layout type (1 single store, 2 standard store), the
 * number of grid spans it takes and a text.
 */
public class UnderlineStoreListBean implements MultiItemEntity {

    private int itemType;
    private int spanSize;
    private String content;

    public UnderlineStoreListBean(int itemType, int spanSize, String content) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.content = content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public String getContent() {
        return content;
    }
}
