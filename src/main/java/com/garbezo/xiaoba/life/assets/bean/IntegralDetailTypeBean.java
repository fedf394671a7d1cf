package com.garbezo.xiaoba.life.assets.bean;

import java.util.List;

/**
 * Point record types (the whole reply, not only its data).
 */
public class IntegralDetailTypeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String typeCode;
        private String typeName;

        public String getTypeCode() {
            return typeCode;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
