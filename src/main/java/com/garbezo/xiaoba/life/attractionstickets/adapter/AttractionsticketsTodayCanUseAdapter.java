/*
 * Lists orders usable today, showing the ticket's image, scenic spot name, ticket name, travel
 * time and ticket count, with a bottom divider only under the last row. Every row reads ticket
 * details through getOrder_ticket(), so each entry must carry a non-null ticket object. Tapping a
 * row builds a Bundle holding the order number and opens the order-details route through
 * UIRouterUtils. No listener is involved in that tap.
 */
package com.garbezo.xiaoba.life.attractionstickets.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.beans.OrderNearBean;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsTodayCanUseRcItemBinding;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;

import java.util.List;

/**
 * 当天可用适配器
 *
 */

public class AttractionsticketsTodayCanUseAdapter extends BaseBindingAdapter<OrderNearBean.DataBean.ListBean,
        AttractionsticketsTodayCanUseAdapter.MyViewHolder> {

    private ManageItemClickListener listener;

    public AttractionsticketsTodayCanUseAdapter(Context context, List<OrderNearBean.DataBean.ListBean> list) {
        super(context, list);
    }

    public void setListener(ManageItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        AttractionsticketsTodayCanUseRcItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.attractionstickets_today_can_use_rc_item, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    public interface ManageItemClickListener {
        void onItemClick(String orderSn);
    }

    /**
     * 自定义ViewHolder
     */
    protected class MyViewHolder extends BaseBindViewHolder<OrderNearBean.DataBean.ListBean> {
        private AttractionsticketsTodayCanUseRcItemBinding binding;

        public MyViewHolder(AttractionsticketsTodayCanUseRcItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(final OrderNearBean.DataBean.ListBean data) {
            // The bottom divider shows only under the last row: with two orders, position 0 hides
            // it and position 1 shows it. Both branches set visibility because holders are reused.
            if (getLayoutPosition() == mDataList.size() - 1) {
                binding.rlSpiltLineBottom.setVisibility(View.VISIBLE);
            } else {
                binding.rlSpiltLineBottom.setVisibility(View.GONE);
            }

            GlideImageUtils.getInstance().showRadiusImageAndSetErrorImg(mContext, binding.ivIcon,
                    data.getOrder_ticket().getImg(), 6, R.mipmap.attractions_tickets_empty_pic);
            binding.tvScenicSpotName.setText(data.getOrder_ticket().getScenic_name());
            binding.tvTicketName.setText(data.getOrder_ticket().getTicket_name());
            // Labels are built by concatenation, so a ticket count of 2 displays as 共2张.
            binding.tvDepartTime.setText("出行时间：" + data.getDepart_time());
            binding.tvTicketNumber.setText("共" + data.getOrder_ticket().getNum() + "张");

            binding.llWholeItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The order number is passed under the key order_sn, and the receiving screen
                    // must read that same key.
                    bundle.putString("order_sn", data.getOrder_sn());
                    // mContext is cast to BaseActivity here, so the adapter must be built with a
                    // BaseActivity context or the tap throws ClassCastException.
                    UIRouterUtils.openRouterUri((BaseActivity)mContext, "xblife://attractionstickets/order/details", bundle);
                }
            });
        }
    }
}
