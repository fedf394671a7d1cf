package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * Loads the withdrawal settings (rate, daily maximum) of the business red packet balance.
 */
public class BusinessWithdrawRedConfigApi extends BaseApi {

    private Map<String, Object> map;

    public BusinessWithdrawRedConfigApi(Map<String, Object> map) {
        super();
        this.map = map;
        setMethod("decoration/member/coin/transfer/config");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).transfer_config(map);
    }
}
