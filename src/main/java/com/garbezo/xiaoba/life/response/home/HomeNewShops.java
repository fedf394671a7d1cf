/*
 * Models a paged list of new products. DataBean pairs an integer record count with a list of
 * DataListBean rows. The rows have the same fields as CategoryDataItem except type and credit, all
 * held as strings. Row fields have setters, while the page wrapper exposes getters only.
 */
package com.garbezo.xiaoba.life.response.home;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import java.util.List;

/**
 * 新品（店铺商品）列表
 */
public class HomeNewShops extends JavaBean {
    /**
     * Null until assigned, so callers check it before reading the page.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends JavaBean {
        /**
         * A primitive int, unlike the string count in CategoryData, so a missing count reads as 0
         * rather than null and needs no parsing.
         */
        private int recordCount;
        /**
         * Getter only and null until assigned; loops over the rows need a null check.
         */
        private List<DataListBean> dataList;

        public int getRecordCount() {
            return recordCount;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        /**
         * Product row with a setter for every field, so a caller can change a row in place after
         * it is built.
         */
        public static class DataListBean extends JavaBean {
            private String id;
            private String storeid;
            private String is_self_support;
            private String title;
            private String thumb;
            private String marketprice;
            /**
             * productprice sits beside marketprice as a second string price; nothing here relates
             * the two.
             */
            private String productprice;
            private String rebate;
            private String returncredit1;
            /**
             * sales and salesreal are two separate counts, both as text.
             */
            private String sales;
            private String salesreal;
            /**
             * Free-shipping and full-reduction values are strings kept as received, with no
             * normalisation.
             */
            private String free_mail; // 包邮
            private String full_reduce; // 满减

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getStoreid() {
                return storeid;
            }

            public void setStoreid(String storeid) {
                this.storeid = storeid;
            }

            public String getIs_self_support() {
                return is_self_support;
            }

            public void setIs_self_support(String is_self_support) {
                this.is_self_support = is_self_support;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getMarketprice() {
                return marketprice;
            }

            public void setMarketprice(String marketprice) {
                this.marketprice = marketprice;
            }

            public String getProductprice() {
                return productprice;
            }

            public void setProductprice(String productprice) {
                this.productprice = productprice;
            }

            public String getRebate() {
                return rebate;
            }

            public void setRebate(String rebate) {
                this.rebate = rebate;
            }

            public String getReturncredit1() {
                return returncredit1;
            }

            public void setReturncredit1(String returncredit1) {
                this.returncredit1 = returncredit1;
            }

            public String getSales() {
                return sales;
            }

            public void setSales(String sales) {
                this.sales = sales;
            }

            public String getSalesreal() {
                return salesreal;
            }

            public void setSalesreal(String salesreal) {
                this.salesreal = salesreal;
            }

            public String getFree_mail() {
                return free_mail;
            }

            public void setFree_mail(String free_mail) {
                this.free_mail = free_mail;
            }

            public String getFull_reduce() {
                return full_reduce;
            }

            public void setFull_reduce(String full_reduce) {
                this.full_reduce = full_reduce;
            }
        }
    }
}
