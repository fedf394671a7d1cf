/*
 * Store image list request: getObservable puts shop_id and type into a new map that is sent as
 * query parameters, with the progress options on from BaseOfflineApi.
 */
package com.garbezo.xiaoba.life.offlineold.api;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

public class OfflineStorePhotoApi extends BaseOfflineApi{
    private int shop_id;
    private int type;

    public OfflineStorePhotoApi(int shop_id, int type){
        setMethod("offshop/index/shop-image/list");
        this.shop_id = shop_id;
        this.type = type;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        Map<String,Object> map = new HashMap<>();
        map.put("shop_id",shop_id);
        map.put("type",type);
        return retrofit.create(OffineApiService.class)
                .getStorePhotos(map);
    }
}
