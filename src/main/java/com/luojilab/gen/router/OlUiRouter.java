package com.luojilab.gen.router;

import com.luojilab.component.componentlib.router.ui.BaseCompRouter;

import java.util.HashMap;

/**
 * Routes for the onlineshopping activities. Other routers also register a class simply named
 * MainActivity from other packages, so every class here is written fully qualified.
 */
public class OlUiRouter extends BaseCompRouter {

    /**
     * Four routes (JD explain, Taobao order list, "/shopping/index" and JD order list) get no
     * params entry. JDWebActivity takes six parameters. Its "url" uses code 8, the same as
     * TBWebActivity and TBExplainActivity.
     */
    @Override
    public void initMap() {
        // Base setup runs before the entries below are added.
        super.initMap();


        // router mapper info. path : JDExplainActivity
        routeMapper.put("/jingdong/explain", com.garbezo.xiaoba.life.onlineshopping.activity.JDExplainActivity.class);

        // router mapper info. path : TBExplainActivity
        routeMapper.put("/taobao/explain", com.garbezo.xiaoba.life.onlineshopping.activity.TBExplainActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.onlineshopping.activity.TBExplainActivity.class, new HashMap<String, Integer>() {{put("url", 8);}});

        // router mapper info. path : TBOrderListActivity
        routeMapper.put("/taobao/order/list", com.garbezo.xiaoba.life.onlineshopping.activity.TBOrderListActivity.class);

        // router mapper info. path : MainActivity
        routeMapper.put("/shopping/index", com.garbezo.xiaoba.life.onlineshopping.activity.MainActivity.class);

        // router mapper info. path : JDOrderListActivity
        routeMapper.put("/jingdong/order/list", com.garbezo.xiaoba.life.onlineshopping.activity.JDOrderListActivity.class);

        // router mapper info. path : SearchListActivity
        routeMapper.put("/jingdong/search/list", com.garbezo.xiaoba.life.onlineshopping.activity.SearchListActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.onlineshopping.activity.SearchListActivity.class, new HashMap<String, Integer>() {{put("keyword", 8);}});

        // router mapper info. path : JDWebActivity
        routeMapper.put("/jingdong", com.garbezo.xiaoba.life.onlineshopping.activity.JDWebActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.onlineshopping.activity.JDWebActivity.class, new HashMap<String, Integer>() {{put("show_close", 0);put("show_title", 0);put("progress_color", 3);put("title_text", 8);put("url", 8);put("change_title", 0);}});

        // router mapper info. path : TBWebActivity
        routeMapper.put("/taobao", com.garbezo.xiaoba.life.onlineshopping.activity.TBWebActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.onlineshopping.activity.TBWebActivity.class, new HashMap<String, Integer>() {{put("url", 8);}});
    }

    /**
     * Constant per class. None of the other routers shown returns "ol".
     */
    @Override
    public String getHost() {
        return "ol";
    }
}
