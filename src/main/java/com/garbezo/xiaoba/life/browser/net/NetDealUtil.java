/*
 * Runs a two-step order for a membership grade. confirmOrder posts the level to the confirm
 * endpoint and on success passes the returned order to createOrder. createOrder flattens the
 * order's confirm entries into indexed form fields, posts them to the create endpoint, and routes
 * to the order pay screen with the result amounts. Both steps cast the activity to BaseActivity
 * for the HTTP call and for toasts, so callers must pass a BaseActivity. A non-zero code shows the
 * server message, a transport error shows a toast, and a null data bean ends the flow with no
 * message.
 */
package com.garbezo.xiaoba.life.browser.net;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.browser.net.api.OrderConfirmApi;
import com.garbezo.xiaoba.life.browser.net.api.OrderCreateApi;
import com.garbezo.xiaoba.life.component.bean.OrderResultBean;
import com.garbezo.xiaoba.life.component.bean.SubmitOrderBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetDealUtil {

    public static void confirmOrder(final FragmentActivity activity, final String level) {
        Map<String, String> map = new HashMap<>();
        // Keys use bracket notation such as order[type], so the fields are sent as nested form
        // names.
        map.put("level", level);
        map.put("order[type]", "member_grade");
        OrderConfirmApi orderConfirmApi = new OrderConfirmApi(map);
        HttpUtils.doHttp((BaseActivity) activity, orderConfirmApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Code 0 means success. Any other code shows the server message and stops the
                // flow.
                if (bean.getCode() == 0) {
                    SubmitOrderBean orderBean = bean.getDataAsBean(SubmitOrderBean.class);
                    // If the data bean is null, the flow stops here without a toast.
                    if (orderBean != null) {
                        createOrder(activity, level, orderBean.getOrder());

                    }
                } else {
                    ((BaseActivity) activity).showToast(bean.getMessage());
                }
            }

            @Override
            public void onError(ApiException exception) {
                ((BaseActivity) activity).showToast(exception.getDisplayMessage());
            }
        });
    }

    /**
     * Builds the create request from the level and the confirm list of the order that confirmOrder
     * returned. getConfirm is called on order directly, so order must not be null.
     */
    public static void createOrder(final FragmentActivity activity, String level, SubmitOrderBean.Order order) {
        List<SubmitOrderBean.Confirm> confirms = order.getConfirm();
        Map<String, String> map = new HashMap<>();
        map.put("level", level);
        map.put("order[type]", "member_grade");
        // The client value is fixed at 10 for every create request.
        map.put("order[client]", "10");
        // A null or empty confirm list still sends the request, carrying only level, type and
        // client.
        if (confirms != null && confirms.size() > 0) {
            // Each confirm entry i becomes a group of keys order[confirm][i][field]. For example,
            // the second entry's goods id goes under order[confirm][1][goods_id]. Numeric fields
            // pass through String.valueOf, while goods_id and store_service_rate are put in as
            // returned.
            for (int i = 0; i < confirms.size(); i++) {
                SubmitOrderBean.Confirm confirm = confirms.get(i);
                map.put("order[confirm][" + i + "][storeid]", String.valueOf(confirm.getStoreid()));
                map.put("order[confirm][" + i + "][goods_id]", confirm.getGoods_id());
                map.put("order[confirm][" + i + "][deduct_coin]", String.valueOf(confirm.getDeduct_coin()));
                map.put("order[confirm][" + i + "][actual_amount]", String.valueOf(confirm.getActual_amount()));
                map.put("order[confirm][" + i + "][order_amount]", String.valueOf(confirm.getOrder_amount()));
                map.put("order[confirm][" + i + "][return_credits]", String.valueOf(confirm.getReturn_credits()));
                map.put("order[confirm][" + i + "][deduct_credits]", String.valueOf(confirm.getDeduct_credits()));
                map.put("order[confirm][" + i + "][deduct_active]", String.valueOf(confirm.getDeduct_active()));
                map.put("order[confirm][" + i + "][total_amount]", String.valueOf(confirm.getTotal_amount()));
                map.put("order[confirm][" + i + "][store_service_rate]", confirm.getStore_service_rate());
                map.put("order[confirm][" + i + "][deduct_balance]", String.valueOf(confirm.getDeduct_balance()));
            }
        }

        OrderCreateApi orderCreateApi = new OrderCreateApi(map);
        HttpUtils.doHttp((BaseActivity) activity, orderCreateApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean.getCode() == 0) {
                    OrderResultBean result = bean.getDataAsBean(OrderResultBean.class);
                    // On success the pay screen gets its values as strings: the actual amount as
                    // pay_money, the deducted credits as integral_number, the order amount, and
                    // the order number as order_sn.
                    if (result != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderType", "member_grade");
                        bundle.putString("pay_money", String.valueOf(result.getActual_amount()));
                        bundle.putString("integral_number", String.valueOf(result.getDeduct_credits()));
                        bundle.putString("order_amount", String.valueOf(result.getOrder_amount()));
                        bundle.putString("order_sn", result.getOrdersn());
                        UIRouterUtils.openRouterUri(activity, "xblife://shopcart/order_confirm_pay", bundle);
                    }
                } else {
                    ((BaseActivity) activity).showToast(bean.getMessage());
                }
            }

            // Transport failures here show a fixed message, not the exception's display message
            // that confirmOrder uses.
            @Override
            public void onError(ApiException exception) {
                ((BaseActivity) activity).showToast("创建订单失败");
            }
        });
    }
}
