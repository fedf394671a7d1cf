/*
 * Holds one permission entry: an int icon, a title and a content text, all set together by the
 * constructor and changeable afterward through setters.
 */
package com.garbezo.xiaoba.life.bean;

public class PermissionBean {
    private int per_icon;
    private String per_title;
    private String per_content;

    /**
     * There is no no-argument constructor, so every instance needs all three values up front; null
     * strings are accepted.
     */
    public PermissionBean(int per_icon, String per_title, String per_content) {

        this.per_icon = per_icon;
        this.per_title = per_title;
        this.per_content = per_content;
    }

    public String getPer_title() {
        return per_title;
    }

    public void setPer_title(String per_title) {
        this.per_title = per_title;
    }

    public String getPer_content() {
        return per_content;
    }

    public void setPer_content(String per_content) {
        this.per_content = per_content;
    }

    public int getPer_icon() {
        return per_icon;
    }

    public void setPer_icon(int per_icon) {
        this.per_icon = per_icon;
    }
}
