/*
 * Wraps a call with no parameters: the path is set in the constructor, and getObservable calls
 * MineApiService.getTeamStatistics on a proxy built from the supplied Retrofit.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class TeamStatisticsApi extends BaseApi{

    public TeamStatisticsApi() {
        setMethod("member/member/all/coin/tributary");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getTeamStatistics();
    }
}
