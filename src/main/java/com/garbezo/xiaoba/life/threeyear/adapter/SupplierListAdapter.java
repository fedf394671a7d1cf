/*
 * Binds supplier entries into supplier_list_item rows showing the shop name, turnover and the
 * amount to settle. A tap opens the supplier detail route with the entry id. onCreateViewHolder
 * applies AutoSize scaling before the base adapter inflates a MyViewHolder. That holder caches
 * three text views, which convert fills on every bind.
 */
package com.garbezo.xiaoba.life.threeyear.adapter;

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

public class SupplierListAdapter extends BaseQuickAdapter<SupplierListBean.DataBean.ListBean, SupplierListAdapter.MyViewHolder> {

    private List<SupplierListBean.DataBean.ListBean> mData;
    /**
     * Activity passed to UIRouterUtils when a row is tapped.
     */
    private final BaseActivity activity;

    public SupplierListAdapter(BaseActivity activity, List<SupplierListBean.DataBean.ListBean> mData) {
        super(R.layout.supplier_list_item, mData);
        this.mData = mData;
        this.activity = activity;
    }

    /**
     * Calls AutoSize.autoConvertDensity on the activity owning parent, so the inflated row scales
     * against the 375 dp width from getSizeInDp, measured along the screen width.
     */
    @Override
    public SupplierListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AutoSize.autoConvertDensity(ViewUtils.obtainActivityByView(parent), getSizeInDp(), isBaseOnWidth());
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(SupplierListAdapter.MyViewHolder helper, final SupplierListBean.DataBean.ListBean item) {
        // String.valueOf shows a null shop name as the text "null" rather than throwing.
        helper.tv_title.setText(String.valueOf(item.getSupplier_shop_name()));
        // Amounts are formatted by StringUtils.formatBalance2 after the label, a space and a yuan
        // sign.
        helper.tv_money.setText("营业额 ¥"+ StringUtils.formatBalance2(item.getTurnover()));
        helper.tv_content.setText("应结算 ¥"+StringUtils.formatBalance2(item.getSettlement()));

        // The listener is replaced on each bind and captures the bound item. A recycled row
        // therefore sends the id of the entry it currently shows, as a string under "id".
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
     * Design width in dp that AutoSize scales rows against.
     */
    public float getSizeInDp() {
        return 375;
    }

    /**
     * true makes AutoSize scale by width instead of height.
     */
    public boolean isBaseOnWidth() {
        return true;
    }

    /**
     * Holder the base adapter builds for each inflated row, caching the title and two amount
     * views.
     */
    protected class MyViewHolder extends BaseViewHolder {

        TextView tv_title;
        TextView tv_money;
        TextView tv_content;

        public MyViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_money = view.findViewById(R.id.tv_money);
            tv_content = view.findViewById(R.id.tv_content);

        }
    }
}
