/*
 * Shows income entries as list rows with a picture, a title, a share count and a formatted daily
 * credit value. createViewHolder inflates the row layout and wraps it in MyViewHolder.
 * bindDataToView then fills that holder's views from one IncomeListBean. The click listener given
 * to either constructor goes to the base adapter and is passed on to every holder.
 */
package com.garbezo.xiaoba.life.module.invest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;
import com.garbezo.xiaoba.life.module.invest.bean.IncomeListBean;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;

import java.util.List;

/**
 * 收益
 */
public class IncomeAdapter extends RecyclerViewAdapter<IncomeListBean, IncomeAdapter.MyViewHolder> {


    /**
     * Gives no data list here and leaves the list to the base adapter's one-argument constructor.
     */
    public IncomeAdapter(OnItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    public IncomeAdapter(List<IncomeListBean> datas, OnItemClickListener itemClickListener) {
        super(datas, itemClickListener);
    }

    @Override
    protected MyViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        View v1 = LayoutInflater.from(context).inflate(R.layout.item_invest_income, parent, false);
        return new MyViewHolder(v1, itemClickListener);
    }

    @Override
    protected void bindDataToView(MyViewHolder holder, IncomeListBean item) {
        // The image address from the bean is loaded straight into the row's picture view on every
        // bind, so a reused holder gets the new item's picture.
        NetImageUtils.loadSimpleImage(item.getImages(), holder.ivPicture);
        holder.tvName.setText(item.getTitle());
        // Appends the share unit to the total, so a total of 10 shows as 10股.
        holder.tvTotal.setText(StringUtils.formatLocale("%s股", item.getTotal()));
        // getDaycredit2 is first formatted by StringUtils.formatBalanceKeep4, and the plain %s
        // pattern then only routes that string through formatLocale.
        holder.tvPrice.setText(StringUtils.formatLocale("%s", StringUtils.formatBalanceKeep4(item.getDaycredit2())));
    }

    static class MyViewHolder extends RecyclerViewHolder {

        ImageView ivPicture;
        TextView tvName;
        TextView tvTotal;
        TextView tvPrice;

        MyViewHolder(View itemView, final OnItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ivPicture = (ImageView) itemView.findViewById(R.id.item_income_picture);//图片
            tvName = (TextView) itemView.findViewById(R.id.item_income_name);//名称
            tvTotal = (TextView) itemView.findViewById(R.id.item_income_total);//股数
            tvPrice = (TextView) itemView.findViewById(R.id.item_income_price);

        }
    }
}
