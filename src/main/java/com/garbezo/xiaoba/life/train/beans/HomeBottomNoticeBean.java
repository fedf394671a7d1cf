/*
 * Plain data holder for a response envelope (prompt, url_type, url, code, message) that wraps a
 * nested DataBean payload. Both classes are only fields with getters and setters, with no logic or
 * checks. Unlike RefundDetailBean, neither class implements Serializable, so instances cannot go
 * through Java serialization as they stand.
 */
package com.garbezo.xiaoba.life.train.beans;

public class HomeBottomNoticeBean {

    /**
     * Primitive fields such as this one read 0 until a setter runs, so an unset value cannot be
     * told apart from a real 0.
     */
    private int prompt;
    private String url_type;
    private String url;
    private int code;
    private String message;
    /**
     * Null until setData is called, so callers chaining getData().getX() need a null check first.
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
     * Static nested class, so it can be created and filled without an outer HomeBottomNoticeBean
     * instance.
     */
    public static class DataBean {

        private int id;
        /**
         * A plain int kept apart from query_day_title below; nothing here keeps the number and its
         * text in step.
         */
        private int query_day;
        private String query_day_title;
        /**
         * service_time and service_time_content are both free text with no format enforced here.
         */
        private String service_time;
        private String service_time_content;
        /**
         * Int flag read as is; this class gives no meaning to particular values.
         */
        private int epidemic_hint_status;
        /**
         * Typed as Object, so its runtime type depends on whatever fills it; check the type before
         * casting.
         */
        private Object epidemic_hint_content;
        private int is_need_refund_cost;
        /**
         * An int, so this amount holds whole numbers only and any fraction set through it is lost
         * by the caller.
         */
        private int auto_refund_amount;
        /**
         * Free text, set and read only through the getter-setter pair below.
         */
        private String deduct_content;
        private String passenger_question;
        /**
         * Timestamps are kept as raw strings; nothing here parses them or compares created_at with
         * updated_at.
         */
        private String created_at;
        private String updated_at;
        /**
         * Another plain int flag with no range check.
         */
        private int is_in_time;

        public String getDeduct_content() {
            return deduct_content;
        }

        public void setDeduct_content(String deduct_content) {
            this.deduct_content = deduct_content;
        }

        public String getPassenger_question() {
            return passenger_question;
        }

        public void setPassenger_question(String passenger_question) {
            this.passenger_question = passenger_question;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getQuery_day() {
            return query_day;
        }

        public void setQuery_day(int query_day) {
            this.query_day = query_day;
        }

        public String getQuery_day_title() {
            return query_day_title;
        }

        public void setQuery_day_title(String query_day_title) {
            this.query_day_title = query_day_title;
        }

        public String getService_time() {
            return service_time;
        }

        public void setService_time(String service_time) {
            this.service_time = service_time;
        }

        public String getService_time_content() {
            return service_time_content;
        }

        public void setService_time_content(String service_time_content) {
            this.service_time_content = service_time_content;
        }

        public int getEpidemic_hint_status() {
            return epidemic_hint_status;
        }

        public void setEpidemic_hint_status(int epidemic_hint_status) {
            this.epidemic_hint_status = epidemic_hint_status;
        }

        public Object getEpidemic_hint_content() {
            return epidemic_hint_content;
        }

        public void setEpidemic_hint_content(Object epidemic_hint_content) {
            this.epidemic_hint_content = epidemic_hint_content;
        }

        public int getIs_need_refund_cost() {
            return is_need_refund_cost;
        }

        public void setIs_need_refund_cost(int is_need_refund_cost) {
            this.is_need_refund_cost = is_need_refund_cost;
        }

        public int getAuto_refund_amount() {
            return auto_refund_amount;
        }

        public void setAuto_refund_amount(int auto_refund_amount) {
            this.auto_refund_amount = auto_refund_amount;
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

        public int getIs_in_time() {
            return is_in_time;
        }

        public void setIs_in_time(int is_in_time) {
            this.is_in_time = is_in_time;
        }
    }
}
