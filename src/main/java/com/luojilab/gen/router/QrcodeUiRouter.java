package com.luojilab.gen.router;

import com.luojilab.component.componentlib.router.ui.BaseCompRouter;

import java.util.HashMap;

/**
 * ScanActivity ("/new/scan") and ScanActivityOld ("/scan") take the same single parameter
 * "jsonStr" with the same code. Both params entries are needed because paramsMapper is keyed by
 * class, not by path.
 */
public class QrcodeUiRouter extends BaseCompRouter {

    /**
     * ScanLoginActivity takes four parameters, and only "type" uses code 3. "from" is 3 for
     * ScanPowerActivity, although the same name is 8 in OfflinePayImmediatelyActivity.
     */
    @Override
    public void initMap() {
        // Base setup runs before the entries below are added.
        super.initMap();


        // router mapper info. path : ScanActivity
        routeMapper.put("/new/scan", com.garbezo.xiaoba.life.qrcode.activity.ScanActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.qrcode.activity.ScanActivity.class, new HashMap<String, Integer>() {{put("jsonStr", 8);}});

        // router mapper info. path : ScanActivityOld
        routeMapper.put("/scan", com.garbezo.xiaoba.life.qrcode.activity.ScanActivityOld.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.qrcode.activity.ScanActivityOld.class, new HashMap<String, Integer>() {{put("jsonStr", 8);}});

        // router mapper info. path : ScanPowerActivity
        routeMapper.put("/power/scan", com.garbezo.xiaoba.life.qrcode.activity.ScanPowerActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.qrcode.activity.ScanPowerActivity.class, new HashMap<String, Integer>() {{put("from", 3);}});

        // router mapper info. path : ScanErrorResultActivity
        routeMapper.put("/scan/error/result", com.garbezo.xiaoba.life.qrcode.activity.ScanErrorResultActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.qrcode.activity.ScanErrorResultActivity.class, new HashMap<String, Integer>() {{put("scan_error_type", 8);}});

        // router mapper info. path : ScanLoginActivity
        routeMapper.put("/login/scan", com.garbezo.xiaoba.life.qrcode.activity.ScanLoginActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.qrcode.activity.ScanLoginActivity.class, new HashMap<String, Integer>() {{put("auth_url", 8);put("update_status_url", 8);put("type", 3);put("token", 8);}});
    }

    /**
     * Constant per class. None of the other routers shown returns "qrcode".
     */
    @Override
    public String getHost() {
        return "qrcode";
    }
}
