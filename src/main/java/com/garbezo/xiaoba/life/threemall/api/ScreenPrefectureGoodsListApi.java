/*
 * Wraps the parameterless filtered prefecture goods list request; getObservable creates a
 * ThreeMallApiService proxy from the given Retrofit and returns getScreenPrefectureGoodsList.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class ScreenPrefectureGoodsListApi extends BaseApi {
    public ScreenPrefectureGoodsListApi() {
        setMethod("third-mall/member/screenPrefectureGoodsList");
    }


    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeMallApiService.class)
                .getScreenPrefectureGoodsList();
    }
}
