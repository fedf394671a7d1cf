/*
 * Model of one page of rebate orders from both shops. data holds recordCount and dataList. Each
 * ResultBean row carries an order number, title, picture link, creation time, price, a status code
 * and an order type.
 */
package com.garbezo.xiaoba.life.module.trade.bean;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import java.util.List;

/**
 * 淘宝、京东返利订单
 */
public class TradeOrderResponse extends JavaBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends JavaBean {
        /**
         * recordCount is 0 when the key is missing, and dataList stays null.
         */
        private int recordCount;
        private List<ResultBean> dataList;

        public int getRecordCount() {
            return recordCount;
        }

        public List<ResultBean> getDataList() {
            return dataList;
        }

        public static class ResultBean extends JavaBean {
            private String taobaosn; // 订单号
            private String title;
            private String auctionPictUrl;
            /**
             * createtime is a raw long whose unit is not set here, so code that formats it must
             * know whether it counts seconds or milliseconds.
             */
            private long createtime;
            private String price;
            /**
             * By the field's comment, any value other than -1 and 0 counts as credited, so a new
             * status code falls into that group. An absent field reads as 0.
             */
            private int status; // -1无效，0审核中，其他已存入
            /**
             * Only 1 is named. Any other value, including 0 when the field is absent, does not
             * mark the order as a JD order.
             */
            private int ordertype; // 1: 京东订单

            public String getTaobaosn() {
                return taobaosn;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAuctionPictUrl() {
                return auctionPictUrl;
            }

            public long getCreatetime() {
                return createtime;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getOrdertype() {
                return ordertype;
            }
        }
    }
}
