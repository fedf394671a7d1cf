/*
 * Serializable holder of four per-passenger values that the constructor sets together and
 * getter-setter pairs expose one by one, so instances can travel wherever Java serialization is
 * needed.
 */
package com.garbezo.xiaoba.life.train.beans;

import java.io.Serializable;

public class ActualPassengerBean implements Serializable {

    private int id;
    /**
     * A plain int, so any value the caller passes is stored without a check.
     */
    private int is_follow_child;
    /**
     * Kept as text, so any arithmetic must parse it first.
     */
    private String price;
    private String zwCode;

    public ActualPassengerBean(int id, int is_follow_child, String price, String zwCode) {
        this.id = id;
        this.is_follow_child = is_follow_child;
        this.price = price;
        this.zwCode = zwCode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_follow_child() {
        return is_follow_child;
    }

    public void setIs_follow_child(int is_follow_child) {
        this.is_follow_child = is_follow_child;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getZwCode() {
        return zwCode;
    }

    public void setZwCode(String zwCode) {
        this.zwCode = zwCode;
    }
}
