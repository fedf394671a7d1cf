/*
 * Pages through favourite goods: DataBean holds the rows and last_page, and each ListBean row
 * holds id, name, thumbnail, lowest price and two flags. The outer class has no fields and only
 * groups these types.
 */
package com.garbezo.xiaoba.life.mine.bean;

import java.util.List;

/**
 * One page of the goods in the member's favourites.
 */
public class GoodsCollectListBean {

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
            private String id;
            private String name;
            private String thumb;
            /**
             * The price stays a String as received, so it must be parsed wherever a number is
             * needed.
             */
            private String activity_min_price;
            /** "1" for goods bought with points. */
            private String is_point_goods;
            /** False once the goods are off sale. */
            private boolean valid;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getThumb() {
                return thumb;
            }

            public String getActivity_min_price() {
                return activity_min_price;
            }

            public String getIs_point_goods() {
                return is_point_goods;
            }

            /**
             * Boolean getter named isValid, so it reads false both when the goods are off sale and
             * when the field was never set.
             */
            public boolean isValid() {
                return valid;
            }
        }
    }
}
