/*
 * Groups the three roles of the electrical main screen. The view hands out its banner and three
 * list widgets. The presenter fills each widget, given a Context. The model offers one request
 * that reports back through a callback.
 */
package com.garbezo.xiaoba.life.electrical.contract;

import android.content.Context;

import com.garbezo.xiaoba.life.toolkit.IHttpResultCallBack;
import com.garbezo.xiaoba.life.widget.MyRecyclerView;
import com.youth.banner.CommonBanner;

import java.util.List;

public class ElectricalMainContract {
    public interface View{
        //顶部banner
        CommonBanner getTopBanner();

        //主力区
        MyRecyclerView getMajorRecyclerView();

        //特价热售
        MyRecyclerView getHotSaleRecyclerView();

        //底部
        MyRecyclerView getBottomRecyclerView();
    }
    public interface Presenter{
        //设置顶部banner
        void setTopBannerData(Context mContext);

        //设置第一个主力区的数据
        void setMajorAreaData(Context mContext);

        //特价热售
        void setHotSaleData(Context mContext);

        //底部
        void setBottomData(Context mContext);
    }
    /**
     * The result is delivered through mCallBack instead of a return value, so a caller must handle
     * the data in the callback.
     */
    public interface Model{
        //测试网络请求
        void getShopCartData(Context mContext, IHttpResultCallBack<List<String>> mCallBack);
    }
}
