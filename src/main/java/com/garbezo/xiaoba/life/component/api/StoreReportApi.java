/*
 * Posts the caller's object map to getStoreReport under the platformsys report path. The
 * constructor passes true to both progress setters before setting that path.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class StoreReportApi extends BaseApi {
    private Map<String, Object> map;

    public StoreReportApi(Map<String, Object> map) {
        this.map = map;
        setUseProgressWrapStyle(true);
        setShowProgress(true);
        setMethod("platformsys/member/report");
    }

    @Override
    public Observable<String> getObservable(final Retrofit retrofit) {
        return retrofit.create(ApiService.class).getStoreReport(map);
    }
}
