/*
 * Holds the reply to the car home banner request: the reply's code and message and a list of
 * banners, each with an id, a title, an image and the link of its page. Each field is a plain
 * value with a getter and setter and no checks, so each stays null or 0 until set.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.bean;

import java.util.List;

/**
 * Reply of the car home banner request.
 */
public class BannerDataBean {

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
     * A banner: image, title and the page it links to.
     */
    public static class DataBean {

        private String id;
        private String title;
        private String banner_img;
        /**
         * Kept as the raw string; nothing here checks or opens it.
         */
        private String page_link;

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

        public String getBanner_img() {
            return banner_img;
        }

        public void setBanner_img(String banner_img) {
            this.banner_img = banner_img;
        }

        public String getPage_link() {
            return page_link;
        }

        public void setPage_link(String page_link) {
            this.page_link = page_link;
        }
    }
}
