/*
 * Turns an H5 payment request into the native payment-confirmation page. The public entry chooses
 * a check request by order type and sends it through HttpUtils. On a successful response with
 * data, it passes the checked order to goToPay, which packs it into a Bundle and opens the
 * confirm-pay route. A failed request only shows the error's display message as a toast, and
 * nothing is kept between calls.
 */
package com.garbezo.xiaoba.life.component.util;

import android.os.Bundle;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.api.AirOrderCheckApi;
import com.garbezo.xiaoba.life.component.api.InvestOrderCheckApi;
import com.garbezo.xiaoba.life.component.bean.BaseOrderCheckBean;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;

public class BrowserToPayUtils {

    /**
     * 生成预付-H5 打开支付的类型： air空运订单，investment理财 等
     */
    @Deprecated
    public static void orderCheckToPay(BaseActivity activity, String type, String orderId) {
        if ("air".equals(type)) {
            orderAirMoneyCheck(activity, Integer.valueOf(orderId));
        } else if ("investment".equals(type)) {
            orderInvestMoneyCheck(activity, Integer.valueOf(orderId));
        }
    }

    /**
     * 空运商品金额检测
     */
    private static void orderAirMoneyCheck(BaseActivity activity, int orderId) {
        HttpUtils.doHttp(activity,
                new AirOrderCheckApi(orderId),
                new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean bean) {
                        // If getDataAsBean gives null, the flow ends quietly, with no toast and no
                        // navigation.
                        BaseOrderCheckBean bodBean = bean.getDataAsBean(BaseOrderCheckBean.class);
                        if (bodBean != null) {
                            goToPay(activity, "air", bodBean);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only a toast is shown, so the user stays on the current page with
                        // nothing opened.
                        activity.showToast(e.getDisplayMessage());
                    }
                }
        );
    }

    /**
     * 理财金额检测
     */
    private static void orderInvestMoneyCheck(BaseActivity activity, int orderId) {
        HttpUtils.doHttp(activity,
                new InvestOrderCheckApi(orderId),
                new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean bean) {
                        BaseOrderCheckBean model = bean.getDataAsBean(BaseOrderCheckBean.class);
                        if (model != null) {
                            goToPay(activity, "investment", model);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        activity.showToast(e.getDisplayMessage());
                    }
                });

    }


    /**
     * Copies the checked order's id, order number, amount and payee into the keys the confirm-pay
     * page reads. type is passed through unchanged as "air" or "investment" so that page can tell
     * the order kind.
     */
    private static void goToPay(BaseActivity activity, String type, BaseOrderCheckBean model) {
        Bundle bundle = new Bundle();
        bundle.putInt("order_id", model.getId());
        bundle.putString("order_sn", model.getXb_order_sn());
        bundle.putString("pay_money", model.getPay_money());
        bundle.putString("orderType", type);
        bundle.putString("pay_to", model.getMoney_is_going());
        UIRouterUtils.openRouterUri(activity, "xblife://shopcart/order_confirm_pay", bundle);
    }
}
