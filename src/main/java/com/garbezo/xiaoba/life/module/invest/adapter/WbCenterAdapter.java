/*
 * Shows balance record rows from CreditHistoryBean items in the item_wb_center layout, each with a
 * remark, a signed amount and a time. A single isShouRu flag, fixed in the constructor, sets the
 * sign and colour of every row's amount in bindDataToView. MyViewHolder finds the row's text views
 * once per holder.
 */
package com.garbezo.xiaoba.life.module.invest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;
import com.garbezo.xiaoba.life.module.invest.bean.CreditHistoryBean;
import com.garbezo.xiaoba.life.utils.StringUtils;

import java.util.List;

public class WbCenterAdapter extends RecyclerViewAdapter<CreditHistoryBean, WbCenterAdapter.MyViewHolder> {

    private Context mContext;
    private boolean isShouRu = true;//true 代表 收入 false 代表 支出

    /**
     * Hands the base adapter a null click listener, which createViewHolder then passes on to each
     * MyViewHolder.
     */
    public WbCenterAdapter(boolean isShouRu, List<CreditHistoryBean> datas, Context context) {
        super(datas, null);
        this.isShouRu = isShouRu;
        mContext = context;
    }

    public boolean isShouRu() {
        return isShouRu;
    }

    @Override
    protected MyViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        View v1 = LayoutInflater.from(context).inflate(R.layout.item_wb_center, parent, false);
        return new MyViewHolder(v1, itemClickListener);
    }

    @Override
    protected void bindDataToView(MyViewHolder holder, CreditHistoryBean item) {
        holder.tvName.setText(item.getRemark());
        // With isShouRu true and credits 12 the amount reads +12 in e6212f; with false it reads
        // -12 in text_eb921e.
        String str = isShouRu ? "+%s" : "-%s";
        holder.tvNumber.setText(StringUtils.formatLocale(str, item.getCredits()));
        if (isShouRu) {
            holder.tvNumber.setTextColor(mContext.getResources().getColor(R.color.e6212f));
        } else {
            holder.tvNumber.setTextColor(mContext.getResources().getColor(R.color.text_eb921e));
        }
        holder.tvTime.setText(item.getCreatetime());
    }

    public static class MyViewHolder extends RecyclerViewHolder {

        TextView tvName;
        TextView tvNumber;
        TextView tvTime, tv_order_number;

        /**
         * Uses the same view ids as the credit history row for name, amount and time, and also
         * looks up tv_order_number.
         */
        MyViewHolder(View itemView, final OnItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            tvName = (TextView) itemView.findViewById(R.id.invest_credit_history_name);//行为
            tvNumber = (TextView) itemView.findViewById(R.id.invest_credit_history_number);//数量
            tvTime = (TextView) itemView.findViewById(R.id.invest_credit_history_time);//时间
            tv_order_number = (TextView) itemView.findViewById(R.id.tv_order_number);//积分订单编号
        }
    }
}
