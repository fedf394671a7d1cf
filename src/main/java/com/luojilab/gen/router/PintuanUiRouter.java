package com.luojilab.gen.router;

import com.luojilab.component.componentlib.router.ui.BaseCompRouter;

import java.util.HashMap;

/**
 * Group-buy routes. "/red_packet/transfer", "/red_packet/transfer/detail" and
 * "/red_packet/transfer/result" are three separate keys, each mapped to a different activity.
 */
public class PintuanUiRouter extends BaseCompRouter {

    /**
     * Five activities get no params entry: the two TiXing screens, PinTuanRedPacketActivity,
     * PinTuanRedPacketTransferActivity and PinTuanRedPacketTransferResultActivity. "ordersn" uses
     * 8 for both InviteFriendsActivity and PinTuanOrderDetailActivity. "group_type" uses 3 for
     * both PinTuanTuiKuanDetailActivity and PinTuanOrderListActivity.
     */
    @Override
    public void initMap() {
        // Base setup runs before the entries below are added.
        super.initMap();


        // router mapper info. path : PinTuanHuoDongTiXingActivity
        routeMapper.put("/huodong/tixing", com.garbezo.xiaoba.life.pintuan.activity.PinTuanHuoDongTiXingActivity.class);

        // router mapper info. path : PinTuanRedPacketDetailActivity
        routeMapper.put("/red_packet/transfer/detail", com.garbezo.xiaoba.life.pintuan.activity.PinTuanRedPacketDetailActivity.class);

        // router mapper info. path : PinTuanRedPacketActivity
        routeMapper.put("/assets/red_packet", com.garbezo.xiaoba.life.pintuan.activity.PinTuanRedPacketActivity.class);

        // router mapper info. path : PinTuanMainActivity
        routeMapper.put("/main/home", com.garbezo.xiaoba.life.pintuan.activity.PinTuanMainActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.pintuan.activity.PinTuanMainActivity.class, new HashMap<String, Integer>() {{put("shopId", 8);put("choose_tab", 3);}});

        // router mapper info. path : GoodsListActivity
        routeMapper.put("/goods/list", com.garbezo.xiaoba.life.pintuan.activity.GoodsListActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.pintuan.activity.GoodsListActivity.class, new HashMap<String, Integer>() {{put("activity_id", 8);}});

        // router mapper info. path : InviteFriendsActivity
        routeMapper.put("/invite/friends", com.garbezo.xiaoba.life.pintuan.activity.InviteFriendsActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.pintuan.activity.InviteFriendsActivity.class, new HashMap<String, Integer>() {{put("ordersn", 8);}});

        // router mapper info. path : PinTuanTuiKuanDetailActivity
        routeMapper.put("/tuikuan/detail", com.garbezo.xiaoba.life.pintuan.activity.PinTuanTuiKuanDetailActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.pintuan.activity.PinTuanTuiKuanDetailActivity.class, new HashMap<String, Integer>() {{put("sale_sn", 8);put("order_status", 3);put("group_num", 3);put("group_type", 3);}});

        // router mapper info. path : PinTuanRedPacketTransferActivity
        routeMapper.put("/red_packet/transfer", com.garbezo.xiaoba.life.pintuan.activity.PinTuanRedPacketTransferActivity.class);

        // router mapper info. path : PinTuanShangPinTiXingActivity
        routeMapper.put("/shangpin/tixing", com.garbezo.xiaoba.life.pintuan.activity.PinTuanShangPinTiXingActivity.class);

        // router mapper info. path : PinTuanOrderListActivity
        routeMapper.put("/my/order", com.garbezo.xiaoba.life.pintuan.activity.PinTuanOrderListActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.pintuan.activity.PinTuanOrderListActivity.class, new HashMap<String, Integer>() {{put("group_type", 3);put("type", 3);}});

        // router mapper info. path : PreviousPeriodActivity
        routeMapper.put("/previous/period", com.garbezo.xiaoba.life.pintuan.activity.PreviousPeriodActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.pintuan.activity.PreviousPeriodActivity.class, new HashMap<String, Integer>() {{put("shopId", 8);}});

        // router mapper info. path : PinTuanRedPacketTransferResultActivity
        routeMapper.put("/red_packet/transfer/result", com.garbezo.xiaoba.life.pintuan.activity.PinTuanRedPacketTransferResultActivity.class);

        // router mapper info. path : PinTuanOrderDetailActivity
        routeMapper.put("/order_detail", com.garbezo.xiaoba.life.pintuan.activity.PinTuanOrderDetailActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.pintuan.activity.PinTuanOrderDetailActivity.class, new HashMap<String, Integer>() {{put("ordersn", 8);}});

        // router mapper info. path : PinTuanShangPinListActivity
        routeMapper.put("/shangpin/list", com.garbezo.xiaoba.life.pintuan.activity.PinTuanShangPinListActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.pintuan.activity.PinTuanShangPinListActivity.class, new HashMap<String, Integer>() {{put("activity_id", 8);}});
    }

    /**
     * Constant per class. None of the other routers shown returns "pintuan".
     */
    @Override
    public String getHost() {
        return "pintuan";
    }
}
