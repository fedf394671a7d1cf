/*
 * Holds a list of courier companies, each a DataBean with a display name and a code string.
 */
package com.garbezo.xiaoba.life.response.more;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import java.util.List;

/**
 * 物流公司列表
 */
public class LogisticsCompanyBean extends JavaBean {
    private List<DataBean> data;

    /**
     * Returns the held list itself; it is null, not empty, when nothing was set, so check both
     * before showing the choices.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends JavaBean {
        private String expressname;
        private String code;

        public String getExpressname() {
            return expressname;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
