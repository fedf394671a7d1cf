package com.garbezo.xiaoba.life.assets.bean;

import java.util.List;

/**
 * Power value record types (the whole reply, not only its data).
 */
public class PowerValueTypeBean {
    private List<DetailTypeBean.DetailTypeInfo> data;

    public List<DetailTypeBean.DetailTypeInfo> getData() {
        return data;
    }
}
