/*
 * Fetches the address-book contact list with a POST that has no body. It takes no parameters, so
 * it keeps no map, and its constructor turns on no progress indicator.
 */
package com.garbezo.xiaoba.life.call.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * 获取通讯录联系人列表
 */

public class GetAddressBookApi extends BaseApi {
    public GetAddressBookApi() {
        setMethod("pushmsg/member/get/mail/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(CallIntegralService.class)
                .getAddressBook();
    }
}
