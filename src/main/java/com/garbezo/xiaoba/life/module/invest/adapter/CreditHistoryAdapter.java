/*
 * Shows credit history records as list rows, each with a remark, a signed amount and a creation
 * time. The constructor fixes whether the whole list is income or expense. bindDataToView reads
 * that flag for every row to choose the amount's sign and colour. createViewHolder inflates the
 * row layout, and MyViewHolder looks up its three text views once.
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

/**
 * 积分记录
 */
public class CreditHistoryAdapter extends RecyclerViewAdapter<CreditHistoryBean, CreditHistoryAdapter.MyViewHolder> {

    private Context mContext;
    private boolean isJifen = true;//true 代表 积分 false 代表 萧巴
    private boolean isShouRu = true;//true 代表 收入 false 代表 支出

    /**
     * Hands the base adapter a null click listener, which createViewHolder then passes on to each
     * MyViewHolder. isJifen and isShouRu are set only here, since the class has no setter for
     * them.
     */
    public CreditHistoryAdapter(boolean isJifen, boolean isShouRu, List<CreditHistoryBean> datas, Context context) {
        super(datas, null);
        this.isJifen = isJifen;
        this.isShouRu = isShouRu;
        mContext = context;
    }


    public boolean isJifen() {
        return isJifen;
    }

    public boolean isShouRu() {
        return isShouRu;
    }

    @Override
    protected MyViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        // The row is inflated with attachToRoot false so that RecyclerView can attach it to the
        // parent itself.
        View v1 = LayoutInflater.from(context).inflate(R.layout.item_invest_credit_history, parent, false);
        return new MyViewHolder(v1, itemClickListener);
    }

    @Override
    protected void bindDataToView(MyViewHolder holder, CreditHistoryBean item) {
        holder.tvName.setText(item.getRemark());
        // The same flag drives both sign and colour: with isShouRu true and credits 50 the row
        // reads +50 in e6212f, and with false it reads -50 in text_eb921e.
        String str = isShouRu ? "+%s" : "-%s";
        holder.tvNumber.setText(StringUtils.formatLocale(str, item.getCredits()));
        if (isShouRu) {
            holder.tvNumber.setTextColor(mContext.getResources().getColor(R.color.e6212f));
        } else {
            holder.tvNumber.setTextColor(mContext.getResources().getColor(R.color.text_eb921e));
        }
        holder.tvTime.setText(item.getCreatetime());
    }

    /**
     * Holds the row's name, amount and time views, found once when the holder is made so that
     * binding does not search the layout again.
     */
    public static class MyViewHolder extends RecyclerViewHolder {

        TextView tvName;
        TextView tvNumber;
        TextView tvTime;

        MyViewHolder(View itemView, final OnItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            tvName = (TextView) itemView.findViewById(R.id.invest_credit_history_name);
            tvNumber = (TextView) itemView.findViewById(R.id.invest_credit_history_number);
            tvTime = (TextView) itemView.findViewById(R.id.invest_credit_history_time);//时间

        }
    }
}
