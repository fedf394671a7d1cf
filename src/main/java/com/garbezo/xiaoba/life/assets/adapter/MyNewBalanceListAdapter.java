/*
 * Binds balance records to list rows, showing a date when the item is flagged for it, the time,
 * the content, a balance formatted by formatBalanceKeep2 and an optional remark. notifyAdapterData
 * swaps in a new list after construction. Taps are routed at click time by the record's
 * transaction type to a withdraw result page, a transfer detail page or the shared detail page.
 * Unlike the other micro-coin adapters here, row creation applies no AutoSize density change.
 */
package com.garbezo.xiaoba.life.assets.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.bean.RecordListBean;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class MyNewBalanceListAdapter extends BaseQuickAdapter<RecordListBean.RecordList, MyNewBalanceListAdapter.MyViewHolder> {
    private List<RecordListBean.RecordList> mData;

    public  MyNewBalanceListAdapter(List<RecordListBean.RecordList> data) {
        super(R.layout.assets_item_my_balance_list,data);
        this.mData = data;
    }
    /**
     * Stores the given list in this class's own field and in the base adapter, which draws the
     * rows from it, then redraws all rows.
     */
    public void notifyAdapterData(List<RecordListBean.RecordList> data) {
        this.mData = data;
        setNewData(data);
    }

    /**
     * Looks up the six row views once per holder so each bind writes to cached references.
     */
    protected class MyViewHolder extends BaseViewHolder {
        TextView tv_date;//日期
        TextView tv_type;//类型
        TextView tv_time;//时间
        TextView tv_money;//金额
        TextView tv_status;//状态
        TextView tv_remark;//备注
        public MyViewHolder(View view) {
            super(view);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            tv_type = (TextView) view.findViewById(R.id.tv_type);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_money = (TextView) view.findViewById(R.id.tv_money);
            tv_status = (TextView) view.findViewById(R.id.tv_status);
            tv_remark = (TextView) view.findViewById(R.id.tv_remark);
        }
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Delegates unchanged, so rows inflate at the activity's current density.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(MyViewHolder helper, final RecordListBean.RecordList item) {
        // Both branches set visibility because rows are recycled; GONE drops the date from layout.
        if(item.getShowDate()){
            helper.tv_date.setVisibility(View.VISIBLE);
            helper.tv_date.setText(item.getDate());
        }
        else{
            helper.tv_date.setVisibility(View.GONE);
        }
        helper.tv_time.setText(item.getTime());
        helper.tv_type.setText(item.getContent());
        helper.tv_money.setText(StringUtils.formatBalanceKeep2(item.getBalance()));
        // The status view is always visible here and repeats the content text also shown in the
        // type view.
        helper.tv_status.setText(item.getContent());
        // A null or empty remark hides the remark view.
        if(!TextUtils.isEmpty(item.getRemark())){
            helper.tv_remark.setVisibility(View.VISIBLE);
            helper.tv_remark.setText(item.getRemark());
        }else{
            helper.tv_remark.setVisibility(View.GONE);
        }
        // The route is decided when the row is tapped, from the item captured at bind time.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Transaction types 21 and 22 open the withdraw result with the related order
               // passed as "ordersn"; a record of type 22, for example, lands there rather than on
               // the shared detail page.
               if(item.getTransactionType()==21||item.getTransactionType()==22){
                   Bundle bundle=new Bundle();
                   bundle.putString("ordersn",item.getRelationOrder());
                   bundle.putString("title","余额详情");
                   // mContext is cast to Activity, so the list must live inside an Activity.
                   UIRouterUtils.openRouterUri((Activity) mContext, "xblife://assets/new/balance/withdraw/result", bundle);
               }else if(item.getTransactionType()==3||item.getTransactionType()==4){
                   Bundle bundle=new Bundle();
                   bundle.putInt("id",item.getId());
                   UIRouterUtils.openRouterUri((Activity) mContext, "xblife://assets/new/balance/transfer/detail", bundle);
               }else{
                   // Every other type opens the shared detail route with type 1 and only the id,
                   // unlike types 0 and 2, which carry the full record as JSON.
                   Bundle bundle=new Bundle();
                   bundle.putString("title","余额详情");
                   bundle.putInt("id",item.getId());
                   bundle.putInt("type",1);
                   UIRouterUtils.openRouterUri((Activity) mContext, "xblife://assets/microcoin/detail", bundle);
               }
            }
        });

    }

}
