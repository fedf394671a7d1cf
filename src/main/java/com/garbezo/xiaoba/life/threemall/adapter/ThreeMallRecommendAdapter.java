/*
 * Binds recommended-goods cards, each showing image, title, coupon, bought badge, return credits,
 * split price, monthly sales, and a platform icon with an original-price label. onBindVH passes
 * the item at each position to HorizontalViewHolder.bindData, which does all formatting and
 * wiring. Tapping a card opens its goods detail, passing the item's search id along with goods id
 * and short name.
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
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemHomeBottomGoodsBinding;
import com.garbezo.xiaoba.life.threemall.utils.ThreeMallJumpUtils;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class ThreeMallRecommendAdapter extends BaseBindingAdapter<ThreeMallGoodsDetailBean, BaseBindViewHolder> {

    public ThreeMallRecommendAdapter(Context context, List<ThreeMallGoodsDetailBean> dataSet) {
        super(context, dataSet);
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ThreeMallItemHomeBottomGoodsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.three_mall_item_home_bottom_goods, parent, false);
        return new HorizontalViewHolder(binding);
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, int position) {
        ThreeMallGoodsDetailBean threeMallGoodsDetailBean = mDataList.get(position);
        holder.bindData(threeMallGoodsDetailBean);
    }

    protected class HorizontalViewHolder extends BaseBindViewHolder<ThreeMallGoodsDetailBean> {
        private ThreeMallItemHomeBottomGoodsBinding binding;

        public HorizontalViewHolder(ThreeMallItemHomeBottomGoodsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(ThreeMallGoodsDetailBean data) {

            itemView.setOnClickListener(v -> {
                ThreeMallJumpUtils.jumpToGoodsDetail((Activity) mContext,
                        data.getGoods_id(),data.getShort_name(),data.getSearch_id());
            });

            GlideImageUtils.getInstance().showImage(mContext, binding.ivPic, data.getGoods_img(), 300);
            binding.tvGoodsName.setText(data.getGoods_title());

            String coupon_amount = data.getCoupon_amount();

            // Shows the coupon only when the text is non-empty and parses to a nonzero number, so
            // "0" and "0.00" both hide it. Text that is not a number makes parseDouble throw
            // NumberFormatException.
            if (!TextUtils.isEmpty(coupon_amount) && Double.parseDouble(coupon_amount) != 0) {
                binding.tvCouponAmount.setVisibility(View.VISIBLE);
                binding.tvCouponAmount.setText(coupon_amount + "元券");
            } else {
                binding.tvCouponAmount.setVisibility(View.GONE);
            }

            // Only the value 1 shows the already-bought badge; any other value hides it.
            if (data.getHas_buy() == 1) {
                binding.tvHasBuy.setVisibility(View.VISIBLE);
            } else {
                binding.tvHasBuy.setVisibility(View.GONE);
            }

            binding.tvReturnIntegral.setText(data.getReturn_credits());
            // StringUtils splits the goods price into the parts before and after the decimal
            // point, and each part goes to its own view.
            binding.tvPriceBefore.setText(StringUtils.getPriceBeforeDot(data.getGoods_money()));
            binding.tvPriceAfter.setText(StringUtils.getPriceAfterDot(data.getGoods_money()));

            //月销为空或为0时隐藏月销
            if (TextUtils.isEmpty(data.getVolume()) || "0".equals(data.getVolume())) {
                // The check compares strings, so only exactly "0" hides the count; "0.0" would
                // still show as monthly sales.
                binding.tvVolume.setVisibility(View.GONE);
            } else {
                binding.tvVolume.setVisibility(View.VISIBLE);
                binding.tvVolume.setText("月销 " + data.getVolume());
            }

            int goods_type = data.getGoods_type();
            // This icon stays for goods_type values outside 1 to 6, and those values set no
            // original-price text. Unlike the order list, type 2 has its own icon and label here.
            int resId = R.mipmap.three_mall_goods_icon_taobao;
            if (goods_type == 1) {//淘宝

                resId = R.mipmap.three_mall_goods_icon_taobao;
                binding.tvPriceOriginal.setText("淘宝价" + StringUtils.formatBalanceKeep2(data.getGoods_original_money()));
            } else if (goods_type == 2) {//天猫

                resId = R.mipmap.three_mall_goods_icon_tianmao;
                binding.tvPriceOriginal.setText("天猫价" + StringUtils.formatBalanceKeep2(data.getGoods_original_money()));
            } else if (goods_type == 3) {//京东

                resId = R.mipmap.three_mall_goods_icon_jingdong;
                binding.tvPriceOriginal.setText("京东价" + StringUtils.formatBalanceKeep2(data.getGoods_original_money()));
            } else if (goods_type == 4) {//拼多多

                resId = R.mipmap.three_mall_goods_icon_pinduoduo;
                binding.tvPriceOriginal.setText("拼多多" + StringUtils.formatBalanceKeep2(data.getGoods_original_money()));
            } else if (goods_type == 5) {//唯品会

                resId = R.mipmap.three_mall_goods_icon_weipinhui;
                binding.tvPriceOriginal.setText("唯品会" + StringUtils.formatBalanceKeep2(data.getGoods_original_money()));
            } else if (goods_type == 6) {//抖音

                resId = R.mipmap.three_mall_goods_icon_douyin;
                binding.tvPriceOriginal.setText("抖音" + StringUtils.formatBalanceKeep2(data.getGoods_original_money()));
            }

            binding.ivIcon.setImageResource(resId);
        }
    }

}
