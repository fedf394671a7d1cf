/*
 * Serializable county with a code and a name. toString gives the name, or an empty string when it
 * is unset.
 */
package com.garbezo.xiaoba.life.wheelpicker.entity;

import java.io.Serializable;

/**
 * 区县
 */
public class CountyEntity implements Serializable {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name == null ? "" : name;
    }
}
