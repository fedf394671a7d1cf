/*
 * Builds the request for a group-buy order's details, posting the form map via
 * PinTuanApiService.myPinTuanBuyingDetail. It also switches on BaseApi's progress options.
 */
package com.garbezo.xiaoba.life.pintuan.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class PinTuanOrderDetailsApi  extends BaseApi {

    private Map<String, String> map;
    public PinTuanOrderDetailsApi(Map<String, String> map) {
        this.map = map;
        setMethod("onorder/member/group/buying/order/detail");
        // No other request class in this package calls setShowProgress or setUseProgressWrapStyle.
        // What the two true flags do is decided by BaseApi.
        setShowProgress(true);
        setUseProgressWrapStyle(true);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(PinTuanApiService.class).myPinTuanBuyingDetail(map);
    }
}
