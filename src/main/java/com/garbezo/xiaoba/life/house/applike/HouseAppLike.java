/*
 * Lifecycle hook for the "house" component. On create it registers the component's UI with the
 * router, then registers three Weex modules and three custom Weex components under the tag names
 * that Weex pages use. On stop it unregisters the UI again.
 */
package com.garbezo.xiaoba.life.house.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.garbezo.xiaoba.life.house.component.RichText;
import com.garbezo.xiaoba.life.house.component.WeexMapView;
import com.garbezo.xiaoba.life.house.component.WeexVideoView;
import com.garbezo.xiaoba.life.house.module.CommonModule;
import com.garbezo.xiaoba.life.house.module.NavigatorModule;
import com.garbezo.xiaoba.life.house.module.ToastModule;

import org.apache.weex.WXSDKEngine;

public class HouseAppLike implements IApplicationLike {

    @Override
    public void onCreate() {

        // Router registration sits outside the try, so it still happens if a later Weex
        // registration throws.
        UIRouter.getInstance().registerUI("house");

        try {
            // 注册模块
            WXSDKEngine.registerModule("toastModule", ToastModule.class);
            WXSDKEngine.registerModule("commonModule", CommonModule.class);
            WXSDKEngine.registerModule("navigatorModule", NavigatorModule.class);

            // 注册组件
            WXSDKEngine.registerComponent("rich-text", RichText.class);
            WXSDKEngine.registerComponent("weex-videoview", WeexVideoView.class);
            WXSDKEngine.registerComponent("weex-map-view", WeexMapView.class);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStop() {

        // Uses the same "house" name as the registerUI call in onCreate.
        UIRouter.getInstance().unregisterUI("house");

    }

}
