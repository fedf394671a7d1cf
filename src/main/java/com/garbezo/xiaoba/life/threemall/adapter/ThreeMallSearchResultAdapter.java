/*
 * Binds a list of ThreeMallGoodsDetailBean goods into one of two item layouts, chosen once per
 * adapter by the style passed to the constructor and returned as the view type for every position.
 * onCreateVH inflates the horizontal or the vertical binding and wraps it in the matching holder.
 * onBindVH hands the bean at that position to the holder's bindData. Both holders fill image,
 * title, coupon badge, bought flag, credits, split price, monthly sales and a platform icon with
 * an original-price label picked by goods type, and a tap opens the goods detail screen.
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
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemSearchResultHorizontalBinding;
import com.garbezo.xiaoba.life.threemall.utils.ThreeMallJumpUtils;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

/**
 * 特卖搜索结果列表adapter
 */
public class ThreeMallSearchResultAdapter extends BaseBindingAdapter<ThreeMallGoodsDetailBean, BaseBindViewHolder> {

    /**
     * Values for adapterStyle; onCreateVH picks the horizontal layout only for TYPE_HORIZONTAL and
     * uses the vertical one for any other value.
     */
    public static final int TYPE_HORIZONTAL = 0;
    public static final int TYPE_VERTICAL = 1;
    /**
     * Fixed for the adapter's lifetime, so one list never mixes the two layouts.
     */
    private int mAdapterStyle;

    public ThreeMallSearchResultAdapter(Context context, List<ThreeMallGoodsDetailBean> dataList, int adapterStyle) {
        super(context, dataList);
        mAdapterStyle = adapterStyle;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same value for every position, so RecyclerView only ever creates one kind of
        // holder per adapter.
        return mAdapterStyle;
    }


    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        // Only an exact match with TYPE_HORIZONTAL takes this branch; TYPE_VERTICAL and any
        // unknown style share the home bottom goods layout.
        if (viewType == TYPE_HORIZONTAL) {
            ThreeMallItemSearchResultHorizontalBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.three_mall_item_search_result_horizontal,
                    parent, false);
            return new HorizontalViewHolder(binding);
        } else {
            ThreeMallItemHomeBottomGoodsBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.three_mall_item_home_bottom_goods,
                    parent, false);
            return new VerticalViewHolder(binding);
        }
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, int position) {
        // Holders are recycled, so bindData sets visibility in both branches of each condition; a
        // reused row then drops a coupon, bought or sales badge left over from an earlier item.
        holder.bindData(mDataList.get(position));
    }

    /**
     * Row for the horizontal search result layout; the main image is rounded on all corners with
     * radius 8.
     */
    protected class HorizontalViewHolder extends BaseBindViewHolder<ThreeMallGoodsDetailBean> {
        private ThreeMallItemSearchResultHorizontalBinding binding;

        public HorizontalViewHolder(ThreeMallItemSearchResultHorizontalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(final ThreeMallGoodsDetailBean data) {
            // The listener is set again on each bind so it captures the current bean; mContext is
            // cast to Activity, so the adapter must be built with an Activity context.
            itemView.setOnClickListener(view -> ThreeMallJumpUtils.jumpToGoodsDetail((Activity) mContext, data
                            .getGoods_id(),
                    data.getShort_name(), data.getSearch_id()));

            //商品主图
            GlideImageUtils.getInstance().showRadiusImage(mContext, binding.ivPic, data.getGoods_img(), 8);

            //商品标题
            binding.tvGoodsName.setText(data.getGoods_title());

            //优惠券
            String coupon_amount = data.getCoupon_amount();
            // The badge shows only for a non-empty amount whose parsed value is not zero: "5"
            // shows "5元券", while "0" and "0.00" both hide it because the test is on the parsed
            // double.
            if (!TextUtils.isEmpty(coupon_amount) && Double.parseDouble(coupon_amount) != 0f) {
                binding.tvCouponAmount.setVisibility(View.VISIBLE);
                binding.tvCouponAmount.setText(coupon_amount + "元券");
            } else {
                binding.tvCouponAmount.setVisibility(View.GONE);
            }

            //已买
            if (data.getHas_buy() == 1) {
                // Only has_buy equal to 1 shows the bought marker; 0 or any other value hides it.
                binding.tvHasBuy.setVisibility(View.VISIBLE);
            } else {
                binding.tvHasBuy.setVisibility(View.GONE);
            }

            //返积分
            binding.tvReturnIntegral.setText(data.getReturn_credits());

            //到手价
            binding.tvPriceBefore.setText(StringUtils.getPriceBeforeDot(data.getGoods_money()));
            // The price is split at the decimal point into two text views; here raw goods_money is
            // split, whereas the vertical row formats it to two decimals before taking the
            // fractional part.
            binding.tvPriceAfter.setText(StringUtils.getPriceAfterDot(data.getGoods_money()));

            //月销量
            if (!TextUtils.isEmpty(data.getVolume()) && !"0".equals(data.getVolume())) {
                // Hidden for an empty volume and for the exact string "0"; any other value is
                // shown, e.g. "120" becomes "月销 120".
                binding.tvVolume.setVisibility(View.VISIBLE);
                binding.tvVolume.setText("月销 " + data.getVolume());
            } else {
                binding.tvVolume.setVisibility(View.GONE);
            }

            //淘宝价/天猫价/京东价/拼多多价 ...
            int resId = R.mipmap.three_mall_goods_icon_taobao;
            // The icon starts as the first platform's; goods types 1 to 6 each set an icon and an
            // original-price label, and any other type keeps that default icon and leaves
            // tvPriceOriginal untouched.
            int goods_type = data.getGoods_type();
            if (goods_type == 1) {
                //淘宝
                resId = R.mipmap.three_mall_goods_icon_taobao;
                binding.tvPriceOriginal.setText("淘宝价" + StringUtils.formatBalanceKeep2(data
                        .getGoods_original_money()));
            } else if (goods_type == 2) {
                //天猫
                resId = R.mipmap.three_mall_goods_icon_tianmao;
                binding.tvPriceOriginal.setText("天猫价" + StringUtils.formatBalanceKeep2(data
                        .getGoods_original_money()));
            } else if (goods_type == 3) {
                //京东
                resId = R.mipmap.three_mall_goods_icon_jingdong;
                binding.tvPriceOriginal.setText("京东价" + StringUtils.formatBalanceKeep2(data
                        .getGoods_original_money()));
            } else if (goods_type == 4) {
                //拼多多
                resId = R.mipmap.three_mall_goods_icon_pinduoduo;
                binding.tvPriceOriginal.setText("拼多多" + StringUtils.formatBalanceKeep2
                        (data.getGoods_original_money()));
            } else if (goods_type == 5) {
                //唯品会
                resId = R.mipmap.three_mall_goods_icon_weipinhui;
                binding.tvPriceOriginal.setText("唯品会" + StringUtils.formatBalanceKeep2
                        (data.getGoods_original_money()));
            } else if (goods_type == 6) {
                //抖音
                resId = R.mipmap.three_mall_goods_icon_douyin;
                binding.tvPriceOriginal.setText("抖音" + StringUtils.formatBalanceKeep2
                        (data.getGoods_original_money()));
            }
            // Set after the chain so an icon is applied even when no branch matched.
            binding.ivIcon.setImageResource(resId);
        }
    }

    /**
     * Row for the vertical layout shared with the home bottom goods list; the image is rounded on
     * its top corners only, and returned credits go through formatBalanceKeep2 here, whereas the
     * horizontal row shows them raw.
     */
    protected class VerticalViewHolder extends BaseBindViewHolder<ThreeMallGoodsDetailBean> {
        private ThreeMallItemHomeBottomGoodsBinding binding;

        public VerticalViewHolder(ThreeMallItemHomeBottomGoodsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(final ThreeMallGoodsDetailBean data) {
            // Same tap handling as the horizontal row, with the same need for an Activity context.
            itemView.setOnClickListener(view -> ThreeMallJumpUtils.jumpToGoodsDetail((Activity) mContext, data
                            .getGoods_id(),
                    data.getShort_name(), data.getSearch_id()));

            //商品主图
            GlideImageUtils.getInstance().showRadiusImageTopOnly(mContext, binding.ivPic, data.getGoods_img(), 8);

            //商品标题
            binding.tvGoodsName.setText(data.getGoods_title());

            //优惠券
            String coupon_amount = data.getCoupon_amount();
            // Same coupon rule as the horizontal row: hidden when empty or numerically zero.
            if (!TextUtils.isEmpty(coupon_amount) && Double.parseDouble(coupon_amount) != 0f) {
                binding.tvCouponAmount.setVisibility(View.VISIBLE);
                binding.tvCouponAmount.setText(coupon_amount + "元券");
            } else {
                binding.tvCouponAmount.setVisibility(View.GONE);
            }

            //已买
            if (data.getHas_buy() == 1) {
                binding.tvHasBuy.setVisibility(View.VISIBLE);
            } else {
                binding.tvHasBuy.setVisibility(View.GONE);
            }

            //返积分
            binding.tvReturnIntegral.setText(StringUtils.formatBalanceKeep2(data.getReturn_credits()));

            //到手价
            binding.tvPriceBefore.setText(StringUtils.getPriceBeforeDot(data.getGoods_money()));
            // goods_money is formatted to two decimals before the part after the dot is taken,
            // while the integer part above comes from the raw value.
            binding.tvPriceAfter.setText(StringUtils.getPriceAfterDot(StringUtils.formatBalanceKeep2(data
                    .getGoods_money())));

            //月销量
            if (!TextUtils.isEmpty(data.getVolume()) && !"0".equals(data.getVolume())) {
                binding.tvVolume.setVisibility(View.VISIBLE);
                binding.tvVolume.setText("月销 " + data.getVolume());
            } else {
                binding.tvVolume.setVisibility(View.GONE);
            }

            //淘宝价/天猫价/京东价/拼多多价 ...
            int resId = R.mipmap.three_mall_goods_icon_taobao;
            // Same goods type mapping as the horizontal row; both chains need the same change when
            // a platform is added.
            int goods_type = data.getGoods_type();
            if (goods_type == 1) {
                //淘宝
                resId = R.mipmap.three_mall_goods_icon_taobao;
                binding.tvPriceOriginal.setText("淘宝价" + StringUtils.formatBalanceKeep2(data
                        .getGoods_original_money()));
            } else if (goods_type == 2) {
                //天猫
                resId = R.mipmap.three_mall_goods_icon_tianmao;
                binding.tvPriceOriginal.setText("天猫价" + StringUtils.formatBalanceKeep2(data
                        .getGoods_original_money()));
            } else if (goods_type == 3) {
                //京东
                resId = R.mipmap.three_mall_goods_icon_jingdong;
                binding.tvPriceOriginal.setText("京东价" + StringUtils.formatBalanceKeep2(data
                        .getGoods_original_money()));
            } else if (goods_type == 4) {
                //拼多多
                resId = R.mipmap.three_mall_goods_icon_pinduoduo;
                binding.tvPriceOriginal.setText("拼多多" + StringUtils.formatBalanceKeep2
                        (data.getGoods_original_money()));
            } else if (goods_type == 5) {
                //唯品会
                resId = R.mipmap.three_mall_goods_icon_weipinhui;
                binding.tvPriceOriginal.setText("唯品会" + StringUtils.formatBalanceKeep2
                        (data.getGoods_original_money()));
            } else if (goods_type == 6) {
                //抖音
                resId = R.mipmap.three_mall_goods_icon_douyin;
                binding.tvPriceOriginal.setText("抖音" + StringUtils.formatBalanceKeep2
                        (data.getGoods_original_money()));
            }
            binding.ivIcon.setImageResource(resId);
        }
    }
}
