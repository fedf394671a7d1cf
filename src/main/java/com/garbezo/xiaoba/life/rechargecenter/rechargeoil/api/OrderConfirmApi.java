/*
 * Sends the confirm-order request for a chosen combo, goods item, card type and card. It also
 * holds that selection, which OrderCreateApi reads back through the four getters. addressId is
 * neither set by the constructor nor sent in this request; it only passes through setAddressId and
 * getAddressId.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.api;

import androidx.collection.ArrayMap;

import com.garbezo.xiaoba.life.rechargecenter.api.BaseRcApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * Describe:确认订单
 */

public class OrderConfirmApi extends BaseRcApi {

    private int comboId;
    private int goodsId;
    private int cardType;
    private int addressId;
    private int cardId;

    public OrderConfirmApi(int comboId, int goodsId, int cardType, int cardId) {
        this.comboId = comboId;
        this.goodsId = goodsId;
        this.cardType = cardType;
        this.cardId = cardId;
        setMethod("油卡确认订单");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        // confirmOrder takes a map of strings, so every int is converted first. For example,
        // comboId 3 goes out as combo_id=3.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("combo_id", String.valueOf(comboId));
        map.put("goods_id", String.valueOf(goodsId));
        map.put("card_type", String.valueOf(cardType));
        map.put("card_id", String.valueOf(cardId));
        // client is fixed at "10", the same value OrderCreateApi sends.
        map.put("client", "10");
        return retrofit.create(ApiService.class).confirmOrder(map);
    }

    public int getComboId() {
        return comboId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getCardType() {
        return cardType;
    }

    public int getCardId() {
        return cardId;
    }

    public int getAddressId() {
        return addressId;
    }

    /**
     * getObservable never reads this field, so setting it changes no request field.
     */
    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

}
