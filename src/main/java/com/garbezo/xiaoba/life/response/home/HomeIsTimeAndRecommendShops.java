/*
 * Models the home page's limited-time and recommended product sections. DataBean carries two
 * lists, istime and isrecommand, of nearly identical product rows, and IsrecommandBean differs
 * only by an extra salesreal field. The lists have getters but no setters, so their contents can
 * be edited in place but the lists themselves cannot be replaced through this class. Every row
 * value is a string, so any number needs parsing.
 */
package com.garbezo.xiaoba.life.response.home;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import java.util.List;

/**
 * 首页限时热卖与推荐商品
 */
public class HomeIsTimeAndRecommendShops extends JavaBean {
    /**
     * Holds both product sections; it is null until assigned, so callers check it before reading
     * either list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The two lists are independent. Either one can be null or empty while the other has rows.
     */
    public static class DataBean extends JavaBean {
        private List<IstimeBean> istime; // 限时热卖
        private List<IsrecommandBean> isrecommand; // 推荐商品

        public List<IstimeBean> getIstime() {
            return istime;
        }

        public List<IsrecommandBean> getIsrecommand() {
            return isrecommand;
        }

        /**
         * Limited-time product row; each field has a setter, so callers can patch a row in place.
         */
        public static class IstimeBean extends JavaBean {
            private String id;
            private String storeid;
            /**
             * Self-support flag kept as text, so a test against it must compare strings.
             */
            private String is_self_support;
            private String title;
            private String thumb;
            /**
             * Only a market price is carried here, with no second price to compare it against.
             */
            private String marketprice;
            private String activity; // 活动标签

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getStoreid() {
                return storeid;
            }

            public void setStoreid(String storeid) {
                this.storeid = storeid;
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

            public String getMarketprice() {
                return marketprice;
            }

            public void setMarketprice(String marketprice) {
                this.marketprice = marketprice;
            }

            public String getActivity() {
                return activity;
            }

            public void setActivity(String activity) {
                this.activity = activity;
            }
        }

        /**
         * Same fields as IstimeBean plus salesreal. The two are separate types, so code shared by
         * both lists must handle each type or copy the fields across.
         */
        public static class IsrecommandBean extends JavaBean {
            private String id;
            private String storeid;
            private String is_self_support;
            private String title;
            private String thumb;
            private String marketprice;
            /**
             * Sales count as text; it is only present on recommended rows, so a shared display for
             * both lists has to allow for its absence.
             */
            private String salesreal;
            private String activity; // 活动标签

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getStoreid() {
                return storeid;
            }

            public void setStoreid(String storeid) {
                this.storeid = storeid;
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

            public String getMarketprice() {
                return marketprice;
            }

            public void setMarketprice(String marketprice) {
                this.marketprice = marketprice;
            }

            public String getSalesreal() {
                return salesreal;
            }

            public void setSalesreal(String salesreal) {
                this.salesreal = salesreal;
            }

            public String getActivity() {
                return activity;
            }

            public void setActivity(String activity) {
                this.activity = activity;
            }
        }
    }
}
