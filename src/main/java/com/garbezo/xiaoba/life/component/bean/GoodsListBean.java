/*
 * Describes a page of goods as data, then a list, then items. Reaching an item takes
 * getData().getList().get(i), and each step can yield null because no field is initialised.
 * Prices, ids and counts are mostly strings, while sales_volume is an int.
 */
package com.garbezo.xiaoba.life.component.bean;

import java.util.List;

/**
 * A page of goods.
 */
public class GoodsListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String thumb;
            private String name;
            /**
             * activity_min_price is a string, so arithmetic needs parsing; Double.parseDouble
             * throws NumberFormatException on non-numeric text and NullPointerException on null.
             */
            private String activity_min_price;
            private String ship_city;
            private String logo;
            private String shop_name;
            private String id;
            private String shop_id;
            private String self_id;
            private String exchange_num;
            private String postage_free;
            private String status;
            /**
             * sales_volume is an int, so unlike the string fields it reads 0 rather than null when
             * never set.
             */
            private int sales_volume;

            public String getThumb() {
                return thumb;
            }

            public String getName() {
                return name;
            }

            public String getActivity_min_price() {
                return activity_min_price;
            }

            public String getShip_city() {
                return ship_city;
            }

            public String getLogo() {
                return logo;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getId() {
                return id;
            }

            public String getShop_id() {
                return shop_id;
            }

            public String getSelf_id() {
                return self_id;
            }

            public String getExchange_num() {
                return exchange_num;
            }

            public String getPostage_free() {
                return postage_free;
            }

            public String getStatus() {
                return status;
            }

            /**
             * status is the only item field with a setter, so it can be changed in place after the
             * list is built.
             */
            public void setStatus(String status) {
                this.status = status;
            }

            public int getSales_volume() {
                return sales_volume;
            }
        }
    }

    public static class GoodsListData {
    }
}
