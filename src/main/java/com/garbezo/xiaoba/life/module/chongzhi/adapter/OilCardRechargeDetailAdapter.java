/*
 * Lists the individual recharge entries of one oil-card order, each showing a two-digit running
 * number, a date, an amount and a state label. The state label combines the entry's own status
 * with the order status passed at construction. A completed entry shows success whatever the order
 * status; otherwise a closed order marks it closed, and anything else shows it as waiting.
 */
package com.garbezo.xiaoba.life.module.chongzhi.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.module.chongzhi.bean.OilCardOrderDetailBean;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.util.List;

public class OilCardRechargeDetailAdapter extends BaseAdapter {
    private List<OilCardOrderDetailBean.DetailedBean> mData;
    /**
     * Fixed at construction and applied to every row, so showing a different order status needs a
     * new adapter.
     */
    private String orderStatus;

    public OilCardRechargeDetailAdapter(List<OilCardOrderDetailBean.DetailedBean> mData,String orderStatus) {
        this.mData = mData;
        this.orderStatus=orderStatus;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public OilCardOrderDetailBean.DetailedBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        MyViewHolder mHolder;
        // Views are inflated and looked up only when no recycled row is supplied; otherwise the
        // holder comes back from the tag.
        if (convertView == null) {
            mHolder = new MyViewHolder();
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_oil_card_order_recharge, null);
            mHolder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            mHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            mHolder.tv_recharge_money = (TextView) convertView.findViewById(R.id.tv_recharge_money);
            mHolder.tv_state_describe = (TextView) convertView.findViewById(R.id.tv_state_describe);
            convertView.setTag(mHolder);
        } else {
            mHolder = (MyViewHolder) convertView.getTag();
        }
        OilCardOrderDetailBean.DetailedBean detailedBean = mData.get(position);
        // Numbers are one-based and zero-padded below 10. Position 0 shows "01", position 9 shows
        // "10" and position 99 shows "100".
        int i=position+1;
        if(i<10){
            mHolder.tv_number.setText(String.format("0%s",i));
        }else{
            mHolder.tv_number.setText(String.valueOf(i));
        }
        String time = detailedBean.getDate();
        // An empty or null date shows three dashes. Otherwise only the text before the first space
        // is kept, which drops any time-of-day part.
        if (TextUtils.isEmpty(time)) {
            time = "---";
        } else {
            if (time.contains(" ")) {
                time = time.split(" ")[0];
            }
        }
        mHolder.tv_time.setText(time);
        mHolder.tv_recharge_money.setText(StringUtils.formatBalanceKeep2(detailedBean.getPrice()));
        // The entry status "1" is checked before the order status, so a completed entry reads as
        // successful even inside a closed order.
        if("1".equals(detailedBean.getStatus())){
            mHolder.tv_state_describe.setText("充值成功");
            mHolder.tv_state_describe.setTextColor(UIUtils.getColor(R.color.TextColorRed));
        }else if("-1".equals(orderStatus)){
            mHolder.tv_state_describe.setText("充值关闭");
            mHolder.tv_state_describe.setTextColor(UIUtils.getColor(R.color.TextColorGray));
        }else {
            mHolder.tv_state_describe.setText("等待充值");
            mHolder.tv_state_describe.setTextColor(UIUtils.getColor(R.color.TextColorOrange));
        }
        return convertView;
    }

    static class MyViewHolder {
        TextView tv_number;
        TextView tv_time;
        TextView tv_recharge_money;
        TextView tv_state_describe;
    }
}
