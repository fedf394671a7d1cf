/*
 * Event for a city choice kept apart from CityChooseEvent by its own type, but built the same way:
 * a nested Bean of name, code and back_code, passed in or made from the three values. Its Bean is
 * a separate nested class, so a CityChooseEvent.Bean cannot be passed here, and the Bean stays
 * mutable through its setters.
 */
package com.garbezo.xiaoba.life.component.event;

import org.github.jimu.msg.bean.EventBean;

/**
 * 线下产品城市选择消息事件
 */

public class OfflineCityChooseEvent implements EventBean {

    private Bean bean;

    public OfflineCityChooseEvent(Bean bean) {
        this.bean = bean;
    }

    public OfflineCityChooseEvent(String name, String code,int backCode) {
        this.bean = new Bean(name, code,backCode);
    }

    public Bean getBean() {
        return bean;
    }

    public static class Bean {

        private String name;

        private String code;

        public int getBack_code() {
            return back_code;
        }

        public void setBack_code(int back_code) {
            this.back_code = back_code;
        }

        private int back_code;

        /**
         * Leaves name and code null and back_code 0; fill them through the setters.
         */
        public Bean() {

        }

        /**
         * code becomes "" and back_code 0, so code is empty rather than null.
         */
        public Bean(String name) {
            this(name, "",0);
        }

        public Bean(String name, String code, int back_code) {
            this.name = name;
            this.code = code;
            this.back_code = back_code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
