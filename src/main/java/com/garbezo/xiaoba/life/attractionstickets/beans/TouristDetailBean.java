/*
 * Holds one saved tourist wrapped in DataBean: id, name, phone, a document type code and the
 * document number.
 */
package com.garbezo.xiaoba.life.attractionstickets.beans;

/**
 * A saved tourist.
 */
public class TouristDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        private String phone;
        /** 1 ID card, 2 passport, 3 home return permit, 4 Taiwan compatriot permit */
        private int number_type;
        /**
         * Kept as a string, so leading zeros and letters in a document number survive.
         */
        private String number;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public int getNumber_type() {
            return number_type;
        }

        public String getNumber() {
            return number;
        }
    }
}
