/*
 * Sends a withdrawal application. The constructor keeps an agent id, a balance, a password and a
 * string array, and getObservable passes them to the service's WithdrawalApi method as named form
 * fields.
 */
package com.garbezo.xiaoba.life.threeyear.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class WithdrawalApi extends BaseApi {


    private String id;
    private String balance;
    private String password;
    /**
     * This array goes out as the invoice[] field, one entry per element. It is held by reference,
     * so changes made before sending are included.
     */
    private String[] reply_images;
    public WithdrawalApi(String id,String balance,String password,String[] images) {
        this.id = id;
        this.balance =balance;
        this.password = password;
        this.reply_images = images;
        setMethod("cms/v1/prv/feedback/reply");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {

        return retrofit.create(ThreeYearApiService.class).WithdrawalApi(id,balance,password,reply_images);
    }
}
