package com.garbezo.xiaoba.life.offlineold.bean;

/**
 * A distance filter of the store search: its id (kilometres, empty for no limit) and label.
 */
public class OfflineSearchDisBean {

    private String id;
    private String name;

    public OfflineSearchDisBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
