package com.luojilab.gen.router;

import com.luojilab.component.componentlib.router.ui.BaseCompRouter;

import java.util.HashMap;

/**
 * Routes for the sharedpower activities. MainActivity and OrderListActivity share simple names
 * with classes registered by other routers, so the fully qualified names are required. "/index"
 * here is the same path string that Recharge_centerUiRouter registers.
 */
public class Shared_powerUiRouter extends BaseCompRouter {

    /**
     * Six of the seventeen routes get no params entry: PersonalCenter, OrderList, Main, MyWallet,
     * MapSearch and JoinUs. Coordinates do not share one code. "latitude" and "longitude" are 7
     * for StoreNavigationActivity, NearbyDetailsActivity and NearbyListActivity, but 8 for
     * OrderLendingActivity. A code therefore cannot be copied from another entry just because the
     * parameter name matches.
     */
    @Override
    public void initMap() {
        // Base setup runs before the entries below are added. "from" is 3 in all four entries here
        // that take it, while OfflinePayImmediatelyActivity maps the same name to 8. "ordersn" is
        // 8 in all five entries that take it.
        super.initMap();


        // router mapper info. path : PersonalCenterActivity
        routeMapper.put("/personal/center", com.garbezo.xiaoba.life.sharedpower.activity.PersonalCenterActivity.class);

        // router mapper info. path : DeviceOutActivity
        routeMapper.put("/device/out", com.garbezo.xiaoba.life.sharedpower.activity.DeviceOutActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.sharedpower.activity.DeviceOutActivity.class, new HashMap<String, Integer>() {{put("ordersn", 8);put("device_type", 3);}});

        // router mapper info. path : OrderListActivity
        routeMapper.put("/order/list", com.garbezo.xiaoba.life.sharedpower.activity.OrderListActivity.class);

        // router mapper info. path : MainActivity
        routeMapper.put("/index", com.garbezo.xiaoba.life.sharedpower.activity.MainActivity.class);

        // router mapper info. path : StoreNavigationActivity
        routeMapper.put("/map/navigation", com.garbezo.xiaoba.life.sharedpower.activity.StoreNavigationActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.sharedpower.activity.StoreNavigationActivity.class, new HashMap<String, Integer>() {{put("store_title", 8);put("latitude", 7);put("store_address", 8);put("longitude", 7);}});

        // router mapper info. path : OrderLendingActivity
        routeMapper.put("/order/lend", com.garbezo.xiaoba.life.sharedpower.activity.OrderLendingActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.sharedpower.activity.OrderLendingActivity.class, new HashMap<String, Integer>() {{put("ordersn", 8);put("latitude", 8);put("from", 3);put("longitude", 8);}});

        // router mapper info. path : ScanAuthActivity
        routeMapper.put("/scan/authorization", com.garbezo.xiaoba.life.sharedpower.activity.ScanAuthActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.sharedpower.activity.ScanAuthActivity.class, new HashMap<String, Integer>() {{put("device_id", 8);put("from", 3);put("device_type", 3);}});

        // router mapper info. path : MyWalletActivity
        routeMapper.put("/my/wallet", com.garbezo.xiaoba.life.sharedpower.activity.MyWalletActivity.class);

        // router mapper info. path : BecomeIdentityActivity
        routeMapper.put("/become/identity", com.garbezo.xiaoba.life.sharedpower.activity.BecomeIdentityActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.sharedpower.activity.BecomeIdentityActivity.class, new HashMap<String, Integer>() {{put("identity_status", 3);}});

        // router mapper info. path : AppealForActivity
        routeMapper.put("/appeal/for", com.garbezo.xiaoba.life.sharedpower.activity.AppealForActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.sharedpower.activity.AppealForActivity.class, new HashMap<String, Integer>() {{put("ordersn", 8);put("from", 3);put("type", 3);}});

        // router mapper info. path : OrderDetailsActivity
        routeMapper.put("/order/details", com.garbezo.xiaoba.life.sharedpower.activity.OrderDetailsActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.sharedpower.activity.OrderDetailsActivity.class, new HashMap<String, Integer>() {{put("ordersn", 8);put("from", 3);}});

        // router mapper info. path : MapSearchActivity
        routeMapper.put("/map/search", com.garbezo.xiaoba.life.sharedpower.activity.MapSearchActivity.class);

        // router mapper info. path : NearbyDetailsActivity
        routeMapper.put("/nearby/stores/details", com.garbezo.xiaoba.life.sharedpower.activity.NearbyDetailsActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.sharedpower.activity.NearbyDetailsActivity.class, new HashMap<String, Integer>() {{put("latitude", 7);put("store_number", 8);put("id", 8);put("longitude", 7);}});

        // router mapper info. path : WithdrawActivity
        routeMapper.put("/withdraw/record", com.garbezo.xiaoba.life.sharedpower.activity.WithdrawActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.sharedpower.activity.WithdrawActivity.class, new HashMap<String, Integer>() {{put("update_time", 8);put("withdraw_money", 8);put("status", 3);}});

        // router mapper info. path : NearbyListActivity
        routeMapper.put("/nearby/stores", com.garbezo.xiaoba.life.sharedpower.activity.NearbyListActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.sharedpower.activity.NearbyListActivity.class, new HashMap<String, Integer>() {{put("member_id", 8);put("latitude", 7);put("longitude", 7);}});

        // router mapper info. path : JoinUsActivity
        routeMapper.put("/about/us", com.garbezo.xiaoba.life.sharedpower.activity.JoinUsActivity.class);

        // router mapper info. path : ConfirmOrderActivity
        routeMapper.put("/order/confirm", com.garbezo.xiaoba.life.sharedpower.activity.ConfirmOrderActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.sharedpower.activity.ConfirmOrderActivity.class, new HashMap<String, Integer>() {{put("ordersn", 8);put("is_new", 3);}});
    }

    /**
     * Constant per class. This is the only value that differs between this router's "/index" entry
     * and the one in Recharge_centerUiRouter.
     */
    @Override
    public String getHost() {
        return "shared_power";
    }
}
