/*
 * Builds the order creation request. It fills a form map with goods id, phone, a fixed client
 * value, area and operator. When no operator data is given, it derives the operator from the phone
 * number.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargephone.api;

import androidx.collection.ArrayMap;

import com.garbezo.xiaoba.life.rechargecenter.api.BaseRcApi;
import com.garbezo.xiaoba.life.rechargecenter.rechargephone.bean.PhoneOperatorBean;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class OrderCreateApi extends BaseRcApi {

    private String goodsId;
    private String phone;
    private PhoneOperatorBean operator;

    public OrderCreateApi(String goodsId, String phone, PhoneOperatorBean operator) {
        this.goodsId = goodsId;
        this.phone = phone;
        this.operator = operator;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("goods_id", goodsId);
        map.put("phone", phone);
        // The client field is always sent as the literal "10".
        map.put("client", "10");
        // A null operator leads to area "未知", which RechargeOrderAdapter later treats as no area
        // to display.
        if(this.operator == null) {
            //没有运营商数据时，根据号码推断运营商
            map.put("area", "未知");
            // The operator is derived from the number itself by StringUtils.obtainPhoneCarrier.
            map.put("operator", StringUtils.obtainPhoneCarrier(phone));
        } else {
            map.put("area", operator.getArea());
            map.put("operator", operator.getOperator());
        }
        return retrofit.create(ApiService.class).createOrder(map);
    }
}
