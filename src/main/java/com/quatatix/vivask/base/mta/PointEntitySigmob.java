/*
 * Holds one tracking point: category, result, placement and load ids, plus an options map that
 * callers fill. The device location is not stored. It is read from the shared device info provider
 * each time getLat, getLng or toString runs, so printed coordinates reflect the location at that
 * moment.
 */
package com.quatatix.vivask.base.mta;

import android.location.Location;

import com.quatatix.vivask.DeviceInfoProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * One tracking point of an ad event: its category, the ad's identifiers and free options.
 */
public class PointEntitySigmob {
    private String category;
    private String result;
    private String placementId;
    private String loadId;
    /**
     * Starts empty and is handed out by getOptions so callers add entries in place; setOptions
     * swaps in a whole new map.
     */
    private Map<String, String> options = new HashMap<>();

    public void setCategory(String category) {
        this.category = category;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setLoadId(String loadId) {
        this.loadId = loadId;
    }

    public Map<String, String> getOptions() {
        return options;
    }

    public void setOptions(Map<String, String> options) {
        this.options = options;
    }

    public DeviceInfoProvider getDeviceContext() {
        return DeviceInfoProvider.getInstance();
    }

    public String getLng() {
        // A missing location yields null coordinates instead of an exception.
        Location loc = getDeviceContext().getLocation();
        return loc != null ? String.valueOf(loc.getLongitude()) : null;
    }

    public String getLat() {
        Location loc = getDeviceContext().getLocation();
        return loc != null ? String.valueOf(loc.getLatitude()) : null;
    }

    @Override
    public String toString() {
        // getLat and getLng each fetch the location separately, so one call here reads it twice.
        return "Point{category=" + category + ", result=" + result + ", placementId=" + placementId
                + ", loadId=" + loadId + ", lat=" + getLat() + ", lng=" + getLng() + ", options=" + options + "}";
    }
}
