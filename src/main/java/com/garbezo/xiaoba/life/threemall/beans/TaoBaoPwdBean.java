package com.garbezo.xiaoba.life.threemall.beans;

/**
 * A Taobao share password and short link for a goods item.
 */
public class TaoBaoPwdBean {
    private String tpwd;
    private String shortUrl;

    public String getTpwd() {
        return tpwd;
    }

    public String getShortUrl() {
        return shortUrl;
    }
}
