/*
 * Carries the car models reply: an int code, a message and a list of models, each with an id, a
 * model name and an image string, held in plain fields with one getter and one setter each.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.bean;

import java.util.List;

/**
 * Reply of the car models request.
 */
public class MoreCarTypeBean {

    private int code;
    private String message;
    /**
     * Null until set; kept by reference, not copied.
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
     * A car model.
     */
    public static class DataBean {

        private String id;
        private String model_name;
        /**
         * The image is a plain String, and nothing here checks its form.
         */
        private String image;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getModel_name() {
            return model_name;
        }

        public void setModel_name(String model_name) {
            this.model_name = model_name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
