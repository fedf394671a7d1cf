package com.garbezo.xiaoba.life.bean;

/**
 * Whether the pay password is a simple (weak) one.
 */
public class SimplePayPasswordBean {

    public static class DataBean {

        private String is_simple;

        public String getIs_simple() {
            return is_simple;
        }
    }
}
