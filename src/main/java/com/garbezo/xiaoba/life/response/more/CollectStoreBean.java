/*
 * Holds one favourited shop: its id, name, logo, a type flag and a rating.
 */
package com.garbezo.xiaoba.life.response.more;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 收藏的店铺
 */
public class CollectStoreBean extends JavaBean {
    private String id;
    private String storename;
    private String logo;
    private String type; // "0": 线上店铺
    /**
     * Because star is an Object, callers must handle both a Number and a String;
     * String.valueOf(star) gives text for either, and gives "null" when unset.
     */
    private Object star; // 评分，数字或字符串

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getStar() {
        return star;
    }

    public void setStar(Object star) {
        this.star = star;
    }
}
