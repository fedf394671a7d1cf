/*
 * Groups the three roles of the business main screen. The View hands out its banner and recycler
 * views, the Presenter fills each one given a Context, and the Model delivers list data through an
 * IHttpResultCallBack.
 */
package com.garbezo.xiaoba.life.business.contract;

import android.content.Context;

import com.garbezo.xiaoba.life.toolkit.IHttpResultCallBack;
import com.garbezo.xiaoba.life.widget.MyRecyclerView;
import com.youth.banner.CommonBanner;

import java.util.List;

public class BusinessMainContract {

    public interface View {
        // 头部顶部栏
        CommonBanner getTopBanner();
        // 主要业务区
        MyRecyclerView getMajorRecyclerView();
        // 电气热销区
        MyRecyclerView getHotSaleRecyclerView();
        // 底部栏
        MyRecyclerView getBottomRecyclerView();
    }

    public interface Presenter {
        // 顶部栏数据
        void setTopBannerData(Context mContext);
        // 主要业务区数据
        void setMajorAreaData(Context mContext);
        // 电气热销区数据
        void setHotSaleData(Context mContext);
        // 底部栏数据
        void setBottomData(Context mContext);
    }

    /**
     * The method returns nothing, so any result can only reach the caller through mCallBack.
     */
    public interface Model {
        // 获取购物车数据
        void getShopCartData(Context mContext, IHttpResultCallBack<List<String>> mCallBack);
    }
}
