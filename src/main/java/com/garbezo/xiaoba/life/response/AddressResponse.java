/*
 * Describes a shipping address as the server sends it: recipient name, phone, the province, city
 * and area of the region, the street address and a default flag, all as text. The outer class adds
 * no fields of its own.
 */
package com.garbezo.xiaoba.life.response;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 收货地址
 */
public class AddressResponse extends JavaBean {

    /**
     * Every field has a setter, so an address can be filled in locally as well as parsed.
     */
    public static class AddressListBean extends JavaBean {
        private String id;
        private String realname;
        /**
         * Kept as a String, so leading zeros in the number are preserved.
         */
        private String mobile;
        private String province;
        private String city;
        private String area;
        private String address;
        /**
         * The flag is text, so any test compares strings, for example "1".equals(getIsdefault()).
         */
        private String isdefault; // "1": 默认地址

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

        public String getIsdefault() {
            return isdefault;
        }

        public void setIsdefault(String isdefault) {
            this.isdefault = isdefault;
        }
    }
}
