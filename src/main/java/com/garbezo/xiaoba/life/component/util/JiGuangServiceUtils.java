/*
 * Forwards JiGuang push tasks (SDK registration, reading the registration id and opening
 * notification settings) to the IJiGuangService registered on the Router under
 * RouterService.JIGUANG_SERVICE, and does nothing when that service is absent.
 */
package com.garbezo.xiaoba.life.component.util;

import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.IJiGuangService;

public class JiGuangServiceUtils {

    /**
     * 注册JG推送
     */
    public static void registerJiGuangSdk() {
        Router router = Router.getInstance();
        IJiGuangService jiGuangService = (IJiGuangService) router.getService(RouterService.JIGUANG_SERVICE);
        if (jiGuangService != null) {
            jiGuangService.registerJiGuangSdk();
        }
    }

    /**
     * 获取JGRegisterId
     */
    public static String getJiGuangRegistrationId(BaseActivity mActivity) {
        Router router = Router.getInstance();
        IJiGuangService jiGuangService = (IJiGuangService) router.getService(RouterService.JIGUANG_SERVICE);
        if (jiGuangService != null) {
            // The service getter is called twice on this path, once for the null check and once
            // for the returned value. Callers receive the literal four-letter text "null", never a
            // Java null, both when the id is null and when the service is missing.
            if (jiGuangService.getJiGuangRegistrationId(mActivity) == null) {
                return "null";
            } else {
                return jiGuangService.getJiGuangRegistrationId(mActivity);
            }
        }
        return "null";
    }

    /**
     * 跳转设置通知开关页面
     */
    public static void goToAppNotificationSettings(BaseActivity mActivity) {
        Router router = Router.getInstance();
        IJiGuangService jiGuangService = (IJiGuangService) router.getService(RouterService.JIGUANG_SERVICE);
        if (jiGuangService != null) {
            jiGuangService.goToAppNotificationSettings(mActivity);
        }
    }
}
