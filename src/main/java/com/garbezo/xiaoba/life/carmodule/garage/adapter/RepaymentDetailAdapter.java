/*
 * Renders repayment periods in a ListView, one row per entry in the caller's list, showing the
 * period, the amount due, whether the platform has paid, and a date. getView reuses rows through a
 * tagged ViewHolder. It takes the planned bill date for unpaid entries and the actual payment date
 * for paid ones, then splits that date into year, month and day. It highlights the row whose year
 * and month equal the current calendar month. Outside that month, paid and unpaid rows get
 * different period backgrounds.
 */
package com.garbezo.xiaoba.life.carmodule.garage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.carmodule.garage.bean.RepaymentDetailBean;

import java.util.Calendar;
import java.util.List;

/**
 * 还款列表
 */
public class RepaymentDetailAdapter extends BaseAdapter {

    private List<RepaymentDetailBean.DataBean.RepayBean> mData;
    private Context mContext;
    private final LayoutInflater mInflater;
    /**
     * The current month as two digits, recomputed on every getView so it matches the padded month
     * in the date strings.
     */
    private String currentMonth;
    /**
     * Year, month and day of the row last bound; getView overwrites it and then compares it with
     * the current year and month.
     */
    private String[] splitTime;

    public RepaymentDetailAdapter(Context context,List<RepaymentDetailBean.DataBean.RepayBean> data) {
        this.mContext = context;
        this.mData = data;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; getView reads entries from mData directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // A new row is inflated, and its views are cached in a holder stored as the tag;
            // recycled rows skip the lookups and read the holder back.
            convertView = mInflater.inflate(R.layout.item_repayment_detail, null);
            holder.tv_repayment_id = convertView.findViewById(R.id.tv_repayment_id);
            holder.tv_repayment_state = convertView.findViewById(R.id.tv_repayment_state);
            holder.tv_repayment_date = convertView.findViewById(R.id.tv_repayment_date);
            holder.tv_repayment_month_money = convertView.findViewById(R.id.tv_repayment_month_money);
            holder.tv_left_kh = convertView.findViewById(R.id.tv_left_kh);
            holder.tv_right_kh = convertView.findViewById(R.id.tv_right_kh);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final RepaymentDetailBean.DataBean.RepayBean repayBean = mData.get(position);
        holder.tv_repayment_id.setText(repayBean.getPeriod());
        holder.tv_repayment_month_money.setText(repayBean.getNeed_repay());
        String platform_payed = repayBean.getPlatform_payed();
        //获取今年月
        Calendar c = Calendar.getInstance();
        String mYear = String.valueOf(c.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, hence the + 1; padding turns 3 into "03" so it can equal
        // the month part of a yyyy-MM-dd string, while 11 stays "11".
        int m = c.get(Calendar.MONTH) + 1;
        //当前月份
        if (m <= 9){
            currentMonth = "0" + m;
        }else {
            currentMonth = String.valueOf(m);
        }

        if("0".equals(platform_payed)){
            //未打款//计划打款日期
            String bill_date = repayBean.getBill_date();
            holder.tv_repayment_state.setText("未打款");
            splitTime = bill_date.split("-");
            holder.tv_repayment_date.setText(splitTime[0]+"年"+splitTime[1]+"月"+splitTime[2]+"日");
        }else if("1".equals(platform_payed)){
            //已打款/实际打款日期
            String pay_datetime = repayBean.getPay_datetime();
            // Paid entries keep the date half of the timestamp before the same split on "-".
            String[] time = pay_datetime.split(" ");//yyyy-MM-dd HH:mm:ss
            holder.tv_repayment_state.setText("已打款");
            splitTime = time[0].split("-");
            holder.tv_repayment_date.setText(splitTime[0]+"年"+splitTime[1]+"月"+splitTime[2]+"日");
        }
        //当前月份高亮显示
        if(mYear.equals(splitTime[0]) && currentMonth.equals(splitTime[1])){
            // Each branch sets every text colour and the period background, because a recycled row
            // otherwise keeps the look of the row it last showed.
            holder.tv_repayment_id.setBackgroundResource(R.drawable.shape_two_circle_bg);
            holder.tv_repayment_state.setTextColor(mContext.getResources().getColor(R.color.text_1A1A1A));
            holder.tv_repayment_date.setTextColor(mContext.getResources().getColor(R.color.text_1A1A1A));
            holder.tv_repayment_month_money.setTextColor(mContext.getResources().getColor(R.color.text_1A1A1A));
            holder.tv_left_kh.setTextColor(mContext.getResources().getColor(R.color.text_1A1A1A));
            holder.tv_right_kh.setTextColor(mContext.getResources().getColor(R.color.text_1A1A1A));
        }else {
            holder.tv_repayment_state.setTextColor(mContext.getResources().getColor(R.color.text_7f7f7f));
            holder.tv_repayment_date.setTextColor(mContext.getResources().getColor(R.color.text_7f7f7f));
            holder.tv_repayment_month_money.setTextColor(mContext.getResources().getColor(R.color.text_7f7f7f));
            holder.tv_left_kh.setTextColor(mContext.getResources().getColor(R.color.text_7f7f7f));
            holder.tv_right_kh.setTextColor(mContext.getResources().getColor(R.color.text_7f7f7f));
            // Outside the current month, the period background reflects payment state: the gray
            // shape for unpaid and the orange shape for paid.
            if("0".equals(platform_payed)){
                holder.tv_repayment_id.setBackgroundResource(R.drawable.shape_gray_circle_bg);
            }else if("1".equals(platform_payed)){
                holder.tv_repayment_id.setBackgroundResource(R.drawable.shape_orange_circle_bg);
            }
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_repayment_id;
        TextView tv_repayment_state;
        TextView tv_repayment_date;
        TextView tv_repayment_month_money;
        TextView tv_left_kh;
        TextView tv_right_kh;
    }

}
