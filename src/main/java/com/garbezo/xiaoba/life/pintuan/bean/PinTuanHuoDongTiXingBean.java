/*
 * Holds the reply that lists the activities the user set reminders for. The data object holds a
 * list. Each item carries an activity's id, name, group type, status codes, start and end times,
 * join figures, images and goods. All members have only getters.
 */
package com.garbezo.xiaoba.life.pintuan.bean;

import java.util.List;

/**
 * Whole reply of the list of group-buy activities the user asked to be reminded of.
 */
public class PinTuanHuoDongTiXingBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the reply carried no list. Consumers must check before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String name;
            /**
             * Unlike PinTuanHuoDongListBean, group_type sits directly on the item here, not in a
             * nested collage object.
             */
            private int group_type; // 2: 拼手气, other: 普通拼团
            private int activity_status; // 1: 未开始, 2: 进行中, other: 已结束
            private String activity_start_at;
            private String activity_end_at;
            private int join_type; // 1: join_value is the number of buyers, other: a popularity value
            /**
             * A String read according to join_type, so it is not always a headcount.
             */
            private String join_value;
            private List<String> images;
            private List<GoodsBean> goods;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getGroup_type() {
                return group_type;
            }

            public int getActivity_status() {
                return activity_status;
            }

            public String getActivity_start_at() {
                return activity_start_at;
            }

            public String getActivity_end_at() {
                return activity_end_at;
            }

            public int getJoin_type() {
                return join_type;
            }

            public String getJoin_value() {
                return join_value;
            }

            public List<String> getImages() {
                return images;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public static class GoodsBean {

                private int goods_id;
                private String image;
                /**
                 * Only the origin price is given here, unlike the list bean's single price field.
                 */
                private String origin_price;

                public int getGoods_id() {
                    return goods_id;
                }

                public String getImage() {
                    return image;
                }

                public String getOrigin_price() {
                    return origin_price;
                }
            }
        }
    }
}
