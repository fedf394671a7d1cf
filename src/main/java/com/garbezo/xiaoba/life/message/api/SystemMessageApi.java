/*
 * Requests one page of system messages; the page number and page size are fixed at construction
 * and sent as the page and pageSize form fields each time getObservable runs.
 */
package com.garbezo.xiaoba.life.message.api;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class SystemMessageApi extends BaseMessageApi {

    private int page;
    private int pageSize;

    public SystemMessageApi(int page, int pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MessageApiService.class).getSystemMessage(page, pageSize);
    }
}
