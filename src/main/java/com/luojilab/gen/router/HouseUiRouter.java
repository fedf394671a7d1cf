/*
 * Registers the house module's five screens under host "house". initMap adds each path-to-activity
 * entry, then that activity's table of parameter names and integer codes.
 */
package com.luojilab.gen.router;

import com.luojilab.component.componentlib.router.ui.BaseCompRouter;
import com.garbezo.xiaoba.life.house.activity.HouseMainActivity;
import com.garbezo.xiaoba.life.house.activity.HouseMapAddressActivity;
import com.garbezo.xiaoba.life.house.activity.HouseMapViewerActivity;
import com.garbezo.xiaoba.life.house.activity.HousePayActivity;
import com.garbezo.xiaoba.life.house.activity.HouseVideoActivity;

import java.util.HashMap;

public class HouseUiRouter extends BaseCompRouter {

    @Override
    public void initMap() {
        super.initMap();
        routeMapper.put("/details/map", HouseMapViewerActivity.class);
        paramsMapper.put(HouseMapViewerActivity.class, new HashMap<String,Integer>(){{
            // latitude and longitude share code 7, while the title and address keys use 8. Order
            // within a table does not matter, since the entries go into a HashMap.
            put("latitude", 7);
            put("house_title", 8);
            put("house_address", 8);
            put("longitude", 7);
        }});

        routeMapper.put("/map/address", HouseMapAddressActivity.class);
        paramsMapper.put(HouseMapAddressActivity.class, new HashMap<String,Integer>(){{
            put("city_name", 8);
            put("latitude", 7);
            // "from" is the only key in this table with code 3.
            put("from", 3);
            put("type", 8);
            put("longitude", 7);
        }});

        routeMapper.put("/video", HouseVideoActivity.class);
        paramsMapper.put(HouseVideoActivity.class, new HashMap<String,Integer>(){{
            put("video_url", 8);
        }});

        routeMapper.put("/order_pay", HousePayActivity.class);
        paramsMapper.put(HousePayActivity.class, new HashMap<String,Integer>(){{
            // All four payment keys carry code 8, including the camel-case orderType alongside the
            // snake-case order_id and order_sn.
            put("orderType", 8);
            put("pay_money", 8);
            put("order_id", 8);
            put("order_sn", 8);
        }});

        routeMapper.put("/index", HouseMainActivity.class);
        paramsMapper.put(HouseMainActivity.class, new HashMap<String,Integer>(){{
            put("house_js", 8);
        }});
    }

    @Override
    public String getHost() {
        return "house";
    }
}
