/* Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves: only the members this app calls. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

/** A camera change, made by MapStatusUpdateFactory. */
public final class MapStatusUpdate {

    private final MapStatus status;
    private final LatLngBounds bounds;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds) {
        this.status = status;
        this.bounds = bounds;
    }

    /** A new status replaces the old one; bounds centre the camera and keep the zoom. */
    MapStatus applyTo(MapStatus current) {
        if (status != null) {
            return status;
        }
        if (bounds != null) {
            return new MapStatus.Builder(current).target(bounds.getCenter()).build();
        }
        return current;
    }
}
