package com.luojilab.gen.router;

import com.luojilab.component.componentlib.router.ui.BaseCompRouter;

import java.util.HashMap;

/**
 * Routes for three packages: rechargeoil (paths under "/oil"), rechargephone (paths under
 * "/phone") and RcMainActivity at "/index". The rechargeoil MainActivity and OrderListActivity
 * share simple names with classes in the onlineshopping and sharedpower routers, which is why
 * every class is fully qualified.
 */
public class Recharge_centerUiRouter extends BaseCompRouter {

    /**
     * Only five of the fifteen routes get a params entry. ExplainActivity and MainActivity each
     * get their own map holding "has_card" with code 0. These are separate instances, so editing
     * one leaves the other unchanged. "ordersn" uses 8 for both order detail screens.
     */
    @Override
    public void initMap() {
        // Base setup runs before the entries below are added.
        super.initMap();


        // router mapper info. path : CardListActivity
        routeMapper.put("/oil/card/list", com.garbezo.xiaoba.life.rechargecenter.rechargeoil.activity.CardListActivity.class);

        // router mapper info. path : RefundCardPatchActivity
        routeMapper.put("/oil/refund/card/patch", com.garbezo.xiaoba.life.rechargecenter.rechargeoil.activity.RefundCardPatchActivity.class);

        // router mapper info. path : RefundCardReturnActivity
        routeMapper.put("/oil/refund/card/return", com.garbezo.xiaoba.life.rechargecenter.rechargeoil.activity.RefundCardReturnActivity.class);

        // router mapper info. path : CardBindActivity
        routeMapper.put("/oil/card/bind", com.garbezo.xiaoba.life.rechargecenter.rechargeoil.activity.CardBindActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.rechargecenter.rechargeoil.activity.CardBindActivity.class, new HashMap<String, Integer>() {{put("type", 3);}});

        // router mapper info. path : OrderListActivity
        routeMapper.put("/oil/order/list", com.garbezo.xiaoba.life.rechargecenter.rechargeoil.activity.OrderListActivity.class);

        // router mapper info. path : OrderDetailActivity
        routeMapper.put("/oil/order/detail", com.garbezo.xiaoba.life.rechargecenter.rechargeoil.activity.OrderDetailActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.rechargecenter.rechargeoil.activity.OrderDetailActivity.class, new HashMap<String, Integer>() {{put("ordersn", 8);}});

        // router mapper info. path : MainActivity
        routeMapper.put("/oil/card/main", com.garbezo.xiaoba.life.rechargecenter.rechargeoil.activity.MainActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.rechargecenter.rechargeoil.activity.MainActivity.class, new HashMap<String, Integer>() {{put("has_card", 0);}});

        // router mapper info. path : ExplainActivity
        routeMapper.put("/oil/explain", com.garbezo.xiaoba.life.rechargecenter.rechargeoil.activity.ExplainActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.rechargecenter.rechargeoil.activity.ExplainActivity.class, new HashMap<String, Integer>() {{put("has_card", 0);}});

        // router mapper info. path : RefundLogisticsActivity
        routeMapper.put("/oil/refund/logistics", com.garbezo.xiaoba.life.rechargecenter.rechargeoil.activity.RefundLogisticsActivity.class);

        // router mapper info. path : RefundApplyChooseActivity
        routeMapper.put("/oil/refund/apply/choose", com.garbezo.xiaoba.life.rechargecenter.rechargeoil.activity.RefundApplyChooseActivity.class);

        // router mapper info. path : RcMainActivity
        routeMapper.put("/index", com.garbezo.xiaoba.life.rechargecenter.activity.RcMainActivity.class);

        // router mapper info. path : RechargeFlowActivity
        routeMapper.put("/phone/flow", com.garbezo.xiaoba.life.rechargecenter.rechargephone.activity.RechargeFlowActivity.class);

        // router mapper info. path : RechargeOrderDetailActivity
        routeMapper.put("/phone/order/detail", com.garbezo.xiaoba.life.rechargecenter.rechargephone.activity.RechargeOrderDetailActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.rechargecenter.rechargephone.activity.RechargeOrderDetailActivity.class, new HashMap<String, Integer>() {{put("ordersn", 8);}});

        // router mapper info. path : RechargeOrderListActivity
        routeMapper.put("/phone/order/list", com.garbezo.xiaoba.life.rechargecenter.rechargephone.activity.RechargeOrderListActivity.class);

        // router mapper info. path : RechargeFareActivity
        routeMapper.put("/phone/fare", com.garbezo.xiaoba.life.rechargecenter.rechargephone.activity.RechargeFareActivity.class);
    }

    /**
     * "/index" is also registered by Shared_powerUiRouter. The two classes differ in the value
     * returned here, "recharge_center" versus "shared_power".
     */
    @Override
    public String getHost() {
        return "recharge_center";
    }
}
