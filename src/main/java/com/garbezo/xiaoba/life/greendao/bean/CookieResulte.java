package com.garbezo.xiaoba.life.greendao.bean;

/**
 * A cached reply: the request url, the reply text and when it was stored (epoch ms).
 */
public class CookieResulte {

    private String url;
    private String resulte;
    private long time;

    public CookieResulte() {
    }

    public CookieResulte(String url, String resulte, long time) {
        this.url = url;
        this.resulte = resulte;
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getResulte() {
        return resulte;
    }

    public void setResulte(String resulte) {
        this.resulte = resulte;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
