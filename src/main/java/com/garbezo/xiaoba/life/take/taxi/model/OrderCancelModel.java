/*
 * Sends taxi-order cancel and create requests through HttpUtils.doHttp and hands the parsed JSON
 * result back through one of two callback interfaces. Both flows read the response data string,
 * skip an empty value or the literal "[]", and parse the rest into OrderDetailsBean.DataBean.
 * createOrder turns each entry of the order's car type list into indexed form keys. On success it
 * writes the new order number and a refresh flag onto the calling TakeTaxiActivity before starting
 * that activity's detail handler and passing the order's list to the caller.
 */
package com.garbezo.xiaoba.life.take.taxi.model;

import android.text.TextUtils;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.OrderDetailsBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.take.taxi.activity.TakeTaxiActivity;
import com.garbezo.xiaoba.life.take.taxi.api.CarOrderSureApi;
import com.garbezo.xiaoba.life.take.taxi.api.OrderCancleApi;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;

import java.util.HashMap;
import java.util.List;

public class OrderCancelModel {

    /**
     * Nothing is sent when the activity is null or finishing. The request always carries "type" as
     * "1". onCancel runs only on a non-empty, non-"[]" payload, and onError is empty, so a failed
     * cancel produces no callback.
     */
    public void cancel(final BaseActivity activity, String orderSing, String code, String reason, final CancelCallBack callBack) {
        if (activity != null && !activity.isFinishing()) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("taxis_order_sn", orderSing);
            params.put("cancel_code", code);
            params.put("cancel_reason", reason);
            params.put("type", "1");
            HttpUtils.doHttp(activity, new OrderCancleApi(params), new HttpUtils.Callback() {
                @Override
                public void onSuccess(CommonBean bean) {
                    // The literal empty JSON array is treated as no result, so only an object
                    // payload is parsed into DataBean.
                    if (!TextUtils.isEmpty(bean.getData()) && !bean.getData().equals("[]")) {
                        OrderDetailsBean.DataBean dataBean = JsonUtils.fromJson(bean.getData(), OrderDetailsBean.DataBean.class);
                        //刷新界面
                        callBack.onCancel(dataBean);
                    }
                }

                @Override
                public void onError(ApiException e) {

                }
            });
        }
    }

    /**
     * This method does not check whether the activity is still alive, and the success path casts
     * it to TakeTaxiActivity, so callers must pass that activity type. The order type and the car
     * type list must be non-null, because equals and size are called on them directly.
     */
    public void createOrder(final BaseActivity activity, OrderDetailsBean.DataBean orderBean, final CreateCallBack result) {
        HashMap<String,Object> params = new HashMap<>();
        // longitude 经度, latitude 纬度
        params.put("longitude",orderBean.getExpect_start_longitude());
        params.put("latitude",orderBean.getExpect_start_latitude());
        params.put("to_longitude",orderBean.getExpect_end_longitude());
        params.put("to_latitude",orderBean.getExpect_end_latitude());
        params.put("order_type", orderBean.getOrderType());
        params.put("start_name",orderBean.getStart_position());
        params.put("end_name",orderBean.getEnd_address());
        params.put("client",10);
        params.put("city",orderBean.getCity());
        params.put("is_deduct_coin",orderBean.getUseMicroCoin());
        // start_time is added only when the order type is the string "2"; for every other type the
        // key is left out.
        if(orderBean.getOrderType().equals("2")){
            params.put("start_time",orderBean.getStart_time());
        }

        // Each car type entry adds five keys under its index; for example, the second entry yields
        // "car_type_array[1][short_name]" through "car_type_array[1][estimate_price]". An empty
        // list adds no car type keys.
        for(int i = 0;i < orderBean.getCarTypeArrayList().size();i++){
            params.put("car_type_array[" + i + "][short_name]" , orderBean.getCarTypeArrayList().get(i).getShort_name());
            params.put("car_type_array[" + i + "][car_type_number]" , orderBean.getCarTypeArrayList().get(i).getCar_type_number());
            params.put("car_type_array[" + i + "][car_type_name]" , orderBean.getCarTypeArrayList().get(i).getCar_type_name());
            params.put("car_type_array[" + i + "][estimate_time]" , orderBean.getCarTypeArrayList().get(i).getEstimate_time());
            params.put("car_type_array[" + i + "][estimate_price]" , orderBean.getCarTypeArrayList().get(i).getEstimate_price());
        }
        HttpUtils.doHttp(activity, new CarOrderSureApi(params), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (!TextUtils.isEmpty(bean.getData()) && !bean.getData().equals("[]")) {
                    // The activity fields are set before startOrderDetailHandlerForce is called,
                    // so that call already sees the new order number and the refresh flag.
                    OrderDetailsBean.DataBean dataBean = JsonUtils.fromJson(bean.getData(), OrderDetailsBean.DataBean.class);
                    ((TakeTaxiActivity) activity).orderSing = dataBean.getTaxis_order_sn();
                    ((TakeTaxiActivity) activity).needFreshOrder = true;
                    ((TakeTaxiActivity) activity).startOrderDetailHandlerForce();
                    result.onCreate(dataBean.getList());

                }else {
                    // An empty or "[]" payload is reported through onFailed, the same way as a
                    // request error.
                    result.onFailed();
                }
            }

            @Override
            public void onError(ApiException e) {
                result.onFailed();
            }
        });
    }

    /**
     * onFailed covers both an empty success response and a request error, so the caller gets
     * exactly one of the two methods per request.
     */
    public interface CreateCallBack{
        void onCreate(List<OrderDetailsBean.DataBean.CallOnList> list);
        void onFailed();
    }

    /**
     * The parameter is a single DataBean parsed from the cancel response, despite its name.
     */
    public interface CancelCallBack {
        void onCancel(OrderDetailsBean.DataBean list);
    }
}
