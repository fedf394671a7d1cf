/*
 * Describes one insurance offered with a ticket: id, name, a short description and cost as
 * strings, plus a flag for the user's choice. The description has no setter, while the other
 * fields can be changed.
 */
package com.garbezo.xiaoba.life.module.airfare.order;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 机票保险
 */
public class JPOrderInsuranceBean extends JavaBean {
    private String id;
    private String name;
    private String brief; // 保险说明
    /**
     * The cost is text, so adding up picked insurances needs each cost parsed first.
     */
    private String cost; // 价格
    /**
     * Set on the client when the user picks this insurance.
     */
    private boolean checked;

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

    public String getBrief() {
        return brief;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
