/*
 * Shows browsing history grouped by date. Each FootprintBean row has a date header and a nested
 * vertical list of that day's goods, drawn by ThreeMallMyBrowsingHistoryChildGoodsAdapter.
 * onBindVH stores the row position in the holder before it binds the data.
 */
package com.garbezo.xiaoba.life.threemall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.beans.FootprintBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemMyBrowsingHistoryBinding;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.List;

public class ThreeMallMyBrowsingHistoryAdapter extends BaseBindingAdapter<FootprintBean, ThreeMallMyBrowsingHistoryAdapter.MyViewHolder> {

    public ThreeMallMyBrowsingHistoryAdapter(Context mContext, List<FootprintBean> mDataList) {
        super(mContext, mDataList);
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ThreeMallItemMyBrowsingHistoryBinding mRankingAdapter = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.three_mall_item_my_browsing_history, parent, false);
        return new MyViewHolder(mRankingAdapter);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        // The adapter position is stored in the holder before bindData runs.
        holder.setPosition(position);
        holder.bindData(mDataList.get(position));
    }

    public void itemClick() {
    }

    protected class MyViewHolder extends BaseBindViewHolder<FootprintBean> {

        private ThreeMallItemMyBrowsingHistoryBinding binding;

        private int position;

        public MyViewHolder(ThreeMallItemMyBrowsingHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(FootprintBean data) {
            binding.tvDate.setText(data.getDate());
            List<FootprintBean.FootprintInfo> list = data.getList();
            // The nested list is set up only when there are goods. For a null or empty list, a
            // recycled holder's goodsRecyclerView keeps the adapter and rows from its previous
            // date group.
            if (null != list && list.size() > 0) {
                RecyclerViewHelper.getInstance().initLinerLayout(mContext, RecyclerViewHelper.VERTICAL, binding.goodsRecyclerView);
                // A new child adapter is built on every bind from this date's list.
                ThreeMallMyBrowsingHistoryChildGoodsAdapter mAdapter = new ThreeMallMyBrowsingHistoryChildGoodsAdapter(mContext, list);
                binding.goodsRecyclerView.setAdapter(mAdapter);
            }

        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

}
