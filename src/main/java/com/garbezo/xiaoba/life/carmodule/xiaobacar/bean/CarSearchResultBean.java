/*
 * Carries the car search reply: an int code and a message wrapping one data object that names the
 * brand and holds two lists, the brand's series and a page of cars. The nested types are reached
 * only through that data object, and every accessor reads or writes a single field.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.bean;

import java.util.List;

/**
 * Reply of the car search: brand, its series and one page of cars.
 */
public class CarSearchResultBean {

    private int code;
    private String message;
    /**
     * A single object, not a list; it is null until set, so it must be checked before reading the
     * brand, series or cars.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Search result.
     */
    public static class DataBean {

        private String brandName;
        /**
         * Series and cars are separate lists, and nothing here links their entries; either may be
         * null or empty on its own.
         */
        private List<SeriesBean> series;
        /**
         * Both lists are returned as the same instances that were set.
         */
        private List<CarBean> car;

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public List<SeriesBean> getSeries() {
            return series;
        }

        public void setSeries(List<SeriesBean> series) {
            this.series = series;
        }

        public List<CarBean> getCar() {
            return car;
        }

        public void setCar(List<CarBean> car) {
            this.car = car;
        }

        /**
         * A car series of the brand.
         */
        public static class SeriesBean {

            /**
             * Ids are held as strings, so any numeric use needs parsing by the caller.
             */
            private String id;
            private String series_name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSeries_name() {
                return series_name;
            }

            public void setSeries_name(String series_name) {
                this.series_name = series_name;
            }
        }

        /**
         * A car; price in yuan.
         */
        public static class CarBean {

            private String id;
            private String title;
            private String short_title;
            private String image;
            /**
             * Price is a String, not a number, so any sum or comparison must first parse it and
             * handle text that is not numeric.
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
