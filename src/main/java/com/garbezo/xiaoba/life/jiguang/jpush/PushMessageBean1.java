/*
 * Holds a push message's content: a type, a url and a Payload of ids, order numbers and a route.
 * Only type and url have setters, and each Payload field is exposed through a getter alone, so its
 * values can be read but not changed through this class.
 */
package com.garbezo.xiaoba.life.jiguang.jpush;

import com.google.gson.JsonElement;

/**
 * A push message's JSON payload: its type decides which screen opens.
 */
public class PushMessageBean1 {
    private String type;
    private String url;
    /**
     * Has no initializer, so it is null when the message carries no payload; check it before
     * reading.
     */
    private Payload payload;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Payload getPayload() {
        return payload;
    }

    public static class Payload {
        private String route;
        private String number;
        private String store_id;
        private String identity;
        private String order_id;
        private String ordersn;
        private String goods_id;
        private String activity_id;
        private String goods_name;
        /**
         * Kept as a raw JsonElement, so it may be an object, array or primitive, and the reader
         * decides how to interpret it.
         */
        private JsonElement params;
        /**
         * Boxed Integer, so a missing value is null rather than 0; unboxing it into an int while
         * null throws NullPointerException.
         */
        private Integer order_num;
        private String taxis_order_sn;
        private String train_order_sn;
        private String tickets_order_sn;
        private String decoration_ordersn;
        private String decoration_id;

        public String getRoute() {
            return route;
        }

        public String getNumber() {
            return number;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getIdentity() {
            return identity;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrdersn() {
            return ordersn;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getActivity_id() {
            return activity_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public JsonElement getParams() {
            return params;
        }

        public Integer getOrder_num() {
            return order_num;
        }

        public String getTaxis_order_sn() {
            return taxis_order_sn;
        }

        public String getTrain_order_sn() {
            return train_order_sn;
        }

        public String getTickets_order_sn() {
            return tickets_order_sn;
        }

        public String getDecoration_ordersn() {
            return decoration_ordersn;
        }

        public String getDecoration_id() {
            return decoration_id;
        }
    }
}
