/*
 * Carries the hot-sale cars reply: an int code and a message around one data object that holds a
 * page of cars, the dealer company behind them and the total page count. Cars and company sit side
 * by side in that object, so one reply supplies both the cars and the company record. Every
 * accessor reads or writes one field, with no checks.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.bean;

import java.util.List;

/**
 * Reply of the hot-sale cars request: the cars and the dealer company.
 */
public class HotSaleCarBean {

    private int code;
    private String message;
    /**
     * One object, not a list; it is null until set, so it must be checked before reaching cars,
     * company or totalPage.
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
     * One page of hot-sale cars.
     */
    public static class DataBean {

        /**
         * Holds the cars of one page only; the list instance that was set is the one returned.
         */
        private List<CarsBean> cars;
        /**
         * A single company for the whole page, not one per car.
         */
        private CompanyBean company;
        /**
         * Count of pages, 0 when never set; it is held apart from cars, so cars.size() says
         * nothing about how many pages remain.
         */
        private int totalPage;

        public List<CarsBean> getCars() {
            return cars;
        }

        public void setCars(List<CarsBean> cars) {
            this.cars = cars;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * A car; price in yuan.
         */
        public static class CarsBean {

            /**
             * The car id is text, not a number.
             */
            private String id;
            private String title;
            private String short_title;
            private String image;
            /**
             * Price is held as a String, so any numeric use must parse it first.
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

        /**
         * The dealer company and its sales phones.
         */
        public static class CompanyBean {

            /**
             * Every field is a String and null until set; area adds a level below city that
             * DealerMessageBean does not have.
             */
            private String company_name;
            private String business;
            private String province;
            private String city;
            private String area;
            private String addr;
            /**
             * These are two separate phone numbers; nothing falls back from one to the other when
             * one is null.
             */
            private String pre_sale_tel;
            private String after_sale_tel;

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getBusiness() {
                return business;
            }

            public void setBusiness(String business) {
                this.business = business;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getAddr() {
                return addr;
            }

            public void setAddr(String addr) {
                this.addr = addr;
            }

            public String getPre_sale_tel() {
                return pre_sale_tel;
            }

            public void setPre_sale_tel(String pre_sale_tel) {
                this.pre_sale_tel = pre_sale_tel;
            }

            public String getAfter_sale_tel() {
                return after_sale_tel;
            }

            public void setAfter_sale_tel(String after_sale_tel) {
                this.after_sale_tel = after_sale_tel;
            }
        }
    }
}
