/*
 * Holds one shop's detail under a single SetBean: identity, images, address and phone,
 * coordinates, opening hours, favourite count and state, rating, a type flag and a CommentBean
 * with three scores. The outer class exposes set only through a getter, so only reflection or code
 * inside the class can fill it.
 */
package com.garbezo.xiaoba.life.response.offline;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 线上店铺详情
 */
public class ShopDetailResponse extends JavaBean {
    private SetBean set;

    public SetBean getSet() {
        return set;
    }

    public static class SetBean extends JavaBean {
        private String id;
        private String storename;
        private String logo;
        private String img; // 背景图
        private String address;
        private String phone;
        private String lat;
        private String lng;
        /**
         * start and end are kept as raw strings; no parsing or range check happens here.
         */
        private String start; // 营业开始时间
        private String end; // 营业结束时间
        /**
         * collection is a count kept as a string; parse it with Integer.parseInt after a null
         * check before changing it, e.g. "12" becomes 13 after a new favourite, then store it back
         * with setCollection.
         */
        private String collection; // 收藏数
        /**
         * As a primitive int, favorite reads 0 when never set, so an absent value looks like not
         * favourited. It has no setter, unlike collection, so a toggled state cannot be stored
         * back here.
         */
        private int favorite; // 0: 未收藏
        private String star;
        private String type; // "0": 线上店铺
        private CommentBean comment;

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

        public String getImg() {
            return img;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }

        public String getCollection() {
            return collection;
        }

        public void setCollection(String collection) {
            this.collection = collection;
        }

        public int getFavorite() {
            return favorite;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public CommentBean getComment() {
            return comment;
        }

        public static class CommentBean extends JavaBean {
            /**
             * comprehensive is a double and reads 0.0 when unset, while the other two scores are
             * strings, so those two need parsing before they can be formatted the same way.
             */
            private double comprehensive; // 描述相符
            private String service_fraction; // 服务态度
            /**
             * The field name has a doubled underscore and must stay exactly so if the object is
             * filled by field name.
             */
            private String logistics__fraction; // 物流服务

            public double getComprehensive() {
                return comprehensive;
            }

            public String getService_fraction() {
                return service_fraction;
            }

            public String getLogistics__fraction() {
                return logistics__fraction;
            }
        }
    }
}
