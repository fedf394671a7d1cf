/*
 * Binds the three-year refund log entries of one order into refund_of_bills_second_list_item rows.
 * Each row shows stage, amount and return date, and its text color depends on the entry's status.
 * Rows are display-only, with no click handling. MyViewHolder finds the three text views once, and
 * convert fills and colors them on each bind.
 */
package com.garbezo.xiaoba.life.threeyear.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.threeyear.R;
import com.garbezo.xiaoba.life.threeyear.bean.RefundOfBillsDetailBean3;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class RefundOfBillsSecondListAdapter3 extends BaseQuickAdapter<RefundOfBillsDetailBean3.DataBean.OrderBean.ThreeYearLogBean, RefundOfBillsSecondListAdapter3.MyViewHolder> {

    private List<RefundOfBillsDetailBean3.DataBean.OrderBean.ThreeYearLogBean> mData;

    public RefundOfBillsSecondListAdapter3(List<RefundOfBillsDetailBean3.DataBean.OrderBean.ThreeYearLogBean> mData) {
        super(R.layout.refund_of_bills_second_list_item, mData);
        this.mData = mData;
    }

    @Override
    public RefundOfBillsSecondListAdapter3.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(RefundOfBillsSecondListAdapter3.MyViewHolder helper, final RefundOfBillsDetailBean3.DataBean.OrderBean.ThreeYearLogBean item) {
        helper.tv_time_choose1.setText(item.getStage());
        // each_amount must be a numeric string, since Double.parseDouble throws
        // NumberFormatException otherwise. The parsed value is then formatted by
        // StringUtils.formatBalance2.
        helper.tv_time_choose2.setText(StringUtils.formatBalance2(Double.parseDouble(item.getEach_amount())));
        // The return date is shown exactly as received, with no parsing or reformatting.
        helper.tv_time_choose3.setText(item.getReturn_date());
        // Status 1 uses #999999 and every other status uses #333333. Both branches set all three
        // views, so a recycled row never keeps the colors of the entry it showed before.
        if (item.getStatus() == 1) {
            helper.tv_time_choose1.setTextColor(Color.parseColor("#999999"));
            helper.tv_time_choose2.setTextColor(Color.parseColor("#999999"));
            helper.tv_time_choose3.setTextColor(Color.parseColor("#999999"));
        }else {
            helper.tv_time_choose1.setTextColor(Color.parseColor("#333333"));
            helper.tv_time_choose2.setTextColor(Color.parseColor("#333333"));
            helper.tv_time_choose3.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Holder built by the base adapter for each inflated row, caching the three text views by id.
     */
    protected class MyViewHolder extends BaseViewHolder {

        TextView tv_time_choose1;
        TextView tv_time_choose2;
        TextView tv_time_choose3;
        public MyViewHolder(View view) {
            super(view);
            tv_time_choose1 = view.findViewById(R.id.tv_time_choose1);
            tv_time_choose2 = view.findViewById(R.id.tv_time_choose2);
            tv_time_choose3 = view.findViewById(R.id.tv_time_choose3);

        }
    }
}
