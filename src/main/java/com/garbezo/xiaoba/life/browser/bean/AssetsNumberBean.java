package com.garbezo.xiaoba.life.browser.bean;

import com.garbezo.xiaoba.life.bean.JavaBean;

/**
 * The micro-coin transfer an H5 page asks to show.
 */
public class AssetsNumberBean extends JavaBean {

    private int id;

    public int getId() {
        return id;
    }
}
