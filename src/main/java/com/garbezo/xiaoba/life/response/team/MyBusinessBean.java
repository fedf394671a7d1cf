/*
 * Describes one shop the user recommended: id, name, logo, shop kind, deleted state and creation
 * time, all as text, with createtime read-only.
 */
package com.garbezo.xiaoba.life.response.team;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 我推荐的商家
 */
public class MyBusinessBean extends JavaBean {
    private String id;
    private String storename;
    private String logo;
    private String type; // "0": 线上店铺
    /**
     * "1".equals(deleted) picks out removed shops; null or any other value is not counted as
     * deleted by that test.
     */
    private String deleted; // 0正常，1已删除
    private String createtime;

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

    public String getDeleted() {
        return deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public String getCreatetime() {
        return createtime;
    }
}
