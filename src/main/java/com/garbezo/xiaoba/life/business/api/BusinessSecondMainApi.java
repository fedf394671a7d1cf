/*
 * Wraps the second-level home page data call, posting the caller's map through
 * BusinessApiService.getTwoMainData.
 */
package com.garbezo.xiaoba.life.business.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

// 二级页面 主页数据
public class BusinessSecondMainApi extends BaseApi {
    private Map<String,Object> map;

    public BusinessSecondMainApi(Map<String,Object> map) {
        setMethod("activity/index/ad/get-self-second-index");
        // This request always turns both progress settings on, unlike BusinessCategoryApi, which
        // passes false.
        setShowProgress(true);
        setUseProgressWrapStyle(true);
        this.map = map;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(BusinessApiService.class).getTwoMainData(map);
    }
}
