/*
 * Gson parses one page of coin records into DataBean.list; each row is a read-only type name, time
 * and amount.
 */
package com.garbezo.xiaoba.life.assets.bean;

import java.util.List;
import java.math.BigDecimal;

public class MicroCoinListBean {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One coin record.
         */
        public static class ListBean {
            private String typeName;
            private String createTime;
            /**
             * BigDecimal keeps the amount exactly as parsed, so 0.1 stays 0.1 with no binary
             * rounding; the field is null when absent.
             */
            private BigDecimal coin;

            public String getTypeName() {
                return typeName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public BigDecimal getCoin() {
                return coin;
            }
        }
    }
}
