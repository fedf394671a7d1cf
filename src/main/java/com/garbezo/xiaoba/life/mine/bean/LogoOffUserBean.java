package com.garbezo.xiaoba.life.mine.bean;

/**
 * The account cancellation agreement: its title and HTML text.
 */
public class LogoOffUserBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
