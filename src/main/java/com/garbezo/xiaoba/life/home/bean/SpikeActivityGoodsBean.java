/*
 * Holds one page of category seckill goods plus the last page number. Each entry gives a name,
 * thumbnail and stock, a shown price, an activity price and a strikeout price. It also carries
 * discount, free-postage and self-run flags and a tag icon.
 */
package com.garbezo.xiaoba.life.home.bean;

import java.util.List;

/**
 * 分类秒杀商品
 */
public class SpikeActivityGoodsBean {

    public static class DataBean {
        private int last_page;
        private List<ListBean> list;

        public int getLast_page() {
            return last_page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String name;
            private String thumb;
            /**
             * Stock is text, so a check for zero must parse it or compare strings.
             */
            private String inventory;
            /**
             * Shown price and activity price are separate fields, and neither is derived from the
             * other here.
             */
            private String show_min_price;
            private String activity_min_price;
            private String strikeout_price;
            private String discount;//是否参加满减活动
            private String postage_free;//是否免邮
            /**
             * The only int flag in this entry, so it is compared as a number, while discount and
             * postage_free are compared as text.
             */
            private int self_id;//是否是自营
            private String tag_icon;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getThumb() {
                return thumb;
            }

            public String getInventory() {
                return inventory;
            }

            public String getShow_min_price() {
                return show_min_price;
            }

            public String getActivity_min_price() {
                return activity_min_price;
            }

            public String getStrikeout_price() {
                return strikeout_price;
            }

            public String getDiscount() {
                return discount;
            }

            public String getPostage_free() {
                return postage_free;
            }

            public int getSelf_id() {
                return self_id;
            }

            public String getTag_icon() {
                return tag_icon;
            }
        }
    }
}
