/*
 * Gson parses one page of deposited point changes into DataBean.list. The outer class only groups
 * the nested beans and holds nothing itself.
 */
package com.garbezo.xiaoba.life.assets.bean;

import java.util.List;

public class DepoistIntegralListBean {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One change of the deposited points.
         */
        public static class ListBean {
            private String typeName;
            /**
             * nowCredits and credits are Strings, unlike the doubles of AssetsIntegralListBean, so
             * they are shown as sent and read null when absent.
             */
            private String nowCredits;
            private String credits;
            private String createTime;

            public String getTypeName() {
                return typeName;
            }

            public String getNowCredits() {
                return nowCredits;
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
