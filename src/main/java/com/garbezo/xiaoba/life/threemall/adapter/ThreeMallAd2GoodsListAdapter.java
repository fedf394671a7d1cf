/*
 * Binds each advertised goods row with its image, title and price, and sends any tap on a row to
 * the area activity page. The area id and name come from the constructor and are identical for
 * every row, so the target does not depend on which item was tapped.
 */
package com.garbezo.xiaoba.life.threemall.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.beans.GuessLikeBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemAd2GoodsBinding;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class ThreeMallAd2GoodsListAdapter extends BaseBindingAdapter<
        GuessLikeBean.GuessLikeList.GuessLikeInfo.TypeObject.Ad2,
        ThreeMallAd2GoodsListAdapter.MyViewHolder> {

    /**
     * Passed unchanged in the routing bundle under the keys area_id and area_name.
     */
    private String areaId;
    private String areaName;
    public ThreeMallAd2GoodsListAdapter(Context context, List<GuessLikeBean.GuessLikeList.GuessLikeInfo.TypeObject.Ad2> list, String areaId, String areaName) {
        super(context, list);
        this.areaId = areaId;
        this.areaName = areaName;
    }

    @Override
    public ThreeMallAd2GoodsListAdapter.MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ThreeMallItemAd2GoodsBinding binding = ((ThreeMallItemAd2GoodsBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.three_mall_item_ad2_goods, parent, false));
        return new ThreeMallAd2GoodsListAdapter.MyViewHolder(binding);
    }

    @Override
    public void onBindVH(ThreeMallAd2GoodsListAdapter.MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    protected class MyViewHolder extends BaseBindViewHolder<GuessLikeBean.GuessLikeList.GuessLikeInfo.TypeObject.Ad2> {
        private ThreeMallItemAd2GoodsBinding binding;
        public MyViewHolder(ThreeMallItemAd2GoodsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Every bind resets the click listener, image, title and price, so a recycled view keeps
         * no data from its previous row.
         */
        @Override
        public void bindData(final GuessLikeBean.GuessLikeList.GuessLikeInfo.TypeObject.Ad2 bean) {
            // mContext must be an Activity, because it is cast to one for the router call.
            itemView.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("area_id", areaId);
                bundle.putString("area_name", areaName);
                UIRouterUtils.openRouterUri(((Activity) mContext), "xblife://threemall/three/mall/activity_page", bundle);
            });
            // The image is loaded through Glide with a corner radius of 8.
            GlideImageUtils.getInstance().showRadiusImage(mContext, binding.ivPic, bean.getGoods_img(),8);
            binding.tvGoodsName.setText(bean.getGoods_title());
            // The money value is formatted by formatBalanceKeep2 and shown after a ¥ sign.
            binding.tvPrice.setText("¥"+ StringUtils.formatBalanceKeep2(bean.getGoods_money()));
        }
    }
}
