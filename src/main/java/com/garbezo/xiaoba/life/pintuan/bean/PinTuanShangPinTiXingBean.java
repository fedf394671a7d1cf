package com.garbezo.xiaoba.life.pintuan.bean;

import java.util.List;

/**
 * Whole reply of the list of group-buy goods the user asked to be reminded of.
 */
public class PinTuanShangPinTiXingBean {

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

            private int id; // activity goods id
            private int goods_id;
            private String goods_name;
            private String image;
            private int group_type; // 2: 拼手气, other: 普通拼团
            private int join_type; // 1: join_value is the number sold, other: a popularity value
            private String join_value;
            private String price;
            private String origin_price;
            private String activity_start_at;
            private String activity_end_at;
            private int activity_status; // 1: 未开始, 2: 进行中, 3: 已结束

            public int getId() {
                return id;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getImage() {
                return image;
            }

            public int getGroup_type() {
                return group_type;
            }

            public int getJoin_type() {
                return join_type;
            }

            public String getJoin_value() {
                return join_value;
            }

            public String getPrice() {
                return price;
            }

            public String getOrigin_price() {
                return origin_price;
            }

            public String getActivity_start_at() {
                return activity_start_at;
            }

            public String getActivity_end_at() {
                return activity_end_at;
            }

            public int getActivity_status() {
                return activity_status;
            }
        }
    }
}
