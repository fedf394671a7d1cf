/*
 * Wraps the current membership level id and its expiry time.
 */
package com.garbezo.xiaoba.life.response.more;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 会员等级状态
 */
public class VIPStateResponse extends JavaBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends JavaBean {
        private String id; // 等级：1普通，2会员，3城市代理
        /**
         * Unlike the payment-code expiry, an empty value also counts as permanent here, so the
         * check needs both tests, e.g. time == null || time.isEmpty() || "0".equals(time).
         */
        private String time; // 会员到期时间，空或"0"为永久

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
