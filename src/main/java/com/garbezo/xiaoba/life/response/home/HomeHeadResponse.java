/*
 * Models the home-page header. DataBean groups the carousel list, the activity advert and two
 * banner lists, and the carousel and banner item types share the same name, thumbnail and link
 * fields. activity_adv is typed as Object so it can hold whatever shape arrives. Callers must
 * check its runtime type, or convert it to ActivityAdvBean, before they read any fields.
 */
package com.garbezo.xiaoba.life.response.home;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import java.util.List;

/**
 * 首页头部：轮播图与各广告位
 */
public class HomeHeadResponse extends JavaBean {
    /**
     * Single wrapper around the header data; it is null until assigned, so callers check it before
     * reaching the lists.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends JavaBean {
        private List<AdvsBean> advs; // 轮播图
        /**
         * Activity advert: an ActivityAdvBean object, or empty when there is none.
         */
        private Object activity_adv;
        private List<Adv1Bean> adv1; // 热卖商品下方广告
        private List<Adv2Bean> adv2; // 推荐店铺下方广告

        public List<AdvsBean> getAdvs() {
            return advs;
        }

        /**
         * Returns the raw value without converting it, so a plain cast to ActivityAdvBean can fail
         * when the value has another shape.
         */
        public Object getActivity_adv() {
            return activity_adv;
        }

        public List<Adv1Bean> getAdv1() {
            return adv1;
        }

        public List<Adv2Bean> getAdv2() {
            return adv2;
        }

        /**
         * Carousel slide. Only thumb has a setter, so callers can rewrite the image URL while name
         * and link stay as received.
         */
        public static class AdvsBean extends JavaBean {
            private String advname;
            private String thumb;
            private String link;

            public String getAdvname() {
                return advname;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getLink() {
                return link;
            }
        }

        /**
         * Read with fastjson, which fills it through the setters.
         */
        public static class ActivityAdvBean extends JavaBean {
            private String bd_name;
            private String thumb;
            /**
             * Link target of the activity advert, kept as plain text with no parsing here.
             */
            private String link;
            private String disabled; // "0": 启用

            public String getBd_name() {
                return bd_name;
            }

            public void setBd_name(String bd_name) {
                this.bd_name = bd_name;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getDisabled() {
                return disabled;
            }

            /**
             * Because disabled is a string flag, checking whether the advert is enabled means
             * string equality, not a boolean test.
             */
            public void setDisabled(String disabled) {
                this.disabled = disabled;
            }
        }

        /**
         * Same fields and setters as AdvsBean but kept as a separate type, so a change to one
         * banner shape does not carry over to the others.
         */
        public static class Adv1Bean extends JavaBean {
            private String advname;
            private String thumb;
            private String link;

            public String getAdvname() {
                return advname;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getLink() {
                return link;
            }
        }

        /**
         * Identical in shape to Adv1Bean; code that handles both banner lists must accept each
         * type separately, because they share no common field-bearing type.
         */
        public static class Adv2Bean extends JavaBean {
            private String advname;
            private String thumb;
            private String link;

            public String getAdvname() {
                return advname;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getLink() {
                return link;
            }
        }
    }
}
