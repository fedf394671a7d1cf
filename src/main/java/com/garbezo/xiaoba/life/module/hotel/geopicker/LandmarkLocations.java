/*
 * Landmark location type; its constructor only passes id and name to Location.
 */
package com.garbezo.xiaoba.life.module.hotel.geopicker;

public class LandmarkLocations extends Location {
    public LandmarkLocations(String locationId, String locationName) {
        super(locationId, locationName);
    }
}
