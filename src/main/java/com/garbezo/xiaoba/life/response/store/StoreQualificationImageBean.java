/*
 * Wraps a shop's qualification images, nested under data: one licence image string and a list of
 * further certificate strings.
 */
package com.garbezo.xiaoba.life.response.store;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import java.util.List;

/**
 * 店铺资质图片
 */
public class StoreQualificationImageBean extends JavaBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends JavaBean {
        private String license; // 营业执照
        /**
         * Has no setter; as a field it starts null, so check it before counting images.
         */
        private List<String> other_certificates; // 其他资质

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public List<String> getOther_certificates() {
            return other_certificates;
        }
    }
}
