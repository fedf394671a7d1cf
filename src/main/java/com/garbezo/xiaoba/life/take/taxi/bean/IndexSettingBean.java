/*
 * Holds a settings response: a top-level code, message, prompt value and URL pair, plus a nested
 * DataBean with the settings themselves. Everything is plain getters and setters with no
 * validation, so a missing field stays at its Java default: 0 for ints and null for strings and
 * for data. Nothing here creates a DataBean, so readers of getData must check for null first.
 */
package com.garbezo.xiaoba.life.take.taxi.bean;

public class IndexSettingBean {

    /**
     * Status code of the response; its meaning is decided by callers, and it reads 0 when the
     * field is absent.
     */
    private int code;
    /**
     * Null until setData is called or a parser fills it.
     */
    private DataBean data;
    private String message;
    /**
     * prompt is an int while url and url_type are strings; nothing here checks them against each
     * other, so a non-zero prompt can come with a null url.
     */
    private int prompt;
    private String url;
    private String url_type;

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
     * Static nested class, so it can be created without an outer IndexSettingBean instance, which
     * lets a parser build it directly for the nested data object.
     */
    public static class DataBean {

        private int id;
        /**
         * The is_ fields are ints rather than booleans, so the caller decides how any value other
         * than 0 or 1 is read; an unset field reads as 0.
         */
        private int is_vindicate;
        private String vindicate_reason;
        /**
         * Timestamps are raw strings; no format is parsed or checked here.
         */
        private String created_at;
        private String updated_at;
        /**
         * Amounts are strings, so comparing them needs parsing first, and a null or non-numeric
         * value makes that parse fail.
         */
        private String warning_amount;
        private String close_amount;
        private String tel;
        private int is_warning;
        private int is_send_msg;
        private String send_msg_time;
        private String close_time;
        private String no_need_audit_credits;
        /**
         * need_credits is an int while no_need_audit_credits is a string, so comparing the two
         * needs one of them converted first.
         */
        private int need_credits;
        private String min_price;
        private int ip_num;
        private int is_deduct_coin;
        private String deduct_content;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_vindicate() {
            return is_vindicate;
        }

        public void setIs_vindicate(int is_vindicate) {
            this.is_vindicate = is_vindicate;
        }

        public String getVindicate_reason() {
            return vindicate_reason;
        }

        public void setVindicate_reason(String vindicate_reason) {
            this.vindicate_reason = vindicate_reason;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public String getWarning_amount() {
            return warning_amount;
        }

        public void setWarning_amount(String warning_amount) {
            this.warning_amount = warning_amount;
        }

        public String getClose_amount() {
            return close_amount;
        }

        public void setClose_amount(String close_amount) {
            this.close_amount = close_amount;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public int getIs_warning() {
            return is_warning;
        }

        public void setIs_warning(int is_warning) {
            this.is_warning = is_warning;
        }

        public int getIs_send_msg() {
            return is_send_msg;
        }

        public void setIs_send_msg(int is_send_msg) {
            this.is_send_msg = is_send_msg;
        }

        public String getSend_msg_time() {
            return send_msg_time;
        }

        public void setSend_msg_time(String send_msg_time) {
            this.send_msg_time = send_msg_time;
        }

        public String getClose_time() {
            return close_time;
        }

        public void setClose_time(String close_time) {
            this.close_time = close_time;
        }

        public String getNo_need_audit_credits() {
            return no_need_audit_credits;
        }

        public void setNo_need_audit_credits(String no_need_audit_credits) {
            this.no_need_audit_credits = no_need_audit_credits;
        }

        public int getNeed_credits() {
            return need_credits;
        }

        public void setNeed_credits(int need_credits) {
            this.need_credits = need_credits;
        }

        public String getMin_price() {
            return min_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }

        public int getIp_num() {
            return ip_num;
        }

        public void setIp_num(int ip_num) {
            this.ip_num = ip_num;
        }

        public int getIs_deduct_coin() {
            return is_deduct_coin;
        }

        public void setIs_deduct_coin(int is_deduct_coin) {
            this.is_deduct_coin = is_deduct_coin;
        }

        public String getDeduct_content() {
            return deduct_content;
        }

        public void setDeduct_content(String deduct_content) {
            this.deduct_content = deduct_content;
        }
    }
}
