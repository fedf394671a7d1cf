/*
 * Holds one nullable Integer named list, which is a single number and not a collection.
 */
package com.garbezo.xiaoba.life.mine.bean;

public class IdcardCheckResultBean {
    public Integer list;

    public Integer getList() {
        return list;
    }

    public void setList(Integer list) {
        this.list = list;
    }
}
