/*
 * A component lifecycle hook for the push module. onCreate registers the "jiguang" UI route and
 * JiGuangServiceImpl and registers the JiGuang SDK, and onStop removes the route and the service.
 */
package com.garbezo.xiaoba.life.jiguang.applike;

import android.os.Build;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.util.JiGuangServiceUtils;
import com.garbezo.xiaoba.life.jiguang.serviceimpl.JiGuangServiceImpl;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;

public class JiGuangAppLike implements IApplicationLike {

    @Override
    public void onCreate() {
        try {
            // Nothing is registered on the first launch. Any exception during setup is caught and
            // printed.
            if (FirstLaunchUtils.isNotFirstLaunch()) {
                UIRouter.getInstance().registerUI("jiguang");
                Router.getInstance().addService(RouterService.JIGUANG_SERVICE, new JiGuangServiceImpl());

                // This is an exact, case-sensitive match on the manufacturer. HUAWEI devices get
                // no action here, so only other makers run registerJiGuangSdk.
                if (Build.MANUFACTURER.equals("HUAWEI")) {
                    if (Build.MANUFACTURER.equals("HUAWEI")) {
                    }
                } else {
                    //注册激光sdk
                    JiGuangServiceUtils.registerJiGuangSdk();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStop() {
        // Unregisters without checking whether onCreate registered anything.
        UIRouter.getInstance().unregisterUI("jiguang");
        Router.getInstance().removeService(RouterService.JIGUANG_SERVICE);
    }
}
