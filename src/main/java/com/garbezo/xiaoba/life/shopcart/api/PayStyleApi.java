package com.garbezo.xiaoba.life.shopcart.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * Asks pay/member/channel/list for its list by posting the stored map through
 * ShopCartApiService.getPayStyle; the setMethod string matches that path.
 */
public class PayStyleApi extends BaseApi {


    private Map<String, String> map;

    public PayStyleApi(Map<String, String> map) {
        this.map = map;
        setMethod("pay/member/channel/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        // An empty map still produces a valid form-encoded POST, just with no fields.
        return retrofit.create(ShopCartApiService.class).getPayStyle(map);
    }
}
