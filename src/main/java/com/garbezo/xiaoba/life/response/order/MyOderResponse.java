/*
 * Holds the parsed list of the user's orders as a tree of objects. A data wrapper carries a list
 * of order items. Each item points to one store and a list of goods lines, and each goods line
 * embeds a product record. Nearly every value, including prices, times and status codes, is kept
 * as a String, so any parsing or arithmetic falls to the caller. The one client-side value is the
 * express flag on each item.
 */
package com.garbezo.xiaoba.life.response.order;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import java.util.ArrayList;

/**
 * 我的订单列表
 */
public class MyOderResponse extends JavaBean {
    /**
     * Null until set, so check it before calling getDataList; getData returns this same instance.
     */
    private MyOderData data;

    public MyOderData getData() {
        return data;
    }

    public void setData(MyOderData data) {
        this.data = data;
    }

    /**
     * No setter is declared for the list, and the list stays null until the field is filled;
     * getDataList returns the list itself, so changes made through it alter this object.
     */
    public static class MyOderData extends JavaBean {
        private ArrayList<MyOderListItem> dataList;

        public ArrayList<MyOderListItem> getDataList() {
            return dataList;
        }
    }

    /**
     * One order row. Codes such as status, iscomment and is_self_support stay raw strings, so
     * compare them with equals on a literal, for example "1".equals(getOrdertype()), which returns
     * false instead of throwing when the field is null.
     */
    public static class MyOderListItem extends JavaBean {
        private String id;
        private String storeid;
        private String is_self_support;
        private String status;
        private String ordertype; // "1": 线下扫码支付
        private String recharge; // "1": 话费充值
        private String price;
        /**
         * Creation time in whatever text form it arrives in; nothing here converts it to a date.
         */
        private String createtime;
        private String iscomment;
        /**
         * express, expresscom and expresssn are three independent strings with getters only; none
         * is derived from another.
         */
        private String express;
        private String expresscom;
        private String expresssn;
        private MyOderStore store;
        /**
         * getOrdergoods returns this list itself, not a copy, so edits made through it change the
         * item.
         */
        private ArrayList<MyOderGoods> ordergoods;
        /**
         * Set on the client once the express button was used; not sent by the server.
         */
        private boolean expressClicked;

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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getOrdertype() {
            return ordertype;
        }

        public String getRecharge() {
            return recharge;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getIscomment() {
            return iscomment;
        }

        public String getExpress() {
            return express;
        }

        public String getExpresscom() {
            return expresscom;
        }

        public String getExpresssn() {
            return expresssn;
        }

        public MyOderStore getStore() {
            return store;
        }

        public ArrayList<MyOderGoods> getOrdergoods() {
            return ordergoods;
        }

        /**
         * A primitive boolean, so it reads false on a fresh item until setExpressClicked changes
         * it.
         */
        public boolean isExpressClicked() {
            return expressClicked;
        }

        public void setExpressClicked(boolean expressClicked) {
            this.expressClicked = expressClicked;
        }
    }

    public static class MyOderStore extends JavaBean {
        private String id;
        private String storename;
        private String logo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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
     * One goods line of an order. price and total are strings, so arithmetic on them, such as
     * summing lines, needs parsing first; Double.parseDouble throws NumberFormatException on
     * non-numeric text.
     */
    public static class MyOderGoods extends JavaBean {
        private String goodsid;
        private String thumb;
        private String price;
        private String total;
        private String optionname;
        /**
         * Has only a getter, so this class offers no way to change the refund status.
         */
        private String refundstatus;
        private MyOderGood goods;

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getOptionname() {
            return optionname;
        }

        public void setOptionname(String optionname) {
            this.optionname = optionname;
        }

        public String getRefundstatus() {
            return refundstatus;
        }

        public MyOderGood getGoods() {
            return goods;
        }

        public void setGoods(MyOderGood goods) {
            this.goods = goods;
        }
    }

    /**
     * Product record nested in a goods line; its thumb is a separate field from the line's own
     * thumb, and marketprice and credit are strings as well.
     */
    public static class MyOderGood extends JavaBean {
        private String title;
        private String thumb;
        private String marketprice;
        private String credit;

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

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }
    }
}
