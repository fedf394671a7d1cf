/*
 * Registers the live-stream module with the component router when the module starts, and removes
 * it when the module stops. onCreate registers the "live_stream" UI host and a
 * LiveStreamServiceImpl under RouterService.LIVE_STREAM. Unless this is the first launch, it then
 * initializes the live-stream service with the application and the current user id. onStop undoes
 * both registrations.
 */
package com.garbezo.xiaoba.life.livestream.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.util.LiveStreamServiceUtils;
import com.garbezo.xiaoba.life.livestream.serviceimpl.LiveStreamServiceImpl;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.garbezo.xiaoba.life.util.StreamingUtils;

public class LiveStreamAppLike implements IApplicationLike {

    @Override
    public void onCreate() {
        //路由分发的协议actionName
        UIRouter.getInstance().registerUI("live_stream");

        //onCreate 时把 service 放进去
        Router.getInstance().addService(RouterService.LIVE_STREAM, new LiveStreamServiceImpl());

        // On a first launch only the registrations above happen; the service init runs only when
        // isNotFirstLaunch returns true.
        if(FirstLaunchUtils.isNotFirstLaunch()){
            LiveStreamServiceUtils.liveStreamInit(BaseApplication.getApplication(), StreamingUtils.getUserId(BaseApplication.getApplication()));
        }
    }

    @Override
    public void onStop() {
        // Uses the same host string and service key as onCreate, so both registrations made there
        // are removed.
        UIRouter.getInstance().unregisterUI("live_stream");
        Router.getInstance().removeService(RouterService.LIVE_STREAM);
    }
}
