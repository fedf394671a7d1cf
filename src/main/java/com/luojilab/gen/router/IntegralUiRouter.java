/*
 * Maps three integral-module paths to activities under host "integral". Only the search result
 * screen declares a parameter, keyword, with code 8.
 */
package com.luojilab.gen.router;

import com.luojilab.component.componentlib.router.ui.BaseCompRouter;
import com.garbezo.xiaoba.life.integral.activity.FreeGetActivity;
import com.garbezo.xiaoba.life.integral.activity.IntegralSearchResultActivity;
import com.garbezo.xiaoba.life.integral.activity.ShareGoodsListActivity;

import java.util.HashMap;

public class IntegralUiRouter extends BaseCompRouter {

    @Override
    public void initMap() {
        super.initMap();
        routeMapper.put("/sharelist", ShareGoodsListActivity.class);

        // The same path string is registered by the home router for SearchResultActivity. This
        // entry belongs to the router whose host is "integral".
        routeMapper.put("/search/result", IntegralSearchResultActivity.class);
        paramsMapper.put(IntegralSearchResultActivity.class, new HashMap<String,Integer>(){{
            put("keyword", 8);
        }});

        routeMapper.put("/free/get", FreeGetActivity.class);
    }

    @Override
    public String getHost() {
        return "integral";
    }
}
