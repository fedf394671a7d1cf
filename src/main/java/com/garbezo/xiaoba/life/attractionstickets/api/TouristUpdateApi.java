/*
 * Sends a map of string parameters to the tourist update endpoint through a Retrofit service and
 * returns the raw reply as an Observable of String.
 */
package com.garbezo.xiaoba.life.attractionstickets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class TouristUpdateApi extends BaseApi {
    private Map<String, String> map;

    public TouristUpdateApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-tickets/member/tourist/update");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        // Creates the service proxy on every call and passes it the map held since construction,
        // the same reference the caller supplied.
        return retrofit.create(AttractionsTicketsApiService.class)
                .touristUpdate(map);
    }

}
