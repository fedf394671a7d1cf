/*
 * Validates a number and asks the server to place a call, reporting problems through toasts on the
 * given activity. In order, it checks a network status held in CallIntegralActivity, then SIM
 * presence, then the number format. It then sends the number with the IP address and stored city
 * coordinates through MakeCallApi, and tells the listener once the request succeeds.
 */
package com.garbezo.xiaoba.life.call.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.call.activity.CallIntegralActivity;
import com.garbezo.xiaoba.life.call.api.MakeCallApi;
import com.garbezo.xiaoba.life.call.callback.CallNumberListener;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.NetworkUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class CallNumberUtil {
    public static void callNumber(BaseActivity activity, String phoneNumber, final CallNumberListener listener) {

        // Reads a static status kept in CallIntegralActivity instead of querying the device, so
        // the check is only as current as that field.
        if (CallIntegralActivity.mNetWorkStatus == NetworkUtil.NETWORKTYPE_NONE) {
            activity.showToast("当前无网络!");
            return;
        }

        if (NetworkUtils.isContainSIMCard(activity)) {
            // Results -1 and 2 are rejected with different toasts, the second saying Hong Kong,
            // Macau and Taiwan numbers are not supported. Every other result continues to the
            // request.
            if (StringUtils.isLandMobileNumber(phoneNumber) == -1) {
                activity.showToast("请输入正确的手机号码");
                return;
            } else if (StringUtils.isLandMobileNumber(phoneNumber) == 2) {
                activity.showToast("请输入正确的手机号码，暂不支持港澳台");
                return;
            }

            Map<String, String> params = new HashMap<>();
            params.put("phoneNumber", phoneNumber);
            params.put("ipAddress", NetworkUtils.getIpAddressString());
            String cityLongitude = SPUtils.getInstance().getString("city_longitude");
            String cityLatitude = SPUtils.getInstance().getString("city_latitude");
            // Missing or empty stored coordinates are sent as "0.0", so the request always carries
            // both keys.
            final String longitude = TextUtils.isEmpty(cityLongitude) ? "0.0" : cityLongitude;
            final String latitude = TextUtils.isEmpty(cityLatitude) ? "0.0" : cityLatitude;
            params.put("longitude", longitude);
            params.put("latitude", latitude);
            MakeCallApi makeCallApi = new MakeCallApi(params);
            HttpUtils.doHttp(activity, makeCallApi, new HttpUtils.Callback() {
                @Override
                public void onSuccess(CommonBean result) {
                    // The listener may be null, and it is invoked only from onSuccess, so an API
                    // error leaves the caller with no callback.
                    if (listener != null) {
                        listener.onCallSuccess();
                    }

                }

                @Override
                public void onError(ApiException e) {

                }
            });

        } else {
            activity.showToast("您的手机未安装SIM卡,无法拨打电话");
        }

    }
}
