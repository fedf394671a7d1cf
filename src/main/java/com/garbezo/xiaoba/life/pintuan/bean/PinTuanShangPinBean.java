package com.garbezo.xiaoba.life.pintuan.bean;

import java.util.List;

/**
 * One group-buy activity with one page of its goods.
 */
public class PinTuanShangPinBean {

    private ActivityBean activity;
    private GoodsBean goods;

    public ActivityBean getActivity() {
        return activity;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public static class ActivityBean {

        private String name;
        private String title;
        private String head_title;
        private String share_image;
        private int activity_status; // 1: 未开始, 2: 进行中, other: 已结束
        private String activity_start_at;
        private String activity_end_at;
        private int join_type; // 1: join_value is the number of buyers, other: a popularity value
        private String join_value;
        private List<String> images;
        private CollageBean collage;

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getHead_title() {
            return head_title;
        }

        public String getShare_image() {
            return share_image;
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

        public CollageBean getCollage() {
            return collage;
        }

        public static class CollageBean {

            private int group_type; // 2: 拼手气, other: 普通拼团
            private int group_size; // buyers needed to form a group

            public int getGroup_type() {
                return group_type;
            }

            public int getGroup_size() {
                return group_size;
            }
        }
    }

    public static class GoodsBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private int id; // activity goods id
            private int goods_id;
            private String goods_name;
            private String image;
            private String price;
            private String origin_price;
            private int goods_status; // 1: 未开始, 2: 进行中, 3 and 4: 已抢光 or 已结束
            private int reminder_status; // 0: 未提醒, 1: 已提醒
            private int join_type; // 1: join_value is the number sold, other: a popularity value
            private String join_value;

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

            public String getPrice() {
                return price;
            }

            public String getOrigin_price() {
                return origin_price;
            }

            public int getGoods_status() {
                return goods_status;
            }

            public int getReminder_status() {
                return reminder_status;
            }

            public void setReminder_status(int reminder_status) {
                this.reminder_status = reminder_status;
            }

            public int getJoin_type() {
                return join_type;
            }

            public String getJoin_value() {
                return join_value;
            }
        }
    }
}
