/*
 * Registers the home module's screens with the component router. initMap first runs the base
 * class's initMap, then fills routeMapper with path-to-activity pairs and paramsMapper with a
 * table for each activity that takes parameters, mapping each parameter name to an integer code.
 * getHost returns the host string "home" on its own, and none of the paths include it. Activities
 * registered with no table get no paramsMapper entry from this router.
 */
package com.luojilab.gen.router;

import com.luojilab.component.componentlib.router.ui.BaseCompRouter;
import com.garbezo.xiaoba.life.home.activity.ActivitiesDetailActivity;
import com.garbezo.xiaoba.life.home.activity.ApplyMerchantActivity;
import com.garbezo.xiaoba.life.home.activity.BrandChoiceActivity;
import com.garbezo.xiaoba.life.home.activity.BrandChoiceNowActivity;
import com.garbezo.xiaoba.life.home.activity.BrandChoiceWaitActivity;
import com.garbezo.xiaoba.life.home.activity.CommonSearchActivity;
import com.garbezo.xiaoba.life.home.activity.DailyBetterGoodsActivity;
import com.garbezo.xiaoba.life.home.activity.FullFreePosterActivity;
import com.garbezo.xiaoba.life.home.activity.FullReductionActivity;
import com.garbezo.xiaoba.life.home.activity.GoodsDetailActivity;
import com.garbezo.xiaoba.life.home.activity.HomeMoreNavActivity;
import com.garbezo.xiaoba.life.home.activity.IntegraMainActivity;
import com.garbezo.xiaoba.life.home.activity.IntegraSearchActivity;
import com.garbezo.xiaoba.life.home.activity.IntegralMallActivity;
import com.garbezo.xiaoba.life.home.activity.MoreCategoryActivity;
import com.garbezo.xiaoba.life.home.activity.OnlineLicenseActivity;
import com.garbezo.xiaoba.life.home.activity.OrdinaryShopInfoActivity;
import com.garbezo.xiaoba.life.home.activity.OrdinaryShopMainActivity;
import com.garbezo.xiaoba.life.home.activity.PartCommonSearchActivity;
import com.garbezo.xiaoba.life.home.activity.RuleActivity;
import com.garbezo.xiaoba.life.home.activity.SearchCategoryResultActivity;
import com.garbezo.xiaoba.life.home.activity.SearchResultActivity;
import com.garbezo.xiaoba.life.home.activity.ShopGoodsCateListActivity;
import com.garbezo.xiaoba.life.home.activity.ShopNoticeDetailActivity;
import com.garbezo.xiaoba.life.home.activity.ShopSearchActivity;
import com.garbezo.xiaoba.life.home.activity.ShopSearchResultActivity;
import com.garbezo.xiaoba.life.home.activity.SingleSpikeActivity;
import com.garbezo.xiaoba.life.home.activity.ThreeYearDailyBetterGoodsActivity;
import com.garbezo.xiaoba.life.home.activity.ThreeYearFirstChooseActivity;
import com.garbezo.xiaoba.life.home.activity.ThreeYearSelectedActivity;

import java.util.HashMap;

public class HomeUiRouter extends BaseCompRouter {

    @Override
    public void initMap() {
        // Lets the base class run its own initMap before any entry here is added; dropping this
        // call would skip whatever that setup does.
        super.initMap();
        routeMapper.put("/apply_merchant", ApplyMerchantActivity.class);
        // Each parameter table is an anonymous HashMap subclass filled in its instance
        // initializer. The key is the parameter name as the screen uses it, and the value is the
        // integer code recorded for that name.
        paramsMapper.put(ApplyMerchantActivity.class, new HashMap<String,Integer>(){{
            put("merchant_id", 8);
        }});

        routeMapper.put("/normal_shop_detail", OrdinaryShopMainActivity.class);
        // "type" appears again in OnlineLicenseActivity's table. Each activity has its own map, so
        // the two entries do not affect each other.
        paramsMapper.put(OrdinaryShopMainActivity.class, new HashMap<String,Integer>(){{
            put("shop_id", 8);
            put("shop_name", 8);
            put("type", 8);
        }});

        routeMapper.put("/normal_shop_detail/certificate", OnlineLicenseActivity.class);
        paramsMapper.put(OnlineLicenseActivity.class, new HashMap<String,Integer>(){{
            // The key "titile" is stored exactly as written, so any lookup against this table must
            // use the same string.
            put("titile", 8);
            put("data_string", 8);
            put("type", 8);
        }});

        routeMapper.put("/threeyear/firstchoose", ThreeYearSelectedActivity.class);

        // No paramsMapper call follows, so this activity gets no parameter table.
        routeMapper.put("/navigation/more", HomeMoreNavActivity.class);

        routeMapper.put("/search_category_result", SearchCategoryResultActivity.class);
        paramsMapper.put(SearchCategoryResultActivity.class, new HashMap<String,Integer>(){{
            put("second_category", 8);
            put("keyword", 8);
        }});

        routeMapper.put("/full_reduce", FullReductionActivity.class);
        paramsMapper.put(FullReductionActivity.class, new HashMap<String,Integer>(){{
            put("shop_id", 8);
            put("self_id", 8);
        }});

        // The integral router also registers "/search/result", with IntegralSearchResultActivity,
        // under host "integral" instead of "home".
        routeMapper.put("/search/result", SearchResultActivity.class);
        paramsMapper.put(SearchResultActivity.class, new HashMap<String,Integer>(){{
            // Codes are chosen per key, not per activity. Here searchType and back_home carry 3,
            // while second_category and keyword carry 8.
            put("searchType", 3);
            put("back_home", 3);
            put("second_category", 8);
            put("keyword", 8);
        }});

        routeMapper.put("/daily_goods", DailyBetterGoodsActivity.class);

        routeMapper.put("/normal_shop_detail_info", OrdinaryShopInfoActivity.class);
        paramsMapper.put(OrdinaryShopInfoActivity.class, new HashMap<String,Integer>(){{
            put("shop_id", 8);
        }});

        routeMapper.put("/activities_detail", ActivitiesDetailActivity.class);
        paramsMapper.put(ActivitiesDetailActivity.class, new HashMap<String,Integer>(){{
            put("activities_type", 8);
            put("activities_id", 8);
            put("self_id", 8);
        }});

        routeMapper.put("/threeyear/daily_goods", ThreeYearDailyBetterGoodsActivity.class);

        routeMapper.put("/more_category_activity", MoreCategoryActivity.class);
        paramsMapper.put(MoreCategoryActivity.class, new HashMap<String,Integer>(){{
            put("category_id", 8);
        }});

        // BrandChoiceWaitActivity and BrandChoiceNowActivity each register the single key
        // "handpick_data" with the same code, in separate tables.
        routeMapper.put("/brand_choice/wait", BrandChoiceWaitActivity.class);
        paramsMapper.put(BrandChoiceWaitActivity.class, new HashMap<String,Integer>(){{
            put("handpick_data", 8);
        }});

        routeMapper.put("/goods_seconds_kill", SingleSpikeActivity.class);

        routeMapper.put("/notice_detail", ShopNoticeDetailActivity.class);
        paramsMapper.put(ShopNoticeDetailActivity.class, new HashMap<String,Integer>(){{
            put("notice_content", 8);
        }});

        routeMapper.put("/part/search", PartCommonSearchActivity.class);
        paramsMapper.put(PartCommonSearchActivity.class, new HashMap<String,Integer>(){{
            put("search_hot_word", 8);
            // self_id and search_type carry 3 here. FullReductionActivity's self_id and
            // CommonSearchActivity's search_type carry 8. A code change must be made in the table
            // of the activity it concerns.
            put("self_id", 3);
            put("search_type", 3);
        }});

        routeMapper.put("/brand_choice/now", BrandChoiceNowActivity.class);
        paramsMapper.put(BrandChoiceNowActivity.class, new HashMap<String,Integer>(){{
            put("handpick_data", 8);
        }});

        routeMapper.put("/full_mail", FullFreePosterActivity.class);
        paramsMapper.put(FullFreePosterActivity.class, new HashMap<String,Integer>(){{
            put("shop_id", 8);
            put("self_id", 8);
        }});

        // "/shop_search/result" and "/shop_search" below are distinct path strings for different
        // activities, and both tables include shop_id.
        routeMapper.put("/shop_search/result", ShopSearchResultActivity.class);
        paramsMapper.put(ShopSearchResultActivity.class, new HashMap<String,Integer>(){{
            put("shop_id", 8);
            put("search_key", 8);
        }});

        routeMapper.put("/normal_shop_category_list", ShopGoodsCateListActivity.class);
        paramsMapper.put(ShopGoodsCateListActivity.class, new HashMap<String,Integer>(){{
            put("shop_id", 8);
            put("category_name", 8);
            put("category_id", 8);
        }});

        routeMapper.put("/brand_choice", BrandChoiceActivity.class);

        routeMapper.put("/integra/rule", RuleActivity.class);

        routeMapper.put("/shop_search", ShopSearchActivity.class);
        paramsMapper.put(ShopSearchActivity.class, new HashMap<String,Integer>(){{
            put("shop_id", 8);
        }});

        // The "_old" path and the plain "/integral/integral_shop" path lead to different
        // activities. Only IntegraMainActivity gets a table, keyed "shopId" in camel case rather
        // than the "shop_id" used by the shop screens.
        routeMapper.put("/integral/integral_shop_old", IntegralMallActivity.class);

        routeMapper.put("/search/integra", IntegraSearchActivity.class);
        paramsMapper.put(IntegraSearchActivity.class, new HashMap<String,Integer>(){{
            put("back_home", 3);
            put("second_category", 8);
            put("keyword", 8);
            put("search_type", 8);
        }});

        routeMapper.put("/search", CommonSearchActivity.class);
        // CommonSearchActivity registers the same four keys with the same codes as
        // IntegraSearchActivity above, under a different path.
        paramsMapper.put(CommonSearchActivity.class, new HashMap<String,Integer>(){{
            put("back_home", 3);
            put("second_category", 8);
            put("keyword", 8);
            put("search_type", 8);
        }});

        routeMapper.put("/integral/integral_shop", IntegraMainActivity.class);
        paramsMapper.put(IntegraMainActivity.class, new HashMap<String,Integer>(){{
            put("shopId", 8);
        }});

        routeMapper.put("/threeyear/selected", ThreeYearFirstChooseActivity.class);

        routeMapper.put("/goods_detail", GoodsDetailActivity.class);
        paramsMapper.put(GoodsDetailActivity.class, new HashMap<String,Integer>(){{
            put("goods_id", 8);
            put("goods_type", 8);
        }});
    }

    @Override
    public String getHost() {
        // This host string is returned apart from the route paths registered in initMap.
        return "home";
    }
}
