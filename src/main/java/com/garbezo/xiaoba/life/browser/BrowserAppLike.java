/*
 * Acts as the browser module's lifecycle hook in a component framework. onCreate registers the
 * "browser" UI host and a BrowserServiceImpl under RouterService.BROWSER, and onStop unregisters
 * both. The TBS SDK is started here only on launches after the first.
 */
package com.garbezo.xiaoba.life.browser;

import com.blankj.utilcode.util.LogUtils;
import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.garbezo.xiaoba.life.browser.impl.BrowserServiceImpl;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.util.BrowserServiceUtils;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;

public class BrowserAppLike implements IApplicationLike {

    @Override
    public void onCreate() {

        LogUtils.d("browser app like on create");
        // On the very first launch the SDK start is skipped here, so this class leaves the browser
        // engine uninitialised on that run.
        if (FirstLaunchUtils.isNotFirstLaunch()) {
            BrowserServiceUtils.initTbsSdk();
        }

        // The host name "browser" must match the one passed to unregisterUI in onStop, or the
        // registration is left behind.
        UIRouter.getInstance().registerUI("browser");
        Router.getInstance().addService(RouterService.BROWSER, new BrowserServiceImpl());

    }

    @Override
    public void onStop() {

        LogUtils.d("browser app like on stop");
        UIRouter.getInstance().unregisterUI("browser");
        // After removal, lookups of the browser service fail until onCreate registers a new
        // instance.
        Router.getInstance().removeService(RouterService.BROWSER);

    }

}
