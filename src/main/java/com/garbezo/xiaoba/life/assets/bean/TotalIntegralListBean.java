/*
 * Wraps a list of point records inside DataBean; the outer class holds no fields of its own, so
 * DataBean is used directly.
 */
package com.garbezo.xiaoba.life.assets.bean;

import java.util.List;

public class TotalIntegralListBean {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One point record.
         */
        public static class ListBean {
            private String typeName;
            /**
             * Points are kept as text, so any arithmetic on them needs parsing first.
             */
            private String credits;
            private String createTime;

            public String getTypeName() {
                return typeName;
            }

            public String getCredits() {
                return credits;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
