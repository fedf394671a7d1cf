/*
 * Holds the member's delivery addresses as one list of ListBean entries, each giving the contact
 * name and phone, the region as province, city and area, and the address itself. The outer list
 * has no setter here, so it stays null unless filled from outside. Most entry fields have setters,
 * so an entry can be edited before it is used again.
 */
package com.garbezo.xiaoba.life.component.bean;

import java.util.List;

/**
 * The member's delivery addresses.
 */
public class AddressBean {

    /**
     * Null when nothing filled it, so callers check before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String realname;
        /**
         * An int, so a missing id reads as 0.
         */
        private int id;
        private String mobile;
        private String province;
        private String city;
        private String area;
        private String address_name;
        private String detail_address;
        /**
         * Carried per address as given; it is not used in this class.
         */
        private String token;
        /**
         * A String with no setter; its values are not interpreted here.
         */
        private String is_default;
        /**
         * Getter only; it stays false unless filled from outside.
         */
        private boolean areaStatus;

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getAddress_name() {
            return address_name;
        }

        public void setAddress_name(String address_name) {
            this.address_name = address_name;
        }

        public String getDetail_address() {
            return detail_address;
        }

        public void setDetail_address(String detail_address) {
            this.detail_address = detail_address;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getIs_default() {
            return is_default;
        }

        public boolean getAreaStatus() {
            return areaStatus;
        }
    }
}
