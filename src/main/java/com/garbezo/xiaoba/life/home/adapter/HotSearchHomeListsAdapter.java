/*
 * Shows hot-search cards, one for each HotSearchHomeListsBean, each holding a title and an inner
 * vertical RecyclerView of its searches. onBindVH records the position in mPosition and then calls
 * bindData, which reads that field to decide whether the card is the last one. The click listener
 * set on this adapter is passed to each inner HotSearchHomeListsInnerAdapter as cards are bound.
 * Card width depends on mSize, the list size taken at construction.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.bean.HotSearchHomeListsBean;
import com.garbezo.xiaoba.life.home.databinding.HomeItemHotsearchListsBinding;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.List;

public class HotSearchHomeListsAdapter extends BaseBindingAdapter<HotSearchHomeListsBean,HotSearchHomeListsAdapter.MyViewHolder> {

    private int mPosition;
    private HotSearchHomeListsInnerAdapter.OnItemClickListener onItemClickListener;
    private int mSize;

    public HotSearchHomeListsAdapter(Context context,List<HotSearchHomeListsBean> list){
        super(context,list);
        // The list must be non-null. Its size is read once here and not again on each bind.
        mSize = list.size();
    }

    /**
     * Only cards bound after this call pass the listener to their inner adapter, so it should be
     * set before binding.
     */
    public void setOnItemClickListener( HotSearchHomeListsInnerAdapter.OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;

    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        HomeItemHotsearchListsBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.home_item_hotsearch_lists,parent,false);
        MyViewHolder viewHolder = new MyViewHolder(itemBinding);
        return viewHolder;
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        // mPosition is written just before bindData runs, so bindData sees the position of the
        // card it is binding.
        this.mPosition = position;
        holder.bindData(mDataList.get(position));
    }

    protected class MyViewHolder extends BaseBindViewHolder<HotSearchHomeListsBean> {

        private HomeItemHotsearchListsBinding binding;

        public MyViewHolder(HomeItemHotsearchListsBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

        @Override
        public void bindData(final HotSearchHomeListsBean data) {

            // With more than one list, narrow the cards so the next one peeks in
            if (mSize > 1){
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rlBackground.getLayoutParams();
                layoutParams.width = AppUiUtils.dip2Px(mContext,293);
                binding.rlBackground.setLayoutParams(layoutParams);

                RelativeLayout.LayoutParams layoutParamsOne = (RelativeLayout.LayoutParams) binding.ll.getLayoutParams();
                layoutParamsOne.width = AppUiUtils.dip2Px(mContext,293);
                binding.ll.setLayoutParams(layoutParamsOne);
            }

            // Only the last card shows llIsvisible. For example, with three lists, position 2
            // shows it and positions 0 and 1 hide it, which also resets recycled holders.
            if (mPosition == mDataList.size() - 1) {
                binding.llIsvisible.setVisibility(View.VISIBLE);
            } else {
                binding.llIsvisible.setVisibility(View.GONE);
            }

            binding.hotsearchTitle.setText(data.getClassify_name());


            List<HotSearchHomeListsBean.HotSearchBean> hotSearchList = data.getHot_search();
            // A card with a null or empty hot-search list skips the inner setup entirely.
            if (hotSearchList != null && hotSearchList.size() > 0){
                // Each bind that has searches builds a fresh layout manager and a fresh inner
                // adapter from this card's list.
                RecyclerViewHelper.getInstance().initLinerLayout(mContext, RecyclerViewHelper.VERTICAL,binding.hotSearchListsInnerRecyclerView);
                HotSearchHomeListsInnerAdapter hotSearchListsAdapter = new HotSearchHomeListsInnerAdapter(mContext,hotSearchList);
                if (onItemClickListener != null) {
                    hotSearchListsAdapter.setListener(onItemClickListener);
                }
                binding.hotSearchListsInnerRecyclerView.setAdapter(hotSearchListsAdapter);
            }
        }
    }
}
