/*
 * Serializable response envelope (prompt, url_type, url, code, message) wrapping a DataBean refund
 * record, which in turn holds a PassengerBean. Every level implements Serializable, so the whole
 * tree can be written with Java serialization; a nested field type that did not would make that
 * throw NotSerializableException. Money values are mixed: refund amounts and ticket prices are
 * doubles, while ratio, service_money and refund_rate are Strings, so combining them needs
 * parsing. The classes hold data only, with no checks or logic.
 */
package com.garbezo.xiaoba.life.train.beans;

import java.io.Serializable;

public class RefundDetailBean implements Serializable {

    private int prompt;
    private String url_type;
    private String url;
    private int code;
    private String message;

    /**
     * Null until setData is called; every nested field stays null or 0 until its own setter runs.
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
     * Must stay Serializable because it is a field of the serializable outer class; otherwise
     * serializing a RefundDetailBean throws NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * Text form, held apart from the int refund_ratio below; nothing here keeps the two
         * consistent.
         */
        private String ratio;

        /**
         * The refund amounts are binary doubles, so a value like 0.1 is not exact; sums and
         * equality checks on them can be off by tiny fractions.
         */
        private double refund_money;//退款
        private double refund_coin;//退消费金
        private double refund_balance;//退零钱
        /**
         * An int, so a fractional ratio cannot be stored here; a fractional value would have to go
         * in the String ratio field instead.
         */
        private int refund_ratio;
        /**
         * Unlike the double refund fields above, this is text and must be parsed before any
         * arithmetic with them.
         */
        private String service_money;//服务费
        private String created_at;
        private String updated_at;
        /**
         * Status code is stored without range checks.
         */
        private int status;
        /**
         * Plain int id with no link enforced to passenger.getId(); the two can differ.
         */
        private int order_passenger_id;

        /**
         * Null until setPassenger is called.
         */
        private PassengerBean passenger;

        public double getRefund_balance() {
            return refund_balance;
        }

        public void setRefund_balance(double refund_balance) {
            this.refund_balance = refund_balance;
        }

        public int getOrder_passenger_id() {
            return order_passenger_id;
        }

        public void setOrder_passenger_id(int order_passenger_id) {
            this.order_passenger_id = order_passenger_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public double getRefund_money() {
            return refund_money;
        }

        public void setRefund_money(double refund_money) {
            this.refund_money = refund_money;
        }

        public double getRefund_coin() {
            return refund_coin;
        }

        public void setRefund_coin(double refund_coin) {
            this.refund_coin = refund_coin;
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

        public String getService_money() {
            return service_money;
        }

        public void setService_money(String service_money) {
            this.service_money = service_money;
        }

        public int getRefund_ratio() {
            return refund_ratio;
        }

        public void setRefund_ratio(int refund_ratio) {
            this.refund_ratio = refund_ratio;
        }

        public PassengerBean getPassenger() {
            return passenger;
        }

        public void setPassenger(PassengerBean passenger) {
            this.passenger = passenger;
        }

        /**
         * Serializable for the same reason as DataBean: it is reached through a serializable field
         * chain.
         */
        public static class PassengerBean implements Serializable {
            private int id;
            private String ticket_no;
            /**
             * price and ticket_money are separate doubles; nothing here derives one from the
             * other.
             */
            private double price;
            private double ticket_money;
            private String passenger_name;
            /**
             * Kept as text, unlike the numeric ratios in DataBean.
             */
            private String refund_rate;
            /**
             * Int flag with no range check.
             */
            private int is_change;
            private String created_at;

            /**
             * Field order does not matter to the getters and setters, but it does set the default
             * serialized form along with the field names.
             */
            private String train_order_sn;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTrain_order_sn() {
                return train_order_sn;
            }

            public void setTrain_order_sn(String train_order_sn) {
                this.train_order_sn = train_order_sn;
            }

            public String getTicket_no() {
                return ticket_no;
            }

            public void setTicket_no(String ticket_no) {
                this.ticket_no = ticket_no;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getTicket_money() {
                return ticket_money;
            }

            public void setTicket_money(double ticket_money) {
                this.ticket_money = ticket_money;
            }

            public String getPassenger_name() {
                return passenger_name;
            }

            public void setPassenger_name(String passenger_name) {
                this.passenger_name = passenger_name;
            }

            public String getRefund_rate() {
                return refund_rate;
            }

            public void setRefund_rate(String refund_rate) {
                this.refund_rate = refund_rate;
            }

            public int getIs_change() {
                return is_change;
            }

            public void setIs_change(int is_change) {
                this.is_change = is_change;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }
        }
    }
}
