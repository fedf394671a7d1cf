/*
 * Wraps the result of placing a membership-upgrade order: DataBean holds the created order, with
 * its id and price string, and a LevelBean with the target level's name.
 */
package com.garbezo.xiaoba.life.response.more;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 会员升级下单结果
 */
public class VIPUpdateResponse extends JavaBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * This DataBean, OrderBean and LevelBean are nested in VIPUpdateResponse and differ from
     * same-named types in other responses, so imports must name the right outer class.
     */
    public static class DataBean extends JavaBean {
        private OrderBean order;
        private LevelBean level;

        public OrderBean getOrder() {
            return order;
        }

        public LevelBean getLevel() {
            return level;
        }

        public static class OrderBean extends JavaBean {
            private String id;
            /**
             * price is a string; parse it, e.g. with BigDecimal, before doing arithmetic.
             */
            private String price;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }

        public static class LevelBean extends JavaBean {
            private String level; // 等级名称

            public String getLevel() {
                return level;
            }
        }
    }
}
