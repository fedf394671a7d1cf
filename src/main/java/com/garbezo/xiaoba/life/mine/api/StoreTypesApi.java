/*
 * Packages a request whose parameters are a Map of String to Object: the path is set at
 * construction, and getObservable hands the map to MineApiService.getStoreTypes.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class StoreTypesApi extends BaseApi {

    /**
     * The values can be any Object, and the caller's map is kept rather than copied.
     */
    private Map<String,Object> mMap;

    public StoreTypesApi(Map<String,Object> map) {
        this.mMap = map;
        setMethod("store/member/store/types");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getStoreTypes(mMap);
    }
}
