/*
 * Carries the filtered car list reply, with the cars nested two levels down: the reply's data is a
 * DataBeanX whose own data is the list of car entries. The list is therefore reached by
 * getData().getData(), and each car has an id, a title, a short title, an image and a price as
 * text. Every accessor reads or writes one field.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.bean;

import java.util.List;

/**
 * Reply of the car list filtered by conditions.
 */
public class SeeCarTypeBean {

    private int code;
    private String message;
    /**
     * An object, not a list; it is null until set, so check it before asking for the inner list.
     */
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * One page of cars.
     */
    public static class DataBeanX {

        /**
         * Uses the same field name, data, as the outer reply, one level deeper; the list that was
         * set is the one returned.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * A car; price in yuan.
         */
        public static class DataBean {

            private String id;
            private String title;
            private String short_title;
            private String image;
            /**
             * A String, so any numeric sort or filter on price must parse it first.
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
}
