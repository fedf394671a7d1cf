/*
 * Carries the dealers reply: an int code, a message and a list of dealers, each with a name,
 * province, city, address, main business and two phone fields. It holds data only; each getter and
 * setter touches one field, and nothing validates the values.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.bean;

import java.util.List;

/**
 * Reply of the dealers request.
 */
public class DealerMessageBean {

    private int code;
    private String message;
    /**
     * Null until set; the list passed to setData is kept by reference, not copied.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A dealer with its address and phones.
     */
    public static class DataBean {

        /**
         * Every field is a String that stays null until its setter runs.
         */
        private String name;
        private String province;
        /**
         * Province and city are separate fields, so a full location line has to be built by
         * joining them with addr.
         */
        private String city;
        private String addr;
        private String main_business;
        /**
         * phone and tel are two separate fields; nothing here fills one from the other when one is
         * missing.
         */
        private String phone;
        private String tel;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getMain_business() {
            return main_business;
        }

        public void setMain_business(String main_business) {
            this.main_business = main_business;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }
}
