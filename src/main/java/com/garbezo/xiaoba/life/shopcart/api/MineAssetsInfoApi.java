/*
 * Requests coin/member/appCredits/playCreditsInfo with the stored map as form fields via
 * ShopCartApiService.getMineAssetsInfo, and turns setShowProgress on after setting the path.
 */
package com.garbezo.xiaoba.life.shopcart.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class MineAssetsInfoApi extends BaseApi {

    private Map<String, String> map;

    public MineAssetsInfoApi(Map<String, String> map) {
        this.map = map;
        setMethod("coin/member/appCredits/playCreditsInfo");
        setShowProgress(true);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        // The map is handed to Retrofit unchanged; each entry becomes one form field.
        return retrofit.create(ShopCartApiService.class).getMineAssetsInfo(map);
    }
}
