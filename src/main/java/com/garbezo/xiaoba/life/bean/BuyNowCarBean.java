package com.garbezo.xiaoba.life.bean;

/**
 * A car offered for immediate purchase: id, name and picture.
 */
public class BuyNowCarBean {

    private int id;
    private String name;
    private String thumb;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }
}
