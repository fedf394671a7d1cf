/*
 * Loads a page of the order list by posting the params map as form fields. The caller decides per
 * request whether the loading dialog is shown.
 */
package com.garbezo.xiaoba.life.sharedpower.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 订单列表
 */
public class OrderListApi extends BaseApi {

    private Map<String, Object> params;

    /**
     * useLoadStyle sets both the progress flag and its wrap style, so passing false requests both
     * flags off.
     */
    public OrderListApi(Map<String, Object> params, boolean useLoadStyle) {
        this.params = params;
        setShowProgress(useLoadStyle);
        setUseProgressWrapStyle(useLoadStyle);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(SharedApiService.class).getOrderList(params);
    }
}
