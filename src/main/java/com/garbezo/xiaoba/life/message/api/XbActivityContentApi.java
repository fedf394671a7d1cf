/*
 * Holds a page number and a page size and, through getObservable, requests that page from the same
 * system message list endpoint that SystemMessageApi calls.
 */
package com.garbezo.xiaoba.life.message.api;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class XbActivityContentApi extends BaseMessageApi {

    private int page;
    private int pageSize;

    public XbActivityContentApi(int page, int pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MessageApiService.class).getSystemMessage(page, pageSize);
    }
}
