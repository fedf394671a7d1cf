/*
 * Wraps a member payment code. DataBean holds the code content, a validity timestamp, the
 * membership expiry and a LevelBean with the level id and name.
 */
package com.garbezo.xiaoba.life.response.more;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 会员付款码
 */
public class MyPayQRCodeResponse extends JavaBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends JavaBean {
        private String code; // 付款码内容
        /**
         * As a primitive long, outtime reads 0 when never set, so a zero value has to be treated
         * as absent rather than as a real time.
         */
        private long outtime; // 有效期（时间戳）
        /**
         * Test with "0".equals(expiry_date) before formatting the value as a date, since "0" is
         * not a real time.
         */
        private String expiry_date; // 会员到期时间，"0"为永久
        private LevelBean level;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public long getOuttime() {
            return outtime;
        }

        public String getExpiry_date() {
            return expiry_date;
        }

        public LevelBean getLevel() {
            return level;
        }

        public static class LevelBean extends JavaBean {
            private String id; // 1普通，2会员，3城市代理
            private String levelname;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLevelname() {
                return levelname;
            }
        }
    }
}
