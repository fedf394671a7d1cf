/*
 * Presenter for a paged order list and for deleting an order. Each method builds a small parameter
 * map, wraps it in its API object and sends it through HttpUtils.doHttp with the view's context
 * cast to BaseActivity. Results go back to the inherited mView through an anonymous callback. The
 * two requests share no state besides the view.
 */
package com.garbezo.xiaoba.life.sharedpower.presenter;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mvp.BasePresenterImpl;
import com.garbezo.xiaoba.life.sharedpower.api.OrderDeleteApi;
import com.garbezo.xiaoba.life.sharedpower.api.OrderListApi;
import com.garbezo.xiaoba.life.sharedpower.bean.OrderListBean;
import com.garbezo.xiaoba.life.sharedpower.contract.OrderListContract;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;

import java.util.HashMap;
import java.util.Map;

public class OrderListPresenter extends BasePresenterImpl<OrderListContract.View> implements OrderListContract.Presenter {

    @Override
    public void getOrderList(int page, int size, boolean isLoading) {
        // page and size are sent as given; isLoading is passed to the OrderListApi constructor and
        // is not part of the parameter map.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("size", size);
        OrderListApi api = new OrderListApi(params, isLoading);
        HttpUtils.doHttp((BaseActivity) mView.getContext(), api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                OrderListBean data = commonBean.getDataAsBean(OrderListBean.class);
                // onOrderListSuccess only sees a non-null bean; a null parse uses the same failure
                // method as a request error.
                if (data != null) {
                    mView.onOrderListSuccess(data);
                } else {
                    mView.onOrderListFail("暂无数据");
                }
            }

            @Override
            public void onError(ApiException exception) {
                mView.onOrderListFail(exception.getDisplayMessage());
            }
        });
    }

    @Override
    public void getOrderDelete(String orderSn) {
        Map<String, Object> params = new HashMap<>();
        params.put("ordersn", orderSn);
        OrderDeleteApi api = new OrderDeleteApi(params);
        HttpUtils.doHttp((BaseActivity) mView.getContext(), api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // The outcome is read as a string from the list field. Only exactly "1" gives
                // true, while "0", any other text or a missing field gives false, still through
                // onOrderDeleteSuccess. onOrderDeleteFail is used only when the request itself
                // errors.
                String delete = JsonUtils.getJsonObject(commonBean.getData(), "list");
                if ("1".equals(delete)) {
                    mView.onOrderDeleteSuccess(true);
                } else {
                    mView.onOrderDeleteSuccess(false);
                }
            }

            @Override
            public void onError(ApiException exception) {
                mView.onOrderDeleteFail(exception.getDisplayMessage());
            }
        });
    }
}
