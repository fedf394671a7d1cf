package com.garbezo.xiaoba.life.integral.bean;

import java.util.List;

/**
 * Data of the share-goods task: the goods a user can share to earn points.
 */
public class ShareGoodsBean {

    private String reward_credits;
    private List<TaskGoodsBean> task_goods;

    /** Points rewarded for sharing one of the goods. */
    public String getReward_credits() {
        return reward_credits;
    }

    public List<TaskGoodsBean> getTask_goods() {
        return task_goods;
    }

    /**
     * One shareable entry; goods may be null when the goods was taken down.
     */
    public static class TaskGoodsBean {
        private String goods_id;
        private GoodsBean goods;

        public String getGoods_id() {
            return goods_id;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public static class GoodsBean {
            private String id;
            private String name;
            private String thumb;
            private String min_price;
            private String sales_volume;
            private String is_point_goods; // "1": 积分商品

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getThumb() {
                return thumb;
            }

            public String getMin_price() {
                return min_price;
            }

            public String getSales_volume() {
                return sales_volume;
            }

            public String getIs_point_goods() {
                return is_point_goods;
            }
        }
    }
}
