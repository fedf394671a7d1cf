package com.garbezo.xiaoba.life.threemall.beans;

/**
 * A goods category (tab) of a platform home: the id the goods list is filtered by and its name.
 */
public class JingDongClassifyBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
