/*
 * Binds store notice rows with a title picked from the item's type, the formatted creation time,
 * the body text and a thumbnail loaded from the item's thumb. Holders are created once and rebound
 * as rows are reused, so the title and time are cleared before being set.
 */
package com.garbezo.xiaoba.life.module.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;
import com.garbezo.xiaoba.life.module.message.bean.StoreListBean;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.widget.RoundImageView;

import java.util.List;

public class StoreListAdapter extends RecyclerViewAdapter<StoreListBean, StoreListAdapter.MyViewHolder> {

    public StoreListAdapter(List<StoreListBean> data) {
        super(data, null);
    }

    @Override
    protected MyViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        // The row is inflated with the parent for layout params but not attached, leaving
        // attachment to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_store_message, parent, false);
        return new MyViewHolder(view, itemClickListener);
    }

    @Override
    protected void bindDataToView(MyViewHolder holder, StoreListBean item) {
        // The title is cleared before the switch so an unknown or empty type does not keep the
        // title this holder showed before.
        holder.tv_assets_state.setText("");
        if (!TextUtils.isEmpty(item.getType())) {
            // Only "1" to "4" map to a title: order, earnings, payment received and withdrawal.
            // Any other type leaves the title empty.
            switch (item.getType()) {
                case "1":
                    holder.tv_assets_state.setText("订单通知");
                    break;

                case "2":
                    holder.tv_assets_state.setText("收益通知");
                    break;

                case "3":
                    holder.tv_assets_state.setText("收款通知");
                    break;

                case "4":
                    holder.tv_assets_state.setText("提现通知");
                    break;

            }
        }

        // An empty time or body leaves that field empty.
        holder.tv_time.setText("");
        if (!TextUtils.isEmpty(item.getCreatetime())) {
            holder.tv_time.setText(DateTimeUtils.stampToDate(item.getCreatetime()));
        }

        StringUtils.setNotNullText(holder.tv_money_change_detail, item.getBody());
        // Unlike the time and title, the thumbnail is loaded on every bind with no empty check, so
        // the thumb value goes to NetImageUtils as it is.
        NetImageUtils.loadGoodsImage(item.getThumb(), holder.iv_assets_icon);
    }

    public class MyViewHolder extends RecyclerViewHolder {

        private TextView tv_time;
        private TextView tv_assets_state;
        private TextView tv_money_change_detail;
        private RoundImageView iv_assets_icon;
        LinearLayout ll_item;

        /**
         * The row's views are resolved once by id here, and every bind reads these fields.
         */
        public MyViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_assets_state = (TextView) itemView.findViewById(R.id.tv_assets_state);
            tv_money_change_detail = (TextView) itemView.findViewById(R.id.tv_money_change_detail);
            iv_assets_icon = (RoundImageView) itemView.findViewById(R.id.iv_assets_icon);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }
}
