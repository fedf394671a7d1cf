package com.garbezo.xiaoba.life.module.hotel.filterpicker;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * One choice in the hotel filter popup (brand, facility, property or theme).
 */
public class FilterItem extends JavaBean {
    private String id;
    private String name;
    /**
     * Whether the user has ticked this choice.
     */
    private boolean choose;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public FilterItem() {
    }

    public FilterItem(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
