/*
 * Holds a record made of an int code, a message, an int prompt, a url with its url_type string,
 * and a nested DataBean of tip texts paired with int status fields. Every field goes only through
 * a plain getter and setter, with no checks or conversions. Whatever the numbers mean is decided
 * by the callers that read them.
 */
package com.garbezo.xiaoba.life.payment.beans;

public class HomeUnitTipsBean {

    /**
     * prompt and code are primitives, so an unset value reads as 0 rather than null. A caller
     * cannot tell an absent value from a real zero.
     */
    private int prompt;
    private String url_type;
    private String url;
    private int code;
    private String message;
    /**
     * data stays null until setData is called, so a chain like getData().getText() needs a null
     * check first.
     */
    private DataBean data;

    public int getPrompt() {
        return prompt;
    }

    public void setPrompt(int prompt) {
        this.prompt = prompt;
    }

    public String getUrl_type() {
        return url_type;
    }

    public void setUrl_type(String url_type) {
        this.url_type = url_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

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
     * Several text fields are paired with an int status field of the same prefix. For example,
     * pay_tips goes with pay_tips_status, byn_pay_tips with byn_pay_tips_status, and byn_city_tips
     * with byn_city_tips_status. Each field is set on its own, so nothing here keeps a status
     * consistent with its text.
     */
    public static class DataBean {

        private int pay_tips_status;
        private String pay_tips;
        /**
         * south_status, country_status and is_tips are standalone int flags with no text partner.
         * Each defaults to 0 and has no range the bean enforces.
         */
        private int south_status;
        private int country_status;
        private int is_tips;
        private int byn_pay_tips_status;
        private String byn_pay_tips;
        private int byn_city_tips_status;
        private String byn_city_tips;
        /**
         * deduct_content and text have no status field of their own. They are plain strings that
         * stay null until set.
         */
        private String deduct_content;
        private String text;

        public String getPay_tips() {
            return pay_tips;
        }

        public void setPay_tips(String pay_tips) {
            this.pay_tips = pay_tips;
        }

        public int getPay_tips_status() {
            return pay_tips_status;
        }

        public void setPay_tips_status(int pay_tips_status) {
            this.pay_tips_status = pay_tips_status;
        }

        public String getByn_pay_tips() {
            return byn_pay_tips;
        }

        public void setByn_pay_tips(String byn_pay_tips) {
            this.byn_pay_tips = byn_pay_tips;
        }

        public int getByn_pay_tips_status() {
            return byn_pay_tips_status;
        }

        public void setByn_pay_tips_status(int byn_pay_tips_status) {
            this.byn_pay_tips_status = byn_pay_tips_status;
        }

        public String getByn_city_tips() {
            return byn_city_tips;
        }

        public void setByn_city_tips(String byn_city_tips) {
            this.byn_city_tips = byn_city_tips;
        }

        public int getByn_city_tips_status() {
            return byn_city_tips_status;
        }

        public void setByn_city_tips_status(int byn_city_tips_status) {
            this.byn_city_tips_status = byn_city_tips_status;
        }

        public int getCountry_status() {
            return country_status;
        }

        public void setCountry_status(int country_status) {
            this.country_status = country_status;
        }

        public int getSouth_status() {
            return south_status;
        }

        public void setSouth_status(int south_status) {
            this.south_status = south_status;
        }

        public String getDeduct_content() {
            return deduct_content;
        }

        public void setDeduct_content(String deduct_content) {
            this.deduct_content = deduct_content;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getIs_tips() {
            return is_tips;
        }

        public void setIs_tips(int is_tips) {
            this.is_tips = is_tips;
        }
    }
}
