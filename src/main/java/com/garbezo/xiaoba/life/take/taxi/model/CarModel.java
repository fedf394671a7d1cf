/*
 * Turns an OrderDetailsBean.DataBean into request parameter maps and sends them through HttpUtils.
 * getCarList first checks the user's identity and only on success goes to gotoNextStep, which
 * stops the nearby timer by event and asks CitySelectApi for car types. createOrder sends the
 * order with one entry per chosen car type to CarOrderSureApi and maps error codes to the Result
 * callbacks. The class keeps no state between calls.
 */
package com.garbezo.xiaoba.life.take.taxi.model;

import android.os.Build;
import android.text.TextUtils;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.CarAllListBean;
import com.garbezo.xiaoba.life.component.bean.OrderDetailsBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserIdentityUtil;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.take.taxi.TakeTaxiConstant;
import com.garbezo.xiaoba.life.take.taxi.api.CarOrderSureApi;
import com.garbezo.xiaoba.life.take.taxi.api.CitySelectApi;
import com.garbezo.xiaoba.life.take.taxi.event.NearbyTimerStopEvent;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import org.github.jimu.msg.EventManager;

public class CarModel {

    /**
     * 获取车型列表
     */
    public void getCarList(final BaseActivity activity, final OrderDetailsBean.DataBean infoDataBean, final CarListResult result) {
        // Returns silently, with no callback, for a null or finishing activity or a null bean.
        if (activity == null || activity.isFinishing() || infoDataBean == null)
            return;
        UserIdentityUtil.getUserIdentifyStatus(activity, new UserIdentityUtil.IdentifyCallback() {

            @Override
            public boolean onSuccess() {
                // Only the success path of the identity check reaches the request; onError calls
                // no method of result.
                gotoNextStep(activity,infoDataBean,result);
                return false;
            }

            @Override
            public boolean onError() {
                return false;
            }
        });
    }

    public void gotoNextStep(final BaseActivity activity, OrderDetailsBean.DataBean infoDataBean, final CarListResult result) {
        final EventManager eventManager = EventManager.getInstance();
        // The nearby timer stop event is posted before the request is sent.
        eventManager.postEvent(new NearbyTimerStopEvent());

        final Map<String, Object> param = new HashMap<>();

        //起始经纬度
        param.put("longitude", infoDataBean.getExpect_start_longitude());
        param.put("latitude",infoDataBean.getExpect_start_latitude());
        param.put("to_longitude", infoDataBean.getExpect_end_longitude());
        param.put("to_latitude", infoDataBean.getExpect_end_latitude());
        param.put("order_type", infoDataBean.getOrderType());//订单类型  1实时单  2预约单 3接机  4送机
        // city and start_time are sent only when non-empty here, while createOrder always sends
        // city.
        if (!android.text.TextUtils.isEmpty(infoDataBean.getCity()))
            param.put("city", infoDataBean.getCity());

        if (!android.text.TextUtils.isEmpty(infoDataBean.getStart_time()))
            param.put("start_time", infoDataBean.getStart_time());
        param.put("start_name", infoDataBean.getStart_position());
        param.put("end_name", infoDataBean.getEnd_address());

        Build.MANUFACTURER.equals("HUAWEI");
        HttpUtils.doHttp(activity, new CitySelectApi(param), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Empty data calls neither callback; onFailed runs only when the JSON parses to
                // null.
                if (!android.text.TextUtils.isEmpty(bean.getData())) {
                    CarAllListBean carListBean = JsonUtils.fromJson(bean.getData(), CarAllListBean.class);
                    if(carListBean != null){
                        result.onSuccess(carListBean);
                    }else{
                        result.onFailed();
                    }

                }
            }

            @Override
            public void onError(ApiException error) {
                // Codes 247920 and 247901 show nothing; other codes from 247001 to 247999, e.g.
                // 247907, show the server's message; any other code shows a generic network
                // message. result is not told of the error.
                if (error != null && error.getCode() != 247920 && error.getCode() != 247901) {
                    if (error.getCode() >= 247001 && error.getCode() <= 247999) {
                        activity.showAlert(error.getMessage());
                    } else {
                        activity.showAlert("网络错误，请稍后重试~");
                    }
                }
            }
        });
    }

    /**
     * 创建订单
     */
    public void createOrder(final BaseActivity activity, OrderDetailsBean.DataBean infoDataBean, final Result result) {
        // Expects getOrderType and getCarTypeArrayList to be non-null, as both are dereferenced
        // without a check.
        Map<String, Object> orderParam = new HashMap<>();
        orderParam.put("longitude", infoDataBean.getExpect_start_longitude());
        orderParam.put("latitude", infoDataBean.getExpect_start_latitude());
        orderParam.put("to_longitude", infoDataBean.getExpect_end_longitude());
        orderParam.put("to_latitude", infoDataBean.getExpect_end_latitude());
        orderParam.put("order_type", infoDataBean.getOrderType());//订单类型  1实时单  2预约单 3接机  4送机
        orderParam.put("start_name", infoDataBean.getStart_position());
        orderParam.put("end_name", infoDataBean.getEnd_address());
        orderParam.put("client", 10);
        orderParam.put("city", infoDataBean.getCity());
        orderParam.put("is_deduct_coin", infoDataBean.getUseMicroCoin());//是否使用微币抵用

        // start_time goes with every order type except "1"; the flight fields go only with "3" and
        // come from static values in TakeTaxiConstant.
        if (!infoDataBean.getOrderType().equals("1")) {
            orderParam.put("start_time", infoDataBean.getStart_time());//订单开始时间
        }
        if (infoDataBean.getOrderType().equals("3")) {
            orderParam.put("flight_number", TakeTaxiConstant.flight_number);
            orderParam.put("flight_departure_time", TakeTaxiConstant.flight_departure_time);
        }

        //可能有多个车型信息
        for (int i = 0; i < infoDataBean.getCarTypeArrayList().size(); i++) {
            orderParam.put("car_type_array[" + i + "][short_name]", infoDataBean.getCarTypeArrayList().get(i).getShort_name());
            orderParam.put("car_type_array[" + i + "][car_type_number]", infoDataBean.getCarTypeArrayList().get(i).getCar_type_number());
            orderParam.put("car_type_array[" + i + "][car_type_name]", infoDataBean.getCarTypeArrayList().get(i).getCar_type_name());
            orderParam.put("car_type_array[" + i + "][estimate_time]", infoDataBean.getCarTypeArrayList().get(i).getEstimate_time());
            orderParam.put("car_type_array[" + i + "][estimate_price]", infoDataBean.getCarTypeArrayList().get(i).getEstimate_price());
        }

        HttpUtils.doHttp(activity, new CarOrderSureApi(orderParam), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Empty data or "[]" calls no method of result.
                if (!android.text.TextUtils.isEmpty(bean.getData()) && !bean.getData().equals("[]")) {
                    OrderDetailsBean.DataBean detailsBean = JsonUtils.fromJson(bean.getData(), OrderDetailsBean.DataBean.class);
                    result.onSuccess(detailsBean);
                }

            }

            @Override
            public void onError(ApiException error) {
                if (error.getCode() == 247907) {//需要实名认证
                    // 247907 passes the server message to onNeedVerify, 247908 calls
                    // onVerifyToLimit, and any other code passes the message to onError.
                    result.onNeedVerify(error.getMessage());
                } else if(error.getCode() == 247908){
                    result.onVerifyToLimit();
                }else {
                    result.onError(error.getMessage());
                }
            }
        });
    }
    /**
     * 身份证不通过
     */
     void idcardNotPass(final BaseActivity activity) {
        // Confirm opens the identity verification route; cancel only closes the dialog.
        activity.showAlert("温馨提示", "亲爱的优行会员，您的实名认证没有通过", false, "继续实名认证", new CommonTipsDialog.IDialogClickListener() {
            @Override
            public void onConfirm() {
                UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/privacy/id_auth/apply");

            }

            @Override
            public void onCancel() {

            }
        });

    }


    public interface CarListResult {
        void onSuccess(CarAllListBean carAllListBean);
        void onFailed();
    }

    public interface Result {
        void onSuccess(OrderDetailsBean.DataBean orderDetailsBean);
        void onError(String message);
        void onNeedVerify(String message);
        void onVerifyToLimit();
    }
}
