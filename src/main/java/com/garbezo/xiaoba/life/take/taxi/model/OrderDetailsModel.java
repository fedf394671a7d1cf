/*
 * Fetches taxi order data keyed by taxis_order_sn: order details, a request to GetIntegralApi, and
 * the detail of a cancellation that carries a fee. The instance getData reports to the CallBack
 * given to the constructor and can turn on a wrapped progress display. The static getData takes
 * its callback per call and relies on getDataAsBean, dropping a null result. Each method runs a
 * single asynchronous request, and its onError handler is empty, so callers hear only about
 * successes.
 */
package com.garbezo.xiaoba.life.take.taxi.model;

import android.text.TextUtils;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.OrderDetailsBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.take.taxi.api.FeeCancelDetailApi;
import com.garbezo.xiaoba.life.take.taxi.api.GetIntegralApi;
import com.garbezo.xiaoba.life.take.taxi.api.TakeTaxiOrderDetailsApi;
import com.garbezo.xiaoba.life.take.taxi.bean.CancelFeeDetailBean;
import com.garbezo.xiaoba.life.take.taxi.callback.ResultCallBack;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;

import java.util.HashMap;

public class OrderDetailsModel {

    /**
     * Set once in the constructor and read only by the instance getData; when it is null, that
     * method's results are dropped.
     */
    private CallBack callBack;

    public OrderDetailsModel(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Unlike the static overload, this method does not check whether the activity is finishing.
     * Passing progress as false leaves the API's default progress setting untouched.
     */
    public void getData(BaseActivity activity, String no, boolean progress) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("taxis_order_sn", no);
        TakeTaxiOrderDetailsApi api = new TakeTaxiOrderDetailsApi(params);
        if (progress) {
            api.setShowProgress(true);
            api.setUseProgressWrapStyle(true);
        }
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Delivery needs a callback, a non-empty data string and a payload other than
                // "[]"; anything else is silently ignored.
                if (null != callBack && !TextUtils.isEmpty(bean.getData()) && !bean.getData().equals("[]")) {
                    OrderDetailsBean.DataBean dataAsBean = JsonUtils.fromJson(bean.getData(), OrderDetailsBean.DataBean.class);
                    callBack.pushOnSuccess(dataAsBean);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Same endpoint and key as the instance method, but with no progress settings. Instead of
     * testing for "[]", it skips delivery whenever getDataAsBean yields null.
     */
    public static void getData(BaseActivity activity, String no, final CallBack back) {
        if (activity != null && !activity.isFinishing()) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("taxis_order_sn", no);
            HttpUtils.doHttp(activity, new TakeTaxiOrderDetailsApi(params), new HttpUtils.Callback() {
                @Override
                public void onSuccess(CommonBean bean) {
                    if (null != back && !TextUtils.isEmpty(bean.getData())) {
                        OrderDetailsBean.DataBean dataAsBean = bean.getDataAsBean(OrderDetailsBean.DataBean.class);
                        if (dataAsBean == null) {
                            return;
                        }
                        back.pushOnSuccess(dataAsBean);
                    }
                }

                @Override
                public void onError(ApiException e) {

                }
            });
        }
    }

    /**
     * The callback carries no data; it only signals that the request succeeded. Nothing is sent
     * for a null or finishing activity.
     */
    public static void getIntegralApi(BaseActivity activity, String no, final ResultCallBack resultCallBack) {
        if (activity != null && !activity.isFinishing()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("taxis_order_sn", no);
            HttpUtils.doHttp(activity, new GetIntegralApi(params), new HttpUtils.Callback() {
                @Override
                public void onSuccess(CommonBean bean) {
                    if (null != resultCallBack) {
                        resultCallBack.onSuccess();
                    }
                }

                @Override
                public void onError(ApiException e) {

                }
            });
        }
    }

    /**
     * Returns without a request when the activity is gone or the order number is empty.
     */
    public void getHaveFeeCancelOrderDetail(BaseActivity activity, String orderSn, final HaveFeeDetailBack callBack) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(orderSn)) {
            return;
        }

        HashMap<String, String> tmp = new HashMap<>();
        tmp.put("taxis_order_sn", orderSn);
        HttpUtils.doHttp(activity, new FeeCancelDetailApi(tmp), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Unlike the static getData, the parsed bean is not null-checked here, so the
                // callback receives whatever getDataAsBean returns.
                CancelFeeDetailBean detailBean = bean.getDataAsBean(CancelFeeDetailBean.class);
                if (null != callBack) {
                    callBack.getDataSuccess(detailBean);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Receives the parsed order details from either getData variant.
     */
    public interface CallBack {
        void pushOnSuccess(OrderDetailsBean.DataBean dataBean);
    }

    /**
     * Receives the parsed cancellation fee detail from getHaveFeeCancelOrderDetail.
     */
    public interface HaveFeeDetailBack {
        void getDataSuccess(CancelFeeDetailBean detailBean);
    }
}
