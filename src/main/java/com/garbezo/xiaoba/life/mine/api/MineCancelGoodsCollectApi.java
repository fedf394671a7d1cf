/*
 * Keeps a query map and, in getObservable, sends a GET that removes a goods favorite, returning
 * the reply as an Observable string.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class MineCancelGoodsCollectApi extends BaseApi {
    private Map<String, String> map;
    public MineCancelGoodsCollectApi(Map<String, String> map) {
        this.map = map;
        setMethod("ongoods/v1/prv/member-favorite/remove-goods");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        // The call goes through cancelGoodsCollect, so the service annotation decides the path and
        // puts the map into the query string.
        MineApiService service = retrofit.create(MineApiService.class);
        return service.cancelGoodsCollect(map);
    }
}
