/*
 * Drives the wallet screen: it loads wallet details and a paged wallet list, creates a deposit,
 * requests a deposit refund and cancels an order. Each method builds a parameter map and wraps it
 * in its own API object. It sends that object through HttpUtils.doHttp using the view's context,
 * which must be a BaseActivity. A successful reply becomes a typed bean, a flag or raw data for
 * one of the view's success methods. Server errors pass the exception's display message to a
 * failure method. Several requests share one failure method, so the view cannot tell them apart by
 * callback alone.
 */
package com.garbezo.xiaoba.life.sharedpower.presenter;

import android.text.TextUtils;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mvp.BasePresenterImpl;
import com.garbezo.xiaoba.life.sharedpower.api.MyWalletDepositApi;
import com.garbezo.xiaoba.life.sharedpower.api.MyWalletDepositReturnApi;
import com.garbezo.xiaoba.life.sharedpower.api.MyWalletDetailsApi;
import com.garbezo.xiaoba.life.sharedpower.api.MyWalletListApi;
import com.garbezo.xiaoba.life.sharedpower.api.OrderCancelApi;
import com.garbezo.xiaoba.life.sharedpower.bean.CreateDepositBean;
import com.garbezo.xiaoba.life.sharedpower.bean.WalletDetailsBean;
import com.garbezo.xiaoba.life.sharedpower.bean.WalletListBean;
import com.garbezo.xiaoba.life.sharedpower.contract.MyWalletContract;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;

import java.util.HashMap;
import java.util.Map;

public class MyWalletPresenter extends BasePresenterImpl<MyWalletContract.View> implements MyWalletContract.Presenter {
    @Override
    public void getWalletInfo() {
        Map<String, Object> params = new HashMap<>();
        // The from field is always sent as 0, since the method takes no argument that could change
        // it.
        params.put("from", 0);
        MyWalletDetailsApi api = new MyWalletDetailsApi(params);
        HttpUtils.doHttp((BaseActivity) mView.getContext(), api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                WalletDetailsBean data = bean.getDataAsBean(WalletDetailsBean.class);
                // A reply that does not convert to WalletDetailsBean produces no view callback at
                // all.
                if (data!=null) {
                    mView.onWalletSuccess(data);
                }
            }

            @Override
            public void onError(ApiException error) {
                mView.onWalletFail(error.getDisplayMessage());
            }
        });
    }

    @Override
    public void getWalletList(int page, int size) {
        Map<String, Object> params = new HashMap<>();
        // page and size go through as given with no bounds check, so values such as page 0 or a
        // negative size reach the server unchanged.
        params.put("page", page);
        params.put("size", size);
        MyWalletListApi api = new MyWalletListApi(params);
        HttpUtils.doHttp((BaseActivity) mView.getContext(), api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                WalletListBean data = bean.getDataAsBean(WalletListBean.class);
                if (data!=null){
                    mView.onWalletListSuccess(data);
                }else {
                    mView.onWalletFail("暂无数据");
                }
            }

            @Override
            public void onError(ApiException error) {
                mView.onWalletFail(error.getDisplayMessage());
            }
        });
    }

    @Override
    public void getRechargeDeposit(String source, int payer_member_id) {
        Map<String,Object> params=new HashMap<>();
        params.put("source",source);
        params.put("payer_member_id",payer_member_id);
        MyWalletDepositApi api=new MyWalletDepositApi(params);
        HttpUtils.doHttp((BaseActivity) mView.getContext(), api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                CreateDepositBean data=bean.getDataAsBean(CreateDepositBean.class);
                if (data!=null){
                    mView.onDepositSuccess(data);
                }
            }

            @Override
            public void onError(ApiException error) {
                mView.onDepositFail(error.getDisplayMessage());
            }
        });
    }

    @Override
    public void getDepositRefund() {
        // The refund request carries no parameters from this side.
        MyWalletDepositReturnApi api=new MyWalletDepositReturnApi();
        HttpUtils.doHttp((BaseActivity) mView.getContext(), api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Only the result field of the data is read, as a string. Only the exact text true
                // gives a true flag, so an empty or missing field, or values such as True or 1,
                // all report false. A successful response therefore always reaches
                // onDepositRefundSuccess and never onDepositFail.
                String result = JsonUtils.getJsonObject(bean.getData(), "result");
                if (TextUtils.isEmpty(result)){
                    mView.onDepositRefundSuccess(false);
                }else {
                    if ("true".equals(result)){
                        mView.onDepositRefundSuccess(true);
                    }else{
                        mView.onDepositRefundSuccess(false);
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                // Refund errors share onDepositFail with the recharge request, so both failures
                // look the same to the view.
                mView.onDepositFail(error.getDisplayMessage());
            }
        });
    }

    @Override
    public void getOrderCancel(String order_sn) {
        Map<String,Object> params=new HashMap<>();
        // The server expects the key ordersn rather than the parameter's own name.
        params.put("ordersn",order_sn);
        OrderCancelApi api=new OrderCancelApi(params);
        HttpUtils.doHttp((BaseActivity) mView.getContext(), api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // The raw data string reaches the view unparsed, and no view method runs when bean
                // is null.
                if (bean!=null){
                    mView.onOrderCancelSuccess(bean.getData());
                }
            }

            @Override
            public void onError(ApiException error) {
                mView.onOrderCancel(error.getDisplayMessage());
            }
        });
    }
}
