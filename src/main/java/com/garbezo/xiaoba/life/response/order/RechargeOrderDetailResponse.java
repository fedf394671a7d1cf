/*
 * Models the detail of a recharge order or an offline scan-to-pay order. The data object groups
 * the order record, the store and a recharge value. The recharge value is typed Object, so a
 * caller tests it with instanceof RechargeBean before casting; a plain cast of any other value
 * throws ClassCastException. Amounts such as price, goodsprice, returncredit1 and deductcredit2
 * are all strings.
 */
package com.garbezo.xiaoba.life.response.order;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 充值订单、线下扫码支付订单详情
 */
public class RechargeOrderDetailResponse extends JavaBean {
    /**
     * Null until set; getData returns this same instance.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends JavaBean {
        private OrderBean order;
        private StoreBean store;
        /**
         * Recharge item: a RechargeBean object, or empty for an offline scan-to-pay order.
         */
        private Object recharge;

        public OrderBean getOrder() {
            return order;
        }

        public StoreBean getStore() {
            return store;
        }

        /**
         * Returns the raw Object unchanged; no conversion to RechargeBean happens here, and the
         * caller must handle the empty case before casting.
         */
        public Object getRecharge() {
            return recharge;
        }

        /**
         * price, goodsprice, returncredit1 and deductcredit2 are separate strings; none is
         * computed from another in this class, so any relation between them has to be checked by
         * the caller after parsing.
         */
        public static class OrderBean extends JavaBean {
            private String id;
            private String ordersn;
            private String status;
            private String price;
            private String goodsprice;
            private String returncredit1;
            private String deductcredit2;
            /**
             * Has only a getter and keeps the time as text, so it must be parsed before it can be
             * compared or formatted.
             */
            private String createtime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrdersn() {
                return ordersn;
            }

            public void setOrdersn(String ordersn) {
                this.ordersn = ordersn;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getGoodsprice() {
                return goodsprice;
            }

            public void setGoodsprice(String goodsprice) {
                this.goodsprice = goodsprice;
            }

            public String getReturncredit1() {
                return returncredit1;
            }

            public void setReturncredit1(String returncredit1) {
                this.returncredit1 = returncredit1;
            }

            public String getDeductcredit2() {
                return deductcredit2;
            }

            public String getCreatetime() {
                return createtime;
            }
        }

        public static class StoreBean extends JavaBean {
            private String storename;
            private String logo;

            public String getStorename() {
                return storename;
            }

            public void setStorename(String storename) {
                this.storename = storename;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }

        /**
         * Reached only by casting DataBean.getRecharge(), since no field in this file is declared
         * with this type.
         */
        public static class RechargeBean extends JavaBean {
            private String id;
            private String title;
            private String price;
            private String img;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
