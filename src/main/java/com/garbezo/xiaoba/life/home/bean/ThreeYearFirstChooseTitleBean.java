/*
 * Holds one label and one value, both strings, read through getters.
 */
package com.garbezo.xiaoba.life.home.bean;

public class ThreeYearFirstChooseTitleBean {

    public static class DataBean {
        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
