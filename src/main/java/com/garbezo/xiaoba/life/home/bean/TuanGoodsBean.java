/*
 * Holds home group-buy goods, wrapped as data and then list. Each entry has a goods id, price,
 * original price and image.
 */
package com.garbezo.xiaoba.life.home.bean;

import java.util.List;

/**
 * 首页拼团商品
 */
public class TuanGoodsBean {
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
            /**
             * A boxed Integer can be null, and unboxing it into an int then throws
             * NullPointerException.
             */
            private Integer goods_id;
            private String price;
            private String origin_price;
            private String image;

            public Integer getGoods_id() {
                return goods_id;
            }

            public String getPrice() {
                return price;
            }

            public String getOrigin_price() {
                return origin_price;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
