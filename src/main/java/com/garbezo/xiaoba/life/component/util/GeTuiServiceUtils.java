/*
 * Static helper that reaches the push component registered under RouterService.GETUI_SERVICE and
 * forwards to it, doing nothing when it is absent.
 */
package com.garbezo.xiaoba.life.component.util;

import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.IGeTuiService;

/**
 * 个推服务 util
 */
public class GeTuiServiceUtils {
    public static void registerGeTuiSdk(BaseActivity mActivity){
        IGeTuiService service=(IGeTuiService) Router.getInstance().getService(RouterService.GETUI_SERVICE);
        if(service!=null){
            service.registerGeTuiSdk(mActivity);
        }
    }

    /**
     * Returns the text "null", not a Java null, when the service or its client id is missing, so
     * callers must compare against that string.
     */
    public static String getGeTuiClientId(BaseActivity mActivity){
        IGeTuiService service=(IGeTuiService) Router.getInstance().getService(RouterService.GETUI_SERVICE);
        if(service!=null&&service.getClientId(mActivity)!=null){
            return service.getClientId(mActivity);
        }
        return "null";
    }
}
