/*
 * Carries one progress entry of the pension plan through DataBean; the outer class has no fields,
 * so DataBean is used directly.
 */
package com.garbezo.xiaoba.life.assets.bean;

public class YljProgressInfoBean {

    /**
     * Progress of the pension plan; status 1 when points were added.
     */
    public static class DataBean {
        private int status;
        private String content;
        /**
         * Snake-case names and getters are kept as they stand; both credit values are text.
         */
        private String add_credits;
        private String total_credits;
        private String created_at;

        public int getStatus() {
            return status;
        }

        public String getContent() {
            return content;
        }

        public String getAdd_credits() {
            return add_credits;
        }

        public String getTotal_credits() {
            return total_credits;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
