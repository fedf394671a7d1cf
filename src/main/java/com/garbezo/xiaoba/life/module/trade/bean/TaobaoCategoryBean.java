/*
 * Holds one category from the product library. favorites_id and favorites_title have getters only,
 * and selected, which defaults to false, is the one field the client changes, through setSelected.
 */
package com.garbezo.xiaoba.life.module.trade.bean;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 淘宝客选品库（分类）
 */
public class TaobaoCategoryBean extends JavaBean {
    private String favorites_id;
    private String favorites_title;
    /**
     * Set on the client for the chosen category.
     */
    private boolean selected;

    public String getFavorites_id() {
        return favorites_id;
    }

    public String getFavorites_title() {
        return favorites_title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
