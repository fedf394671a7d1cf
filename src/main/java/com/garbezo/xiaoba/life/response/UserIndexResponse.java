/*
 * Holds the data of the user's personal center page: store, header counters, member profile,
 * credit figures and order counts. store is typed Object because its shape varies, and
 * getStoreBean turns it into a StoreBean through StringUtils.objectToJavaBean. Every figure is
 * kept as text. Only data, the ids, mobile, avatar and the social account fields have setters.
 */
package com.garbezo.xiaoba.life.response;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import com.garbezo.xiaoba.life.utils.StringUtils;

/**
 * 个人中心首页数据
 */
public class UserIndexResponse extends JavaBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The user's store, or null when the response has none (the server sends an empty value
     * instead of an object then).
     */
    public static DataBean.StoreBean getStoreBean(UserIndexResponse response) {
        // Guards both levels, so a missing response or missing data returns null without calling
        // the converter.
        if (response == null || response.getData() == null) {
            return null;
        }
        // Converts on every call; nothing is cached on the response.
        return StringUtils.objectToJavaBean(response.getData().getStore(), DataBean.StoreBean.class);
    }

    public static class DataBean extends JavaBean {
        /**
         * The user's store: a StoreBean object, or empty when the user has no store.
         */
        private Object store;
        /**
         * Counters for the header row, each kept as text.
         */
        private HeaderBean header;
        private MemberBean member;
        private MycreditBean mycredit;
        private OrderBean order;

        public Object getStore() {
            return store;
        }

        public HeaderBean getHeader() {
            return header;
        }

        public MemberBean getMember() {
            return member;
        }

        public MycreditBean getMycredit() {
            return mycredit;
        }

        public OrderBean getOrder() {
            return order;
        }

        public static class StoreBean extends JavaBean {
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        public static class HeaderBean extends JavaBean {
            /**
             * Counts are text, so parse them before any arithmetic.
             */
            private String collection_total;
            private String team_total;
            private String store_total;

            public String getCollection_total() {
                return collection_total;
            }

            public String getTeam_total() {
                return team_total;
            }

            public String getStore_total() {
                return store_total;
            }
        }

        public static class MemberBean extends JavaBean {
            /**
             * These member fields overlap those of LoginResponse.UserData: id, nickname, mobile,
             * avatar, openid, weixin and level.
             */
            private String id;
            private String nickname;
            private String mobile;
            private String avatar;
            private String openid;
            private String weixin;
            private String expiry_date; // 空或"0"为永久会员
            /**
             * The level holds only an id, like LoginResponse.UserData.LevelBean.
             */
            private LevelBean level;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getOpenid() {
                return openid;
            }

            public void setOpenid(String openid) {
                this.openid = openid;
            }

            public String getWeixin() {
                return weixin;
            }

            public void setWeixin(String weixin) {
                this.weixin = weixin;
            }

            public String getExpiry_date() {
                return expiry_date;
            }

            public LevelBean getLevel() {
                return level;
            }

            public static class LevelBean extends JavaBean {
                private String id;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }
        }

        public static class MycreditBean extends JavaBean {
            /**
             * Credit figures are text with no setters; only parsing fills them.
             */
            private String totalcredit1;
            private String daycredit1;
            private String daycredit2;
            private String credit2;
            private String numbie;

            public String getTotalcredit1() {
                return totalcredit1;
            }

            public String getDaycredit1() {
                return daycredit1;
            }

            public String getDaycredit2() {
                return daycredit2;
            }

            public String getCredit2() {
                return credit2;
            }

            public String getNumbie() {
                return numbie;
            }
        }

        /**
         * Order counts per stage, kept as text and read through getters only.
         */
        public static class OrderBean extends JavaBean {
            private String all0; // 待付款
            private String all1; // 待发货
            private String all2; // 待收货
            private String all3; // 待评价
            private String refund; // 退款/售后

            public String getAll0() {
                return all0;
            }

            public String getAll1() {
                return all1;
            }

            public String getAll2() {
                return all2;
            }

            public String getAll3() {
                return all3;
            }

            public String getRefund() {
                return refund;
            }
        }
    }
}
