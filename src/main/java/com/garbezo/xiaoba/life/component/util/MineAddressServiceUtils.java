/*
 * Routes address lookups to the IMineAddressService registered under RouterService.MINE_ADDRESS:
 * fetching the default address, and resolving a city name to a code, with results returned through
 * the supplied callbacks.
 */
package com.garbezo.xiaoba.life.component.util;

import com.blankj.utilcode.util.LogUtils;
import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.IMineAddressService;

public class MineAddressServiceUtils {

    /**
     * 获取默认地址
     *
     * @param mActivity
     * @param isDialog
     * @param defaultAddressListener
     */
    public static void fetchDefaultAddress(BaseActivity mActivity, boolean isDialog,
                                           IMineAddressService.FetchCallback defaultAddressListener) {

        Router router = Router.getInstance();
        IMineAddressService addressService = (IMineAddressService) router.getService(RouterService.MINE_ADDRESS);
        if (addressService != null) {
            addressService.fetchDefaultAddress(mActivity, isDialog, defaultAddressListener);
            // The early return means the warning below is logged only when the service is missing.
            return;
        }
        LogUtils.w(IMineAddressService.class.getName() + " not exists");
    }

    /**
     * 获取城市code
     * @param mActivity
     * @param mCityName
     * @param mCallback
     */
    public static void fetchCityCode(BaseActivity mActivity, String mCityName,
                                             IMineAddressService.GetCityCodeCallback mCallback) {

        Router router = Router.getInstance();
        IMineAddressService addressService = (IMineAddressService) router.getService(RouterService.MINE_ADDRESS);
        // Unlike fetchDefaultAddress, a missing service is not logged here and mCallback is never
        // invoked, so a caller waiting on it gets no signal.
        if (addressService != null) {
            addressService.fetchCityCode(mActivity, mCityName,mCallback);
        }
    }

}
