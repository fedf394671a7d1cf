/*
 * Holds two int values, is_manager and manager_id, through plain getters and setters; both read 0
 * until set, since nothing here initialises them.
 */
package com.garbezo.xiaoba.life.component.bean;

public class ManagerSwitchBean {
    private int is_manager;

    public int getIs_manager() {
        return is_manager;
    }

    public void setIs_manager(int is_manager) {
        this.is_manager = is_manager;
    }

    public int getManager_id() {
        return manager_id;
    }

    public void setManager_id(int manager_id) {
        this.manager_id = manager_id;
    }

    private int manager_id;
}
