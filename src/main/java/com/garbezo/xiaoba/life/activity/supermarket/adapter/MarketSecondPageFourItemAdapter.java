/*
 * Binds each second-page category row: its name, a description, a "watch more" button and a nested
 * two-column grid of that category's goods. The grid is filled by
 * SuperMarketSecondPageFourGoodsAdapter from the row's custom category goods. Tapping a cell opens
 * GoodsDetailActivity for that good, and tapping the button hands the whole row to the
 * IDataCallBack registered through setIDataCallBack.
 */
package com.garbezo.xiaoba.life.activity.supermarket.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.goods.GoodsDetailActivity;
import com.garbezo.xiaoba.life.activity.supermarket.bean.MarketSecondPageDefaultBean;
import com.garbezo.xiaoba.life.utils.StringUtils;

import java.util.List;

public class MarketSecondPageFourItemAdapter extends BaseQuickAdapter<MarketSecondPageDefaultBean.DataBean, BaseViewHolder> {
    /**
     * The class keeps its own context field. It is used to build the inner grid's layout manager
     * and adapter and to start the detail screen.
     */
    private Context mContext;
    private IDataCallBack mCallback;

    public MarketSecondPageFourItemAdapter(Context mContext, @Nullable List<MarketSecondPageDefaultBean.DataBean> data) {
        super(R.layout.item_second_page_default, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MarketSecondPageDefaultBean.DataBean item) {
        helper.setText(R.id.tv_goods_title, item.getName());
        helper.setText(R.id.tv_sub_goods_title, StringUtils.notNullStr(item.getDescription()));

        helper.getView(R.id.tv_watch_more_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mCallback is used without a null check, so setIDataCallBack must be called
                // before any row's button can be tapped.
                mCallback.updateGoods(item);
            }
        });

        List<MarketSecondPageDefaultBean.DataBean.CustomCateGoodsBean> customCateGoods = item.getCustomCateGoods();
        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        // A fresh layout manager and inner adapter are built on every bind, so a recycled row does
        // not keep the previous row's goods.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        SuperMarketSecondPageFourGoodsAdapter mAdapter = new SuperMarketSecondPageFourGoodsAdapter(mContext,customCateGoods);
        mAdapter.isFirstOnly(false);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 跳到商品详情
                List<MarketSecondPageDefaultBean.DataBean.CustomCateGoodsBean> customCateGoods = item.getCustomCateGoods();
                // The position indexes the row's own goods list, read again from the item this
                // listener captured. The size check skips get on an empty list.
                int size = customCateGoods.size();
                if(size > 0) {
                    goToGoodsDetail(customCateGoods.get(position).getId());
                }
            }
        });
    }

    // 跳到商品详情
    private void goToGoodsDetail(String goodsId) {
        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
        // Only the product id is filled; the source and store id are sent as empty strings.
        intent.putExtra("product_id", StringUtils.notNullStr(goodsId));
        intent.putExtra("product_from", "");
        intent.putExtra("store_id", "");
        mContext.startActivity(intent);

    }

    public void setIDataCallBack(IDataCallBack callback) {
        mCallback = callback;
    }

    public interface IDataCallBack {
        void updateGoods(MarketSecondPageDefaultBean.DataBean item);
    }
}
