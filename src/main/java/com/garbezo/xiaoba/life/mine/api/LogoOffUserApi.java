/*
 * Holds query parameters and, when getObservable is called, issues a GET for an agreement detail
 * that yields the response body as an Observable string.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class LogoOffUserApi extends BaseApi {
    private Map<String, String> mMap;
    public LogoOffUserApi(Map<String, String> map) {
        mMap = map;
        setMethod("cms/index/agreement/detail");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        MineApiService service = retrofit.create(MineApiService.class);
        // Unlike the form-posting wrappers beside it, this call puts the map's entries into the
        // URL query string instead of a request body.
        return service.getAgreementDetail(mMap);
    }
}
