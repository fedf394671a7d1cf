/*
 * Holds the reply to the car orders request on three levels: the reply's code and message, a list
 * of orders, and under each order the car with its image and price. Each field is a plain value
 * with a getter and setter and no checks, so any of them, the list included, is null or 0 until
 * set.
 */
package com.garbezo.xiaoba.life.carmodule.garage.bean;

import java.util.List;

/**
 * Reply of the car orders request.
 */
public class CarOrderDataBean {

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
     * Returns the held list itself, not a copy, so callers change the bean's own data and must
     * allow for null.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A car order: status and purchase type as the server codes them.
     */
    public static class DataBean {

        private String id;
        private String car_name;
        /**
         * Status and purchase type stay strings exactly as sent; nothing here maps them to labels.
         */
        private String status;
        private String purchase_type;
        private CarBean car;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCar_name() {
            return car_name;
        }

        public void setCar_name(String car_name) {
            this.car_name = car_name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPurchase_type() {
            return purchase_type;
        }

        public void setPurchase_type(String purchase_type) {
            this.purchase_type = purchase_type;
        }

        public CarBean getCar() {
            return car;
        }

        public void setCar(CarBean car) {
            this.car = car;
        }

        /**
         * The ordered car; price in yuan.
         */
        public static class CarBean {

            private String image;
            /**
             * A string rather than a number, so any formatting or arithmetic is left to whoever
             * reads the bean.
             */
            private String price;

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
