package com.garbezo.xiaoba.life.rechargecenter.newVersion.bean;

/**
 * A recharge amount cell: its title (the amount) and description (the credits given).
 */
public class RechargeCenterBean {

    private String title;
    private String describe;

    public RechargeCenterBean(String title, String describe) {
        this.title = title;
        this.describe = describe;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }
}
