package com.garbezo.xiaoba.life.activity.store;

/**
 * One choice of the offline store search filter: the value sent to the server and the text
 * shown (also its toString, which the filter list displays).
 */
public class OfflineStoreSearchItem {

    private final String id;
    private final String name;

    public OfflineStoreSearchItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
