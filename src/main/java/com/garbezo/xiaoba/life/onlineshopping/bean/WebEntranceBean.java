package com.garbezo.xiaoba.life.onlineshopping.bean;

/**
 * An entrance of the shopping home: its name and icon.
 */
public class WebEntranceBean {
    private String name;
    private int icon;

    public WebEntranceBean(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
