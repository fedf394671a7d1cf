/*
 * Models a list of stores, each with its name, logo, description, rating, sales, distance, address
 * and coordinates. All store values are strings with getters and setters, and the outer class is
 * just a settable list of these entries.
 */
package com.garbezo.xiaoba.life.response.home;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import java.util.List;

/**
 * 推荐店铺（线下店铺列表共用此条目）
 */
public class HomeRecommendStore extends JavaBean {
    /**
     * Null until assigned, so callers check it before iterating the stores.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends JavaBean {
        private String id;
        private String storename;
        private String logo;
        private String description;
        /**
         * Rating as text; a star widget has to parse it and handle null or non-numeric values.
         */
        private String star;
        private String sales;
        /**
         * Any ordering by nearness needs this string parsed first, because text order differs from
         * numeric order, e.g. "900" sorts after "1200".
         */
        private String distance; // 距离（米）
        private String address;
        /**
         * Latitude and longitude are separate strings. Both must parse to numbers before the point
         * can be placed on a map, and either can be null.
         */
        private String lat;
        private String lng;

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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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
    }
}
