/*
 * Models a banner as a list of ads, each with display texts, an image, a route target and optional
 * share parameters. No field has a setter, and adData and params stay null until assigned.
 */
package com.garbezo.xiaoba.life.component.bean;

import java.util.List;

/**
 * A banner: its ads with pictures, texts and routes.
 */
public class CommonBannerBean {

    private List<AdDataBean> adData;

    public List<AdDataBean> getAdData() {
        return adData;
    }

    public static class AdDataBean {

        private String images;
        private String name;
        private String describe;
        private String button;
        private String route_url;
        /**
         * route_type is an int kept beside the route_url string; this class gives its values no
         * meaning.
         */
        private int route_type;
        private Params params;

        public String getImages() {
            return images;
        }

        public String getName() {
            return name;
        }

        public String getDescribe() {
            return describe;
        }

        public String getButton() {
            return button;
        }

        public String getRoute_url() {
            return route_url;
        }

        public int getRoute_type() {
            return route_type;
        }

        public Params getParams() {
            return params;
        }

        /**
         * Params is a separate object that may be null, so the share texts need a null check
         * before use.
         */
        public static class Params {

            private String main_title;
            private String sub_title;
            private String share_img;

            public String getMain_title() {
                return main_title;
            }

            public String getSub_title() {
                return sub_title;
            }

            public String getShare_img() {
                return share_img;
            }
        }
    }
}
