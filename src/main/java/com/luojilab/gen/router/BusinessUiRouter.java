/*
 * Registers the routes for the "business" host. After the base initMap runs, initMap maps six
 * paths to Activity classes in routeMapper and adds parameter tables in paramsMapper for four of
 * them. The two sub-page routes share one key set: shop_id and category_id, both at code 8. The
 * two result routes share another: self_id and search_type at code 3, keyword at code 8.
 */
package com.luojilab.gen.router;

import com.luojilab.component.componentlib.router.ui.BaseCompRouter;
import com.garbezo.xiaoba.life.business.activity.BusinessMainActivity;
import com.garbezo.xiaoba.life.business.activity.BusinessResultActivity;
import com.garbezo.xiaoba.life.business.activity.BusinessSubPageActivity;
import com.garbezo.xiaoba.life.business.activity.BusinessThreeYearResultActivity;
import com.garbezo.xiaoba.life.business.activity.BusinessThreeeYearSubPageActivity;
import com.garbezo.xiaoba.life.business.activity.BusinessWebViewActivity;

public class BusinessUiRouter extends BaseCompRouter {

    @Override
    public String getHost() {
        return "business";
    }

    @Override
    public void initMap() {
        super.initMap();
        routeMapper.put("/business_sub_page", BusinessSubPageActivity.class);
        paramsMapper.put(BusinessSubPageActivity.class , new java.util.HashMap<String,Integer>(){
            {
                put("shop_id", 8);
                put("category_id", 8);
            }
        });

        // /home and /index get no parameter table.
        routeMapper.put("/home", BusinessMainActivity.class);

        routeMapper.put("/search/result", BusinessResultActivity.class);
        paramsMapper.put(BusinessResultActivity.class , new java.util.HashMap<String,Integer>(){
            {
                put("self_id", 3);
                put("keyword", 8);
                put("search_type", 3);
            }
        });

        // Uses a separate path and class from /business_sub_page but an identical table, so a
        // change to one table is not carried to the other.
        routeMapper.put("/business_three_year_sub_page", BusinessThreeeYearSubPageActivity.class);
        paramsMapper.put(BusinessThreeeYearSubPageActivity.class , new java.util.HashMap<String,Integer>(){
            {
                put("shop_id", 8);
                put("category_id", 8);
            }
        });

        routeMapper.put("/thearyearsearch/result", BusinessThreeYearResultActivity.class);
        paramsMapper.put(BusinessThreeYearResultActivity.class , new java.util.HashMap<String,Integer>(){
            {
                put("self_id", 3);
                put("keyword", 8);
                put("search_type", 3);
            }
        });

        routeMapper.put("/index", BusinessWebViewActivity.class);
    }
}
