/*
 * Paged declaration order list request: page and pageSize are fixed at construction, and isShow
 * sets both progress options.
 */
package com.garbezo.xiaoba.life.offlineold.api;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

public class OfflineDicalOrderListApi extends BaseOfflineApi{
    private int page,pageSize;

    public OfflineDicalOrderListApi(int page, int pageSize,boolean isShow ){
        this.page = page;
        this.pageSize = pageSize;
        setMethod("offorder/member/declaration-order/list");
        setShowProgress(isShow);
        setUseProgressWrapStyle(isShow);
    }



    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        // A fresh map is built on each call; the key here is pageSize, not per_page as in the scan
        // order list.
        Map<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("pageSize",pageSize);
        return retrofit.create(OffineApiService.class)
                .getOrderDeclList(map);
    }
}
