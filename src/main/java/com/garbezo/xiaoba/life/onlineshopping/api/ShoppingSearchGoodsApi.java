/*
 * Searches Taobao goods by title for one page, building the form fields itself from three
 * constructor values.
 */
package com.garbezo.xiaoba.life.onlineshopping.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

public class ShoppingSearchGoodsApi extends BaseApi {

    private int page;
    private String title;
    private String client;

    public ShoppingSearchGoodsApi(int page,String title,String client){
        setShowProgress(false);
        this.page = page;
        this.title = title;
        this.client = client;
    }
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        // A fresh map per call holds page, title and client; a null title or client would make
        // Retrofit reject the FieldMap.
        Map<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("title",title);
        map.put("client",client);
        return retrofit.create(ShoppingApiService.class).getTaobaoSearchGoodsList(map);
    }
}
