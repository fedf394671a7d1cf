package com.garbezo.xiaoba.life.mine.bean;

import java.util.List;

/**
 * One page of the shops the member follows, online (O2O) and offline ones.
 */
public class ShopCollectListBean {

    /** shop_type of an online (O2O) shop. */
    public static final String TYPE_ON_SHOP = "onshop";
    /** shop_type of an offline shop. */
    public static final String TYPE_OFF_SHOP = "offshop";

    public static class DataBean {
        private List<ListBean> list;
        private int last_page;

        public List<ListBean> getList() {
            return list;
        }

        public int getLast_page() {
            return last_page;
        }

        public static class ListBean {
            private int id;
            private String shop_name;
            private String logo;
            private String shop_type;
            /** 1 open, other values closed. */
            private int status;
            /** Sum of the ratings of an online shop, over score_times ratings. */
            private String score;
            private int score_times;
            /** Rating of an offline shop, 0 when unrated. */
            private float star;

            public int getId() {
                return id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getLogo() {
                return logo;
            }

            public String getShop_type() {
                return shop_type;
            }

            public int getStatus() {
                return status;
            }

            public String getScore() {
                return score;
            }

            public int getScore_times() {
                return score_times;
            }

            public float getStar() {
                return star;
            }
        }
    }
}
