/*
 * Card-pack consume request: the caller's map is kept by reference and sent as form fields to the
 * consume endpoint, with the progress options left on as BaseOfflineApi set them.
 */
package com.garbezo.xiaoba.life.offlineold.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 类描述：卡包消费
 */
public class MemberShipCardConsumeApi  extends BaseOfflineApi{
    private Map<String, Object> params;

    public MemberShipCardConsumeApi(Map<String, Object> maps){
        setMethod("offshop/member/canteen/membership-card/consume");
        this.params = maps;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(OffineApiService.class)
                .getMemberShipCardConsume(params);
    }
}
