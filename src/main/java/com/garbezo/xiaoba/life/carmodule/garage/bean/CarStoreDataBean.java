/*
 * Holds the reply to the collected cars request: the reply's code and message and a list of cars,
 * each with an id, a full and a short title, an image and a price. Each field is a plain value
 * with a getter and setter and no checks, so each stays null or 0 until set.
 */
package com.garbezo.xiaoba.life.carmodule.garage.bean;

import java.util.List;

/**
 * Reply of the collected cars request.
 */
public class CarStoreDataBean {

    private int code;
    private String message;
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

    /**
     * Returns the held list itself, which is null until setData is called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A collected car; price in yuan.
     */
    public static class DataBean {

        private String id;
        private String title;
        private String short_title;
        private String image;
        /**
         * Kept as a string, so parsing or formatting is up to whoever shows it.
         */
        private String price;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getShort_title() {
            return short_title;
        }

        public void setShort_title(String short_title) {
            this.short_title = short_title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
