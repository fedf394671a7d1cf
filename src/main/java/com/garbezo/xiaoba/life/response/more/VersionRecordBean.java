/*
 * Holds a list of release records, each with a version string, a creation time and the upgrade log
 * text.
 */
package com.garbezo.xiaoba.life.response.more;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import java.util.List;

/**
 * 版本更新记录
 */
public class VersionRecordBean extends JavaBean {
    private List<DataBean> data;

    /**
     * Returns the held list itself; nothing here ensures an empty list in place of null, so check
     * for null before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends JavaBean {
        private String app_version;
        private String createtime;
        private String upgrade_log;

        public String getApp_version() {
            return app_version;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getUpgrade_log() {
            return upgrade_log;
        }
    }
}
