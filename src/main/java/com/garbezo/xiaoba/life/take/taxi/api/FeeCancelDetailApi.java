/*
 * Fetches an order's cancellation fee detail: getObservable posts the stored string map as form
 * fields to taxis/member/order/mine/cancel/detail via TakeTaxiService, with both progress flags
 * true.
 */
package com.garbezo.xiaoba.life.take.taxi.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

//获取取消费用详情
public class FeeCancelDetailApi extends BaseApi {

    private  Map<String, String> map;

    public FeeCancelDetailApi(Map<String, String> stringStringMap) {
        super();
        // The caller's map is kept itself, not copied.
        this.map = stringStringMap;
        setMethod("taxis/member/order/mine/cancel/detail");
        setShowProgress(true);
        setUseProgressWrapStyle(true);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TakeTaxiService.class).getCancelFeeDetail(this.map);
    }
}
