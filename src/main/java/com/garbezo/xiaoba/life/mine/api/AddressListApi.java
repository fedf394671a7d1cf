/*
 * Loads the address list without a progress indicator. The constructor's map of query values goes
 * through MineApiService.getAddressList when getObservable runs.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 收货地址列表
 */
public class AddressListApi extends BaseApi{
    private Map<String, String> map;

    public AddressListApi(Map<String, String> map) {
        this.map = map;
        setShowProgress(false);
        setMethod("member/v1/prv/address/list");
    }
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getAddressList(map);
    }
}
