/*
 * Loads the details of one after-sale refund. The constructor keeps the parameter map and sets the
 * refund detail path, and getObservable forwards the map to MineApiService.getAfterSaleDetail.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class AfterSaleDetailApi extends BaseApi {
    private Map<String, String> map;

    public AfterSaleDetailApi(Map<String, String> map) {
        this.map = map;
        setMethod("order/member/refund/detail");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getAfterSaleDetail(map);
    }
}
