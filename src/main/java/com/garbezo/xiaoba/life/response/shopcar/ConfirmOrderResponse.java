/*
 * Models the order-confirmation data. The address and store values are typed Object so they can
 * hold either their record type or an empty value. Beside them sit a list of goods lines and the
 * totals the confirmation needs. The nested AddressInfo and StoreInfo are the record types those
 * Object fields are meant to hold, and the nested GoodsInfo describes one goods line. The totals
 * mix types: total is an int and deductcredit a double, while goodsprice, dis_price and
 * deductcredit2 are strings.
 */
package com.garbezo.xiaoba.life.response.shopcar;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import java.util.List;

/**
 * 确认订单信息
 */
public class ConfirmOrderResponse extends JavaBean {

    /**
     * A new instance has total 0 and deductcredit 0.0 because they are primitives, while every
     * object field starts as null.
     */
    public static class DataBean extends JavaBean {
        /**
         * Default address: an AddressInfo object, or empty when the user has none.
         */
        private Object address;
        /**
         * Store of the goods: a StoreInfo object, or empty.
         */
        private Object store;
        /**
         * Inside DataBean, the simple name GoodsInfo resolves to the nested class below, not to
         * the top-level GoodsInfo of this package, so this list holds the nested type.
         */
        private List<GoodsInfo> goods;
        private String goodsprice; // 商品总价
        /**
         * An int, while the nested GoodsInfo.total is a String, so comparing or summing them needs
         * Integer.parseInt on the line values first.
         */
        private int total; // 商品总数
        private String dis_price; // 配送费
        /**
         * Primitive double, so an absent value reads 0.0 rather than null; deductcredit2 beside it
         * is a String and can be null.
         */
        private double deductcredit; // 积分
        private String deductcredit2; // 可抵扣微币
        /**
         * Test with instanceof List or instanceof String before use; casting to the wrong one
         * throws ClassCastException.
         */
        private Object active_content; // 活动内容，列表或单个字符串

        /**
         * Returns the raw Object; the caller checks instanceof AddressInfo before casting, since
         * the empty case holds some other value.
         */
        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        /**
         * Only a getter exists; as with the address, the caller checks instanceof StoreInfo before
         * casting.
         */
        public Object getStore() {
            return store;
        }

        public List<GoodsInfo> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsInfo> goods) {
            this.goods = goods;
        }

        public String getGoodsprice() {
            return goodsprice;
        }

        public void setGoodsprice(String goodsprice) {
            this.goodsprice = goodsprice;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getDis_price() {
            return dis_price;
        }

        public double getDeductcredit() {
            return deductcredit;
        }

        public String getDeductcredit2() {
            return deductcredit2;
        }

        public Object getActive_content() {
            return active_content;
        }

        public void setActive_content(Object active_content) {
            this.active_content = active_content;
        }

        /**
         * Expected content of the address field. Province, city, area and street are kept apart,
         * so a full line has to be joined by the caller, for example province + city + area +
         * address.
         */
        public static class AddressInfo extends JavaBean {
            private String id;
            private String realname;
            private String mobile;
            private String province;
            private String city;
            private String area;
            private String address;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }

        /**
         * Inside DataBean this nested StoreInfo shadows the top-level StoreInfo of the same
         * package, which has different fields; refer to the other one by its full name if both are
         * needed here.
         */
        public static class StoreInfo extends JavaBean {
            private String id;
            private String storename;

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
        }

        /**
         * One goods line: total, marketprice and credit are strings here, unlike the numeric
         * fields of the top-level GoodsInfo, and optionid and optiontitle have getters only.
         */
        public static class GoodsInfo extends JavaBean {
            private String id;
            private String storeid;
            private String title;
            private String thumb;
            private String optionid;
            private String optiontitle;
            private String marketprice;
            private String credit;
            private String total;
            private String is_self_support;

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

            public String getOptionid() {
                return optionid;
            }

            public String getOptiontitle() {
                return optiontitle;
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

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getIs_self_support() {
                return is_self_support;
            }

            public void setIs_self_support(String is_self_support) {
                this.is_self_support = is_self_support;
            }
        }
    }
}
