/*
 * Gives the shared-power feature its entry points. It posts an order-refresh event with the order
 * number onto the app event bus. It opens the shared-power home page through a router URI, but
 * only after the fine-location permission check and a location-services check. It opens the
 * order-details page with the order number in a Bundle.
 */
package com.garbezo.xiaoba.life.sharedpower.serviceimpl;

import android.Manifest;
import android.os.Bundle;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.service.ISharedPowerService;
import com.garbezo.xiaoba.life.component.util.TakeTaxiServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonSpTipsDialog;
import com.garbezo.xiaoba.life.toolkit.CommonPermissionUtils;

import org.github.jimu.msg.EventManager;

public class SharedPowerServiceImpl implements ISharedPowerService {

    private CommonSpTipsDialog mCommonTipsDialog;

    @Override
    public void initPushRefresh(String orderSn) {
        // The order number is the event payload, so subscribers listening for
        // SHARED_POWER_ORDER_REFRESH receive the order to reload.
        CommonEvent mCommonEvent = new CommonEvent(EventType.SHARED_POWER_ORDER_REFRESH, orderSn);
        EventManager.getInstance().postEvent(mCommonEvent);
    }

    @Override
    public void goSharedPowerHome(final BaseActivity activity) {
        // The callback is tied to ACCESS_FINE_LOCATION, so the home page is reachable only through
        // onHadPermission.
        CommonPermissionUtils.getInstance().setCheckPermissionCallback(activity, new CommonPermissionUtils.IPermissionCallback() {
            @Override
            public void onHadPermission() {
                // Routing is posted with runOnUiThread, so the check and navigation run on the
                // main thread whichever thread delivers the callback.
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // With permission granted but location services off, the GPS prompt is
                        // shown instead of the home page, and the caller must invoke this again
                        // afterwards.
                        if (TakeTaxiServiceUtils.isLocationDisable(activity)) {
                            TakeTaxiServiceUtils.openGpsOperation(activity);
                        } else {
                            String uri = "xblife://shared_power/index";
                            UIRouterUtils.openRouterUri(activity, uri);
                        }
                    }
                });
            }

            @Override
            public void onCancelSet() {
                // Cancelling still prompts for GPS when location is off, but never opens the home
                // page.
                if (TakeTaxiServiceUtils.isLocationDisable(activity)) {
                    TakeTaxiServiceUtils.openGpsOperation(activity);
                }
            }

            @Override
            public void onSetPermissionBack() {

            }

        }, Manifest.permission.ACCESS_FINE_LOCATION);

    }

    @Override
    public void getToPay(final BaseActivity activity) {
    }

    @Override
    public void goSharedPowerDetails(BaseActivity activity, String orderSn) {
        // A null activity makes the call a no-op, while orderSn is passed unchecked under the key
        // "ordersn".
        if (activity != null) {
            String url = "xblife://shared_power/order/details";
            Bundle mBundle = new Bundle();
            mBundle.putString("ordersn", orderSn);
            UIRouterUtils.openRouterUri(activity, url, mBundle);
        }
    }

}
