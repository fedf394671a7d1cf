/*
 * Builds the advertising callback request. The caller's map goes out as URL query parameters on a
 * POST, and the progress display is switched off.
 */
package com.garbezo.xiaoba.life.http.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class AdvertisementApi extends BaseApi{

    private Map<String, String> map;

    public AdvertisementApi(Map<String, String> map) {
        this.map = map;
        this.setMethod("thirdad/member/advertising/callbackV2");
        this.setShowProgress(false);
    }

    /**
     * The Retrofit passed in needs an Observable call adapter and a String converter, or Retrofit
     * throws when it parses this service method.
     */
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(CommonApiService.class).advertisingCallback(map);
    }
}
