/*
 * Describes one request whose parameters come as a Map of String to Object: the path is set in the
 * constructor, and getObservable sends the map through MineApiService.getQuestionDetails.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class QuestionDetailsApi extends BaseApi {

    /**
     * Values are typed Object, so entries need not be strings, unlike the String-valued maps most
     * of these requests use.
     */
    private Map<String,Object> mMap;

    public QuestionDetailsApi(Map<String,Object> map) {
        this.mMap = map;
        setMethod("customer/member/customer/getQuestionDetail");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getQuestionDetails(mMap);
    }
}
