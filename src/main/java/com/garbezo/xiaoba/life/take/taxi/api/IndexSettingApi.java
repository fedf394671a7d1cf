/*
 * Fetches the home-page settings: getObservable posts with no fields to taxis/index/taxis/setting
 * via TakeTaxiService, the path also given to setMethod; the progress flags keep their defaults.
 */
package com.garbezo.xiaoba.life.take.taxi.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

//获取首页设置
public class IndexSettingApi extends BaseApi {
    public IndexSettingApi() {
        super();
        setMethod("taxis/index/taxis/setting");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TakeTaxiService.class).getIndexSetting();
    }
}
