/*
 * Presenter for the shared-power order screens that turns each view request into a single HTTP
 * call. Every method packs its arguments into a HashMap keyed by request field names, wraps the
 * map in its own API object and hands it to HttpUtils.doHttp with the view's context. Results come
 * back through an anonymous HttpUtils.Callback, which passes either a parsed bean to the view's
 * success method or a message to a matching failure method. The only state used is the inherited
 * mView. Each method runs on its own, though getBuyOrderCreate takes a BuyOrderConfirmBean of the
 * kind that getBuyOrderConfirm delivers to the view.
 */
package com.garbezo.xiaoba.life.sharedpower.presenter;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.api.SubmitOrderApi;
import com.garbezo.xiaoba.life.component.bean.OrderResultBean;
import com.garbezo.xiaoba.life.component.bean.SubmitOrderBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mvp.BasePresenterImpl;
import com.garbezo.xiaoba.life.sharedpower.api.BuyOrderConfirmApi;
import com.garbezo.xiaoba.life.sharedpower.api.BuyPowerDepositApi;
import com.garbezo.xiaoba.life.sharedpower.api.BuyPowerInfoApi;
import com.garbezo.xiaoba.life.sharedpower.api.NewOrderConfirmApi;
import com.garbezo.xiaoba.life.sharedpower.api.OrderLendingApi;
import com.garbezo.xiaoba.life.sharedpower.bean.BuyOrderConfirmBean;
import com.garbezo.xiaoba.life.sharedpower.bean.BuyPowerBean;
import com.garbezo.xiaoba.life.sharedpower.bean.NewOrderConfirmBean;
import com.garbezo.xiaoba.life.sharedpower.bean.OrderLendingBean;
import com.garbezo.xiaoba.life.sharedpower.contract.OrderLendingContract;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderLendPresenter extends BasePresenterImpl<OrderLendingContract.View> implements OrderLendingContract.Presenter {


    @Override
    public void getOrderLending(String lat, String lng, String orderSn) {
        Map<String, Object> params = new HashMap<>();
        params.put("ordersn", orderSn);
        params.put("latitude", lat);
        params.put("longitude", lng);
        OrderLendingApi api = new OrderLendingApi(params);
        // The cast throws ClassCastException if the view's context is not a BaseActivity; every
        // request in both presenters relies on the same cast.
        HttpUtils.doHttp((BaseActivity) mView.getContext(), api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                OrderLendingBean data = commonBean.getDataAsBean(OrderLendingBean.class);
                // A null result from getDataAsBean is the no-data case, so onOrderLendingSuccess
                // is only ever called with a non-null bean.
                if (data != null) {
                    mView.onOrderLendingSuccess(data);
                } else {
                    mView.onLendingFail("暂无数据");
                }
            }

            @Override
            public void onError(ApiException exception) {
                // Request errors reach the view through the same onLendingFail method as the
                // empty-data case, carrying the exception's display message instead of the fixed
                // text.
                mView.onLendingFail(exception.getDisplayMessage());
            }
        });
    }

    @Override
    public void getBuyPowerInfo(String orderSn) {
        Map<String, Object> params = new HashMap<>();
        params.put("ordersn", orderSn);
        BuyPowerInfoApi api = new BuyPowerInfoApi(params);
        HttpUtils.doHttp((BaseActivity) mView.getContext(), api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // onPowerInfoSuccess only receives a non-null bean; a missing body and a request
                // error both end in onPowerInfoFail.
                BuyPowerBean data = commonBean.getDataAsBean(BuyPowerBean.class);
                if (data != null) {
                    mView.onPowerInfoSuccess(data);
                } else {
                    mView.onPowerInfoFail("暂无数据");
                }
            }

            @Override
            public void onError(ApiException exception) {
                mView.onPowerInfoFail(exception.getDisplayMessage());
            }
        });
    }

    @Override
    public void getBuyPowerDeposit(String orderSn) {
        Map<String, Object> params = new HashMap<>();
        params.put("ordersn", orderSn);
        BuyPowerDepositApi api = new BuyPowerDepositApi(params);
        HttpUtils.doHttp((BaseActivity) mView.getContext(), api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // The deposit response is not mapped to a bean; only its status field is read from
                // the raw data, as a string.
                String status = JsonUtils.getJsonObject(commonBean.getData(), "status");
                int state;
                // Integer.valueOf throws NumberFormatException both for non-numeric text and for a
                // null status, so a missing field also ends in onPowerDepositFail, and the return
                // skips the success call.
                try {
                    state = Integer.valueOf(status);
                } catch (NumberFormatException e) {
                    mView.onPowerDepositFail("数据异常");
                    return;
                }
                // Only the value 1 gives true; for example "0" or "2" parse without error and
                // report false, still through the success callback.
                mView.onPowerDepositSuccess(state == 1);
            }

            @Override
            public void onError(ApiException exception) {
                mView.onPowerDepositFail(exception.getDisplayMessage());
            }
        });
    }

    @Override
    public void getBuyOrderConfirm(String orderSn) {
        Map<String, Object> params = new HashMap<>();
        params.put("ordersn", orderSn);
        BuyOrderConfirmApi api = new BuyOrderConfirmApi(params);
        // When the bean is null, onSuccess reports a failure to the view.
        HttpUtils.doHttp((BaseActivity) mView.getContext(), api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                BuyOrderConfirmBean data = commonBean.getDataAsBean(BuyOrderConfirmBean.class);
                if (data != null) {
                    mView.onBuyOrderConfirm(data);
                } else {
                    mView.onBuyOrderFail("暂无数据");
                }
            }

            @Override
            public void onError(ApiException exception) {
                mView.onBuyOrderFail(exception.getDisplayMessage());
            }
        });
    }

    @Override
    public void getNewBuyOrderConfirm(int isCoinsDeduct, String orderSns) {
        Map<String, Object> params = new HashMap<>();
        params.put("is_use_deduct_credit2", isCoinsDeduct);
        params.put("ordersn", orderSns);
        NewOrderConfirmApi api = new NewOrderConfirmApi(params);
        HttpUtils.doHttp((BaseActivity) mView.getContext(), api, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean commonBean) {
                NewOrderConfirmBean data = commonBean.getDataAsBean(NewOrderConfirmBean.class);
                if (data != null) {
                    mView.onNewBuyOrderConfirm(data);
                } else {
                    // A null bean here gives a different fixed message from the other handlers.
                    // Failures share onBuyOrderFail with getBuyOrderConfirm, so the callback alone
                    // does not show which of the two requests failed.
                    mView.onBuyOrderFail("数据异常");
                }
            }

            @Override
            public void onError(ApiException exception) {
                mView.onBuyOrderFail(exception.getDisplayMessage());
            }
        });
    }

    @Override
    public void getBuyOrderCreate(BuyOrderConfirmBean orderBean, String orderSn) {

        Map<String, Object> params = new HashMap<>();
        // Order type, client and source are fixed values; client goes as the string "10" while
        // source is the integer 3.
        params.put("order[type]", "shared_power");
        params.put("order[client]", "10");
        params.put("source", 3);
        params.put("ordersn", orderSn);

        // Each confirm entry is flattened into bracketed form keys. For example, the first entry's
        // store id goes under order[confirm][0][storeid] and the second's under
        // order[confirm][1][storeid]. A null or empty list sends only the four entries above.
        List<SubmitOrderBean.Confirm> confirms = orderBean.getOrder().getConfirm();
        if (confirms != null && confirms.size() > 0) {
            // Indices follow list order, so reordering the confirm list changes which index each
            // store's amounts are sent under.
            for (int i = 0; i < confirms.size(); i++) {
                SubmitOrderBean.Confirm confirm = confirms.get(i);
                params.put("order[confirm][" + i + "][storeid]", confirm.getStoreid());
                params.put("order[confirm][" + i + "][deduct_coin]", confirm.getDeduct_coin());
                params.put("order[confirm][" + i + "][actual_amount]", confirm.getActual_amount());
                params.put("order[confirm][" + i + "][order_amount]", confirm.getOrder_amount());
                params.put("order[confirm][" + i + "][return_credits]", confirm.getReturn_credits());
                params.put("order[confirm][" + i + "][deduct_credits]", confirm.getDeduct_credits());
                params.put("order[confirm][" + i + "][deduct_active]", confirm.getDeduct_active());
                params.put("order[confirm][" + i + "][total_amount]", confirm.getTotal_amount());
                params.put("order[confirm][" + i + "][store_service_rate]", confirm.getStore_service_rate());
                params.put("order[confirm][" + i + "][deduct_balance]", confirm.getDeduct_balance());

            }
        }
        SubmitOrderApi api = new SubmitOrderApi(params);
        HttpUtils.doHttp((BaseActivity) mView.getContext(), api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                OrderResultBean data = commonBean.getDataAsBean(OrderResultBean.class);
                // A parsed OrderResultBean goes to onBuyOrderCreate; a null bean and request
                // errors both go to onBuyOrderCreateFail.
                if (data != null) {
                    mView.onBuyOrderCreate(data);
                } else {
                    mView.onBuyOrderCreateFail("暂无数据");
                }
            }

            @Override
            public void onError(ApiException exception) {
                mView.onBuyOrderCreateFail(exception.getDisplayMessage());
            }
        });
    }
}
