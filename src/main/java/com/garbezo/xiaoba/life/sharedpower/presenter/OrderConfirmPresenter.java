/*
 * Runs the shared-power checkout against the server: it fetches order confirmation figures, works
 * out the platform-coin deduction and submits the order for creation. Each call sends a form-style
 * parameter map through HttpUtils.doHttp with the view's context, which must be a BaseActivity.
 * The reply is turned into a typed bean for the view. Both confirm methods take an isSubmit flag,
 * which lets one request serve two view paths by choosing which callback receives the result.
 * getOrderCreate flattens the confirm entries of an OrderConfirmBean into indexed keys and reports
 * through the submit-side callbacks.
 */
package com.garbezo.xiaoba.life.sharedpower.presenter;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.api.CoinCalculateApi;
import com.garbezo.xiaoba.life.component.api.ConfirmOrderApi;
import com.garbezo.xiaoba.life.component.api.SubmitOrderApi;
import com.garbezo.xiaoba.life.component.bean.CoinCalculateBean;
import com.garbezo.xiaoba.life.component.bean.OrderResultBean;
import com.garbezo.xiaoba.life.component.bean.SubmitOrderBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mvp.BasePresenterImpl;
import com.garbezo.xiaoba.life.sharedpower.api.NewOrderConfirmApi;
import com.garbezo.xiaoba.life.sharedpower.bean.NewOrderConfirmBean;
import com.garbezo.xiaoba.life.sharedpower.bean.OrderConfirmBean;
import com.garbezo.xiaoba.life.sharedpower.contract.OrderConfirmContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderConfirmPresenter extends BasePresenterImpl<OrderConfirmContract.View> implements OrderConfirmContract.Presenter {
    @Override
    public void getOrderConfirm(String order_type, int is_use_credit2, String sn, final boolean isSubmit) {
        Map<String,Object> params=new HashMap<>();
        // Keys use bracketed names such as order[type], and the type sent here is always
        // shared_power.
        params.put("order[type]","shared_power");
        params.put("is_use_deduct_credit2",is_use_credit2);
        params.put("ordersn",sn);
        ConfirmOrderApi api=new ConfirmOrderApi(params,false);
        HttpUtils.doHttp((BaseActivity) mView.getContext(), api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                OrderConfirmBean data=bean.getDataAsBean(OrderConfirmBean.class);
                if (data!=null){
                    // isSubmit picks the callback: true goes to onOrderSubmitSuccess and false to
                    // onOrderConfirmSuccess, with the same bean in either case.
                    if (isSubmit){
                        mView.onOrderSubmitSuccess(data);
                    }else{
                        mView.onOrderConfirmSuccess(data);
                    }
                }else {
                    // A body that does not convert always goes to onOrderConfirmFail, even when
                    // isSubmit is true, whereas the request errors below do follow isSubmit.
                    mView.onOrderConfirmFail("暂无数据");
                }
            }

            @Override
            public void onError(ApiException error) {
                if (isSubmit){
                    mView.onOrderSubmitConfirmFail(error.getDisplayMessage());
                }else{
                    mView.onOrderConfirmFail(error.getDisplayMessage());
                }
            }
        });
    }

    @Override
    public void getNewOrderConfirm(int is_use_credit2, String sn, final boolean isSubmit) {
        // Unlike getOrderConfirm, no order[type] key is sent, and the reply is parsed as
        // NewOrderConfirmBean.
        Map<String,Object> params=new HashMap<>();
        params.put("is_use_deduct_credit2",is_use_credit2);
        params.put("ordersn",sn);
        NewOrderConfirmApi api=new NewOrderConfirmApi(params);
        HttpUtils.doHttp((BaseActivity) mView.getContext(), api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                NewOrderConfirmBean data=bean.getDataAsBean(NewOrderConfirmBean.class);
                if (data!=null){
                    if (isSubmit){
                        mView.onNewOrderSubmitSuccess(data);
                    }else{
                        mView.onNewOrderConfirmSuccess(data);
                    }
                }else {
                    // An unconvertible body again reports through onOrderConfirmFail whatever
                    // isSubmit is, here with a different fixed message.
                    mView.onOrderConfirmFail("数据异常");
                }
            }

            @Override
            public void onError(ApiException error) {
                // Errors split on isSubmit: the submit case uses onNewOrderSubmitConfirmFail, and
                // the other case shares onOrderConfirmFail with getOrderConfirm.
                if (isSubmit){
                    mView.onNewOrderSubmitConfirmFail(error.getDisplayMessage());
                }else{
                    mView.onOrderConfirmFail(error.getDisplayMessage());
                }
            }
        });
    }

    /*根据订单的total金额和订单类型计算平台币抵扣后的金额和抵扣的平台币*/
    @Override
    public void getCoinCalculate(String order_amount, String order_type) {
        Map<String,Object> params=new HashMap<>();
        // Amount and type pass through as the caller's strings, so the calculation happens on the
        // server and comes back as CoinCalculateBean.
        params.put("orderAmount",order_amount);
        params.put("orderType",order_type);
        CoinCalculateApi api=new CoinCalculateApi(params);
        HttpUtils.doHttp((BaseActivity) mView.getContext(), api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                CoinCalculateBean data=bean.getDataAsBean(CoinCalculateBean.class);
                if (data!=null){
                    mView.onCoinCalculateSuccess(data);
                }else{
                    mView.onCoinCalculateFail("数据异常");
                }
            }

            @Override
            public void onError(ApiException error) {
                mView.onCoinCalculateFail(error.getDisplayMessage());
            }
        });
    }

    /*创建订单接口*/
    @Override
    public void getOrderCreate(String order_type, OrderConfirmBean bean, String ordersn, int is_use_credit2) {
        // The first five keys are constants or come straight from the arguments, and every order
        // carries them.
        Map<String,Object> body=new HashMap<>();
        body.put("order[type]","shared_power");
        body.put("order[client]","10");
        body.put("source",3);
        body.put("ordersn",ordersn);
        body.put("is_use_deduct_credit2",is_use_credit2);
        // bean and bean.getOrder() must not be null, or this throws NullPointerException. A null
        // or empty confirm list sends only the five top-level fields.
        List<SubmitOrderBean.Confirm> confirm = bean.getOrder().getConfirm();
        if (confirm!=null&&confirm.size()>0){
            // Each confirm entry becomes ten keys indexed by its list position. With two entries,
            // indexes 0 and 1 each get storeid through deduct_balance, which gives 20 keys plus
            // the 5 fixed ones, 25 in total.
            for (int i=0;i<confirm.size();i++){
                SubmitOrderBean.Confirm confirm1 = confirm.get(i);
                body.put("order[confirm]["+i+"][storeid]",confirm1.getStoreid());
                body.put("order[confirm]["+i+"][deduct_coin]",confirm1.getDeduct_coin());
                body.put("order[confirm]["+i+"][actual_amount]",confirm1.getActual_amount());
                body.put("order[confirm]["+i+"][order_amount]",confirm1.getOrder_amount());
                body.put("order[confirm]["+i+"][return_credits]",confirm1.getReturn_credits());
                body.put("order[confirm]["+i+"][deduct_credits]",confirm1.getDeduct_credits());
                body.put("order[confirm]["+i+"][deduct_active]",confirm1.getDeduct_active());
                body.put("order[confirm]["+i+"][total_amount]",confirm1.getTotal_amount());
                body.put("order[confirm]["+i+"][store_service_rate]",confirm1.getStore_service_rate());
                body.put("order[confirm]["+i+"][deduct_balance]",confirm1.getDeduct_balance());
            }
        }

        SubmitOrderApi api=new SubmitOrderApi(body);
        HttpUtils.doHttp((BaseActivity) mView.getContext(), api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Inside this callback, bean is the server response and shadows the method's
                // OrderConfirmBean parameter of the same name.
                OrderResultBean data=bean.getDataAsBean(OrderResultBean.class);
                if (data!=null){
                    mView.onOrderCreateSuccess(data);
                }else{
                    // An unconvertible reply and a request error both go to
                    // onOrderSubmitConfirmFail, the same callback getOrderConfirm uses for its
                    // submit-side errors.
                    mView.onOrderSubmitConfirmFail("暂无数据");
                }
            }

            @Override
            public void onError(ApiException error) {
                mView.onOrderSubmitConfirmFail(error.getDisplayMessage());
            }
        });
    }

}
