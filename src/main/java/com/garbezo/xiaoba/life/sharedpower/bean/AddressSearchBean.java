package com.garbezo.xiaoba.life.sharedpower.bean;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

/**
 * Result of the last address search on the map search screen.
 */
public class AddressSearchBean {

    private ArrayList<PoiItem> poiItems;

    public void setPoiItems(ArrayList<PoiItem> poiItems) {
        this.poiItems = poiItems;
    }
}
