/*
 * Registers four routes for the "electrical" host after the base initMap runs. The sub page takes
 * category_id (code 8), and the search result page takes keyword (code 8) and search_type (code
 * 3). /home and /index have no parameter table.
 */
package com.luojilab.gen.router;

import com.luojilab.component.componentlib.router.ui.BaseCompRouter;
import com.garbezo.xiaoba.life.electrical.activity.ElectricalMainActivity;
import com.garbezo.xiaoba.life.electrical.activity.ElectricalSearchResultActivity;
import com.garbezo.xiaoba.life.electrical.activity.ElectricalSubPageActivity;
import com.garbezo.xiaoba.life.electrical.activity.ElectricalWebViewActivity;

public class ElectricalUiRouter extends BaseCompRouter {

    @Override
    public String getHost() {
        return "electrical";
    }

    @Override
    public void initMap() {
        super.initMap();
        routeMapper.put("/home", ElectricalMainActivity.class);

        routeMapper.put("/electrical_sub_page", ElectricalSubPageActivity.class);
        paramsMapper.put(ElectricalSubPageActivity.class , new java.util.HashMap<String,Integer>(){
            {
                put("category_id", 8);
            }
        });

        routeMapper.put("/electrical/search", ElectricalSearchResultActivity.class);
        // keyword and search_type carry the same codes here as in the two BusinessUiRouter result
        // pages.
        paramsMapper.put(ElectricalSearchResultActivity.class , new java.util.HashMap<String,Integer>(){
            {
                put("keyword", 8);
                put("search_type", 3);
            }
        });

        routeMapper.put("/index", ElectricalWebViewActivity.class);
    }
}
