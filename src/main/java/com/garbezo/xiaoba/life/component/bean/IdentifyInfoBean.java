/*
 * Carries one member's identity verification record in DataBean: name and id number, validity
 * period, front and back card images, and the audit status with its text and any rejection reason.
 * Numeric flags are ints that read 0 when never set, while text fields read null.
 */
package com.garbezo.xiaoba.life.component.bean;

/**
 * The member's real-name authentication: identity data, card images and audit state.
 */
public class IdentifyInfoBean {

    public static class DataBean {

        private int auth_type;
        private int is_invalid;
        private int status;
        private String realname;
        private String id_number;
        /**
         * isrealface is a string, not an int like the other flags, so checks on it must use string
         * equality.
         */
        private String isrealface;
        /**
         * begin_time and end_time are strings, so ordering or expiry checks need parsing before
         * comparing.
         */
        private String begin_time;
        private String end_time;
        private String rejected_reason;
        private String positive_card_image;
        private String back_card_image;
        private int member_id;
        private String status_text;

        public int getAuth_type() {
            return auth_type;
        }

        public int getIs_invalid() {
            return is_invalid;
        }

        public int getStatus() {
            return status;
        }

        public String getRealname() {
            return realname;
        }

        public String getId_number() {
            return id_number;
        }

        public String getIsrealface() {
            return isrealface;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getRejected_reason() {
            return rejected_reason;
        }

        public String getPositive_card_image() {
            return positive_card_image;
        }

        public String getBack_card_image() {
            return back_card_image;
        }

        public int getMember_id() {
            return member_id;
        }

        public String getStatus_text() {
            return status_text;
        }
    }
}
