/*
 * Paged scan order list request: page and per_page are posted as form fields from a map built anew
 * in each getObservable call, so each instance always requests the same page.
 */
package com.garbezo.xiaoba.life.offlineold.api;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * 类描述：扫码点餐订单列表
 */
public class OfflineScanOrderListApi extends BaseOfflineApi{
    private int page,per_page;

    public OfflineScanOrderListApi(int page, int per_page){
        setMethod("offorder/member/scan-code-orders/list");
        this.page = page;
        this.per_page = per_page;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        Map<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("per_page",per_page);
        return retrofit.create(OffineApiService.class)
                .getOrderScanList(map);
    }
}
