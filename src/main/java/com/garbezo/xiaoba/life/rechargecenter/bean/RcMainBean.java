package com.garbezo.xiaoba.life.rechargecenter.bean;

/**
 * An entry of the recharge center home: the module it opens, its icon (a drawable resource id for
 * the built-in entries, an image address from the server), title and description.
 */
public class RcMainBean {

    private String module;
    private Object icon;
    private String title;
    private String describe;

    public RcMainBean(String module, Object icon, String title, String describe) {
        this.module = module;
        this.icon = icon;
        this.title = title;
        this.describe = describe;
    }

    public String getModule() {
        return module;
    }

    public Object getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }
}
