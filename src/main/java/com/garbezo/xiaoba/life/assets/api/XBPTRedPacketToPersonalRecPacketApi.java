/*
 * Sends caller-supplied values to the gb to-member transfer path through AssetsApiService and
 * returns the raw string response as an Observable.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class XBPTRedPacketToPersonalRecPacketApi extends BaseApi {

    private Map<String, String> map;

    public XBPTRedPacketToPersonalRecPacketApi(Map<String, String> map) {
        // The map is kept by reference, so any edits made before getObservable runs are what get
        // sent.
        this.map = map;
        setMethod("coin-center/member/account/transfer/gb/to-member");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).getXBPTredpackettoPersonalRedPacketApi(map);
    }
}
