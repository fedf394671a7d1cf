/*
 * Holds two lists of interest labels, the brand list and the classify list. Each entry carries an
 * image name and a display name. Accessors are plain getters and setters with no checks, so either
 * list may be null.
 */
package com.garbezo.xiaoba.life.threemall.beans;

import java.util.List;

public class InterestLabelBean {
    private List<InterestLabelInfo> brand;
    private List<InterestLabelInfo> classify;

    public List<InterestLabelInfo> getBrand() {
        return brand;
    }

    public void setBrand(List<InterestLabelInfo> brand) {
        this.brand = brand;
    }

    public List<InterestLabelInfo> getClassify() {
        return classify;
    }

    public void setClassify(List<InterestLabelInfo> classify) {
        this.classify = classify;
    }

    /**
     * One label type is shared by both lists; img_name and name are kept as raw strings, with no
     * validation or defaults.
     */
    public static class InterestLabelInfo{
        private String img_name;
        private String name;

        public String getImg_name() {
            return img_name;
        }

        public void setImg_name(String img_name) {
            this.img_name = img_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
