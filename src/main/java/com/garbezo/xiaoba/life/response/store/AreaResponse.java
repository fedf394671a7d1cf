/*
 * Describes one district from the region data: an id, a district code and a display name, with a
 * getter but no setter for the code.
 */
package com.garbezo.xiaoba.life.response.store;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 区县
 */
public class AreaResponse extends JavaBean {
    private String id;
    private String code; // 县编号
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
