/*
 * Starts and stops the share component. On creation it always pre-initializes the SDKs, but it
 * runs full SDK, analytics and share/auth setup only when this is not the first launch. It then
 * registers the "share" UI with the UI router and a ShareServiceImpl under the share-statistics
 * key. onStop undoes both registrations in the same order.
 */
package com.garbezo.xiaoba.life.share.applike;

import com.blankj.utilcode.util.LogUtils;
import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.garbezo.xiaoba.life.component.app.ComponentApplication;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.share.serviceimpl.ShareServiceImpl;
import com.garbezo.xiaoba.life.share.util.AnalyticsUtils;
import com.garbezo.xiaoba.life.share.util.CommonUtils;
import com.garbezo.xiaoba.life.share.util.ShareAuthUtils;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;

public class ShareApplike implements IApplicationLike {

    /**
     * The router singleton is taken once, when the instance is created, and onCreate and onStop
     * share it.
     */
    UIRouter uiRouter = UIRouter.getInstance();


    @Override
    public void onCreate() {
        LogUtils.d("share app like on create");
        CommonUtils.preInitSDK(ComponentApplication.getApplication());
        // On the first launch only preInitSDK runs, and the rest of the setup waits for a later
        // launch.
        if (FirstLaunchUtils.isNotFirstLaunch()) {
        CommonUtils.initSDK(ComponentApplication.getApplication());
        AnalyticsUtils.initSDK();
        ShareAuthUtils.initInstance(ComponentApplication.getApplication());
        }
        uiRouter.registerUI("share");
        Router.getInstance().addService(RouterService.SHARE_STATSTICS, new ShareServiceImpl());
    }


    @Override
    public void onStop() {
        // Removing the UI and the service means the router can no longer reach the share component
        // after it stops.
        uiRouter.unregisterUI("share");
        Router.getInstance().removeService(RouterService.SHARE_STATSTICS);
    }

}
