/*
 * Asks the server for unread logistics data with a POST that has no form fields; getObservable
 * returns the raw response text as an Observable.
 */
package com.garbezo.xiaoba.life.message.api;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class LogisticsUnReadApi extends BaseMessageApi {

    public LogisticsUnReadApi() {
        setMethod("onorder/member/order/get-no-read-logistics");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MessageApiService.class).getLogisticsUnRead();
    }
}
