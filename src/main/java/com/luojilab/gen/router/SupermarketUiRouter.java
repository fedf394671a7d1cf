/*
 * Registers the supermarket module's three screens. initMap maps each path string to its activity
 * class in routeMapper and, for the two activities that take parameters, records parameter names
 * with integer codes in paramsMapper. getHost names the host the paths sit under.
 */
package com.luojilab.gen.router;

import com.luojilab.component.componentlib.router.ui.BaseCompRouter;
import com.garbezo.xiaoba.life.supermarket.activity.SuperMarkSearchResultActivity;
import com.garbezo.xiaoba.life.supermarket.activity.SuperMarketSubPageActivity;
import com.garbezo.xiaoba.life.supermarket.activity.SuperMarketWebViewActivity;

import java.util.HashMap;

public class SupermarketUiRouter  extends BaseCompRouter{

	@Override
	public void initMap() {
		super.initMap();

		// class com.garbezo.xiaoba.life.supermarket.activity.SuperMarketWebViewActivity path /supermarket/index
		routeMapper.put("/index",SuperMarketWebViewActivity.class);


		// class com.garbezo.xiaoba.life.supermarket.activity.SuperMarkSearchResultActivity path /supermarket/supermarket/search
		routeMapper.put("/supermarket/search",SuperMarkSearchResultActivity.class);
		// SuperMarkSearchResultActivity 's params
		paramsMapper.put(SuperMarkSearchResultActivity.class, new HashMap<String, Integer>(){{
			// The search result screen declares two names: keyword with code 8 and search_type
			// with code 3.
			put("keyword", 8);
			put("search_type", 3);
		}});

		// class com.garbezo.xiaoba.life.supermarket.activity.SuperMarketSubPageActivity path /supermarket/supermarket_sub_page
		routeMapper.put("/supermarket_sub_page",SuperMarketSubPageActivity.class);
		// SuperMarketSubPageActivity 's params
		paramsMapper.put(SuperMarketSubPageActivity.class, new HashMap<String, Integer>(){{
			put("category_id", 8);
		}});

	}

	@Override
	public String getHost() {
		// Fixed host. That is why the path /supermarket/search appears as
		// /supermarket/supermarket/search in the existing comment.
		return "supermarket";
	}
}
