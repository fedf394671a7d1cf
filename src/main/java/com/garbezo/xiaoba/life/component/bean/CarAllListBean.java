/*
 * Carries the car choices for a taxi order as two lists: grouped car options with per-platform
 * estimates, and car types with prices. It also holds overall time fields. Every class in this
 * graph implements Serializable, so an instance can be written with standard Java serialization as
 * long as the lists it holds are serializable too. Getters hand back the stored list references,
 * so changes made through them alter this bean.
 */
package com.garbezo.xiaoba.life.component.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The car types a taxi order can be placed with, with their estimates.
 */
public class CarAllListBean implements Serializable {

    /**
     * duration_time is a string here and in ValueBean, while estimate_time is an int, so only the
     * estimate can be compared or added without parsing first.
     */
    private String duration_time;
    private List<CarListBean> carList;
    private List<CarTypeListBean> carTypeList;
    private int estimate_time;

    public String getDuration_time() {
        return duration_time;
    }

    public List<CarListBean> getCarList() {
        return carList;
    }

    public List<CarTypeListBean> getCarTypeList() {
        return carTypeList;
    }

    public int getEstimate_time() {
        return estimate_time;
    }

    /**
     * No class here declares a serialVersionUID, so the runtime derives one from the class shape;
     * adding or renaming a field makes earlier serialized instances fail to read back.
     */
    public static class CarListBean implements Serializable {

        private int id;
        private List<ValueBean> value;

        public int getId() {
            return id;
        }

        public List<ValueBean> getValue() {
            return value;
        }

        /**
         * One priced option within a group. estimate_price is an int and credits a double, so
         * arithmetic mixing them is promoted to double.
         */
        public static class ValueBean implements Serializable {

            private String id;
            private String short_name;
            private String car_type_name;
            private int estimate_time;
            private String car_type_number;
            private int estimate_price;
            private String duration_time;
            private double credits;
            private String platform_name;

            public String getId() {
                return id;
            }

            public String getShort_name() {
                return short_name;
            }

            public String getCar_type_name() {
                return car_type_name;
            }

            public int getEstimate_time() {
                return estimate_time;
            }

            public String getCar_type_number() {
                return car_type_number;
            }

            public int getEstimate_price() {
                return estimate_price;
            }

            public String getDuration_time() {
                return duration_time;
            }

            public double getCredits() {
                return credits;
            }

            public String getPlatform_name() {
                return platform_name;
            }
        }
    }

    public static class CarTypeListBean implements Serializable {

        private int id;
        private String price;
        private String car_type_name;

        public int getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        /**
         * The only setter in this file, letting callers replace the price string after the object
         * is built.
         */
        public void setPrice(String price) {
            this.price = price;
        }

        public String getCar_type_name() {
            return car_type_name;
        }
    }
}
