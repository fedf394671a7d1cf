/*
 * Carries the task centre screen, all under data: the user's earned credit, a sign-in record list,
 * recommended credit-exchange goods and the task list. Within DataBean, only RecommendBean and
 * TasksBean have setters, and those only on some fields. Flags and amounts are text, so checks
 * compare strings such as "1" or "share_goods".
 */
package com.garbezo.xiaoba.life.response.task;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import java.util.List;

/**
 * 任务中心
 */
public class TaskCenterBean extends JavaBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Getters only; every list starts null until filled, so each needs a null check before
     * iteration.
     */
    public static class DataBean extends JavaBean {
        private UserBean user;
        private List<SignRecordBean> sign_record; // 签到记录
        private List<RecommendBean> recommend; // 积分兑换推荐商品
        private List<TasksBean> tasks;

        public UserBean getUser() {
            return user;
        }

        public List<SignRecordBean> getSign_record() {
            return sign_record;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        public List<TasksBean> getTasks() {
            return tasks;
        }

        public static class UserBean extends JavaBean {
            private String count_credits; // 已获得积分

            public String getCount_credits() {
                return count_credits;
            }
        }

        /**
         * One sign-in slot: a display tag and its signed flag.
         */
        public static class SignRecordBean extends JavaBean {
            private String tagName;
            /**
             * "1".equals(signed) tests the flag without failing when signed is null.
             */
            private String signed; // "1": 已签到

            public String getTagName() {
                return tagName;
            }

            public String getSigned() {
                return signed;
            }
        }

        /**
         * A recommended goods entry; goodsid, storeid and type identify it, while deduct has only
         * a getter.
         */
        public static class RecommendBean extends JavaBean {
            private String goodsid;
            private String storeid;
            private String type;
            private String title;
            private String thumb;
            /**
             * Credit cost as text. "500" parses to 500, which can then be compared with the user's
             * count_credits once that is parsed too.
             */
            private String deduct; // 所需积分
            private String marketprice;

            public String getGoodsid() {
                return goodsid;
            }

            public void setGoodsid(String goodsid) {
                this.goodsid = goodsid;
            }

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

            public String getDeduct() {
                return deduct;
            }

            public String getMarketprice() {
                return marketprice;
            }

            public void setMarketprice(String marketprice) {
                this.marketprice = marketprice;
            }
        }

        /**
         * One task entry; only title and description can be replaced.
         */
        public static class TasksBean extends JavaBean {
            /**
             * "share_goods".equals(type_name) picks out the sharing task; any other value, null
             * included, falls to the sign-in case.
             */
            private String type_name; // share_goods: 分享任务，其他: 签到
            private String title;
            private String description;

            public String getType_name() {
                return type_name;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }
    }
}
