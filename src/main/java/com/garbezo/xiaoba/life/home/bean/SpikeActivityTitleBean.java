/*
 * Holds one seckill time slot: a date, a begin value, an end time and a label, all as strings.
 */
package com.garbezo.xiaoba.life.home.bean;

/**
 * 分类秒杀的时间段
 */
public class SpikeActivityTitleBean {

    public static class DataBean {
        private String date;
        /**
         * Both this and end_time are strings, so they must be parsed before any comparison or
         * countdown math.
         */
        private String begin;
        private String end_time;//秒
        private String label;

        public String getDate() {
            return date;
        }

        public String getBegin() {
            return begin;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getLabel() {
            return label;
        }
    }
}
