/*
 * Fills each row with a MoneyListBean's formatted creation time and its body text. The base
 * adapter creates holders once and rebinds them as rows are reused.
 */
package com.garbezo.xiaoba.life.module.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;
import com.garbezo.xiaoba.life.module.message.bean.MoneyListBean;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;

import java.util.List;

/**
 * 个人中心订单
 */

public class MoneyOrderAdapter extends RecyclerViewAdapter<MoneyListBean, MoneyOrderAdapter.MyViewHolder> {

    public MoneyOrderAdapter(List<MoneyListBean> data) {
        super(data, null);
    }

    @Override
    protected MyViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_message, parent, false);
        return new MyViewHolder(view, itemClickListener);
    }

    @Override
    protected void bindDataToView(MyViewHolder holder, final MoneyListBean item) {

        // An empty time leaves the time empty.
        holder.tv_time.setText("");
        if (!TextUtils.isEmpty(item.getCreatetime())) {
            holder.tv_time.setText(DateTimeUtils.stampToDate(item.getCreatetime()));
        }
        // The body is set directly; a null body shows as empty text, since TextView treats null as
        // an empty string.
        holder.tv_order_content.setText(item.getBody());
    }

    public class MyViewHolder extends RecyclerViewHolder {
        /**
         * Both views are found once in the constructor and reused on every bind.
         */
        TextView tv_time, tv_order_content;

        public MyViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_order_content = (TextView) itemView.findViewById(R.id.tv_order_content);
        }
    }
}
