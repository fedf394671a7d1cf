/*
 * Lists an order's goods, each as a picture and a title, inside the pending-credit order row. It
 * keeps its own list field next to the list handed to the base class. setList can swap that field
 * and redraw with notifyDataSetChanged. getItemCount and onBindVH read only this field, and a null
 * list gives zero rows.
 */
package com.garbezo.xiaoba.life.threemall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.beans.ThreeMallOrderBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemGoodsForTheAccountBinding;
import com.garbezo.xiaoba.life.toolkit.FrescoUtils;

import java.util.List;

public class ThreeMallForTheAccountOrderGoodsAdapter extends BaseBindingAdapter<ThreeMallOrderBean.ThreeMallOrderInfo.OrderGoods, ThreeMallForTheAccountOrderGoodsAdapter.MyViewHolder> {
    /**
     * After setList runs, the rows come from this field even though the constructor's list went to
     * the base class.
     */
    private List<ThreeMallOrderBean.ThreeMallOrderInfo.OrderGoods> list;

    public ThreeMallForTheAccountOrderGoodsAdapter(Context mContext, List<ThreeMallOrderBean.ThreeMallOrderInfo.OrderGoods> mDataList) {
        super(mContext, mDataList);
        this.list = mDataList;
    }

    /**
     * This replaces every row and redraws the whole list. Passing null empties the list.
     */
    public void setList(List<ThreeMallOrderBean.ThreeMallOrderInfo.OrderGoods> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Because a null list returns 0 here, onBindVH is never called while the list is null.
        return list == null ? 0 : list.size();
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ThreeMallItemGoodsForTheAccountBinding mRankingAdapter = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.three_mall_item_goods_for_the_account, parent, false);
        return new MyViewHolder(mRankingAdapter);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        // Rows come from the list field, which starts as the list passed to the constructor.
        holder.bindData(list.get(position));
    }

    protected class MyViewHolder extends BaseBindViewHolder<ThreeMallOrderBean.ThreeMallOrderInfo.OrderGoods> {

        private ThreeMallItemGoodsForTheAccountBinding binding;


        public MyViewHolder(ThreeMallItemGoodsForTheAccountBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(ThreeMallOrderBean.ThreeMallOrderInfo.OrderGoods data) {
            // The picture is loaded from the goods_img value through FrescoUtils.
            FrescoUtils.showBasicPic(data.getGoods_img(), binding.ivPic);
            binding.tvGoodsName.setText(data.getGoods_title());

        }

    }

}
