package com.garbezo.xiaoba.life.attractionstickets.beans;

/**
 * What a shared scenic spot shows: picture, title prefix and text.
 */
public class ScenicShareDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String img;
        private String title;
        private String content;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
