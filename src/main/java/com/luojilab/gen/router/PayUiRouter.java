package com.luojilab.gen.router;

import com.luojilab.component.componentlib.router.ui.BaseCompRouter;

import java.util.HashMap;

/**
 * Two payment routes. PaySuccessActivity's "orderId" uses code 8, while
 * OfflineDeclarationDetailActivity's "order_id" uses 3. Names and codes are matched per class,
 * never across routers.
 */
public class PayUiRouter extends BaseCompRouter {

    @Override
    public void initMap() {
        super.initMap();


        // router mapper info. path : PaySuccessActivity
        routeMapper.put("/pay_success", com.garbezo.xiaoba.life.pay.activity.PaySuccessActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.pay.activity.PaySuccessActivity.class, new HashMap<String, Integer>() {{put("orderType", 8);put("orderId", 8);put("goods_type", 3);}});

        // router mapper info. path : AlipayActivity
        routeMapper.put("/back_from_alipay", com.garbezo.xiaoba.life.pay.activity.AlipayActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.pay.activity.AlipayActivity.class, new HashMap<String, Integer>() {{put("errCode", 8);}});
    }

    /**
     * Constant per class. None of the other routers shown returns "pay".
     */
    @Override
    public String getHost() {
        return "pay";
    }
}
