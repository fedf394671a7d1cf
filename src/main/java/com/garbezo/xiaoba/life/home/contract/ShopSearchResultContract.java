/*
 * Declares the three roles of a shop goods search screen as nested interfaces. The View supplies
 * the search key, the shop id and its widgets. The Presenter drives loading, paging, sorting and
 * the item style. The Model fetches the goods list. These are signatures only, so nothing here
 * enforces a call order.
 */
package com.garbezo.xiaoba.life.home.contract;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.home.bean.ShopAllGoodsBean;
import com.garbezo.xiaoba.life.toolkit.IHttpResultCallBack;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.List;
import java.util.Map;

public class ShopSearchResultContract {

    public interface View{
        //获取商品搜索的关键字
        String getSearchKey();
        //获得多状态控件
        MultipleStateLayout getSateLayout();
        //获得RecyclerView的布局
        RecyclerView getRecyclerView();

        //获得刷新布局
        SmartRefreshLayout getRefreshLayout();
        /**
         * Sort headers and their arrow icons are exposed as raw widgets, so a presenter can change
         * their text and images directly.
         */
        TextView getGeneralSortTextView();
        TextView getSalesSortTextView();
        TextView getScoreSortTextView();
        ImageView getSalesUpIcon();
        ImageView getSalesDownIcon();
        ImageView getScoreUpIcon();
        ImageView getScoreDownIcon();
        ImageView getItemStyleImage();
        String getShopId();
    }

    public interface Presenter{
        //请求搜索后的商品数据
        void httpGoodsData();
        //初始化加载更多数据的请求监听
        void initLoadMoreListener();
        //综合排序
        void generalSort();
        //销量排序
        void salesSort();
        //评分排序
        void scoreSort();
        void changeItemStyle();

    }

    /**
     * Results arrive through the callback rather than a return value, as a list of
     * ShopAllGoodsBean.ListBean.DataBean built from the given parameter map.
     */
    public interface Model{
        //请求搜索后的商品数据
        public void getGoodsList(Context context, Map<String,String> paramsMap, IHttpResultCallBack<List<ShopAllGoodsBean.ListBean.DataBean>> callBack);
    }
}
