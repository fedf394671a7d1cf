/*
 * Static facade over the shopping component registered under RouterService.SHOPPING_SERVICE, cast
 * to IShoppingConfigService. It covers SDK setup, login, login-state checks, cancelling login and
 * opening a URL page. Each call re-queries the Router and quietly does nothing when the component
 * is missing. initJdSdk takes the Application, so it does not depend on any activity, while the
 * two login calls need a BaseActivity.
 */
package com.garbezo.xiaoba.life.component.util;

import android.app.Application;
import android.content.Context;

import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.IJdLoginCallback;
import com.garbezo.xiaoba.life.component.service.IShoppingConfigService;

public class ShoppingServiceUtils {

    public static void initJdSdk(Application application) {
        Object object = Router.getInstance().getService(RouterService.SHOPPING_SERVICE);
        if (object != null) {
            IShoppingConfigService shoppingConfigService = (IShoppingConfigService) object;
            shoppingConfigService.initSdk(application);
        }
    }

    /**
     * Login results arrive only through IJdLoginCallback. If the service is absent, the callback
     * is never called.
     */
    public static void jdAuthLogin(BaseActivity mActivity, IJdLoginCallback callback) {
        Object object = Router.getInstance().getService(RouterService.SHOPPING_SERVICE);
        if (object != null) {
            IShoppingConfigService shoppingConfigService = (IShoppingConfigService) object;
            shoppingConfigService.login(mActivity, callback);
        }
    }

    /**
     * Uses the same callback type as jdAuthLogin, but asks the service for checkLoginState rather
     * than starting a login.
     */
    public static void jdAuthLoginState(BaseActivity mActivity, IJdLoginCallback callback) {
        Object object = Router.getInstance().getService(RouterService.SHOPPING_SERVICE);
        if (object != null) {
            IShoppingConfigService shoppingConfigService = (IShoppingConfigService) object;
            shoppingConfigService.checkLoginState(mActivity, callback);
        }
    }

    /**
     * Only a Context is needed here, unlike the login calls, which require a BaseActivity.
     */
    public static void jdCancelLogin(Context context) {
        Object object = Router.getInstance().getService(RouterService.SHOPPING_SERVICE);
        if (object != null) {
            IShoppingConfigService shoppingConfigService = (IShoppingConfigService) object;
            shoppingConfigService.cancelLogin(context);
        }
    }

    /**
     * The url string goes to the service's openJDUrlPage unchanged.
     */
    public static void jdOpenUrlPage(Context context, String url) {
        Object object = Router.getInstance().getService(RouterService.SHOPPING_SERVICE);
        if (object != null) {
            IShoppingConfigService shoppingConfigService = (IShoppingConfigService) object;
            shoppingConfigService.openJDUrlPage(context, url);
        }
    }

}
