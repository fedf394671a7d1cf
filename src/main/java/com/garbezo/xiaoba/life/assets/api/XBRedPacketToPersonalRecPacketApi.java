/*
 * Sends caller-supplied values to the sb to-member transfer path. It mirrors the gb transfer class
 * except for the path and the AssetsApiService method it calls.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class XBRedPacketToPersonalRecPacketApi extends BaseApi {

    private Map<String, String> map;

    public XBRedPacketToPersonalRecPacketApi(Map<String, String> map) {
        // Stored without copying.
        this.map = map;
        setMethod("coin-center/member/account/transfer/sb/to-member");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).getXBredpackettoPersonalRedPacketApi(map);
    }
}
