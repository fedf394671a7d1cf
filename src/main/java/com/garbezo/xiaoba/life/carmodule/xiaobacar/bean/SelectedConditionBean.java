/*
 * Holds one chosen filter condition as a display string, read and written through a plain getter
 * and setter.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.bean;

/**
 * 已选择的条件
 */

public class SelectedConditionBean {

    public String conditionstr;//已选择条件：字符串

    public String getConditionstr() {
        return conditionstr;
    }

    public void setConditionstr(String conditionstr) {
        this.conditionstr = conditionstr;
    }
}
