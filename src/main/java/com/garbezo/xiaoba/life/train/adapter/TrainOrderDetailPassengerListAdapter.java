/*
 * Binds each passenger of one train order into a detail-list row, choosing which ticket, seat,
 * price and after-sales views to show from an order status and after-sales flag that apply to
 * every row. The owner sets these with setStatus and setTrainDate before rows are bound, because
 * bindData reads the fields at bind time, not from the passenger. bindData branches on the order
 * status, and for some statuses it hands the passenger to one of two after-sales routines. One
 * routine shows plain labels or a toast. The other shows a tappable row that opens the
 * refund-detail route by passenger id, and for successful orders it offers a refund button only
 * when departure is at least 25 minutes away. Taps on that button go to the registered item-click
 * listener.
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
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.train.beans.OrderDetailBean;
import com.garbezo.xiaoba.life.train.databinding.TrainOrderDetailPassengerListItemBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TrainOrderDetailPassengerListAdapter extends BaseBindingAdapter<OrderDetailBean.DataBean.OrderPassengerBean, TrainOrderDetailPassengerListAdapter.MyViewHolder> {
    private int mSelectPosition = 0;

    /**
     * Order status code shared by all rows. bindData branches on 5, 10, 15, 20, 30, 40, 50, 70, 80
     * and 90; any other value sets no ticket, seat or after-sales text beyond name, type and id
     * number.
     */
    private int status;
    /**
     * Order-level after-sales flag. For statuses 40 and 90, a value of 1 or -1 routes to the
     * navigating after-sales check and 2 routes to the non-navigating one; any other value shows
     * no after-sales view.
     */
    private int is_after_sales;
    /**
     * Departure time in sdf2's yyyy-MM-dd HH:mm:ss pattern, read only when deciding whether to
     * show the refund button.
     */
    private String depart_time;
    /**
     * Used by getGapMinutes both to format and to parse. It uses the device default time zone, so
     * now and the departure are compared in the same zone.
     */
    private SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public TrainOrderDetailPassengerListAdapter(Context context, List<OrderDetailBean.DataBean.OrderPassengerBean> data) {
        super(context, data);
    }


    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        TrainOrderDetailPassengerListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.train_order_detail_passenger_list_item, parent, false);
        return new MyViewHolder(binding);
    }


    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    /**
     * Call before the list is bound or refreshed. The values are read inside each bindData, so
     * rows already on screen keep their old views until they are rebound.
     */
    public void setStatus(int status, int is_after_sales) {
        this.status = status;
        this.is_after_sales = is_after_sales;
    }

    /**
     * Feeds getGapMinutes. If this is never set, the gap is computed from null, which throws
     * inside the try and yields -1, so no refund button appears.
     */
    public void setTrainDate(String depart_time) {
        this.depart_time = depart_time;
    }

    /**
     * Receives refund-button taps. It may stay null, in which case taps do nothing.
     */
    private onItemClickListener listener;

    public interface onItemClickListener {
        /**
         * position is the holder's layout position at tap time, and passenger_id is the passenger
         * bean's id.
         */
        void onItemClick(int position, int passenger_id);
    }


    /**
     * Returns whole minutes from now until start_time, or -1 once start_time is in the past. Now
     * is formatted and reparsed through sdf2, which drops its milliseconds so both values have
     * one-second resolution.
     */
    private int getGapMinutes(String start_time) {
        long gap_Millis = 0;
        long Millis1 = 0;
        long Millis2 = 0;
        try {
            // If a parse fails, its millis stay 0. A bad start_time therefore gives Millis2 = 0,
            // which is earlier than now and returns -1.
            Millis1 = sdf2.parse(sdf2.format(new Date())).getTime();
            Millis2 = sdf2.parse(start_time).getTime();

        } catch (Exception e) {

        }
        if (Millis1 > Millis2) {
            return -1;
        } else {
            // Integer division truncates. A departure 24 min 59 s away gives 1,499,000 / 60000 =
            // 24, which is below the refund threshold of 25. Equal times give 0, not -1.
            gap_Millis = (Millis2 - Millis1) / 60000;
            return (int) gap_Millis;
        }
    }

    /**
     * Holds one inflated passenger row. Each bind rewrites the row from the bean plus the
     * adapter's shared status fields.
     */
    protected class MyViewHolder extends BaseBindViewHolder<OrderDetailBean.DataBean.OrderPassengerBean> {
        private TrainOrderDetailPassengerListItemBinding binding;

        public MyViewHolder(TrainOrderDetailPassengerListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        @Override
        public void bindData(final OrderDetailBean.DataBean.OrderPassengerBean data) {
            binding.tvName.setText(data.getPassenger_name());
            // Types 1 to 4 map to fixed labels in gray; other type values set no label here.
            if (data.getPassenger_type() == 1) {
                binding.tvPassengerType.setText("成人");
                binding.tvPassengerType.setTextColor(Color.parseColor("#999999"));
            } else if (data.getPassenger_type() == 2) {
                binding.tvPassengerType.setText("儿童");
                binding.tvPassengerType.setTextColor(Color.parseColor("#999999"));
            } else if (data.getPassenger_type() == 3) {
                binding.tvPassengerType.setText("学生");
                binding.tvPassengerType.setTextColor(Color.parseColor("#999999"));
            } else if (data.getPassenger_type() == 4) {
                binding.tvPassengerType.setText("残军");
                binding.tvPassengerType.setTextColor(Color.parseColor("#999999"));
            }

            // This check runs after the type check, so a follow-child flag of 1 replaces any type
            // label with its own label in blue.
            if (data.getIs_follow_child()==1){
                binding.tvPassengerType.setText("随行儿童");
                binding.tvPassengerType.setTextColor(Color.parseColor("#0087FF"));
            }

            binding.tvIdNumber.setText("证件号码：" + data.getNumber());
            // Restores the first-line seat views, because statuses 5 and 80 hide them and holders
            // are reused across rows.
            binding.tvFristLineSeatTypeName.setVisibility(View.VISIBLE);
            binding.tvFristLineSeatTypePrice.setVisibility(View.VISIBLE);
            // After-sales views start hidden on every bind; the branches below show them again.
            binding.llWithArrow.setVisibility(View.GONE);
            binding.tvChangedByStatusWithoutArrow.setVisibility(View.GONE);
            binding.llRefundFailedAlone.setVisibility(View.GONE);
            binding.llRefundFailedWithRefundTicket.setVisibility(View.GONE);
            binding.tvRefundTicket.setVisibility(View.GONE);
            // Statuses 10, 15, 20, 30, 40, 50 and 90 fill the ticket number, the getCxin text and
            // the second-line seat name and price. 30, 40, 50 and 90 then add after-sales views,
            // and 70 fills the same block without the ticket number.
            if (status == 5) {
                //占座中
                binding.llFristLine.setVisibility(View.VISIBLE);
                // The first line is made visible and its seat name and price are filled, but both
                // text views are hidden again right after. Status 80 repeats exactly this.
                binding.tvFristLineSeatTypeName.setText(data.getZw_name());
                binding.tvFristLineSeatTypePrice.setText("¥" + data.getTicket_money());
                binding.tvFristLineSeatTypePrice.setVisibility(View.GONE);
                binding.tvFristLineSeatTypeName.setVisibility(View.GONE);
            } else if (status == 10) {
                //占座成功
                binding.tvTicketNumber.setVisibility(View.VISIBLE);
                binding.tvTicketNumber.setText("票号：" + data.getTicket_no());
                binding.tvSeatNumber.setVisibility(View.VISIBLE);
                binding.tvSeatNumber.setText(data.getCxin());
                binding.llSecondLine.setVisibility(View.VISIBLE);
                binding.tvSecondLineSeatTypeName.setText(data.getZw_name());
                binding.tvSecondLineSeatTypePrice.setText("¥" + data.getTicket_money());
            } else if (status == 15) {
                //待支付
                binding.tvTicketNumber.setVisibility(View.VISIBLE);
                binding.tvTicketNumber.setText("票号：" + data.getTicket_no());
                binding.tvSeatNumber.setVisibility(View.VISIBLE);
                binding.tvSeatNumber.setText(data.getCxin());
                binding.llSecondLine.setVisibility(View.VISIBLE);
                binding.tvSecondLineSeatTypeName.setText(data.getZw_name());
                binding.tvSecondLineSeatTypePrice.setText("¥" + data.getTicket_money());
            } else if (status == 20) {
                //已支付
                binding.tvTicketNumber.setVisibility(View.VISIBLE);
                binding.tvTicketNumber.setText("票号：" + data.getTicket_no());
                binding.tvSeatNumber.setVisibility(View.VISIBLE);
                binding.tvSeatNumber.setText(data.getCxin());
                binding.llSecondLine.setVisibility(View.VISIBLE);
                binding.tvSecondLineSeatTypeName.setText(data.getZw_name());
                binding.tvSecondLineSeatTypePrice.setText("¥" + data.getTicket_money());
            } else if (status == 30) {
                //出票失败
                binding.tvTicketNumber.setVisibility(View.VISIBLE);
                binding.tvTicketNumber.setText("票号：" + data.getTicket_no());
                binding.tvSeatNumber.setVisibility(View.VISIBLE);
                binding.tvSeatNumber.setText(data.getCxin());
                binding.llSecondLine.setVisibility(View.VISIBLE);
                binding.tvSecondLineSeatTypeName.setText(data.getZw_name());
                binding.tvSecondLineSeatTypePrice.setText("¥" + data.getTicket_money());
                //去判断售后状态
                judgeAfterSalesStatusWithoutJump(data);

            } else if (status == 40) {
                //购票成功(去判断是否有退票)
                binding.tvTicketNumber.setVisibility(View.VISIBLE);
                binding.tvTicketNumber.setText("票号：" + data.getTicket_no());
                binding.tvSeatNumber.setVisibility(View.VISIBLE);
                binding.tvSeatNumber.setText(data.getCxin());
                binding.llSecondLine.setVisibility(View.VISIBLE);
                binding.tvSecondLineSeatTypeName.setText(data.getZw_name());
                binding.tvSecondLineSeatTypePrice.setText("¥" + data.getTicket_money());

                // Flag 1 or -1 uses the navigating check, which can also offer the refund button.
                // Flag 2 shows only labels or a failure toast. Other flag values leave the
                // after-sales views hidden.
                if (is_after_sales == 1 || is_after_sales == -1) {
                    judgeAfterSalesStatus(data);
                } else if (is_after_sales == 2) {//去判断售后状态
                    judgeAfterSalesStatusWithoutJump(data);
                }


            } else if (status == 50) {
                //已结算
                binding.tvTicketNumber.setVisibility(View.VISIBLE);
                binding.tvTicketNumber.setText("票号：" + data.getTicket_no());
                binding.tvSeatNumber.setVisibility(View.VISIBLE);
                binding.tvSeatNumber.setText(data.getCxin());
                binding.llSecondLine.setVisibility(View.VISIBLE);
                binding.tvSecondLineSeatTypeName.setText(data.getZw_name());
                binding.tvSecondLineSeatTypePrice.setText("¥" + data.getTicket_money());
                // Status 50 maps the passenger's after-sales status straight to the tappable
                // refund-detail row, without looking at the order flag. 10 and -10 show one label
                // in blue and 40 another in green; other values show nothing.
                int after_sales_status = data.getAfter_sales_status();
                if (after_sales_status == 10) {
                    setLlWithArrow("退款中", "#0087FF", data.getId() + "");
                } else if (after_sales_status == 40) {
                    setLlWithArrow("退款成功", "#00CBA3", data.getId() + "");
                } else if (after_sales_status == -10) {
                    setLlWithArrow("退款中", "#0087FF", data.getId() + "");
                }

            } else if (status == 70) {
                //已取消
                binding.tvSeatNumber.setVisibility(View.VISIBLE);
                binding.tvSeatNumber.setText(data.getCxin());
                binding.llSecondLine.setVisibility(View.VISIBLE);
                binding.tvSecondLineSeatTypeName.setText(data.getZw_name());
                binding.tvSecondLineSeatTypePrice.setText("¥" + data.getTicket_money());

            } else if (status == 80) {
                //占座失败
                binding.llFristLine.setVisibility(View.VISIBLE);
                binding.tvFristLineSeatTypeName.setText(data.getZw_name());
                binding.tvFristLineSeatTypePrice.setText("¥" + data.getTicket_money());
                binding.tvFristLineSeatTypePrice.setVisibility(View.GONE);
                binding.tvFristLineSeatTypeName.setVisibility(View.GONE);
            } else if (status == 90) {
                //已关闭
                binding.tvTicketNumber.setVisibility(View.VISIBLE);
                binding.tvTicketNumber.setText("票号：" + data.getTicket_no());
                binding.tvSeatNumber.setVisibility(View.VISIBLE);
                binding.tvSeatNumber.setText(data.getCxin());
                binding.llSecondLine.setVisibility(View.VISIBLE);
                binding.tvSecondLineSeatTypeName.setText(data.getZw_name());
                binding.tvSecondLineSeatTypePrice.setText("¥" + data.getTicket_money());

                // Routing is the same as for status 40. However, both after-sales checks skip the
                // refund-failed tip for status 90, and the refund button is offered only for
                // status 40.
                if (is_after_sales == 1 || is_after_sales == -1) {
                    judgeAfterSalesStatus(data);
                } else if (is_after_sales == 2) {//去判断售后状态
                    judgeAfterSalesStatusWithoutJump(data);
                }
            }


        }

        //售后判断逻辑（非跳转）
        private void judgeAfterSalesStatusWithoutJump(final OrderDetailBean.DataBean.OrderPassengerBean data) {
            // Labels only, with no navigation. 1, 10, 40 and -10 set the plain status text, and 5
            // shows the standalone refund-failed row, whose tap toasts the passenger's remark. 0
            // and unknown values show nothing.
            int after_sales_status = data.getAfter_sales_status();
            if (after_sales_status == 0) {

            } else if (after_sales_status == 1) {
                setTvChangedByStatusWithoutArrow("退票中", "#0087FF");
            } else if (after_sales_status == 5) {//在本界面特殊处理，直接给出退票失败的tip，不需要跳转退票失败的界面
                if (status == 90) {//已关闭的订单不提示退票失败
                    return;
                }
                binding.llRefundFailedAlone.setVisibility(View.VISIBLE);
                binding.llRefundFailedAlone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //本界面直接出失败原因
                        ToastUtils.showToast(data.getRemark());
                    }
                });
            } else if (after_sales_status == 10) {
                setTvChangedByStatusWithoutArrow("退款中", "#0087FF");
            } else if (after_sales_status == 40) {
                setTvChangedByStatusWithoutArrow("退款成功", "#00CBA3");
            } else if (after_sales_status == -10) {
                setTvChangedByStatusWithoutArrow("退款中", "#0087FF");
            }
        }

        /**
         * Shared writer for the plain status text view. color must be a string that
         * Color.parseColor accepts, such as #RRGGBB, or it throws.
         */
        private void setTvChangedByStatusWithoutArrow(String s, String color) {
            binding.tvChangedByStatusWithoutArrow.setVisibility(View.VISIBLE);
            binding.tvChangedByStatusWithoutArrow.setText(s);
            binding.tvChangedByStatusWithoutArrow.setTextColor(Color.parseColor(color));
        }


        //售后判断逻辑（跳转）
        private void judgeAfterSalesStatus(final OrderDetailBean.DataBean.OrderPassengerBean data) {
            // Navigating variant. 10, 40 and -10 show the row that opens refund detail, and 1
            // shows a plain label. 0 and 5 may show the refund button, but only for status 40.
            int after_sales_status = data.getAfter_sales_status();
            if (after_sales_status == 0) {
                if (status == 40) {//只有购票成功的才去判断是否展示退票按钮
                    //去判断是否展示退票按钮
                    judgeIsShowRefundTv(data);
                }

            } else if (after_sales_status == 1) {
                setTvChangedByStatusWithoutArrow("退票中", "#0087FF");
            } else if (after_sales_status == 5) {//5在本界面特殊处理(不需要跳转退票失败的界面,直接出提示)
                if (status == 40) {//只有购票成功的才去判断是否展示退票按钮
                    //去判断是否展示退票按钮
                    judgeIsShowRefundTv(data);
                }

                if (status == 90) {//已关闭的订单不提示退票失败
                    return;
                }

                // Relies on judgeIsShowRefundTv having just run and on tvRefundTicket being reset
                // to GONE at the start of bindData. If the button stayed hidden,
                // llRefundFailedWithRefundTicket is shown; if it is visible, llRefundFailedAlone
                // is shown instead. Both toast the remark on tap.
                if (binding.tvRefundTicket.getVisibility() == View.GONE) {
                    //包含在退票中退款失败
                    binding.llRefundFailedWithRefundTicket.setVisibility(View.VISIBLE);
                    binding.llRefundFailedWithRefundTicket.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //出tip提示
                            ToastUtils.showToast(data.getRemark());
                        }
                    });
                } else {
                    //退票失败中（单独）
                    binding.llRefundFailedAlone.setVisibility(View.VISIBLE);
                    binding.llRefundFailedAlone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //出tip提示
                            ToastUtils.showToast(data.getRemark());
                        }
                    });
                }

            } else if (after_sales_status == 10) {
                setLlWithArrow("退款中", "#0087FF", data.getId() + "");
            } else if (after_sales_status == 40) {
                setLlWithArrow("退款成功", "#00CBA3", data.getId() + "");
            } else if (after_sales_status == -10) {
                setLlWithArrow("退款中", "#0087FF", data.getId() + "");
            }

        }

        /**
         * Shows the tappable after-sales row, and a tap opens the refund-detail route with the
         * passenger id as a string extra. mContext is cast to Activity, so the adapter must be
         * built with an Activity context or the tap throws ClassCastException.
         */
        private void setLlWithArrow(String s, String color, final String passenger_id) {
            binding.llWithArrow.setVisibility(View.VISIBLE);
            binding.tvChangedByStatus.setText(s);
            binding.tvChangedByStatus.setTextColor(Color.parseColor(color));
            binding.llWithArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("passenger_id", passenger_id);
                    UIRouterUtils.openRouterUri((Activity) mContext, "xblife://train/refund/detail", bundle);
                }
            });
        }

        //退票按钮
        private void judgeIsShowRefundTv(final OrderDetailBean.DataBean.OrderPassengerBean data) {
            //距发车不足25分钟或车已开走时不显示退票按钮
            int timeGap = getGapMinutes(depart_time);
            // The threshold is inclusive: exactly 25 minutes left shows the button and 24 hides
            // it. A past or unparseable departure gives -1 and also hides it.
            if (timeGap >= 25) {
                binding.tvRefundTicket.setVisibility(View.VISIBLE);
                binding.tvRefundTicket.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The position is read at tap time, not bind time, so it reflects the
                            // row's current place in the layout.
                            int position = getLayoutPosition();
                            listener.onItemClick(position, data.getId());
                        }
                    }
                });
            }
        }

    }


    public void setPosition(int positon) {
        mSelectPosition = positon;
    }


    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }
}
