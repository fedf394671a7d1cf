/*
 * Sends the caller's map as form fields to third-train/index/epidemic/query and returns the reply
 * as an Observable of String.
 */
package com.garbezo.xiaoba.life.train.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

//防疫提示信息
public class EpidemicPromptInformationApi extends BaseApi{

    /**
     * 参数
     * @param map
     */
    private Map<String,String> map;
    public EpidemicPromptInformationApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-train/index/epidemic/query");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TrainApiService.class)
                .queryEpidemicPromptInformation(map);
    }
}
