/*
 * Binds power-value records to display-only list rows: a date when flagged, the time, a type text,
 * the value, and the order number shown twice, once bare and once after a label. No click listener
 * is set on these rows. As in the micro-coin adapters, each row holder is created after AutoSize
 * resets the activity density to a 375 dp width baseline.
 */
package com.garbezo.xiaoba.life.assets.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.bean.AssetsPowerListBean;
import com.garbezo.xiaoba.life.toolkit.ViewUtils;

import java.util.List;

import me.jessyan.autosize.AutoSize;

public class MyPowerValueListAdapter extends BaseQuickAdapter<AssetsPowerListBean.DataBean.ListBean, MyPowerValueListAdapter.MyViewHolder> {
    private List<AssetsPowerListBean.DataBean.ListBean> mData;
    private final BaseActivity activity;


    public MyPowerValueListAdapter(BaseActivity activity, List<AssetsPowerListBean.DataBean.ListBean> data) {
        super(R.layout.assets_item_my_power_value_list, data);
        this.mData = data;
        this.activity = activity;
    }


    /**
     * Caches the six row views once per holder; tv_content and tv_order_code both receive the
     * order number.
     */
    protected class MyViewHolder extends BaseViewHolder {
        TextView tv_date;//日期
        TextView tv_type;//类型
        TextView tv_time;//时间
        TextView tv_money;
        TextView tv_content;
        TextView tv_order_code;//订单编号
        public MyViewHolder(View view) {
            super(view);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            tv_type = (TextView) view.findViewById(R.id.tv_type);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_money = (TextView) view.findViewById(R.id.tv_money);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_order_code = (TextView) view.findViewById(R.id.tv_order_code);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Applied before inflation so the row layout uses the 375 dp width baseline.
        AutoSize.autoConvertDensity(ViewUtils.obtainActivityByView(parent), (float) getSizeInDp(), isBaseOnWidth());

        return super.onCreateViewHolder(parent, viewType);

    }

    @Override
    protected void convert(MyViewHolder helper, final AssetsPowerListBean.DataBean.ListBean item) {
        // Both branches set visibility because rows are reused; GONE removes the date from layout.
        if(item.getShowDate()){
            helper.tv_date.setVisibility(View.VISIBLE);
            helper.tv_date.setText(item.getDate());
        }
        else{
            helper.tv_date.setVisibility(View.GONE);
        }
        helper.tv_time.setText(item.getTime());
        // Written only when non-empty. Otherwise the type text is cleared.
        if(!TextUtils.isEmpty(item.getPower_value_type())){
            helper.tv_type.setText(String.valueOf(item.getPower_value_type()));
       }
        else{
            helper.tv_type.setText("");
        }

        // An empty power value clears the amount view.
        if(!TextUtils.isEmpty(item.getPower_value())){
            helper.tv_money.setText(item.getPower_value());
        }
        else{
            helper.tv_money.setText("");
        }
        // Concatenating with "" always hands setText a string. A null order number shows as
        // empty text.
        String orderNo = item.getOrder_no() == null ? "" : ""+item.getOrder_no();
        // For order number 12345, tv_content shows "12345" and tv_order_code shows "订单编号:12345";
        // with a null order number the label still shows, followed by nothing.
        helper.tv_content.setText(orderNo);
        helper.tv_order_code.setText("订单编号:"+orderNo);
    }

    /**
     * Makes AutoSize scale by screen width rather than height.
     */
    public boolean isBaseOnWidth() {
        return true;
    }

    /**
     * Paired with width-based scaling, so 375 dp span the screen width.
     */
    public float getSizeInDp() {
        //对AutoSize生效的设计图宽度基准
        return 375;
    }
}
