/*
 * Shows balance transactions as rows and opens a detail screen when a row is tapped. Each row has
 * an optional date heading, time, description, amount, type name and optional remark. The date
 * heading appears only on items flagged by getShowDate, so grouping under dates is decided by
 * whoever builds the list. A tap routes by transaction type to one of three router URIs, passing
 * in a Bundle the identifiers each target reads.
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
import com.garbezo.xiaoba.life.assets.bean.AssetsNumberBean;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class MyBalanceListAdapter
        extends BaseQuickAdapter<AssetsNumberBean.AssetsNumberInfo, MyBalanceListAdapter.MyViewHolder> {

    private List<AssetsNumberBean.AssetsNumberInfo> mData;

    public MyBalanceListAdapter(List<AssetsNumberBean.AssetsNumberInfo> data) {
        super(R.layout.assets_item_my_balance_list, data);
        mData = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only delegates to the library, which builds the MyViewHolder subclass named in the type
        // parameter.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(MyViewHolder helper, final AssetsNumberBean.AssetsNumberInfo item) {
        // Both visibility states are set because rows are recycled.
        if (item.getShowDate()) {
            helper.tv_date.setVisibility(View.VISIBLE);
            helper.tv_date.setText(item.getDate());
        } else {
            helper.tv_date.setVisibility(View.GONE);
        }
        helper.tv_time.setText(item.getTime());
        helper.tv_type.setText(item.getContent());
        // The amount goes through formatBalance2, and no sign is added here.
        helper.tv_money.setText(StringUtils.formatBalance2(item.getBalance()));
        helper.tv_status.setText(item.getTransactionTypeName());
        // The remark row collapses when the remark is null or empty.
        if (!TextUtils.isEmpty(item.getRemark())) {
            helper.tv_remark.setVisibility(View.VISIBLE);
            helper.tv_remark.setText(item.getRemark());
        } else {
            helper.tv_remark.setVisibility(View.GONE);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 21 and 22 open the withdrawal result screen keyed by the related order
                // number. Types 3 and 4 open the transfer detail keyed by item id. Every other
                // type opens the generic detail screen with the id and type 1.
                if (item.getTransactionType() == 21 || item.getTransactionType() == 22) {//提现
                    Bundle bundle = new Bundle();
                    bundle.putString("ordersn", item.getRelationOrder());
                    bundle.putString("title", "余额详情");
                    // The cast requires the adapter's context to be an Activity.
                    UIRouterUtils.openRouterUri((Activity) mContext, "xblife://assets/balance/withdraw/result", bundle);
                } else if (item.getTransactionType() == 3 || item.getTransactionType() == 4) {//转账
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", item.getId());
                    UIRouterUtils.openRouterUri((Activity) mContext, "xblife://assets/balance/transfer/detail", bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "余额详情");
                    bundle.putInt("id", item.getId());
                    bundle.putInt("type", 1);
                    UIRouterUtils.openRouterUri((Activity) mContext, "xblife://assets/microcoin/detail", bundle);
                }
            }
        });
    }

    /**
     * Looks up the six row views once per holder, so convert reads them from fields instead of
     * searching the row on each bind.
     */
    protected class MyViewHolder extends BaseViewHolder {

        TextView tv_date;
        TextView tv_type;
        TextView tv_time;
        TextView tv_money;
        TextView tv_status;
        TextView tv_remark;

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

}
