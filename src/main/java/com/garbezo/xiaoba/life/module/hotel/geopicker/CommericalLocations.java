/*
 * Commercial-area location type; its constructor only passes id and name to Location.
 */
package com.garbezo.xiaoba.life.module.hotel.geopicker;

public class CommericalLocations extends Location {
    public CommericalLocations(String locationId, String locationName) {
        super(locationId, locationName);
    }
}
