/*
 * Queries the server for the status of an uncompleted taxi order and for the list of selectable
 * cities, and reports each result through its own callback interface. The instance methods use the
 * two callbacks passed to the constructor. The no-argument constructor leaves both null, so
 * instance results are then dropped. The static getStatues takes its callback per call. Both
 * status requests show a wrapped progress display, and every request is skipped for a null or
 * finishing activity.
 */
package com.garbezo.xiaoba.life.take.taxi.model;

import android.text.TextUtils;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.OrderDetailsBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.take.taxi.api.GetCitySelectApi;
import com.garbezo.xiaoba.life.take.taxi.api.NotCompleteApi;
import com.garbezo.xiaoba.life.take.taxi.bean.TakeTaxiCityBean;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;

import java.util.List;

public class TakeFragmentModel {

    /**
     * Both fields stay null under the no-argument constructor; each use is null-checked before
     * calling.
     */
    private StatuesCallBack callBack;
    private CityCallBack cityCallBack;

    public TakeFragmentModel() {
    }

    public TakeFragmentModel(StatuesCallBack callBack, CityCallBack cityCallBack) {
        this.callBack = callBack;
        this.cityCallBack = cityCallBack;
    }

    /**
     * Sends NotCompleteApi with no parameters and passes the parsed order to callBack when the
     * data string is non-empty.
     */
    public void getStatues(BaseActivity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        NotCompleteApi api = new NotCompleteApi();
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Only an empty string is filtered here; unlike getCity, a "[]" payload still goes
                // to fromJson.
                if (!TextUtils.isEmpty(bean.getData())) {
                    OrderDetailsBean.DataBean dataAsBean = JsonUtils.fromJson(bean.getData(), OrderDetailsBean.DataBean.class);
                    if (callBack != null) {
                        callBack.statuesOnSuccess(dataAsBean);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Same request and parsing as the instance method, but the callback is given per call rather
     * than stored in a field.
     */
    public static void getStatues(BaseActivity activity, final StatuesCallBack callBack) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        NotCompleteApi api = new NotCompleteApi();
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (!TextUtils.isEmpty(bean.getData())) {
                    OrderDetailsBean.DataBean dataAsBean = JsonUtils.fromJson(bean.getData(), OrderDetailsBean.DataBean.class);
                    if (callBack != null) {
                        callBack.statuesOnSuccess(dataAsBean);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Runs without a progress display. The city list is parsed with fromJsons into a list of
     * TakeTaxiCityBean.
     */
    public void getCity(BaseActivity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        HttpUtils.doHttp(activity, new GetCitySelectApi(), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (cityCallBack != null) {
                    // cityOnSuccess is reached only with a non-null bean whose data is non-empty
                    // and not "[]", so an empty city list is never delivered.
                    if (bean != null && !TextUtils.isEmpty(bean.getData()) && !bean.getData().equals("[]")) {
                        List<TakeTaxiCityBean> dataBeanList = JsonUtils.fromJsons(bean.getData(), TakeTaxiCityBean.class);
                        cityCallBack.cityOnSuccess(dataBeanList);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Receives the parsed uncompleted order from either getStatues variant.
     */
    public interface StatuesCallBack {
        void statuesOnSuccess(OrderDetailsBean.DataBean bean);
    }

    /**
     * Receives the parsed list of selectable cities from getCity.
     */
    public interface CityCallBack {
        void cityOnSuccess(List<TakeTaxiCityBean> dataBeanList);
    }
}
