/*
 * Holds one store group of the cart screen: an id and name fixed at construction, checked and edit
 * flags for selection and editing, and the store's activity content.
 */
package com.garbezo.xiaoba.life.response.shopcar;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 购物车中的店铺分组
 */
public class StoreInfo extends JavaBean {
    private String id;
    private String name;
    private boolean checked;
    private boolean edit; // 是否处于编辑状态
    /**
     * Activity texts of the store: a list of strings, or a single value when the server sends one.
     */
    private Object active_content;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public Object getActive_content() {
        return active_content;
    }

    public void setActive_content(Object active_content) {
        this.active_content = active_content;
    }

    /**
     * The only way to set id and name, since neither has a setter; because this constructor is
     * declared, Java adds no no-argument constructor.
     */
    public StoreInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
