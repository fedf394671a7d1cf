/*
 * Wraps the parameterless super packet request; the constructor sets its path, and getObservable
 * returns getPddSuperPacket from ThreeMallApiService.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class PddSuperPacketApi extends BaseApi {
    public PddSuperPacketApi() {
        setMethod("third-mall/member/pdd/super/packet");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeMallApiService.class)
                .getPddSuperPacket();
    }
}
