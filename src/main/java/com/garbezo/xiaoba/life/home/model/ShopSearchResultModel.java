/*
 * Fetches one page of shop goods for the search-result screen. It sends the caller's query map
 * through ShopGoodsListApi and hands the parsed goods list to the caller's callback. The callback
 * runs only when the response data parses into a non-null list bean.
 */
package com.garbezo.xiaoba.life.home.model;

import android.content.Context;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.home.api.ShopGoodsListApi;
import com.garbezo.xiaoba.life.home.bean.ShopAllGoodsBean;
import com.garbezo.xiaoba.life.home.contract.ShopSearchResultContract;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.IHttpResultCallBack;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;

import java.util.List;
import java.util.Map;

public class ShopSearchResultModel implements ShopSearchResultContract.Model {
    @Override
    public void getGoodsList(final Context mContext, Map<String,String> map, final IHttpResultCallBack<List<ShopAllGoodsBean.ListBean.DataBean>> mCallBack) {
        ShopGoodsListApi api = new ShopGoodsListApi(map);
        // The Context is cast to BaseActivity, so callers must pass one, or a ClassCastException
        // is thrown.
        HttpUtils.doHttp((BaseActivity) mContext,api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Exceptions from parsing, and from the callback itself, are logged here and not
                // rethrown.
                try {
                    ShopAllGoodsBean.ListBean listBean = bean.getDataAsBean(ShopAllGoodsBean.ListBean.class);
                    // When the data does not parse to a bean, mCallBack is never called for this
                    // request.
                    if (listBean != null) {
                        List<ShopAllGoodsBean.ListBean.DataBean> mData = listBean.getData();
                        mCallBack.onSuccess(mData);
                    }
                } catch (Exception e) {
                    MyLogUtils.e("异常信息...", e.toString());
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }
}
