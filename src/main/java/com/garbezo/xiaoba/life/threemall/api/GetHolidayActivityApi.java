/*
 * Wraps the holiday-activity request: the endpoint path is set first, then the caller's parameter
 * map is kept and later forwarded unchanged to getHolidayActivity.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GetHolidayActivityApi extends BaseApi {
    /**
     * The same map instance the caller passed in.
     */
    private Map<String, String> map;

    public GetHolidayActivityApi(Map<String, String> map) {
        setMethod("third-mall/member/holiday/activity");
        this.map = map;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeMallApiService.class)
                .getHolidayActivity(map);
    }
}
