/*
 * Holds one ad group's identity, enabled state, priority and load, show and click counts, plus a
 * thread-safe map from PositionEnum to AdBean. Fields change only through the setters; the map is
 * the only member built for concurrent access.
 */
package com.ads.admob_lib.bean;

import com.ads.admob.enums.PositionEnum;

import java.util.concurrent.ConcurrentHashMap;

public class PositionGroup {
    /**
     * ConcurrentHashMap rejects null keys and null values, so putting either throws
     * NullPointerException.
     */
    private ConcurrentHashMap<PositionEnum, AdBean> positionMap;
    private String adId;
    private String name;
    private boolean enabled;
    private int priority;
    private int loadNum;
    private int showNum;
    private int clickNum;
    /**
     * This is an Integer wrapper and stays null until setType runs, so unboxing it throws
     * NullPointerException.
     */
    private Integer type;

    /**
     * Starts disabled with an empty name, an empty map and zero show and click counts. adId and
     * type stay null, and priority and loadNum are 0 by Java default.
     */
    public PositionGroup() {
        this.enabled = false;
        this.name = "";
        this.positionMap = new ConcurrentHashMap<>();
        this.showNum = 0;
        this.clickNum = 0;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Returns the live map, so a caller's puts and removes change this group directly.
     */
    public ConcurrentHashMap<PositionEnum, AdBean> getPositionMap() {
        return positionMap;
    }

    /**
     * Accepts null, after which getPositionMap returns null instead of an empty map.
     */
    public void setPositionMap(ConcurrentHashMap<PositionEnum, AdBean> positionMap) {
        this.positionMap = positionMap;
    }

    public int getLoadNum() {
        return loadNum;
    }

    public void setLoadNum(int loadNum) {
        this.loadNum = loadNum;
    }

    public int getShowNum() {
        return showNum;
    }

    /**
     * The counts are plain ints, so concurrent read-then-set updates from several threads can
     * overwrite one another.
     */
    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }

    public int getClickNum() {
        return clickNum;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
