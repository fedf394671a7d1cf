/*
 * Creates an order from a confirmed selection plus an address. The constructor copies combo,
 * goods, card type and card id out of an OrderConfirmApi, so that request must already hold its
 * values, and it keeps the address bean. The form map is built only when getObservable runs.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.api;

import com.garbezo.xiaoba.life.component.bean.AddressBean;
import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * Describe:创建订单
 */

public class OrderCreateApi extends BaseApi {

    private int comboId;
    private int goodsId;
    private int cardType;
    private int cardId;

    private AddressBean.ListBean addressBean;

    /**
     * addressBean must not be null, because getObservable calls getId on it without a check.
     */
    public OrderCreateApi(OrderConfirmApi confirmApi, AddressBean.ListBean addressBean) {
        this.comboId = confirmApi.getComboId();
        this.goodsId = confirmApi.getGoodsId();
        this.cardType = confirmApi.getCardType();
        this.cardId = confirmApi.getCardId();
        this.addressBean = addressBean;
        setMethod("oil/member/order/create");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        // Values are put in as strings even though the map is typed Object, matching the fields
        // OrderConfirmApi sends.
        Map<String, Object> map = new HashMap<>();
        map.put("combo_id", String.valueOf(comboId));
        map.put("goods_id", String.valueOf(goodsId));
        map.put("card_type", String.valueOf(cardType));
        map.put("card_id", String.valueOf(cardId));
        // When the address id is 0, every address[...] key is left out and only the order fields
        // and client are sent. A nonzero id sends all eight bracketed address fields.
        if (addressBean.getId() != 0) {
            map.put("address[id]", String.valueOf(addressBean.getId()));
            map.put("address[realname]", addressBean.getRealname());
            map.put("address[mobile]", addressBean.getMobile());
            map.put("address[province]", addressBean.getProvince());
            map.put("address[city]", addressBean.getCity());
            map.put("address[area]", addressBean.getArea());
            map.put("address[address_name]", addressBean.getAddress_name());
            map.put("address[detail_address]", addressBean.getDetail_address());
        }
        map.put("client", "10");
        return retrofit.create(ApiService.class).createOrder(map);
    }
}
