/*
 * Carries the reply to the car brands request as plain mutable data: an int code, a message and a
 * list of brand entries, each with an id, a name, the pinyin of that name and an image string.
 * Every accessor reads or writes one field, with no checks and no copies.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.bean;

import java.util.List;

/**
 * Reply of the car brands request.
 */
public class BrandsDataBean {

    /**
     * Zero until set, as an int field defaults to 0.
     */
    private int code;
    private String message;
    /**
     * Stays null until setData is called; the getter hands back the very list that was set, so
     * edits made through either reference are shared.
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
     * A brand with its pinyin (for the letter index) and logo.
     */
    public static class DataBean {

        private String id;
        private String brand_name;
        private String brand_name_pinyin;
        private String image;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getBrand_name_pinyin() {
            return brand_name_pinyin;
        }

        public void setBrand_name_pinyin(String brand_name_pinyin) {
            this.brand_name_pinyin = brand_name_pinyin;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
