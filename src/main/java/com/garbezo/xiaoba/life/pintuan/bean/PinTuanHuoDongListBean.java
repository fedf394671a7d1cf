/*
 * Holds the group-buy home page data: one page of activities, the avatar image list, the
 * participant count and a has_history flag. Each activity carries its status codes, start and end
 * times, join figures, images, a CollageBean holding the group type and its goods with prices.
 */
package com.garbezo.xiaoba.life.pintuan.bean;

import java.util.List;

/**
 * Group-buy home page: the activities of one page, the avatars of recent buyers and the
 * number of people taking part.
 */
public class PinTuanHuoDongListBean {

    private ActivitiesBean activities;
    private List<String> images;
    /**
     * The count is a String and is not parsed here. Callers must convert it if they need a number.
     */
    private String count;
    private boolean has_history;

    public ActivitiesBean getActivities() {
        return activities;
    }

    public List<String> getImages() {
        return images;
    }

    public String getCount() {
        return count;
    }

    /**
     * The getter keeps the field's underscore name.
     */
    public boolean isHas_history() {
        return has_history;
    }

    public static class ActivitiesBean {

        /**
         * Null if the reply had no data list. Callers iterating it must check for null.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private int id;
            private String name;
            private int activity_status; // 1: 未开始, 2: 进行中, other: 已结束
            private int reminder_status; // 0: 未提醒, 1: 已提醒
            private String activity_start_at;
            private String activity_end_at;
            /**
             * join_value is read by this rule; for example, join_type 1 with join_value "12" means
             * 12 buyers.
             */
            private int join_type; // 1: join_value is the number of buyers, other: a popularity value
            private String join_value;
            private List<String> images;
            private CollageBean collage;
            private List<GoodsBean> goods;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getActivity_status() {
                return activity_status;
            }

            public int getReminder_status() {
                return reminder_status;
            }

            /**
             * This is the only setter in the class. It lets the in-memory reminder flag change
             * without reloading the page.
             */
            public void setReminder_status(int reminder_status) {
                this.reminder_status = reminder_status;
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

            public CollageBean getCollage() {
                return collage;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public static class CollageBean {

                /**
                 * The group type sits in this nested bean rather than on DataBean itself.
                 */
                private int group_type; // 2: 拼手气, other: 普通拼团

                public int getGroup_type() {
                    return group_type;
                }
            }

            public static class GoodsBean {

                private int goods_id;
                private String image;
                /**
                 * The price is a String, so it is shown as sent and not parsed here.
                 */
                private String price;

                public int getGoods_id() {
                    return goods_id;
                }

                public String getImage() {
                    return image;
                }

                public String getPrice() {
                    return price;
                }
            }
        }
    }
}
