/*
 * Builds one request whose parameters are a Map of String to Object: the path is set in the
 * constructor, and getObservable sends the map through MineApiService.getWhiteDisplay.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class WhiteDisplayApi extends BaseApi {

    /**
     * The values can be any Object, and the map is stored without copying until getObservable
     * reads it.
     */
    private Map<String,Object> mMap;

    public WhiteDisplayApi(Map<String,Object> map) {
        this.mMap = map;
        setMethod("offshop/member/white/display");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getWhiteDisplay(mMap);
    }
}
