/*
 * Wraps the two cart HTTP requests for the presenter. Each method hands its request to
 * HttpUtils.doHttp and turns that Callback into the contract's IHttpResultCallBack: a list
 * response becomes a parsed DataBean, and a delete response becomes a fixed message. The Context
 * given to each method is cast to BaseActivity, so callers must pass an activity of that type.
 */
package com.garbezo.xiaoba.life.shopcart.model;

import android.content.Context;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.shopcart.api.DeleteCartGoodsApi;
import com.garbezo.xiaoba.life.shopcart.api.ShopCartListApi;
import com.garbezo.xiaoba.life.shopcart.bean.ShopCartListBean;
import com.garbezo.xiaoba.life.shopcart.contract.ShopCartContract;
import com.garbezo.xiaoba.life.toolkit.IHttpResultCallBack;

public class ShopCartModel implements ShopCartContract.Model {

    @Override
    public void getShopCartData(Context mContext, ShopCartListApi cartListApi, final IHttpResultCallBack<ShopCartListBean.DataBean> mCallBack) {
        // Failures here are reported with the exception's toString text, while deleteGoods passes
        // the exception's display message instead.
        HttpUtils.doHttp((BaseActivity) mContext, cartListApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                ShopCartListBean.DataBean data = bean.getDataAsBean(ShopCartListBean.DataBean.class);
                // If the data cannot be read as a DataBean, onFail is called instead.
                if (data != null) {
                    mCallBack.onSuccess(data);
                } else {
                    mCallBack.onFail("数据解析失败");
                }
            }

            @Override
            public void onError(ApiException error) {
                mCallBack.onFail(error.toString());
            }
        });
    }

    @Override
    public void deleteGoods(Context mContext, DeleteCartGoodsApi deleteCartGoodsApi, final IHttpResultCallBack<String> mCallBack) {
        HttpUtils.doHttp((BaseActivity) mContext, deleteCartGoodsApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // The response body is not inspected, so every success callback is reported with
                // the same fixed message.
                mCallBack.onSuccess("删除成功");
            }

            @Override
            public void onError(ApiException error) {
                mCallBack.onFail(error.getDisplayMessage());
            }
        });
    }

    @Override
    public void balanceCart(Context mContext, IHttpResultCallBack<String> mCallBack) {

    }

    @Override
    public void clearInvalidationGoods(Context mContext, IHttpResultCallBack<String> mCallBack) {

    }
}
