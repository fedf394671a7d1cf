package com.garbezo.xiaoba.life.onlineshopping.serviceimpl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.kepler.jd.Listener.ActionCallBck;
import com.kepler.jd.Listener.LoginListener;
import com.kepler.jd.login.KeplerApiManager;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.service.IJdLoginCallback;
import com.garbezo.xiaoba.life.component.service.IShoppingConfigService;
import com.garbezo.xiaoba.life.onlineshopping.util.KeplerUtils;

/**
 * The JD shopping service, on the Kepler SDK: start-up, the login state, the authorisation login
 * and its cancelling, and JD pages. Kepler's answers reach the callback as they come: a login
 * state with data is a success, an error or a failed authorisation a failure with its code.
 */
public class ShoppingConfigServiceImpl implements IShoppingConfigService {

    @Override
    public void initSdk(Application application) {
        KeplerUtils.initSDK(application);
    }

    @Override
    public void cancelLogin(Context context) {
        KeplerApiManager.getWebViewService().cancelAuth(context);
    }

    @Override
    public void checkLoginState(Activity coreActivity, final IJdLoginCallback JdLoginCallBack) {
        KeplerApiManager.getWebViewService().checkLoginState(new ActionCallBck() {
            @Override
            public boolean onDateCall(int code, String data) {
                JdLoginCallBack.success();
                return false;
            }

            @Override
            public boolean onErrCall(int code, String msg) {
                JdLoginCallBack.failed(code, msg);
                return false;
            }
        });
    }

    @Override
    public void login(Activity coreActivity, final IJdLoginCallback JdLoginCallBack) {
        KeplerApiManager.getWebViewService().login(coreActivity, new LoginListener() {
            @Override
            public void authSuccess() {
                JdLoginCallBack.success();
            }

            @Override
            public void authFailed(int errorCode) {
                JdLoginCallBack.failed(errorCode, "京东授权失败，请重试");
            }
        });
    }

    /**
     * The context must be a BaseActivity, as for KeplerUtils.openPage: the page opens in the app's JD web page.
     */
    @Override
    public void openJDUrlPage(Context aActivity, String aUrl) {
        KeplerUtils.openPage((BaseActivity) aActivity, aUrl);
    }
}
