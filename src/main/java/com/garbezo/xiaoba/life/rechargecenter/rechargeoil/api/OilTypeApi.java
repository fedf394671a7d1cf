/*
 * Queries the switch/on-off endpoint for one member through ApiService.getComboType, sending the
 * id as the member_id field.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * Describe:根据会员号获取开关
 */

public class OilTypeApi extends BaseApi {

    private String member_id;

    /**
     * Both progress flags are turned off before the path is set. The member id string is stored
     * exactly as passed, with no check.
     */
    public OilTypeApi(String id) {
        setShowProgress(false);
        setUseProgressWrapStyle(false);
        setMethod("oil/index/switch/on-off");
        member_id = id;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getComboType(member_id);
    }
}
