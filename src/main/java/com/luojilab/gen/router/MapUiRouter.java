/*
 * Registers the hotel map screen and the general map screen under host "map". Each takes four
 * parameters, including a latitude and longitude pair.
 */
package com.luojilab.gen.router;

import com.luojilab.component.componentlib.router.ui.BaseCompRouter;
import com.garbezo.xiaoba.life.map.activity.MapHotelViewerActivity;
import com.garbezo.xiaoba.life.map.activity.MapViewerActivity;

import java.util.HashMap;

public class MapUiRouter extends BaseCompRouter {

    @Override
    public void initMap() {
        super.initMap();
        routeMapper.put("/hotel_viewer", MapHotelViewerActivity.class);
        paramsMapper.put(MapHotelViewerActivity.class, new HashMap<String,Integer>(){{
            put("address", 8);
            put("hotel_title", 8);
            // Both tables give latitude and longitude code 7 and their other keys code 8, the same
            // pairing HouseUiRouter uses for its map screen.
            put("latitude", 7);
            put("longitude", 7);
        }});

        routeMapper.put("/viewer", MapViewerActivity.class);
        paramsMapper.put(MapViewerActivity.class, new HashMap<String,Integer>(){{
            put("address", 8);
            // fromWhere is the key that sets this table apart from the hotel one, which has
            // hotel_title in its place.
            put("fromWhere", 8);
            put("latitude", 7);
            put("longitude", 7);
        }});
    }

    @Override
    public String getHost() {
        return "map";
    }
}
