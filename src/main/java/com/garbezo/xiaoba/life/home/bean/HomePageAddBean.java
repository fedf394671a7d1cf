/*
 * Holds home-page seckill data together with nested ad-slot types. Only miaosha_data is a field of
 * the outer class. AdBean nests AppIndexDayGoodsBean, which nests AdDataBeanXXX, down to a single
 * images string. The seckill part pairs a list of goods with a config that gives a front-end title
 * and a time window. ListBean is the only type with setters, so its show and strikeout prices can
 * be replaced after loading while every other value stays read-only.
 */
package com.garbezo.xiaoba.life.home.bean;

import java.util.List;

/**
 * 首页秒杀及广告位数据
 */
public class HomePageAddBean {
    private MiaoshaDataBean miaosha_data;

    public MiaoshaDataBean getMiaosha_data() {
        return miaosha_data;
    }

    public static class AdBean {

        public static class AppIndexDayGoodsBean {

            /**
             * Innermost ad type; images is one String, not a list.
             */
            public static class AdDataBeanXXX {
                private String images;

                public String getImages() {
                    return images;
                }
            }
        }
    }

    public static class MiaoshaDataBean {
        private List<ListBean> list;
        /**
         * Config for the current session; its time data holds the session start and end values.
         */
        private OrtherConfigBeanX orther_config;

        public List<ListBean> getList() {
            return list;
        }

        public OrtherConfigBeanX getOrther_config() {
            return orther_config;
        }

        public static class ListBean {
            private String thumb;
            private String activity_min_price;
            /**
             * show_min_price and strikeout_price can be overwritten in place through their
             * setters, while activity_min_price has no setter and keeps its loaded value.
             */
            private String show_min_price;
            private String strikeout_price;

            public String getThumb() {
                return thumb;
            }

            public String getActivity_min_price() {
                return activity_min_price;
            }

            public String getShow_min_price() {
                return show_min_price;
            }

            public void setShow_min_price(String show_min_price) {
                this.show_min_price = show_min_price;
            }

            public String getStrikeout_price() {
                return strikeout_price;
            }

            public void setStrikeout_price(String strikeout_price) {
                this.strikeout_price = strikeout_price;
            }
        }

        public static class OrtherConfigBeanX {
            private String front_end_title;
            private TimeDataBean time_data;

            public String getFront_end_title() {
                return front_end_title;
            }

            public TimeDataBean getTime_data() {
                return time_data;
            }

            public static class TimeDataBean {
                /**
                 * Both begin and end_time are strings, so they must be parsed before any time
                 * arithmetic or comparison.
                 */
                private String begin;//场次（点）
                private String end_time;//秒

                public String getBegin() {
                    return begin;
                }

                public String getEnd_time() {
                    return end_time;
                }
            }
        }
    }
}
