package com.garbezo.xiaoba.life.earning.bean;

/**
 * Whole reply of the short-video switch request; data.status 1 means short videos are shown.
 */
public class ShortVideoSwitchBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
