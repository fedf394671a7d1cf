/*
 * Fetches a list through CommonApiService.yseBinds rather than ShopCartApiService, with no
 * parameters; setMethod names the agreement card list path.
 */
package com.garbezo.xiaoba.life.shopcart.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;
import com.garbezo.xiaoba.life.http.api.CommonApiService;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class YseBindListApi extends BaseApi {

    public YseBindListApi() {
        setMethod("member/member/ysepay/credit/agreement/card/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(CommonApiService.class).yseBinds();
    }
}
