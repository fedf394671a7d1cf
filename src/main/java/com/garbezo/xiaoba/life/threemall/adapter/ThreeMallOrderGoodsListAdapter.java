/*
 * Shows the goods of one order, one row each, with image, title, price and quantity. The presale
 * flag given to the constructor applies to every row and shows or hides a presell badge on each.
 * Only goods of type 5 open the goods detail page when tapped; every other row has its click
 * listener cleared.
 */
package com.garbezo.xiaoba.life.threemall.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.beans.ThreeMallOrderBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemOrderGoodsListBinding;
import com.garbezo.xiaoba.life.threemall.utils.ThreeMallJumpUtils;
import com.garbezo.xiaoba.life.toolkit.FrescoUtils;

import java.util.List;

public class ThreeMallOrderGoodsListAdapter extends
        BaseBindingAdapter<ThreeMallOrderBean.ThreeMallOrderInfo.OrderGoods, BaseBindViewHolder> {

    /**
     * Only the value 1 shows the badge; any other value hides it.
     */
    private int isPreSale;//是否是定金预售 0-否 1-是

    public ThreeMallOrderGoodsListAdapter(Context context, List<ThreeMallOrderBean.ThreeMallOrderInfo.OrderGoods> list, int isPreSale) {
        super(context, list);
        this.isPreSale = isPreSale;
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ThreeMallItemOrderGoodsListBinding bindItem = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.three_mall_item_order_goods_list, parent, false);
        return new HorizontalViewHolder(bindItem);
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    protected class HorizontalViewHolder extends BaseBindViewHolder<ThreeMallOrderBean.ThreeMallOrderInfo.OrderGoods> {

        private ThreeMallItemOrderGoodsListBinding binding;

        public HorizontalViewHolder(ThreeMallItemOrderGoodsListBinding bindItem) {
            super(bindItem.getRoot());
            binding = bindItem;
        }

        @Override
        public void bindData(final ThreeMallOrderBean.ThreeMallOrderInfo.OrderGoods data) {
            if (isPreSale == 1) {
                binding.tvPresell.setVisibility(View.VISIBLE);
            } else {
                binding.tvPresell.setVisibility(View.GONE);
            }
            if (data.getGoods_type() == 5) {
                // The search id is passed as an empty string; mContext is cast to Activity, so the
                // adapter needs an Activity context.
                itemView.setOnClickListener(v -> ThreeMallJumpUtils.jumpToGoodsDetail((Activity) mContext, data.getGoods_id(), data.getShort_name(), ""));
            } else {
                // Holders are reused, so without clearing, a recycled row could still open the
                // detail page of the item it showed before.
                itemView.setOnClickListener(null);
            }
            FrescoUtils.showBasicPic(data.getGoods_img(), binding.ivPic);
            binding.tvGoodsName.setText(data.getGoods_title());
            // The money and count values are shown as given, after the "¥" and "x" prefixes; e.g.
            // price 19.9 and count 2 show "¥19.9" and "x2".
            binding.tvGoodsPrice.setText("¥" + data.getGoods_money());
            binding.tvGoodsNum.setText("x" + data.getGoods_num());
        }
    }
}
