/*
 * Binds a list of car order records to RecyclerView rows, showing the car name, the guide price
 * and half of it, the car image, and an order-status icon and label. onBindViewHolder reads one
 * record by position from the list the caller passed in and wires four click actions. Paying opens
 * SelectPayModeActivity with the order id, and cancelling hands the order id to
 * ICancleStoreListener. The service button dials a stored phone number, and a row tap reports its
 * current position to OnItemClickListener. The host sets both listeners after construction and
 * keeps ownership of the list, so list changes show only after the host notifies the adapter.
 */
package com.garbezo.xiaoba.life.carmodule.garage.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.carmodule.garage.bean.CarOrderDataBean;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.activity.SelectPayModeActivity;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.PrefUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.widget.RoundImageView;

import java.util.List;

/**
 * 车辆订单信息
 */

public class CarOrderAdapter extends RecyclerView.Adapter<CarOrderAdapter.ViewHolder>{

    /**
     * Optional; when it is null at bind time, no row click handler is attached.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Holds the caller's list itself, not a copy; both item count and binding read it directly.
     */
    private List<CarOrderDataBean.DataBean> mData;
    private Context mContext;
    private final LayoutInflater mInflater;

    /**
     * Receives the order id on a cancel tap; it must be set before a user can tap cancel, because
     * the click handler calls it directly.
     */
    private ICancleStoreListener iCancleStoreListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public CarOrderAdapter(Context context,List<CarOrderDataBean.DataBean> data) {
        this.mContext = context;
        this.mData = data;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent but with attachToRoot false takes the row's layout params from
        // the RecyclerView and leaves attaching the row to the RecyclerView.
        View view = mInflater.inflate(R.layout.item_car_garage_order, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CarOrderDataBean.DataBean dataBean = mData.get(position);
        // The car sub-object may be null; in that case the price texts and image are not set for
        // this row.
        final CarOrderDataBean.DataBean.CarBean car = dataBean.getCar();
        holder.tv_order_car_name.setText(dataBean.getCar_name());
        if(car != null){
            // The price string is divided by 10000 before display, and the half row shows 50
            // percent of that value; for example "250000" gives 25.0 and 12.5 before StringUtils
            // formats them. A non-numeric price makes parseDouble throw NumberFormatException.
            final double price = Double.parseDouble(car.getPrice())/10000;
            holder.tv_guide_price.setText(StringUtils.strToDouble_new(String.valueOf(price)));
            holder.tv_guide_price_half.setText(StringUtils.strToDouble_new(StringUtils.doubleEditEnd(price*0.5)));
            NetImageUtils.loadSimpleImage(car.getImage(),holder.iv_order_car_icon);
        }
        final String status = dataBean.getStatus();
        // Only status "0" shows the right-hand block holding pay and cancel; "1", "3" and the pair
        // "4"/"5" hide it, and "4" and "5" share one icon and label.
        if("0".equals(status)){
            //待支付
            holder.iv_order_state.setImageResource(R.mipmap.order_wait_pay_dingjin);
            holder.tv_car_order_state.setText("待支付订单");
            holder.rl_right_btn.setVisibility(View.VISIBLE);
        }else if("1".equals(status)){
            holder.iv_order_state.setImageResource(R.mipmap.order_had_payed_dingjin);
            holder.tv_car_order_state.setText("订金已支付");
            holder.rl_right_btn.setVisibility(View.GONE);
        }else if("3".equals(status)) {
            holder.iv_order_state.setImageResource(R.mipmap.order_close_icon);
            holder.tv_car_order_state.setText("订单已关闭");
            holder.rl_right_btn.setVisibility(View.GONE);
        }else if("4".equals(status) || "5".equals(status)) {
            holder.iv_order_state.setImageResource(R.mipmap.order_buy_car_complete);
            holder.tv_car_order_state.setText("购车已完成");
            holder.rl_right_btn.setVisibility(View.GONE);
        }
        //确认支付(订单列表中)
        holder.tv_pay_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SelectPayModeActivity.class);
                intent.putExtra("orderId",dataBean.getId());
                mContext.startActivity(intent);
            }
        });
        //取消订单(订单列表中)
        holder.tv_cancle_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iCancleStoreListener.refreshData(dataBean.getId());
            }
        });
        //联系客服
        holder.ll_call_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // status is captured at bind time, so the number dialed follows the state shown in
                // the row: "0" uses the pre-sale number and every other status uses the after-sale
                // one. mContext is cast to Activity, so the adapter must be built with an Activity
                // context for this button. An empty stored number, which is also the default for a
                // missing key, means nothing is dialed.
                if("0".equals(status)){
                    //售前客服
                    String pre_sale_tel = PrefUtils.getString(mContext, "pre_sale_tel", "");
                    if((pre_sale_tel != null)&&(pre_sale_tel.length()>0)){
                        DialogUtils.callPhone((Activity) mContext,pre_sale_tel);
                    }
                }else{
                    //售后客服
                    String after_sale_tel = PrefUtils.getString(mContext, "after_sale_tel", "");
                    if((after_sale_tel != null)&&(after_sale_tel.length()>0)){
                        DialogUtils.callPhone((Activity) mContext,after_sale_tel);
                    }
                }
            }
        });

        // The listener is checked at bind time, so setOnItemClickListener must be called before
        // rows are bound for row taps to register.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than captured from the
                    // bind argument, so the reported index follows later moves of the row.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView iv_order_car_icon;
        TextView tv_order_car_name;
        TextView tv_guide_price;
        TextView tv_guide_price_half;
        TextView tv_call_kefu;
        TextView tv_car_order_state;
        RelativeLayout rl_right_btn;
        TextView tv_pay_now;
        TextView tv_cancle_order;
        ImageView iv_order_state;
        LinearLayout ll_call_kefu;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_order_car_icon = itemView.findViewById(R.id.iv_order_car_icon);
            tv_order_car_name = itemView.findViewById(R.id.tv_order_car_name);
            tv_guide_price = itemView.findViewById(R.id.tv_guide_price);
            tv_guide_price_half = itemView.findViewById(R.id.tv_guide_price_half);
            tv_call_kefu = itemView.findViewById(R.id.tv_call_kefu);
            tv_car_order_state = itemView.findViewById(R.id.tv_car_order_state);
            rl_right_btn = itemView.findViewById(R.id.rl_right_btn);
            tv_pay_now = itemView.findViewById(R.id.tv_pay_now);
            tv_cancle_order = itemView.findViewById(R.id.tv_cancle_order);
            iv_order_state = itemView.findViewById(R.id.iv_order_state);
            ll_call_kefu = itemView.findViewById(R.id.ll_call_kefu);
        }
    }

    public interface  OnItemClickListener{
        void onItemClick(View view, int postion);
    }

    /**
     * Callback for the cancel button; the host decides how to cancel the order and refresh the
     * list using the given order id.
     */
    public interface ICancleStoreListener {
        void refreshData(String orderId);
    }

    public void setICancleStoreListener(ICancleStoreListener iCancleStoreListener) {
        this.iCancleStoreListener = iCancleStoreListener;
    }
}
