/*
 * Event carrying a chosen city as a nested Bean of name, code and back_code. A sender either
 * passes a ready Bean or the three values, which are wrapped into a new one. The event holds the
 * Bean by reference and the Bean has setters, so a change made through any holder is seen by every
 * other holder.
 */
package com.garbezo.xiaoba.life.component.event;

import org.github.jimu.msg.bean.EventBean;

/**
 * 城市选择消息事件
 */

public class CityChooseEvent implements EventBean {

    private Bean bean;

    public CityChooseEvent(Bean bean) {
        this.bean = bean;
    }

    /**
     * back_code is passed through unchanged; no range or null check is made on any value.
     */
    public CityChooseEvent(String name, String code, int backCode) {
        this.bean = new Bean(name, code, backCode);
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
         * Bean(n) gives code "" and back_code 0, so code is empty rather than null, unlike the
         * no-argument form.
         */
        public Bean(String name) {
            this(name, "", 0);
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
