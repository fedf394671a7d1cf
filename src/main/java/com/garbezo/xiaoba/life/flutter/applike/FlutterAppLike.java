/*
 * Hooks the flutter component into the component router. onCreate registers the flutter UI host
 * and publishes one IFultterServiceImpl as the FLUTTER service; onStop undoes both and unregisters
 * that service's event listener.
 */
package com.garbezo.xiaoba.life.flutter.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.flutter.service.IFultterServiceImpl;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;

public class FlutterAppLike implements IApplicationLike {

  private IFultterServiceImpl iFultterService;

  @Override
  public void onCreate() {
    UIRouter.getInstance().registerUI("flutter");
    // The null check keeps a single service instance across repeated onCreate calls, so onStop
    // always acts on the same object that was registered.
    if (iFultterService == null) {
      iFultterService = new IFultterServiceImpl();
    }
    // On the very first launch the service is still registered with the router, but init is not
    // called.
    if (FirstLaunchUtils.isNotFirstLaunch()) {
      iFultterService.init(BaseApplication.getApplication());
    }
    Router.getInstance().addService(RouterService.FLUTTER, iFultterService);
  }

  @Override
  public void onStop() {
    UIRouter.getInstance().unregisterUI("flutter");
    Router.getInstance().removeService(RouterService.FLUTTER);
    if (iFultterService != null) {
      iFultterService.unRegisterEventListener();
    }
  }
}
