/*
 * Holds one page of shop search results plus the last page number. Each Shop carries an id, name,
 * logo, follower count and a list of preview Goods. Goods is declared beside Shop rather than
 * inside it, and each Goods holds an int id and a thumbnail.
 */
package com.garbezo.xiaoba.life.home.bean;

import java.util.List;

/**
 * 店铺搜索结果
 */
public class ShopSearchBean {
    private int last_page;
    private List<Shop> list;

    public int getLast_page() {
        return last_page;
    }

    public List<Shop> getList() {
        return list;
    }

    public static class Shop {
        private int id;
        private String shop_name;
        private String logo;
        /**
         * The follower count is a string, while the shop id is an int.
         */
        private String follow_user_count;
        private List<Goods> goods;

        public int getId() {
            return id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getLogo() {
            return logo;
        }

        public String getFollow_user_count() {
            return follow_user_count;
        }

        public List<Goods> getGoods() {
            return goods;
        }
    }

    public static class Goods {
        private int id;
        private String thumb;

        public int getId() {
            return id;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
