package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * Binds a bank card to the YSE agreement with the SMS code the card holder received.
 */
public class BindYSEBCardApi extends BaseApi {

    private Map<String, Object> map;

    public BindYSEBCardApi(Map<String, Object> map) {
        super();
        this.map = map;
        setMethod("member/member/ysepay/credit/agreement/sendcode");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).yseBindCard(map);
    }
}
