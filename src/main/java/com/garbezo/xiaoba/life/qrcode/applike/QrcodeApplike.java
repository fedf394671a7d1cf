/*
 * Module lifecycle hook. onCreate initialises the ZXing display settings with the application
 * context, registers the "qrcode" UI router group, and publishes a ZxingServiceImpl under
 * RouterService.ZXING_LIB. onStop unregisters that group and removes that service, so the keys in
 * both methods must stay identical.
 */
package com.garbezo.xiaoba.life.qrcode.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.garbezo.xiaoba.life.component.app.ComponentApplication;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.qrcode.serviceimpl.ZxingServiceImpl;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

/**
 * 二维码模块创建
 */
public class QrcodeApplike implements IApplicationLike {

    UIRouter uiRouter = UIRouter.getInstance();

    @Override
    public void onCreate() {
        ZXingLibrary.initDisplayOpinion(ComponentApplication.getApplication());
        uiRouter.registerUI("qrcode");
        Router.getInstance().addService(RouterService.ZXING_LIB, new ZxingServiceImpl());
    }

    @Override
    public void onStop() {
        uiRouter.unregisterUI("qrcode");
        Router.getInstance().removeService(RouterService.ZXING_LIB);
    }
}
