/*
 * Binds one viewed goods item inside a date group. It shows an image, a title, a platform icon
 * chosen from goods_type, the return credits and the price split at the decimal point. Tapping the
 * row opens the goods detail page through ThreeMallJumpUtils. The icon choice starts from a
 * default, so every bind sets an icon.
 */
package com.garbezo.xiaoba.life.threemall.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.beans.FootprintBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemMyBrowsingHistoryChildGoodsBinding;
import com.garbezo.xiaoba.life.threemall.utils.ThreeMallJumpUtils;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class ThreeMallMyBrowsingHistoryChildGoodsAdapter extends BaseBindingAdapter<FootprintBean.FootprintInfo, ThreeMallMyBrowsingHistoryChildGoodsAdapter.MyViewHolder> {

    public ThreeMallMyBrowsingHistoryChildGoodsAdapter(Context mContext, List<FootprintBean.FootprintInfo> mDataList) {
        super(mContext, mDataList);
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ThreeMallItemMyBrowsingHistoryChildGoodsBinding mRankingAdapter = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.three_mall_item_my_browsing_history_child_goods, parent, false);
        return new MyViewHolder(mRankingAdapter);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        // The row comes from the date group's list that was passed in by the parent adapter.
        holder.bindData(mDataList.get(position));
    }

    public void itemClick() {
    }

    protected class MyViewHolder extends BaseBindViewHolder<FootprintBean.FootprintInfo> {

        private ThreeMallItemMyBrowsingHistoryChildGoodsBinding binding;

        public MyViewHolder(ThreeMallItemMyBrowsingHistoryChildGoodsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(FootprintBean.FootprintInfo data) {
            GlideImageUtils.getInstance().showRadiusImage(mContext, binding.ivPic, data.getGoods_img(), 8);
            binding.tvTitle.setText(data.getGoods_title());

            int goods_type = data.getGoods_type();
            //类型 1:淘宝 2:天猫 3:京东 4:拼多多 5:唯品会 6:抖音
            int pic = R.mipmap.three_mall_goods_icon_taobao;
            // pic starts as the type-1 icon, so any goods_type outside 1–6 shows that icon. Unlike
            // the order adapter, type 2 has its own icon here.
            if (goods_type == 1) {
                pic = R.mipmap.three_mall_goods_icon_taobao;
            } else if (goods_type == 2) {
                pic = R.mipmap.three_mall_goods_icon_tianmao;
            } else if (goods_type == 3) {
                pic = R.mipmap.three_mall_goods_icon_jingdong;
            } else if (goods_type == 4) {
                pic = R.mipmap.three_mall_goods_icon_pinduoduo;
            } else if (goods_type == 5) {
                pic = R.mipmap.three_mall_goods_icon_weipinhui;
            } else if (goods_type == 6) {
                pic = R.mipmap.three_mall_goods_icon_douyin;
            }
            // The icon is set on every bind, so a recycled holder never keeps the previous item's
            // icon.
            binding.ivIcon.setImageResource(pic);
            // The return credits go through formatBalanceKeep2 before display, unlike the raw
            // credits split in the credit-record list.
            binding.tvReturnIntegral.setText(StringUtils.formatBalanceKeep2(data.getReturn_credits()));
            // The integer part comes from the raw goods_money, while the fraction below is taken
            // after formatBalanceKeep2, the same split the recommendation cards use.
            binding.tvPriceBefore.setText(StringUtils.getPriceBeforeDot(data.getGoods_money()));
            binding.tvPriceAfter.setText(StringUtils.getPriceAfterDot(StringUtils.formatBalanceKeep2(data.getGoods_money())));

            // mContext must be an Activity or the cast throws ClassCastException on tap. The
            // lambda captures this bind's item, so a recycled row opens the goods it shows now.
            itemView.setOnClickListener(v -> {
                ThreeMallJumpUtils.jumpToGoodsDetail((Activity) mContext,data.getGoods_id(),data.getShort_name(),data.getSearch_id());
            });
        }

    }
}
