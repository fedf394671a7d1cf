/*
 * Requests third-train/index/setting with no parameters.
 */
package com.garbezo.xiaoba.life.train.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

//首页底部文字内容
public class HomeBottomNoticeApi extends BaseApi{

    public HomeBottomNoticeApi() {
        setMethod("third-train/index/setting");
    }

    /**
     * Builds the TrainApiService proxy from the supplied Retrofit and returns its homeBottomNotice
     * call.
     */
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TrainApiService.class)
                .homeBottomNotice();
    }
}
