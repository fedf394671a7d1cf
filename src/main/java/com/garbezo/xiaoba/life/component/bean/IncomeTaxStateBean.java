/*
 * Holds two int values, is_show_window and is_show_user_action, each 0 until set. The accessors
 * pass values through unchanged with no range check.
 */
package com.garbezo.xiaoba.life.component.bean;

public class IncomeTaxStateBean {

    private int is_show_window;
    private int is_show_user_action;

    public int getIs_show_window() {
        return is_show_window;
    }

    public void setIs_show_window(int is_show_window) {
        this.is_show_window = is_show_window;
    }

    public int getIs_show_user_action() {
        return is_show_user_action;
    }

    public void setIs_show_user_action(int is_show_user_action) {
        this.is_show_user_action = is_show_user_action;
    }
}
