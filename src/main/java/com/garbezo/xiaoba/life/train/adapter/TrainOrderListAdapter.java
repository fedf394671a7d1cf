/*
 * Binds each train order in a list into a row showing order time, route, train code, travel time
 * range, a status label and a price in one of two positions. Most statuses go through
 * judgeAndToShowTv, which sets the label and then calls setTv to place the price; statuses 40 and
 * 50 set their views directly. Each bind also builds a horizontal passenger list from the order's
 * passengers with TrainOrderListInnerAdapter. Tapping the row opens the order-detail route with
 * the order number.
 */
package com.garbezo.xiaoba.life.train.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.train.beans.OrderListBean;
import com.garbezo.xiaoba.life.train.databinding.TrainOrderListItemBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TrainOrderListAdapter extends BaseBindingAdapter<OrderListBean.DataBean.ListBean, TrainOrderListAdapter.MyViewHolder> {
    private int mSelectPosition = 0;
    /**
     * sdf1 parses the arrival date with seconds, and sdf2 rewrites it without them for display.
     * For example, a value ending in 18:05:30 is shown ending in 18:05.
     */
    private SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public TrainOrderListAdapter(Context context, List<OrderListBean.DataBean.ListBean> data) {
        super(context, data);
    }


    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        TrainOrderListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.train_order_list_item, parent, false);
        return new MyViewHolder(binding);
    }


    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    private onItemClickListener listener;

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    protected class MyViewHolder extends BaseBindViewHolder<OrderListBean.DataBean.ListBean> {
        private TrainOrderListItemBinding binding;

        public MyViewHolder(TrainOrderListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        @Override
        public void bindData(final OrderListBean.DataBean.ListBean data) {
            // Only the last row shows the bottom split line. The check runs only during bind,
            // using the holder's layout position against the current list size.
            if (getLayoutPosition() == mDataList.size() - 1) {
                binding.llSpiltLineBottom.setVisibility(View.VISIBLE);
            } else {
                binding.llSpiltLineBottom.setVisibility(View.GONE);
            }
            binding.tvOrderTime.setText("下单时间："+data.getCreated_at());

            if (data.getOrder_car() != null) {

                binding.tvPointOfOrigin.setText(data.getOrder_car().getFrom_station_name());
                binding.tvPointOfTerminal.setText(data.getOrder_car().getTo_station_name());
                binding.tvTrainNumber.setText(data.getOrder_car().getTrain_code());
                // If the arrival date is null or does not match sdf1, arrival_time stays empty and
                // the time text ends with " - ".
                String arrival_time = "";
                try {
                    Date arrival_Date = sdf1.parse(data.getOrder_car().getArrival_date());
                    arrival_time = sdf2.format(new Date(arrival_Date.getTime()));
                } catch (Exception e) {

                }
                // Joins train date, start time and the reformatted arrival with fixed separators.
                binding.tvTime.setText(data.getOrder_car().getTrain_date() + " " + data.getOrder_car().getStart_time() + " - " + arrival_time);
            } else {
                // A missing order_car clears all four texts, so a reused row shows no route from
                // another order.
                binding.tvPointOfOrigin.setText("");
                binding.tvPointOfTerminal.setText("");
                binding.tvTrainNumber.setText("");
                binding.tvTime.setText("");
            }
            // Each listed code sets the status text and color and the price layout; unlisted codes
            // set neither here.
            if (data.getStatus() == 5) {
                judgeAndToShowTv(data, "占座中", "#0087FF");
            } else if (data.getStatus() == 10) {
                judgeAndToShowTv(data, "占座成功", "#999999");
            } else if (data.getStatus() == 15) {
                judgeAndToShowTv(data, "待支付", "#FF5666");
            } else if (data.getStatus() == 20) {
                judgeAndToShowTv(data, "已支付", "#0087FF");
            } else if (data.getStatus() == 30) {
                judgeAndToShowTv(data, "出票失败", "#999999");
            } else if (data.getStatus() == 40) {
                // With the after-sales flag at 1, the price moves to the lower view beside a
                // detail label. Otherwise setTv shows it in the upper view, since 40 is neither 5
                // nor 80.
                if (data.getIs_after_sales() == 1) {
                    binding.tvStatusDetails.setVisibility(View.VISIBLE);
                    binding.tvStatusDetails.setText("有退票");
                    binding.tvStatusDetails.setTextColor(Color.parseColor("#666666"));
                    binding.tvPriceUp.setVisibility(View.GONE);
                    binding.tvPriceDown.setVisibility(View.VISIBLE);
                    binding.tvPriceDown.setText("¥" + data.getOrder_money());
                } else {
                    setTv(data);
                }
                binding.tvStatus.setText("购票成功");
                binding.tvStatus.setTextColor(Color.parseColor("#00CBA3"));
            } else if (data.getStatus() == 50) {
                // Status 50 always uses the lower-price layout with its own detail label. It
                // shares the success label and green color with status 40.
                binding.tvStatusDetails.setVisibility(View.VISIBLE);
                binding.tvStatusDetails.setText("已结算");
                binding.tvStatusDetails.setTextColor(Color.parseColor("#0087FF"));
                binding.tvPriceUp.setVisibility(View.GONE);
                binding.tvPriceDown.setVisibility(View.VISIBLE);
                binding.tvPriceDown.setText("¥" + data.getOrder_money());
                binding.tvStatus.setText("购票成功");
                binding.tvStatus.setTextColor(Color.parseColor("#00CBA3"));
            } else if (data.getStatus() == 70) {
                judgeAndToShowTv(data, "已取消", "#999999");
            } else if (data.getStatus() == 80) {
                binding.tvPriceUp.setVisibility(View.GONE);
                judgeAndToShowTv(data, "占座失败", "#999999");
            } else if (data.getStatus() == 85) {
                judgeAndToShowTv(data, "改签占座失败", "#999999");
            } else if (data.getStatus() == 90) {
                judgeAndToShowTv(data, "已关闭", "#999999");
            }

            // The passenger list's layout manager and adapter are recreated on every bind, so the
            // inner list always shows the bean currently bound.
            RecyclerViewHelper.getInstance().initLinerLayout(mContext, RecyclerViewHelper.HORIZONTAL, binding.rcPassenger);
            TrainOrderListInnerAdapter trainOrderListInnerAdapter = new TrainOrderListInnerAdapter(mContext, data.getOrder_passenger());
            binding.rcPassenger.setAdapter(trainOrderListInnerAdapter);

            // The click listener is replaced on each bind and captures this bind's bean. mContext
            // must be an Activity for the cast in the router call.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from_where", "train_order_sn");
                    bundle.putString("order_sn", data.getTrain_order_sn());
                    UIRouterUtils.openRouterUri((Activity) mContext, "xblife://train/order/details",
                            bundle);

                }
            });

        }

        private void setTv(final OrderListBean.DataBean.ListBean data) {
            // Statuses 5 and 80 show no price; every other caller gets the price in the upper
            // view. The detail label and lower price are always hidden.
            if (data.getStatus() == 5 || data.getStatus() == 80) {//占座中 //占座失败
                binding.tvPriceUp.setVisibility(View.GONE);
            } else {
                binding.tvPriceUp.setVisibility(View.VISIBLE);
            }
            binding.tvStatusDetails.setVisibility(View.GONE);
            binding.tvPriceDown.setVisibility(View.GONE);
            binding.tvPriceUp.setText("¥" + data.getOrder_money());
        }

        /**
         * status here is display text, not the numeric code. color goes to Color.parseColor and
         * must be a valid color string.
         */
        private void judgeAndToShowTv(final OrderListBean.DataBean.ListBean data, String status, String color) {
            binding.tvStatus.setText(status);
            binding.tvStatus.setTextColor(Color.parseColor(color));
            setTv(data);
        }

    }


    public void setPosition(int positon) {
        mSelectPosition = positon;
    }


    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }
}
