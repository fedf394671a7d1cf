/*
 * Posts one front category's goods query to the same path as HomeSubPageBottomGoodsApi, with
 * paging, ordering and price-filter fields passed separately instead of in a map. The constructor
 * only stores its arguments and records the path. getObservable turns the price list into an array
 * with StringUtils.listToArray and hands everything to getHomeSubPageBottomGoodsNew in the order
 * that method declares.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Retrofit;

public class HomeSubPageBottomGoodsApiNew extends BaseApi {

    private final String mSecondCategoryId;
    private String pageSize;
    private String page;
    private String order_by;
    private String sort;
    private List<String> activity_price;

    public HomeSubPageBottomGoodsApiNew(String secondCategoryId,
                                        String pageSize,
                                        String page,
                                        String order_by,
                                        String sort,
                                        List<String> activity_price) {
        // This id is sent under the front_category form field name.
        mSecondCategoryId = secondCategoryId;
        this.pageSize = pageSize;
        this.page = page;
        this.order_by = order_by;
        this.sort = sort;
        this.activity_price = activity_price;
        setMethod("ongoods/index/goods/front/category/goods");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        // Each array element becomes its own activity_price[] form field. Any null string argument
        // is left out of the form by Retrofit.
        return retrofit.create(HomeApiService.class).getHomeSubPageBottomGoodsNew(
                mSecondCategoryId,
                pageSize,
                page,
                order_by,
                sort,
                StringUtils.listToArray(activity_price)
        );
    }
}
