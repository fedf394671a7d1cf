/*
 * Describes the request that updates the member's automatic credit-return setting. It posts the
 * caller's map as form fields through ThreeMallApiService.setAllReturnCredits.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 说明：
 * 设置会员积分自动转储 API
 */

public class SetAllReturnCreditsApi extends BaseApi {
    private Map<String, String> map;

    public SetAllReturnCreditsApi(Map<String, String> map) {
        this.map = map;
        // Both progress flags inherited from BaseApi are set to true here, while the other request
        // classes alongside it leave them untouched.
        setShowProgress(true);
        setUseProgressWrapStyle(true);
        setMethod("third-mall/member/all/return/credits/update");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeMallApiService.class).setAllReturnCredits(map);
    }
}
