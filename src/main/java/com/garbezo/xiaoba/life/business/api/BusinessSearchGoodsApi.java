/*
 * Builds the goods search request and sends the price filter as repeated activity_price[] fields.
 * Values come either from a map, read only when getObservable runs, or from the seven-argument
 * constructor.
 */
package com.garbezo.xiaoba.life.business.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

public class BusinessSearchGoodsApi extends BaseApi {
    private Map<String, Object> map;
    private String pageSize;
    private String page;
    private String self_id;
    private String order_by;
    private String sort;
    private List<String> activity_price;
    private String name;

    public BusinessSearchGoodsApi(Map<String, Object> map) {
        setMethod("ongoods/index/goods/search");
        setShowProgress(false);
        this.map = map;
    }

    /**
     * Unlike the map constructor, this one never calls setShowProgress, so the progress setting
     * stays at whatever BaseApi defaults to.
     */
    public BusinessSearchGoodsApi(String pageSize, String pageNumber, String categoryId, String orderBy, String sort, List<String> filter, String name) {
        this.pageSize = pageSize;
        this.page = pageNumber;
        this.self_id = categoryId;
        this.order_by = orderBy;
        this.sort = sort;
        this.activity_price = filter;
        this.name = name;
        setMethod("ongoods/index/goods/search");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Observable<String> getObservable(Retrofit retrofit) {
        // A map replaces all seven fields on every call, so a missing key sends nothing for that
        // field. A non-List activity_price value throws ClassCastException.
        if (map != null) {
            pageSize = valueOf(map.get("pageSize"));
            page = valueOf(map.get("page"));
            self_id = valueOf(map.get("self_id"));
            order_by = valueOf(map.get("order_by"));
            sort = valueOf(map.get("sort"));
            activity_price = (List<String>) map.get("activity_price");
            name = valueOf(map.get("name"));
        }
        return retrofit.create(BusinessApiService.class).searchGoodsArray(pageSize, page, self_id, order_by, sort, StringUtils.listToArray(activity_price), name);
    }

    /**
     * Keeps null as null so Retrofit omits the field, since String.valueOf would send the text
     * "null"; a value of 20 becomes "20".
     */
    private static String valueOf(Object value) {
        return value == null ? null : String.valueOf(value);
    }
}
