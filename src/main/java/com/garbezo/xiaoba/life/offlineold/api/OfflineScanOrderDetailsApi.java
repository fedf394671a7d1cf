/*
 * Scan-order detail request that posts the order id as the single order_id form field, with the
 * progress options left on.
 */
package com.garbezo.xiaoba.life.offlineold.api;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * 类描述：扫码点餐订单详情
 */
public class OfflineScanOrderDetailsApi extends BaseOfflineApi{
    private  int id;

    public OfflineScanOrderDetailsApi(int id){
        setMethod("offorder/member/scan-code-orders/detail");
        this.id = id;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(OffineApiService.class)
                .getOrderScanDetails(id);
    }
}
