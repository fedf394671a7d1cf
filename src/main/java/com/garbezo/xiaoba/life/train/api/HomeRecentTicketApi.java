/*
 * Requests third-train/member/order/near with no parameters.
 */
package com.garbezo.xiaoba.life.train.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

//首页近期车票集合
public class HomeRecentTicketApi extends BaseApi{

    public HomeRecentTicketApi() {
        setMethod("third-train/member/order/near");
    }

    /**
     * Builds the TrainApiService proxy from the supplied Retrofit and returns its homeRecentTicket
     * call.
     */
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TrainApiService.class)
                .homeRecentTicket();
    }
}
