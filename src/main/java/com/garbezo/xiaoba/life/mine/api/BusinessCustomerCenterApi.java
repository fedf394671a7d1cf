/*
 * Wraps one request to the path "customer/member/customer/getBusinessQuestion", sending the
 * caller's parameter map through MineApiService once a Retrofit instance is supplied.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class BusinessCustomerCenterApi extends BaseApi {
    /**
     * Stored by reference and not copied, so changes the caller makes before getObservable runs
     * reach the request.
     */
    private Map<String, Object> mMap;

    public BusinessCustomerCenterApi(Map<String, Object> map) {
        mMap = map;
        setMethod("customer/member/customer/getBusinessQuestion");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getBusinessCustomerCenter(mMap);
    }

}
