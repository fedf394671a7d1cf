/*
 * District location type; its constructor only passes id and name to Location.
 */
package com.garbezo.xiaoba.life.module.hotel.geopicker;

public class Districts extends Location {
    public Districts(String locationId, String locationName) {
        super(locationId, locationName);
    }
}
