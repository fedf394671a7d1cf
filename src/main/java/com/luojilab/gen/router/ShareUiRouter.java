/*
 * Registers one route for the share host: the path /wx_binding/login opens WxBindingPhoneActivity,
 * and paramsMapper lists its seven URL parameter names, each tagged with an integer code, after
 * the base initialisation in initMap.
 */
package com.luojilab.gen.router;

import com.luojilab.component.componentlib.router.ui.BaseCompRouter;

import java.util.HashMap;

public class ShareUiRouter extends BaseCompRouter {

    @Override
    public void initMap() {
        super.initMap();


        // router mapper info. path : WxBindingPhoneActivity
        routeMapper.put("/wx_binding/login", com.garbezo.xiaoba.life.share.activity.WxBindingPhoneActivity.class);

        // params mapper info. urlParams -> methodParams
        paramsMapper.put(com.garbezo.xiaoba.life.share.activity.WxBindingPhoneActivity.class, new HashMap<String, Integer>() {{put("wx_openid", 8);put("first_binding", 3);put("wx_head_image_url", 8);put("wx_nickname", 8);put("wx_unionid", 8);put("bind_type", 3);put("auth_code", 8);}});
    }

    @Override
    public String getHost() {
        // The host this router's single path belongs to.
        return "share";
    }
}
