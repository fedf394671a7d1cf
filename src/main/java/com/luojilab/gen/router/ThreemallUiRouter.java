/*
 * Registers the third-party mall module's thirty screens with the component router. initMap adds a
 * routeMapper entry for every activity, each path starting with /three/mall/, and a paramsMapper
 * entry for the eleven activities that declare parameters; the other nineteen are registered by
 * path only. Each params entry is its own double-brace HashMap, keyed by parameter name with an
 * integer code as the value. getHost returns the host that the existing comments put before each
 * path, so /three/mall/home appears as /threemall/three/mall/home.
 */
package com.luojilab.gen.router;

import com.luojilab.component.componentlib.router.ui.BaseCompRouter;
import com.garbezo.xiaoba.life.threemall.activity.MainThreeMallActivity;
import com.garbezo.xiaoba.life.threemall.activity.MainThreeRecommendActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeGoodsDetailsActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallAccreditActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallActivityAreaActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallDYActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallFeedBackDetailActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallFeedBackRecordActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallFeedbackActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallForTheAccountDetailActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallHistoryActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallIntegralDetailActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallInterestLabelActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallJDActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallMySelectActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallNavigationAreaActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallNoGoodsActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallOrderListActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallOrderSynchronizationActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallPDDActivityAreaActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallPDDMainActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallPinDDActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallRuleExplainActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallSaveMoneyActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallSearchActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallSearchResultActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallSettingActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallShareActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallTaoBaoActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallWeiPinHuiActivity;

import java.util.HashMap;

public class ThreemallUiRouter  extends BaseCompRouter{

	/**
	 * Overrides the base initMap. All of this router's registration happens in this one call, so
	 * none of its routes or params exist until it has run.
	 */
	@Override
	public void initMap() {
		// The base setup runs first. After it, the order of the puts below would only matter if
		// two of them shared a key, and every path and class here is used just once.
		super.initMap();

		// class com.garbezo.xiaoba.life.threemall.activity.ThreeMallRuleExplainActivity path /threemall/three/mall/rule/explain
		routeMapper.put("/three/mall/rule/explain",ThreeMallRuleExplainActivity.class);


		// class com.garbezo.xiaoba.life.threemall.activity.ThreeMallWeiPinHuiActivity path /threemall/three/mall/weipinhui
		routeMapper.put("/three/mall/weipinhui",ThreeMallWeiPinHuiActivity.class);


		// class com.garbezo.xiaoba.life.threemall.activity.ThreeMallShareActivity path /threemall/three/mall/share
		routeMapper.put("/three/mall/share",ThreeMallShareActivity.class);
		// ThreeMallShareActivity 's params
		paramsMapper.put(ThreeMallShareActivity.class, new HashMap<String, Integer>(){{
			// The share screen declares four names, all with code 8. short_name recurs in the
			// search, search result, goods detail and recommend maps, always with code 8.
			put("taoWordJson", 8);
			put("goodsDetailJson", 8);
			put("short_name", 8);
			put("coupon_url", 8);
		}});

		// class com.garbezo.xiaoba.life.threemall.activity.ThreeMallForTheAccountDetailActivity path /threemall/three/mall/for_the_account/detail
		routeMapper.put("/three/mall/for_the_account/detail",ThreeMallForTheAccountDetailActivity.class);


		// class com.garbezo.xiaoba.life.threemall.activity.ThreeMallNavigationAreaActivity path /threemall/three/mall/navigation
		routeMapper.put("/three/mall/navigation",ThreeMallNavigationAreaActivity.class);
		// ThreeMallNavigationAreaActivity 's params
		paramsMapper.put(ThreeMallNavigationAreaActivity.class, new HashMap<String, Integer>(){{
			// Here type carries code 8, while MainThreeRecommendActivity declares a key of the
			// same name with code 3. The maps are separate, so each activity keeps its own code.
			put("navigation_name", 8);
			put("type", 8);
		}});

		// class com.garbezo.xiaoba.life.threemall.activity.ThreeMallFeedbackActivity path /threemall/three/mall/feedback
		routeMapper.put("/three/mall/feedback",ThreeMallFeedbackActivity.class);
		// ThreeMallFeedbackActivity 's params
		paramsMapper.put(ThreeMallFeedbackActivity.class, new HashMap<String, Integer>(){{
			// module_type with code 3 is declared the same way for this screen, the feedback
			// record list, and the two feedback activities of the takeout router.
			put("module_type", 3);
		}});

		// class com.garbezo.xiaoba.life.threemall.activity.ThreeMallFeedBackDetailActivity path /threemall/three/mall/feedback/detail
		routeMapper.put("/three/mall/feedback/detail",ThreeMallFeedBackDetailActivity.class);
		// ThreeMallFeedBackDetailActivity 's params
		paramsMapper.put(ThreeMallFeedBackDetailActivity.class, new HashMap<String, Integer>(){{
			// The feedback detail screen declares a single id with code 8, the same as the takeout
			// feedback detail map.
			put("id", 8);
		}});

		// class com.garbezo.xiaoba.life.threemall.activity.ThreeMallSearchResultActivity path /threemall/three/mall/search/result
		routeMapper.put("/three/mall/search/result",ThreeMallSearchResultActivity.class);
		// ThreeMallSearchResultActivity 's params
		paramsMapper.put(ThreeMallSearchResultActivity.class, new HashMap<String, Integer>(){{
			// The search result and search maps declare the same two names, key_word and
			// short_name, both with code 8. MainThreeRecommendActivity instead uses key_words,
			// which is a different string key.
			put("key_word", 8);
			put("short_name", 8);
		}});

		// class com.garbezo.xiaoba.life.threemall.activity.ThreeMallJDActivity path /threemall/three/mall/jingdong
		routeMapper.put("/three/mall/jingdong",ThreeMallJDActivity.class);


		// class com.garbezo.xiaoba.life.threemall.activity.ThreeMallNoGoodsActivity path /threemall/three/mall/no_goods
		routeMapper.put("/three/mall/no_goods",ThreeMallNoGoodsActivity.class);


		// class com.garbezo.xiaoba.life.threemall.activity.ThreeMallActivityAreaActivity path /threemall/three/mall/activity_page
		routeMapper.put("/three/mall/activity_page",ThreeMallActivityAreaActivity.class);
		// ThreeMallActivityAreaActivity 's params
		paramsMapper.put(ThreeMallActivityAreaActivity.class, new HashMap<String, Integer>(){{
			// The activity area screen declares area_name and area_id, both with code 8.
			put("area_name", 8);
			put("area_id", 8);
		}});

		// class com.garbezo.xiaoba.life.threemall.activity.ThreeGoodsDetailsActivity path /threemall/three/mall/goods/detail
		routeMapper.put("/three/mall/goods/detail",ThreeGoodsDetailsActivity.class);
		// ThreeGoodsDetailsActivity 's params
		paramsMapper.put(ThreeGoodsDetailsActivity.class, new HashMap<String, Integer>(){{
			// Goods detail declares three names, all with code 8: goods_id, short_name and
			// search_id.
			put("goods_id", 8);
			put("short_name", 8);
			put("search_id", 8);
		}});

		// class com.garbezo.xiaoba.life.threemall.activity.ThreeMallPDDActivityAreaActivity path /threemall/three/mall/activityarea/pinduoduo
		routeMapper.put("/three/mall/activityarea/pinduoduo",ThreeMallPDDActivityAreaActivity.class);


		// class com.garbezo.xiaoba.life.threemall.activity.ThreeMallHistoryActivity path /threemall/three/mall/history
		routeMapper.put("/three/mall/history",ThreeMallHistoryActivity.class);


		// class com.garbezo.xiaoba.life.threemall.activity.MainThreeMallActivity path /threemall/three/mall/home
		routeMapper.put("/three/mall/home",MainThreeMallActivity.class);


		// class com.garbezo.xiaoba.life.threemall.activity.ThreeMallIntegralDetailActivity path /threemall/three/mall/integral/detail
		routeMapper.put("/three/mall/integral/detail",ThreeMallIntegralDetailActivity.class);


		// class com.garbezo.xiaoba.life.threemall.activity.ThreeMallPinDDActivity path /threemall/three/mall/pinduoduo
		routeMapper.put("/three/mall/pinduoduo",ThreeMallPinDDActivity.class);


		// class com.garbezo.xiaoba.life.threemall.activity.ThreeMallOrderSynchronizationActivity path /threemall/three/mall/order/synchronization
		routeMapper.put("/three/mall/order/synchronization",ThreeMallOrderSynchronizationActivity.class);


		// class com.garbezo.xiaoba.life.threemall.activity.ThreeMallFeedBackRecordActivity path /threemall/three/mall/feedback/list
		routeMapper.put("/three/mall/feedback/list",ThreeMallFeedBackRecordActivity.class);
		// ThreeMallFeedBackRecordActivity 's params
		paramsMapper.put(ThreeMallFeedBackRecordActivity.class, new HashMap<String, Integer>(){{
			// Same single module_type entry as the feedback screen, held in a separate map, so a
			// change to one does not carry over to the other.
			put("module_type", 3);
		}});

		// class com.garbezo.xiaoba.life.threemall.activity.ThreeMallInterestLabelActivity path /threemall/three/mall/interest/label
		routeMapper.put("/three/mall/interest/label",ThreeMallInterestLabelActivity.class);


		// class com.garbezo.xiaoba.life.threemall.activity.ThreeMallSaveMoneyActivity path /threemall/three/mall/save/money
		routeMapper.put("/three/mall/save/money",ThreeMallSaveMoneyActivity.class);


		// class com.garbezo.xiaoba.life.threemall.activity.ThreeMallAccreditActivity path /threemall/three/mall/accredit
		routeMapper.put("/three/mall/accredit",ThreeMallAccreditActivity.class);


		// class com.garbezo.xiaoba.life.threemall.activity.ThreeMallSearchActivity path /threemall/three/mall/search
		routeMapper.put("/three/mall/search",ThreeMallSearchActivity.class);
		// ThreeMallSearchActivity 's params
		paramsMapper.put(ThreeMallSearchActivity.class, new HashMap<String, Integer>(){{
			// Same two names and codes as the search result map, held in a separate HashMap
			// instance.
			put("key_word", 8);
			put("short_name", 8);
		}});

		// class com.garbezo.xiaoba.life.threemall.activity.ThreeMallOrderListActivity path /threemall/three/mall/order/list
		routeMapper.put("/three/mall/order/list",ThreeMallOrderListActivity.class);
		// ThreeMallOrderListActivity 's params
		paramsMapper.put(ThreeMallOrderListActivity.class, new HashMap<String, Integer>(){{
			// The order list declares hideDetail with code 0 and index with code 3. The takeout
			// order list also declares index with code 3.
			put("hideDetail", 0);
			put("index", 3);
		}});

		// class com.garbezo.xiaoba.life.threemall.activity.ThreeMallMySelectActivity path /threemall/three/mall/my_select
		routeMapper.put("/three/mall/my_select",ThreeMallMySelectActivity.class);


		// class com.garbezo.xiaoba.life.threemall.activity.ThreeMallTaoBaoActivity path /threemall/three/mall/taobao
		routeMapper.put("/three/mall/taobao",ThreeMallTaoBaoActivity.class);


		// class com.garbezo.xiaoba.life.threemall.activity.ThreeMallPDDMainActivity path /threemall/three/mall/main/pinduoduo
		routeMapper.put("/three/mall/main/pinduoduo",ThreeMallPDDMainActivity.class);


		// class com.garbezo.xiaoba.life.threemall.activity.MainThreeRecommendActivity path /threemall/three/mall/recommend
		routeMapper.put("/three/mall/recommend",MainThreeRecommendActivity.class);
		// MainThreeRecommendActivity 's params
		paramsMapper.put(MainThreeRecommendActivity.class, new HashMap<String, Integer>(){{
			// Three names: key_words and short_name with code 8, and type with code 3.
			put("key_words", 8);
			put("short_name", 8);
			put("type", 3);
		}});

		// class com.garbezo.xiaoba.life.threemall.activity.ThreeMallDYActivity path /threemall/three/mall/douyin
		routeMapper.put("/three/mall/douyin",ThreeMallDYActivity.class);


		// class com.garbezo.xiaoba.life.threemall.activity.ThreeMallSettingActivity path /threemall/three/mall/setting
		routeMapper.put("/three/mall/setting",ThreeMallSettingActivity.class);

	}

	/**
	 * Overrides the base getHost. The value is a literal, so every call returns the same string.
	 */
	@Override
	public String getHost() {
		return "threemall";
	}
}
