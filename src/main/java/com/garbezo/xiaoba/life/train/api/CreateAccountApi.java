/*
 * Posts the caller's map as form fields to third-train/member/official/create.
 */
package com.garbezo.xiaoba.life.train.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

//创建账号
public class CreateAccountApi extends BaseApi{

    /**
     * 参数
     * @param map
     */
    private Map<String,String> map;
    /**
     * The map is stored by reference, so changes the caller makes before getObservable runs reach
     * the request.
     */
    public CreateAccountApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-train/member/official/create");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TrainApiService.class)
                .createAccount(map);
    }
}
