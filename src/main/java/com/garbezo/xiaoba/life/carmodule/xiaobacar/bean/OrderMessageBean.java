/*
 * Carries the order-to-pay reply in three levels: the reply with its code and message, a data
 * object, and inside that the order with its number and deposit. Reading the order means going
 * through getData().getOrder(), and either step may return null if its field was never set.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.bean;

/**
 * Reply of the order to pay.
 */
public class OrderMessageBean {

    private int code;
    private String message;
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
     * The order.
     */
    public static class DataBean {

        /**
         * A wrapper that holds only the order field.
         */
        private OrderBean order;

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        /**
         * Order number and the deposit to pay.
         */
        public static class OrderBean {

            private String order_no;
            /**
             * Held as a String, so any arithmetic on it needs parsing first.
             */
            private String suscription;

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public String getSuscription() {
                return suscription;
            }

            public void setSuscription(String suscription) {
                this.suscription = suscription;
            }
        }
    }
}
