package com.garbezo.xiaoba.life.component.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.LogUtils;
import com.garbezo.xiaoba.life.component.bean.RecommendGoodsListBean;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.componentservice.R;
import com.garbezo.xiaoba.life.componentservice.databinding.CommonItemRecommendGoodsBinding;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendGoodsListAdapter extends BaseBindingAdapter<RecommendGoodsListBean.DataBean.GoodsBean, RecommendGoodsListAdapter.MyViewHolder> {


    public RecommendGoodsListAdapter(Context context, List<RecommendGoodsListBean.DataBean.GoodsBean> list) {
        super(context, list);
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        CommonItemRecommendGoodsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.common_item_recommend_goods, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        // position comes from RecyclerView and must fall within mDataList.
        holder.bindData(mDataList.get(position));

    }

    public void itemClick(String id) {
        MyRouterUtils.openGoodsDetail(mContext, "1", id);
        Map<String, Object> map = new HashMap<>();
        map.put("Integral_commodity", "GoodsListAdapter");
        // This uses the same event key and payload as GoodsListAdapter.itemClick, so clicks from
        // both adapters are counted under one event.
        MobclickAgent.onEventObject(mContext, "Integral_commodity", map);
    }

    public void shopMallClick(RecommendGoodsListBean.DataBean.GoodsBean data) {


        LogUtils.e("点击:" + data);
        // When MyCommonUtils reports a fast repeat click, nothing is opened.
        if (MyCommonUtils.isFastDoubleClick()) {
            return;
        }

        Bundle bundle = new Bundle();
        // goods_type is fixed to "0" here, unlike the "1" that itemClick passes; goods_id also
        // goes through notNullStr.
        bundle.putString("goods_type", StringUtils.notNullStr("0"));
        bundle.putString("goods_id", StringUtils.notNullStr(data.getGoods_id()));
        // mContext must be an Activity, or this cast throws ClassCastException.
        UIRouterUtils.openRouterUri((Activity) mContext,"xblife://home/goods_detail", bundle);
    }

    protected class MyViewHolder extends BaseBindViewHolder<RecommendGoodsListBean.DataBean.GoodsBean> {
        private CommonItemRecommendGoodsBinding binding;

        public MyViewHolder(CommonItemRecommendGoodsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(RecommendGoodsListBean.DataBean.GoodsBean data) {

            binding.setGoodsBean(data);
            binding.setRecommendGoodsListAdapter(RecommendGoodsListAdapter.this);

            // An empty min price skips the call, leaving both money views as they were last bound.
            if (!TextUtils.isEmpty(data.getMin_price())) {
                try {
                    // setDoubleValue writes the price into the two money views; a
                    // NumberFormatException is printed and swallowed.
                    StringUtils.setDoubleValue(data.getMin_price(), binding.tvBeforePointsMoney, binding.tvAfterPointsMoney, false);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
            // Every branch sets visibility explicitly so a recycled holder never keeps the label
            // from an earlier item; null stats and a volume of 0 or less both hide it.
            if (data.getStats() != null) {
                if (data.getStats().getSales_volume() > 0) {
                    // The volume is turned into a string and passed through formatToWan before it
                    // fills the %s.
                    binding.tvNumberPay.setText(String.format("%s人付款", StringUtils.formatToWan(String.valueOf(data.getStats().getSales_volume()))));
                    binding.tvNumberPay.setVisibility(View.VISIBLE);
                } else {
                    binding.tvNumberPay.setVisibility(View.GONE);
                }
            } else {
                binding.tvNumberPay.setVisibility(View.GONE);

            }
            binding.ivIcon.setImageURI(data.getThumb());
            binding.tvTitle.setText(data.getName());


        }
    }
}
