/*
 * Retrofit interface with one POST call that returns the response body as a raw String.
 */
package com.garbezo.xiaoba.life.rechargecenter.api;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface RcApiService {

    // 获取充值中心主页列表
    @POST("setting/index/recharge/navigation")
    Observable<String> getNavigation();
}
