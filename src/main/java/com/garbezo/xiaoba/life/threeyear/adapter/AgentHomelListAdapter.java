/*
 * Binds supplier list entries into rows of agent_home_list_item. Each row shows the shop name, a
 * status label, turnover and the amount to settle, and a tap opens the supplier detail route with
 * the entry's id. onCreateViewHolder applies AutoSize scaling before the base adapter inflates a
 * MyViewHolder. That holder's constructor caches the text views and the status view's layout
 * colors once per row, and convert refills them on every bind.
 */
package com.garbezo.xiaoba.life.threeyear.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.threeyear.R;
import com.garbezo.xiaoba.life.threeyear.bean.SupplierListBean;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ViewUtils;

import java.util.List;

import me.jessyan.autosize.AutoSize;

public class AgentHomelListAdapter extends BaseQuickAdapter<SupplierListBean.DataBean.ListBean, AgentHomelListAdapter.MyViewHolder> {

    private List<SupplierListBean.DataBean.ListBean> mData;
    /**
     * The activity handed to the router when a row is tapped.
     */
    private final BaseActivity activity;

    public AgentHomelListAdapter(BaseActivity activity, List<SupplierListBean.DataBean.ListBean> mData) {
        super(R.layout.agent_home_list_item, mData);
        this.mData = mData;
        this.activity = activity;
    }

    /**
     * Runs AutoSize.autoConvertDensity on the activity that owns parent before the base adapter
     * inflates the row. The layout is then measured against the 375 dp design width from
     * getSizeInDp, scaled by width because isBaseOnWidth returns true.
     */
    @Override
    public AgentHomelListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AutoSize.autoConvertDensity(ViewUtils.obtainActivityByView(parent), getSizeInDp(), isBaseOnWidth());
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(MyViewHolder helper, final SupplierListBean.DataBean.ListBean item) {
        // Rows are recycled, so the status color is first reset to the layout's original colors
        // captured in MyViewHolder. Statuses 5, -1 and -2 set only text and rely on this reset
        // rather than on whatever color a previous item left behind.
        helper.tv_time.setTextColor(helper.defaultTimeColors);
        // Status 0 shows pending submission, and 1, 2, 5, -1 and -2 all show submitted. Status 3
        // shows normal and 4 shows banned. Only codes 0 through 4 also apply their own color.
        if (item.getStatus() == 0) {
            helper.tv_time.setText("信息待提交");
            helper.tv_time.setTextColor(Color.parseColor("#FC740C"));
        } else if (item.getStatus() == 1) {
            helper.tv_time.setText("信息已提交");
            helper.tv_time.setTextColor(Color.parseColor("#5784E7"));
        } else if (item.getStatus() == 2) {
            helper.tv_time.setText("信息已提交");
            helper.tv_time.setTextColor(Color.parseColor("#5784E7"));
        } else if (item.getStatus() == 3) {
            helper.tv_time.setText("正常 ");
            helper.tv_time.setTextColor(Color.parseColor("#309975"));
        } else if (item.getStatus() == 4) {
            helper.tv_time.setText("已封禁");
            helper.tv_time.setTextColor(Color.parseColor("#F54629"));
        } else if (item.getStatus() == 5) {
            helper.tv_time.setText("信息已提交");
        } else if (item.getStatus() == -1) {
            helper.tv_time.setText("信息已提交");
        } else if (item.getStatus() == -2) {
            helper.tv_time.setText("信息已提交");
        } else {
            helper.tv_time.setText(item.getStatus()+"");
        }
        // String.valueOf turns a null shop name into the text "null" instead of throwing.
        helper.tv_title.setText(String.valueOf(item.getSupplier_shop_name()));
        // Both amounts go through StringUtils.formatBalance2 and are prefixed with their Chinese
        // label and a yuan sign, with no space before the sign.
        helper.tv_money.setText("营业额¥"+ StringUtils.formatBalance2(item.getTurnover()));
        helper.tv_content.setText("应结算¥"+StringUtils.formatBalance2(item.getSettlement()));

        // The listener is replaced on every bind and captures the current item, so a recycled row
        // opens the entry it shows now. The id is sent as a string under the key "id".
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b=new Bundle();
                b.putString("id", String.valueOf(item.getId()));
                UIRouterUtils.openRouterUri(activity, "xblife://threeyear/supplier/detail", b);
            }
        });
    }

    /**
     * Design width in dp that AutoSize uses when scaling rows in onCreateViewHolder.
     */
    public float getSizeInDp() {
        return 375;
    }

    /**
     * Returning true makes AutoSize scale by screen width rather than height.
     */
    public boolean isBaseOnWidth() {
        return true;
    }

    /**
     * Built by the base adapter for each inflated row, it looks up the row's views once so that
     * convert does no repeated findViewById calls.
     */
    protected class MyViewHolder extends BaseViewHolder {

        TextView tv_title;
        TextView tv_time;
        TextView tv_money;
        TextView tv_content;
        ColorStateList defaultTimeColors;

        public MyViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_time = view.findViewById(R.id.tv_time);
            // Read right after lookup and before any convert call changes the color, so it holds
            // the color state defined in the layout XML.
            defaultTimeColors = tv_time.getTextColors();
            tv_money = view.findViewById(R.id.tv_money);
            tv_content = view.findViewById(R.id.tv_content);

        }
    }
}
