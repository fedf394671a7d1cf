package com.luojilab.gen.router;

import com.luojilab.component.componentlib.router.ui.BaseCompRouter;

import java.util.HashMap;

/**
 * Routes for the offlineold activities. Each path maps to one activity class. An optional params
 * entry, keyed by that same class, maps URL parameter names to integer codes. The codes belong to
 * the target class, not to the name: "shop_id" is 3 for OfflineStorePhotosActivity but 8 for
 * OfflinePayImmediatelyActivity.
 */
public class OfflineUiRouter extends BaseCompRouter {

    /**
     * Every route here except "/shop_order_list" also gets a params entry.
     * OfflineOrderListActivity is registered with no parameter map. Each map is built with
     * double-brace initialization, so it is an anonymous HashMap subclass that keeps a reference
     * to this router instance.
     */
    @Override
    public void initMap() {
        // Base setup runs first, so the puts below are added after whatever the base class has
        // already put in routeMapper and paramsMapper.
        super.initMap();


        // router mapper info. path : OfflineBusinessLicenceActivity
        routeMapper.put("/business_license", com.garbezo.xiaoba.life.offlineold.activity.OfflineBusinessLicenceActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.offlineold.activity.OfflineBusinessLicenceActivity.class, new HashMap<String, Integer>() {{put("jsonStr", 8);}});

        // router mapper info. path : OfflineDeclarationDetailActivity
        routeMapper.put("/order_declaration_detail", com.garbezo.xiaoba.life.offlineold.activity.OfflineDeclarationDetailActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.offlineold.activity.OfflineDeclarationDetailActivity.class, new HashMap<String, Integer>() {{put("order_id", 3);}});

        // router mapper info. path : OfflineMachineDetailsActivity
        routeMapper.put("/machine_scan_detail", com.garbezo.xiaoba.life.offlineold.activity.OfflineMachineDetailsActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.offlineold.activity.OfflineMachineDetailsActivity.class, new HashMap<String, Integer>() {{put("rand_num", 8);put("serial_number", 8);put("aisle_number", 8);}});

        // router mapper info. path : OfflineOldStoreListActivity
        routeMapper.put("/search", com.garbezo.xiaoba.life.offlineold.activity.OfflineOldStoreListActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.offlineold.activity.OfflineOldStoreListActivity.class, new HashMap<String, Integer>() {{put("is_search", 0);}});

        // router mapper info. path : OfflineScanCodeDetailActivity
        routeMapper.put("/order_scan_detail", com.garbezo.xiaoba.life.offlineold.activity.OfflineScanCodeDetailActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.offlineold.activity.OfflineScanCodeDetailActivity.class, new HashMap<String, Integer>() {{put("order_sn", 8);}});

        // router mapper info. path : OfflineOldStoreDetailsActivity
        routeMapper.put("/shop_detail", com.garbezo.xiaoba.life.offlineold.activity.OfflineOldStoreDetailsActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.offlineold.activity.OfflineOldStoreDetailsActivity.class, new HashMap<String, Integer>() {{put("distance", 8);put("storeId", 3);}});

        // router mapper info. path : OfflineOrderListActivity
        routeMapper.put("/shop_order_list", com.garbezo.xiaoba.life.offlineold.activity.OfflineOrderListActivity.class);

        // router mapper info. path : OfflineImagePreviewActivity
        routeMapper.put("/store_preview_photo", com.garbezo.xiaoba.life.offlineold.activity.OfflineImagePreviewActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.offlineold.activity.OfflineImagePreviewActivity.class, new HashMap<String, Integer>() {{put("position", 3);put("image_type", 8);}});

        // router mapper info. path : OfflineOldStoreQrCodeActivity
        routeMapper.put("/shop_qr_code", com.garbezo.xiaoba.life.offlineold.activity.OfflineOldStoreQrCodeActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.offlineold.activity.OfflineOldStoreQrCodeActivity.class, new HashMap<String, Integer>() {{put("store_qr_code", 8);put("store_name", 8);}});

        // router mapper info. path : OfflineStorePhotosActivity
        routeMapper.put("/store_photo_list", com.garbezo.xiaoba.life.offlineold.activity.OfflineStorePhotosActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.offlineold.activity.OfflineStorePhotosActivity.class, new HashMap<String, Integer>() {{put("shop_id", 3);}});

        // router mapper info. path : OfflinePayImmediatelyActivity
        routeMapper.put("/pay/immediately", com.garbezo.xiaoba.life.offlineold.activity.OfflinePayImmediatelyActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.offlineold.activity.OfflinePayImmediatelyActivity.class, new HashMap<String, Integer>() {{put("shop_id", 8);put("is_old_store_id", 8);put("from", 8);}});
    }

    /**
     * Constant per class. None of the other routers shown returns "offline".
     */
    @Override
    public String getHost() {
        return "offline";
    }
}
