/*
 * Pairs an int business type with a description string; both are fixed at construction and can
 * later be replaced through setters.
 */
package com.garbezo.xiaoba.life.bean;

public class PermissionBusinessBean {

    /**
     * type : 1
     * business_des : 广播权限（5个）
     */

    private int type;//1-广播2-leader3-优格4-嫦娥
    private String business_des;

    /**
     * No default constructor exists, so instances are made only with both values supplied.
     */
    public PermissionBusinessBean(int type, String business_des) {

        this.type = type;
        this.business_des = business_des;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBusiness_des() {
        return business_des;
    }

    public void setBusiness_des(String business_des) {
        this.business_des = business_des;
    }
}
