/*
 * Binds a mixed list of recommended items to three row layouts, chosen by each item's own type
 * value: a goods card, a single-area ad card, and an area card that holds a nested goods list.
 * getItemViewType reads the type from the constructor's list, onCreateVH maps that value to a
 * layout and holder, and onBindVH hands the item at the position to that holder's bindData. Type
 * values other than the two ad constants fall back to the goods card. Every holder casts the
 * adapter's mContext to Activity for navigation, so the adapter must be built with an Activity
 * context.
 */
package com.garbezo.xiaoba.life.threemall.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.beans.GuessLikeBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemHomeBottomAd1Binding;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemHomeBottomAd2Binding;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemHomeBottomGoodsBinding;
import com.garbezo.xiaoba.life.threemall.utils.ThreeMallJumpUtils;
import com.garbezo.xiaoba.life.toolkit.CornerTransform;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class ThreeMallBottomGoodsAdapter extends BaseBindingAdapter<GuessLikeBean.GuessLikeList.GuessLikeInfo, BaseBindViewHolder> {
    /**
     * The list given to the constructor, kept so getItemViewType can read each row's type.
     */
    private List<GuessLikeBean.GuessLikeList.GuessLikeInfo> mList;
    /**
     * These are compared with GuessLikeInfo.getType(); TYPE_NORMAL and any value not listed here
     * get the goods card.
     */
    public static final int TYPE_NORMAL = -1;
    public static final int TYPE_AD1 = 1;
    public static final int TYPE_AD2 = 2;

    @Override
    public int getItemViewType(int position) {
        // The size check covers positions beyond mList, which get the base class's view type
        // instead of an out-of-bounds read.
        if (null != mList && mList.size() > position) {
            return mList.get(position).getType();
        } else {
            return super.getItemViewType(position);
        }
    }

    public ThreeMallBottomGoodsAdapter(Context context, List<GuessLikeBean.GuessLikeList.GuessLikeInfo> list) {
        super(context, list);
        mList = list;
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        // Example: an item whose getType() returns 2 reaches the TYPE_AD2 branch and gets the
        // nested-list area card, while a value such as 0 or 7 reaches the final branch and is
        // shown as a plain goods card.
        if (viewType == TYPE_NORMAL) {
            ThreeMallItemHomeBottomGoodsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.three_mall_item_home_bottom_goods, parent, false);
            return new MyNormalViewHolder(binding);
        } else if (viewType == TYPE_AD1) {
            ThreeMallItemHomeBottomAd1Binding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.three_mall_item_home_bottom_ad1, parent, false);
            return new MyAdView1Holder(binding);
        } else if (viewType == TYPE_AD2) {
            ThreeMallItemHomeBottomAd2Binding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.three_mall_item_home_bottom_ad2, parent, false);
            return new MyAdView2Holder(binding);
        } else {
            ThreeMallItemHomeBottomGoodsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.three_mall_item_home_bottom_goods, parent, false);
            return new MyNormalViewHolder(binding);
        }
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, int position) {
        // The holder created for this row's view type decides how the item is drawn; each holder
        // reads the fields of GuessLikeInfo it needs.
        holder.bindData(mDataList.get(position));
    }

    /**
     * Goods card with an image, title, coupon badge, bought marker, returned credits, split price,
     * monthly sales and a platform icon with its labelled original price.
     */
    protected class MyNormalViewHolder extends BaseBindViewHolder<GuessLikeBean.GuessLikeList.GuessLikeInfo> {
        private ThreeMallItemHomeBottomGoodsBinding binding;
        private RequestOptions options;

        public MyNormalViewHolder(ThreeMallItemHomeBottomGoodsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(final GuessLikeBean.GuessLikeList.GuessLikeInfo data) {
            // A new listener is set on every bind with the data of that bind, so a recycled view
            // opens the item it last showed; the Activity cast throws ClassCastException if
            // mContext is not an Activity.
            itemView.setOnClickListener(view -> {
                ThreeMallJumpUtils.jumpToGoodsDetail((Activity) mContext, data.getGoods_id(), data.getShort_name(), data.getSearch_id());
            });
            GlideImageUtils.getInstance().showImage(mContext, binding.ivPic, data.getGoods_img(), 300);
            binding.tvGoodsName.setText(data.getGoods_title());
            String coupon_amount = data.getCoupon_amount();
            // The badge shows only for a non-empty amount whose numeric value is nonzero: "5"
            // becomes "5元券", while "0" or "0.00" parse to 0 and hide it.
            if (!TextUtils.isEmpty(coupon_amount) && Double.parseDouble(coupon_amount) != 0) {
                binding.tvCouponAmount.setVisibility(View.VISIBLE);
                binding.tvCouponAmount.setText(coupon_amount + "元券");
            } else {
                binding.tvCouponAmount.setVisibility(View.GONE);
            }
            // Any has_buy value other than 1 hides the bought marker.
            if (data.getHas_buy() == 1) {
                binding.tvHasBuy.setVisibility(View.VISIBLE);
            } else {
                binding.tvHasBuy.setVisibility(View.GONE);
            }
            // Credits and price both pass through formatBalanceKeep2, but only the fractional part
            // is taken from the formatted price; the integer part comes from the raw goods_money.
            binding.tvReturnIntegral.setText(StringUtils.formatBalanceKeep2(data.getReturn_credits()));
            binding.tvPriceBefore.setText(StringUtils.getPriceBeforeDot(data.getGoods_money()));
            binding.tvPriceAfter.setText(StringUtils.getPriceAfterDot(StringUtils.formatBalanceKeep2(data.getGoods_money())));
            // Sales are hidden when the value is empty or exactly the string "0"; a value such as
            // "120" shows as "月销 120".
            if (TextUtils.isEmpty(data.getVolume()) || "0".equals(data.getVolume())) {
                binding.tvVolume.setVisibility(View.GONE);
            } else {
                binding.tvVolume.setVisibility(View.VISIBLE);
                binding.tvVolume.setText("月销 " + data.getVolume());
            }
            // This is the icon used when goods_type is outside 1 to 6. For such a type,
            // tvPriceOriginal is cleared.
            int iconResId = R.mipmap.three_mall_goods_icon_taobao;
            //商品类型  1-淘宝 2-天猫 3-京东 4-拼多多 5-唯品会 6-抖音
            int goods_type = data.getGoods_type();
            // Each branch sets both the icon and the price text, so every bind overwrites what a
            // recycled view showed; for example, goods_type 3 gives the jingdong icon and "京东价"
            // followed by the formatted original price.
            if (goods_type == 1) {
                iconResId = R.mipmap.three_mall_goods_icon_taobao;
                binding.tvPriceOriginal.setText("淘宝价" + StringUtils.formatBalanceKeep2(data.getGoods_original_money()));
            } else if (goods_type == 2) {
                iconResId = R.mipmap.three_mall_goods_icon_tianmao;
                binding.tvPriceOriginal.setText("天猫价" + StringUtils.formatBalanceKeep2(data.getGoods_original_money()));
            } else if (goods_type == 3) {
                iconResId = R.mipmap.three_mall_goods_icon_jingdong;
                binding.tvPriceOriginal.setText("京东价" + StringUtils.formatBalanceKeep2(data.getGoods_original_money()));
            } else if (goods_type == 4) {
                iconResId = R.mipmap.three_mall_goods_icon_pinduoduo;
                binding.tvPriceOriginal.setText("拼多多" + StringUtils.formatBalanceKeep2(data.getGoods_original_money()));
            } else if (goods_type == 5) {
                iconResId = R.mipmap.three_mall_goods_icon_weipinhui;
                binding.tvPriceOriginal.setText("唯品会" + StringUtils.formatBalanceKeep2(data.getGoods_original_money()));
            } else if (goods_type == 6) {
                iconResId = R.mipmap.three_mall_goods_icon_douyin;
                binding.tvPriceOriginal.setText("抖音" + StringUtils.formatBalanceKeep2(data.getGoods_original_money()));
            } else {
                binding.tvPriceOriginal.setText("");
            }
            // Set once after the chain so that one call covers every branch, including the
            // fallback.
            binding.ivIcon.setImageResource(iconResId);
        }
    }

    /**
     * Single-area ad card with an image, titles, goods name and split price; a click opens the
     * area's activity page.
     */
    protected class MyAdView1Holder extends BaseBindViewHolder<GuessLikeBean.GuessLikeList.GuessLikeInfo> {
        private ThreeMallItemHomeBottomAd1Binding binding;
        private RequestOptions options;

        public MyAdView1Holder(ThreeMallItemHomeBottomAd1Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Builds Glide options with an 8dp CornerTransform, no animation, no memory caching
            // and a 300x300 target; ConvertUtils.dp2px turns the 8dp into pixels for the current
            // screen density.
            CornerTransform transformation = new CornerTransform(mContext, ConvertUtils.dp2px(8));
            transformation.setExceptCorner(false, false, true, true);
            options = new RequestOptions()
                    .dontAnimate()
                    .skipMemoryCache(true)
                    .override(300, 300)
                    .transform(transformation);
        }

        @Override
        public void bindData(final GuessLikeBean.GuessLikeList.GuessLikeInfo data) {
            GuessLikeBean.GuessLikeList.GuessLikeInfo.TypeObject type_object = data.getType_object();
            // A null type_object clears this row's image, texts and click listener.
            if (type_object != null) {
                // Rounds only the top corners, with radius 8, through GlideImageUtils.
                GlideImageUtils.getInstance().showRadiusImageTopOnly(mContext, binding.ivPic, type_object.getGoods_img(), 8);
                binding.tvAreaTitle.setText(type_object.getArea_title());
                binding.tvAreaSubtitle.setText(type_object.getDescription());
                binding.tvGoodsName.setText(type_object.getGoods_title());
                binding.tvPriceBefore.setText(StringUtils.getPriceBeforeDot(type_object.getGoods_money()));
                binding.tvPriceAfter.setText(StringUtils.getPriceAfterDot(type_object.getGoods_money()));
                // Opens the activity_page route, passing the area's id and title as area_id and
                // area_name.
                itemView.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("area_id", type_object.getArea_id());
                    bundle.putString("area_name", type_object.getArea_title());
                    UIRouterUtils.openRouterUri((Activity) mContext, "xblife://threemall/three/mall/activity_page", bundle);
                });
            } else {
                // Clearing through Glide cancels any pending load, so an image from an earlier
                // bind does not land on this recycled row.
                Glide.with(mContext).clear(binding.ivPic);
                binding.tvAreaTitle.setText("");
                binding.tvAreaSubtitle.setText("");
                binding.tvGoodsName.setText("");
                binding.tvPriceBefore.setText("");
                binding.tvPriceAfter.setText("");
                itemView.setOnClickListener(null);
            }
        }
    }

    /**
     * Area card with a title, a subtitle and a vertical nested list of the area's goods.
     */
    protected class MyAdView2Holder extends BaseBindViewHolder<GuessLikeBean.GuessLikeList.GuessLikeInfo> {
        private ThreeMallItemHomeBottomAd2Binding binding;

        public MyAdView2Holder(ThreeMallItemHomeBottomAd2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(final GuessLikeBean.GuessLikeList.GuessLikeInfo data) {
            GuessLikeBean.GuessLikeList.GuessLikeInfo.TypeObject type_object = data.getType_object();
            if (type_object != null) {
                binding.tvTitle.setText(type_object.getArea_title());
                binding.tvSubtitle.setText(type_object.getDescription());
                List<GuessLikeBean.GuessLikeList.GuessLikeInfo.TypeObject.Ad2> list = type_object.getData();
                // A new adapter and layout manager are attached on each bind, so the nested list
                // always reflects this row's type_object.getData() along with the area's id and
                // title.
                ThreeMallAd2GoodsListAdapter adapter = new ThreeMallAd2GoodsListAdapter(mContext, list, type_object.getArea_id(), type_object.getArea_title());
                RecyclerViewHelper.getInstance().initLinerLayout(mContext, RecyclerViewHelper.VERTICAL, binding.recyclerView);
                binding.recyclerView.setAdapter(adapter);
                // Turning off nested scrolling lets scroll gestures go to the outer list instead
                // of the inner list scrolling on its own.
                binding.recyclerView.setNestedScrollingEnabled(false);
                // The card itself opens the same activity_page route as MyAdView1Holder, with the
                // same area_id and area_name keys.
                itemView.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("area_id", type_object.getArea_id());
                    bundle.putString("area_name", type_object.getArea_title());
                    UIRouterUtils.openRouterUri((Activity) mContext, "xblife://threemall/three/mall/activity_page", bundle);
                });
            } else {
                binding.tvTitle.setText("");
                binding.tvSubtitle.setText("");
                // Removing the adapter empties the nested list, so a recycled row shows no goods
                // from its previous item.
                binding.recyclerView.setAdapter(null);
                itemView.setOnClickListener(null);
            }
        }
    }
}
