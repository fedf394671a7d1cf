/*
 * Confirms a payment by posting the caller's map as form fields to a path chosen at construction.
 * The same path is handed both to setMethod and to the @Url parameter of PayApiService, and the
 * request shows BaseApi's wrapped-style progress indicator.
 */
package com.garbezo.xiaoba.life.pay.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 确认支付，url为空时使用默认地址
 */

public class PaymentOrderVerifyApi extends BaseApi {
    private Map<String, Object> map;
    private String  url;

    public PaymentOrderVerifyApi(String url,Map<String, Object> params) {
        // When StringUtils.isEmpty reports the url empty, the default path is used. For example,
        // passing "" posts to order/member/payment/pay.
        if (StringUtils.isEmpty(url)){
            this.url = "order/member/payment/pay";
        }else {
            this.url = url;
        }
            
        this.map = params;
        setUseProgressWrapStyle(true);
        setShowProgress(true);
        setMethod(this.url);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(PayApiService.class)
                .getPaymentOrderVerify(url,map);
    }
}
