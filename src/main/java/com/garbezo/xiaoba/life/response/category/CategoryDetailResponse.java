/*
 * Describes one page of a product search or category listing. CategoryData carries a record count
 * and a list of CategoryDataItem rows, and each row holds the display fields of one product. The
 * outer class has no fields of its own, so callers work through the nested types. Every scalar
 * value is a String, numbers and flags included, so any arithmetic or comparison needs a parse
 * that copes with null or non-numeric text.
 */
package com.garbezo.xiaoba.life.response.category;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import java.util.ArrayList;

/**
 * 商品搜索（分类商品列表）
 */
public class CategoryDetailResponse extends JavaBean {

    /**
     * Page wrapper with getters only, so code outside the class can read the count and the list
     * but cannot replace them.
     */
    public static class CategoryData extends JavaBean {
        /**
         * Record count kept as text, apart from dataList; paging logic has to parse it instead of
         * using the list's size, and it stays null if nothing assigns it.
         */
        private String recordCount;
        /**
         * Declared as the concrete ArrayList, so the getter returns this same list, which callers
         * can index or append to directly.
         */
        private ArrayList<CategoryDataItem> dataList;

        public String getRecordCount() {
            return recordCount;
        }

        public ArrayList<CategoryDataItem> getDataList() {
            return dataList;
        }
    }

    /**
     * One product row with a setter for every field, unlike CategoryData, so callers can change a
     * row in place.
     */
    public static class CategoryDataItem extends JavaBean {
        private String id;
        private String type; // "1": 积分商品
        private String storeid;
        private String is_self_support;
        private String title;
        private String thumb;
        /**
         * marketprice and productprice are two separate price strings that this class never
         * relates, so any price comparison must parse both.
         */
        private String marketprice;
        private String productprice;
        /**
         * credit and returncredit1 are independent strings; nothing here keeps them consistent
         * with type or with each other.
         */
        private String credit;
        private String rebate;
        private String returncredit1;
        /**
         * sales and salesreal are two separate counts, each held as text.
         */
        private String sales;
        private String salesreal;
        private String free_mail; // 包邮
        private String full_reduce; // 满减

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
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
