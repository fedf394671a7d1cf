/*
 * Binds lucky bag goods into tiles that show an image, a title, a coupon and a price split into
 * two parts. Tapping a tile hands the goods id, short name and search id to
 * ThreeMallJumpUtils.jumpToGoodsDetail.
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
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemLuckyGoodsBinding;
import com.garbezo.xiaoba.life.threemall.utils.ThreeMallJumpUtils;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

/**
 * 幸运袋：商品列表适配器
 *
 */

public class LuckyBagGoodsListAdapter extends BaseBindingAdapter<ThreeMallGoodsDetailBean, LuckyBagGoodsListAdapter.MyViewHolder> {

    public LuckyBagGoodsListAdapter(Context mContext, List<ThreeMallGoodsDetailBean> mDataList) {
        super(mContext, mDataList);
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ThreeMallItemLuckyGoodsBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.three_mall_item_lucky_goods, parent, false);
        return new MyViewHolder(itemBinding);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    protected class MyViewHolder extends BaseBindViewHolder<ThreeMallGoodsDetailBean> {

        private ThreeMallItemLuckyGoodsBinding binding;

        public MyViewHolder(ThreeMallItemLuckyGoodsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(final ThreeMallGoodsDetailBean data) {
            // 商品点击事件
            itemView.setOnClickListener(v -> ThreeMallJumpUtils.jumpToGoodsDetail((Activity) mContext, data.getGoods_id(), data.getShort_name(), data.getSearch_id()));
            // 商品图片
            GlideImageUtils.getInstance().showRadiusImage(mContext, binding.ivPic, data.getGoods_img(), 4);
            // 商品名字
            binding.tvGoodsName.setText(data.getGoods_title());
            // 优惠券金额
            String coupon_amount = data.getCoupon_amount();
            // An empty or null amount, or one that parses to zero such as "0.00", hides the
            // coupon, and a non-numeric amount makes parseDouble throw. Otherwise, e.g. for "5",
            // the view shows "5元券".
            if (TextUtils.isEmpty(coupon_amount) || Double.parseDouble(coupon_amount) == 0) {
                binding.tvCouponAmount.setVisibility(View.GONE);
            } else {
                // Visibility is set in both branches, so a recycled tile hidden for a zero coupon
                // reappears when its new item has one.
                binding.tvCouponAmount.setVisibility(View.VISIBLE);
                binding.tvCouponAmount.setText(coupon_amount + "元券");
            }
            // Both price views come from the same goods_money value through the two StringUtils
            // helpers.
            binding.tvPriceBefore.setText(StringUtils.getPriceBeforeDot(data.getGoods_money()));
            binding.tvPriceAfter.setText(StringUtils.getPriceAfterDot(data.getGoods_money()));
        }
    }
}
