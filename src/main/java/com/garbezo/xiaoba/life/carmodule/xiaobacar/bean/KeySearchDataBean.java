/*
 * Carries the keyword suggestion reply: an int code, a message and a list of suggestions, each
 * just an id and a name, set and read through plain accessors.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.bean;

import java.util.List;

/**
 * Reply of the car keyword suggestions.
 */
public class KeySearchDataBean {

    private int code;
    private String message;
    /**
     * Null until set; the list given to setData is the one returned.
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
     * A suggested car name.
     */
    public static class DataBean {

        /**
         * Both fields are Strings that stay null until set.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
