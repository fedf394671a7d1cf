/*
 * Shows recommended-goods cards. Each card has an image, a title, a price split at the decimal
 * point, a credit return and an optional coupon label, and tapping it opens the goods detail page.
 * onCreateVH always builds a HorizontalViewHolder. So the untyped bindData call in onBindVH
 * reaches HorizontalViewHolder.bindData with a ThreeMallGoodsDetailBean.
 */
package com.garbezo.xiaoba.life.threemall.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.component.bean.ThreeMallGoodsDetailBean;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemGoodsDetailRecommendBinding;
import com.garbezo.xiaoba.life.threemall.utils.ThreeMallJumpUtils;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

/**
 * @Description 为你推荐
 */
public class ThreeMallGoodsDetailRecommendAdapter extends BaseBindingAdapter<ThreeMallGoodsDetailBean,BaseBindViewHolder> {

    public ThreeMallGoodsDetailRecommendAdapter(Context mContext, List<ThreeMallGoodsDetailBean> mDataList) {
        super(mContext, mDataList);
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ThreeMallItemGoodsDetailRecommendBinding mAdapter = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.three_mall_item_goods_detail_recommend, parent, false);
        // This is the only holder type created, whatever viewType is.
        return new HorizontalViewHolder(mAdapter);
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, int position) {
        // The holder is raw-typed here, and the call is resolved to HorizontalViewHolder's typed
        // bindData.
        holder.bindData(mDataList.get(position));
    }

    protected class HorizontalViewHolder extends BaseBindViewHolder<ThreeMallGoodsDetailBean> {

        private ThreeMallItemGoodsDetailRecommendBinding binding;

        public HorizontalViewHolder(ThreeMallItemGoodsDetailRecommendBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        @Override
        public void bindData(ThreeMallGoodsDetailBean data) {
            // mContext is cast to Activity, so the adapter must be built with an Activity context
            // or a tap throws ClassCastException. The listener captures this bind's goods_id,
            // short_name and search_id.
            itemView.setOnClickListener(v -> {
                ThreeMallJumpUtils.jumpToGoodsDetail((Activity) mContext,data.getGoods_id(),data.getShort_name(),data.getSearch_id());
            });
            GlideImageUtils.getInstance().showImage(mContext, binding.ivPic,data.getGoods_img(),300);
            binding.tvGoodsName.setText(data.getGoods_title());

            // The integer part comes from the raw goods_money. The fraction comes from the value
            // after formatBalanceKeep2, so the two views read different strings.
            binding.tvPriceBefore.setText(StringUtils.getPriceBeforeDot(data.getGoods_money()));
            binding.tvPriceAfter.setText(StringUtils.getPriceAfterDot(StringUtils.formatBalanceKeep2(data.getGoods_money())));
            binding.tvReturnIntegral.setText(StringUtils.formatBalanceKeep2(data.getReturn_credits()));

            String coupon_amount = data.getCoupon_amount();
            // The label shows only for a non-empty amount that parses to nonzero, so "5" shows
            // "5元券" and "0" or "0.00" hides it. A non-numeric string makes parseDouble throw
            // NumberFormatException. INVISIBLE hides the label but keeps its space in the layout.
            if (!TextUtils.isEmpty(coupon_amount) && Double.parseDouble(coupon_amount) != 0) {
                binding.tvCouponAmount.setText(coupon_amount + "元券");
                binding.tvCouponAmount.setVisibility(View.VISIBLE);
            }else {
                binding.tvCouponAmount.setVisibility(View.INVISIBLE);
            }
        }

    }

}
