/*
 * Carries a page of share-goods tasks: a banner image, the total page count, and tasks that each
 * pair a goods record with share and reward state. Paging reads totalPage, while each task's
 * shared int and is_consumed string give its progress.
 */
package com.garbezo.xiaoba.life.response.task;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import java.util.List;

/**
 * 分享商品任务列表
 */
public class TaskShareGoodsBean extends JavaBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Getters only for the banner, page count and tasks; the task list starts null.
     */
    public static class DataBean extends JavaBean {
        private String banner;
        /**
         * An int that starts at 0, so 0 also covers a response that was never filled; with
         * totalPage 3 there are three pages.
         */
        private int totalPage;
        private List<TasksBean> tasks;

        public String getBanner() {
            return banner;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<TasksBean> getTasks() {
            return tasks;
        }

        /**
         * One share task: its ids and progress flags are read-only here, and only goods_id and
         * goods can be replaced.
         */
        public static class TasksBean extends JavaBean {
            private String goods_id;
            /**
             * share_id and shared are ints while is_consumed is text, so check shared == 1 but
             * "1".equals(is_consumed); mixing the two forms never matches.
             */
            private int share_id;
            private int shared; // 1: 已分享
            private String is_consumed; // "1": 已领取奖励
            private String reward_credit;
            private GoodsBean goods;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public int getShare_id() {
                return share_id;
            }

            public int getShared() {
                return shared;
            }

            public String getIs_consumed() {
                return is_consumed;
            }

            public String getReward_credit() {
                return reward_credit;
            }

            public GoodsBean getGoods() {
                return goods;
            }

            public void setGoods(GoodsBean goods) {
                this.goods = goods;
            }

            /**
             * The goods shown for a task; every field has both a getter and a setter, unlike the
             * task fields above.
             */
            public static class GoodsBean extends JavaBean {
                private String storeid;
                private String type; // "2": 积分商品
                private String is_self_support;
                private String title;
                private String thumb;

                public String getStoreid() {
                    return storeid;
                }

                public void setStoreid(String storeid) {
                    this.storeid = storeid;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getIs_self_support() {
                    return is_self_support;
                }

                public void setIs_self_support(String is_self_support) {
                    this.is_self_support = is_self_support;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getThumb() {
                    return thumb;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }
            }
        }
    }
}
