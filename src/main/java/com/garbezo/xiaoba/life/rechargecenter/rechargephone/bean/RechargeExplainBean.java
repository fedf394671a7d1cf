/*
 * Holds one nested ExplainBean whose string fields carry the recharge explanation settings, with
 * plain getters and setters and no checks, so any field stays null until it is set.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargephone.bean;

public class RechargeExplainBean {

    /**
     * Null until setExplain is called, so callers of getExplain must handle null.
     */
    private ExplainBean explain;

    public ExplainBean getExplain() {
        return explain;
    }

    public void setExplain(ExplainBean explain) {
        this.explain = explain;
    }

    public static class ExplainBean {

        /**
         * Every field here is a String, including ones that read like numbers or flags; no
         * conversion or validation is done, so a value can be null, empty or non-numeric.
         */
        private String api_id;
        private String status;
        private String explain;
        private String messages;
        /**
         * These three values are kept as text, so any caller that needs a count or a duration must
         * parse it and handle a null or unparsable value itself.
         */
        private String month_limit;
        private String order_close_minutes;
        private String order_complete_hours;

        public String getApi_id() {
            return api_id;
        }

        public void setApi_id(String api_id) {
            this.api_id = api_id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public String getMessages() {
            return messages;
        }

        public void setMessages(String messages) {
            this.messages = messages;
        }

        public String getMonth_limit() {
            return month_limit;
        }

        public void setMonth_limit(String month_limit) {
            this.month_limit = month_limit;
        }

        public String getOrder_close_minutes() {
            return order_close_minutes;
        }

        public void setOrder_close_minutes(String order_close_minutes) {
            this.order_close_minutes = order_close_minutes;
        }

        public String getOrder_complete_hours() {
            return order_complete_hours;
        }

        public void setOrder_complete_hours(String order_complete_hours) {
            this.order_complete_hours = order_complete_hours;
        }
    }
}
