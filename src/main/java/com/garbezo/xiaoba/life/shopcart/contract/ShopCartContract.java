/*
 * Groups the three interfaces of the shopping cart's model, view and presenter split.
 * ShopCartFragment implements View, exposing its list, state layout, edit flag and checked count,
 * and accepting select-all, count, price and page-state updates. Model methods take a Context and
 * deliver results through an IHttpResultCallBack, and Presenter lists the user actions the
 * fragment forwards.
 */
package com.garbezo.xiaoba.life.shopcart.contract;

import android.content.Context;
import android.widget.ExpandableListView;

import com.garbezo.xiaoba.life.shopcart.api.DeleteCartGoodsApi;
import com.garbezo.xiaoba.life.shopcart.api.ShopCartListApi;
import com.garbezo.xiaoba.life.shopcart.bean.ShopCartListBean;
import com.garbezo.xiaoba.life.toolkit.IHttpResultCallBack;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

/**
 * 购物车--------契约类
 */
public class ShopCartContract {

    /**
     * view 层需要实现的接口方法
     */
    public interface View {
        ExpandableListView getmExpandableListView();

        /**
         * ShopCartFragment treats 1 as all selected and any other value as not selected.
         */
        void setCheckedAllState(int isall);

        void setCartTotalNumber(int number);

        void setCartTotalPrice(String totalPrice);

        /**
         * ShopCartFragment returns the last count given to setCartTotalNumber.
         */
        int getCheckedNumber();

        void setPageSate(boolean isHadData);/**true 为有数据显示 反之无数据显示*/

        MultipleStateLayout getStatelayout();

        boolean isEdit();
    }

    /**
     * model 层 的接口
     */
    public interface Model {
        void getShopCartData(Context context, ShopCartListApi api, IHttpResultCallBack<ShopCartListBean.DataBean> callBack);

        void clearInvalidationGoods(Context context,IHttpResultCallBack<String> callBack);

        void deleteGoods(Context context,final DeleteCartGoodsApi api,IHttpResultCallBack<String> callBack);

        void balanceCart(Context context,final IHttpResultCallBack<String> callBack);
    }

    /**
     * P层的接口
     */
    public interface Presenter {
        void getShopCartData();

        void doCheckAll(String state);

        /**
         * The delete button in ShopCartFragment passes false.
         */
        void deleteGoods(boolean b);

        void balanceCart();

        void keyboardListener(boolean b);

        void moveToCollect();
    }
}
