/*
 * Holds a list of saved passengers, each a DataBean with identity, document, status and booking
 * fields. Most DataBean fields can only be read through getters. Only price, zwCode and
 * seat_type_name have setters, so they are the only values callers can fill in after a row exists.
 * The second constructor builds the extra accompanying-child rows with accompanyingChildren set,
 * copying identity and status from an adult row.
 */
package com.garbezo.xiaoba.life.train.beans;

import java.util.List;

/**
 * The user's saved passengers.
 */
public class PassengerListBean {

    /**
     * Has no setter, so getData returns null unless the field is filled by some other means;
     * callers should check for null and for an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        /** 1 male */
        private int sex;
        private String phone;
        /** 1 adult, 2 child, 3 student, 4 disabled soldier, 5 accompanying child */
        private int passenger_type;
        /** 1 ID card, C Hong Kong/Macao pass, G Taiwan pass */
        private String number_type;
        private String number;
        private String birthday_date;
        private String number_end_time;
        /** 0 needs verification */
        private int verification_status;
        /** 0 phone not verified */
        private int phone_status;
        /** -1 not usable for booking */
        private int is_get;
        /** set on the child rows added locally */
        private boolean accompanyingChildren;
        private String price;
        private String zwCode;
        private String seat_type_name;

        /**
         * Leaves every field at its Java default: 0 for the ints, false for accompanyingChildren,
         * null for the strings.
         */
        public DataBean() {
        }

        /**
         * An accompanying child row: copies the adult's id, name, number and statuses.
         */
        public DataBean(int id, String name, int passenger_type, String number, int verification_status,
                        int phone_status, boolean accompanyingChildren) {
            this.id = id;
            this.name = name;
            this.passenger_type = passenger_type;
            this.number = number;
            this.verification_status = verification_status;
            this.phone_status = phone_status;
            // Fields not passed in keep their defaults, so a child row has sex 0 and is_get 0
            // rather than -1. It also has null phone, number_type, birthday_date, price, zwCode
            // and seat_type_name, until the setters fill the last three.
            this.accompanyingChildren = accompanyingChildren;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getSex() {
            return sex;
        }

        public String getPhone() {
            return phone;
        }

        public int getPassenger_type() {
            return passenger_type;
        }

        public String getNumber_type() {
            return number_type;
        }

        public String getNumber() {
            return number;
        }

        public String getBirthday_date() {
            return birthday_date;
        }

        public String getNumber_end_time() {
            return number_end_time;
        }

        public int getVerification_status() {
            return verification_status;
        }

        public int getPhone_status() {
            return phone_status;
        }

        public int getIs_get() {
            return is_get;
        }

        public boolean isAccompanyingChildren() {
            return accompanyingChildren;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getZwCode() {
            return zwCode;
        }

        public void setZwCode(String zwCode) {
            this.zwCode = zwCode;
        }

        public String getSeat_type_name() {
            return seat_type_name;
        }

        public void setSeat_type_name(String seat_type_name) {
            this.seat_type_name = seat_type_name;
        }
    }
}
