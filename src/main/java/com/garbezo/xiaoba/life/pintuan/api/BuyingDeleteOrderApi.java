/*
 * Builds the request that deletes a group-buy order. The form map given to the constructor is
 * posted through PinTuanApiService.buyingDeleteOrderApi when BaseApi asks getObservable for the
 * call.
 */
package com.garbezo.xiaoba.life.pintuan.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class BuyingDeleteOrderApi  extends BaseApi{

    /**
     * Only a reference to the caller's map is kept, so entries changed before getObservable runs
     * are the ones that get sent.
     */
    private  Map<String,String> map;
    public BuyingDeleteOrderApi(Map<String, String> map) {
        this.map=map;
        setMethod("onorder/member/group/buying/delete/order");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(PinTuanApiService.class).
                buyingDeleteOrderApi(map);
    }
}
