package com.garbezo.xiaoba.life.onlineshopping.bean;

/**
 * A goods category of the shopping home; selected marks the chosen tab.
 */
public class CategoryBean {
    private String eliteId;
    private String eliteName;
    private boolean selected;

    public String getEliteId() {
        return eliteId;
    }

    public String getEliteName() {
        return eliteName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
