/*
 * Makes a single query of the event loop that reports whether the power bank has popped out and
 * payment has been made. Any repeated polling is left to the caller, and the params map goes out
 * as GET query parameters.
 */
package com.garbezo.xiaoba.life.sharedpower.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 查询事件循环直到充电宝弹出和投币
 */

public class DeviceOutApi extends BaseApi {

    private Map<String, Object> params;

    public DeviceOutApi(Map<String, Object> params) {
        this.params = params;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(SharedApiService.class).getInquireDeviceOut(params);
    }
}
