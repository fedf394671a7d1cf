/*
 * Describes a page of offline shops. The outer class declares no fields and only groups two types:
 * ShopData, which holds a total record count and a list of ShopItem, and ShopItem, which holds one
 * shop's display data and location.
 */
package com.garbezo.xiaoba.life.response.offline;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import java.util.ArrayList;

/**
 * 线下店铺列表
 */
public class OffLineShopListResponse extends JavaBean {

    public static class ShopData extends JavaBean {
        /**
         * recordCount is a primitive int, so it reads 0 when never set, which cannot be told apart
         * from a real total of zero.
         */
        private int recordCount;
        private ArrayList<ShopItem> dataList;

        public int getRecordCount() {
            return recordCount;
        }

        /**
         * Returns the held ArrayList itself, so appending to it changes this object; it can be
         * null.
         */
        public ArrayList<ShopItem> getDataList() {
            return dataList;
        }
    }

    public static class ShopItem extends JavaBean {
        private String id;
        private String storename;
        private String logo;
        private String description;
        private String star;
        private String sales;
        /**
         * distance, star and sales are strings kept as given; any unit or formatting comes with
         * the data, not from this class.
         */
        private String distance;
        private String address;
        /**
         * lat and lng are strings; Double.parseDouble throws NumberFormatException on empty or
         * malformed text and NullPointerException on null, so check them before building a map
         * position.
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
