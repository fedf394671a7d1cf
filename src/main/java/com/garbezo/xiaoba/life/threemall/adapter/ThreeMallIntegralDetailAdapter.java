/*
 * Lists credit records. Each row has a platform logo chosen by goods_type, the goods title, the
 * creation time and the return credits split into the parts before and after the decimal point.
 * Rows are read from the base class's mDataList by position, and the adapter keeps no state of its
 * own. itemClick has an empty body.
 */
package com.garbezo.xiaoba.life.threemall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.beans.ThreeMallIntegralListBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemIntegralDetailBinding;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class ThreeMallIntegralDetailAdapter extends BaseBindingAdapter<ThreeMallIntegralListBean.ThreeMallIntegralListInfo, ThreeMallIntegralDetailAdapter.MyViewHolder> {

    public ThreeMallIntegralDetailAdapter(Context mContext, List<ThreeMallIntegralListBean.ThreeMallIntegralListInfo> mDataList) {
        super(mContext, mDataList);
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ThreeMallItemIntegralDetailBinding mRankingAdapter = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.three_mall_item_integral_detail, parent, false);
        return new MyViewHolder(mRankingAdapter);
    }

    @Override
    public void onBindVH(ThreeMallIntegralDetailAdapter.MyViewHolder holder, int position) {
        // The row comes from the base class's mDataList at the position RecyclerView asks for.
        holder.bindData(mDataList.get(position));
    }

    /**
     * The body is empty, so calling this has no effect.
     */
    public void itemClick() {
    }

    protected class MyViewHolder extends BaseBindViewHolder<ThreeMallIntegralListBean.ThreeMallIntegralListInfo> {

        private ThreeMallItemIntegralDetailBinding binding;

        public MyViewHolder(ThreeMallItemIntegralDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(ThreeMallIntegralListBean.ThreeMallIntegralListInfo data) {
            int goods_type = data.getGoods_type();
            // Types 1 and 2 map to the same logo. For any other value no image is set, so a
            // recycled holder keeps the previous row's logo.
            if (goods_type == 1) {
                //淘宝
                binding.ivPic.setImageResource(R.mipmap.three_mall_logo_taobao);
            } else if (goods_type == 2) {
                //天猫
                binding.ivPic.setImageResource(R.mipmap.three_mall_logo_taobao);
            } else if (goods_type == 3) {
                //京东
                binding.ivPic.setImageResource(R.mipmap.three_mall_logo_jingdong);
            } else if (goods_type == 4) {
                //拼多多
                binding.ivPic.setImageResource(R.mipmap.three_mall_logo_pinduoduo);
            } else if (goods_type == 5) {
                //唯品会
                binding.ivPic.setImageResource(R.mipmap.three_mall_logo_weipinhui);
            } else if (goods_type == 6) {
                //抖音
                binding.ivPic.setImageResource(R.mipmap.three_mall_logo_douyin);
            }

            binding.tvTitle.setText(data.getGoods_title());
            binding.tvTime.setText(data.getCreated_at());
            // Both parts are cut from the same raw return_credits string. The price views in the
            // other adapters, by contrast, format the value before taking the fraction.
            binding.tvIntegralBefore.setText(StringUtils.getPriceBeforeDot(data.getReturn_credits()));
            binding.tvIntegralAfter.setText(StringUtils.getPriceAfterDot(data.getReturn_credits()));
        }
    }

}
