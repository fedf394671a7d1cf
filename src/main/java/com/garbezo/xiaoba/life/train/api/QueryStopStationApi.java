/*
 * Sends the caller's map as form fields to third-train/member/query/stations through
 * TrainApiService.
 */
package com.garbezo.xiaoba.life.train.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

//查询途经站信息
public class QueryStopStationApi extends BaseApi {

    /**
     * 参数
     * @param map
     */
    private Map<String,String> map;
    public QueryStopStationApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-train/member/query/stations");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TrainApiService.class)
                .queryStopStation(map);
    }
}
