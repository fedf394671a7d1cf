/*
 * Adapter for the ticket order list, where each row shows an order's image, scenic spot, ticket,
 * travel time, count and amount paid. bindData first fills those fields and hides the optional
 * views, then picks the status label and the extra views from the order status. After that, a
 * non-zero after-sales status overwrites the label and the reminder text. Rows can open payment
 * for unpaid orders, delete completed ones through a popup, a confirmation dialog and a server
 * call, or open the order details page. Each of these actions casts mContext to Activity or
 * BaseActivity, so the adapter must be created with such an activity.
 */
package com.garbezo.xiaoba.life.attractionstickets.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SPUtils;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.api.OrderDeleteApi;
import com.garbezo.xiaoba.life.attractionstickets.beans.OrderListBean;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsFragmentOrderListItemBinding;
import com.garbezo.xiaoba.life.attractionstickets.utils.SmartPopupWindow;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventManager;

public class AttractionsTicketsOrderListAdapter extends BaseBindingAdapter<OrderListBean.DataBeanX.DataBean, AttractionsTicketsOrderListAdapter.MyViewHolder> {


    private onItemClickListener listener;
    private int mSelectPosition = 0;
    private List<OrderListBean.DataBeanX.DataBean> list;

    public AttractionsTicketsOrderListAdapter(Context context, List<OrderListBean.DataBeanX.DataBean> list) {
        super(context, list);
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        AttractionsticketsFragmentOrderListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.attractionstickets_fragment_order_list_item, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    /**
     * Swaps the list the rows read from for the new one and redraws every row.
     */
    public void setList(List<OrderListBean.DataBeanX.DataBean> listDataBean) {
        this.list = listDataBean;
        mDataList = listDataBean;
        notifyDataSetChanged();
    }

    public void setPosition(int positon) {
        mSelectPosition = positon;
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }


    protected class MyViewHolder extends BaseBindViewHolder<OrderListBean.DataBeanX.DataBean> {

        private AttractionsticketsFragmentOrderListItemBinding binding;

        public MyViewHolder(AttractionsticketsFragmentOrderListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(final OrderListBean.DataBeanX.DataBean data) {

            // Only the last row shows the bottom divider, judged by comparing the holder's layout
            // position with the current list size.
            if (getLayoutPosition() == mDataList.size() - 1) {
                binding.rlSpiltLineBottom.setVisibility(View.VISIBLE);
            } else {
                binding.rlSpiltLineBottom.setVisibility(View.GONE);
            }
            // The image gets rounded corners with radius 6, and the empty-picture placeholder is
            // shown if loading fails.
            GlideImageUtils.getInstance().showRadiusImageAndSetErrorImg(mContext, binding.ivIcon, data.getOrder_ticket().getImg(), 6, R.mipmap.attractions_tickets_empty_pic);
            binding.tvScenicSpotName.setText(data.getOrder_ticket().getScenic_name());
            binding.tvTicketName.setText(data.getOrder_ticket().getTicket_name());
            binding.tvDepartTime.setText("出行时间：" + data.getDepart_time());
            binding.tvTicketNumber.setText("共" + data.getOrder_ticket().getNum() + "张");
            binding.tvActualPayment.setText("¥" + data.getPay_money());
            // Holders are reused for other orders, so the optional views are hidden here first and
            // each status branch shows only the views it needs.
            binding.rlPayNow.setVisibility(View.GONE);
            binding.tvRemindMsg.setVisibility(View.GONE);
            binding.tvCheckMore.setVisibility(View.GONE);


            //10-待支付 20-出票中 25/30-出票失败 40-已出票 50-已完成 60-已取消 80-已关闭
            int status = data.getStatus();
            //1-退票中 5-退票失败 10/15/20-退款中 30/-10-退款失败 40-退款成功
            int after_sales_status = data.getAfter_sales_status();


            // Only unpaid orders show the pay-now button, and its click hands the amounts and
            // order number to the payment confirmation route.
            if (status == 10) {
                binding.tvStatus.setText("待支付");
                binding.rlPayNow.setVisibility(View.VISIBLE);
                binding.tvPayNow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A flag is saved in shared preferences before the route opens, so the
                        // payment screen can tell that it was opened from this list.
                        SPUtils.getInstance().put("from_where_flag", "Attractions_Tickets_Order_List");
                        Bundle bundle = new Bundle();
                        bundle.putString("orderType", "attractions_ticket");
                        bundle.putString("pay_money", data.getPay_money());
                        bundle.putString("order_amount", data.getOrder_money());
                        bundle.putString("order_sn", data.getOrder_sn());
                        bundle.putString("where_from", "Attractions_Tickets_Details_Activity");
                        UIRouterUtils.openRouterUri((BaseActivity) mContext, "xblife://shopcart/order_confirm_pay", bundle);
                    }
                });

            } else if (status == 20) {
                binding.tvStatus.setText("出票中");
            } else if (status == 25 || status == 30) {
                binding.tvStatus.setText("出票失败");
                binding.tvRemindMsg.setVisibility(View.VISIBLE);
                binding.tvRemindMsg.setText("退款金额将退还到您的支付账户或小巴余额");

            } else if (status == 40) {
                binding.tvStatus.setText("已出票");
                binding.tvRemindMsg.setVisibility(View.VISIBLE);
                binding.tvRemindMsg.setText(data.getReturn_credits_time());
            } else if (status == 50) {
                binding.tvStatus.setText("已完成");
                binding.tvCheckMore.setVisibility(View.VISIBLE);
                binding.tvCheckMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.attractionstickets_order_list_popup_check_more, null);
                        ImageView view1 = view.findViewById(R.id.iv_delete);
                        // A new popup is built on each click and anchored to the button that
                        // opened it.
                        SmartPopupWindow popupWindow = SmartPopupWindow.Builder.build((Activity) mContext, view).createPopupWindow();
                        popupWindow.showAtAnchorView(binding.tvCheckMore, 2, 0);
                        view1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The popup is closed before the confirmation dialog appears, so
                                // the two never show at the same time.
                                if (popupWindow != null && popupWindow.isShowing()) {
                                    popupWindow.dismiss();
                                }
                                CommonTipsDialog.show((BaseActivity) mContext).setTitle("温馨提示").setLeftButtonText("我再想想").setRightButtonText("确定").
                                        setDialogContent("删除后订单将无法恢复，确认要删除吗？").setDialogBackground(R.drawable.attractionstickets_entire_background).
                                        setLeftButtonBackgroundAndTextColor(R.drawable.attractionstickets_dialog_cancel_bg_shape, Color.parseColor("#333333")).
                                        setRightButtonBackgroundAndTextColor(R.drawable.attractionstickets_dialog_confirm_bg_shape, Color.parseColor("#FFFFFF")).
                                        setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
                                            @Override
                                            public void onConfirm() {
                                                // The delete request sends only the order number,
                                                // and it shows a wrapped progress indicator while it
                                                // runs.
                                                Map<String, String> map = new HashMap<>();
                                                map.put("order_sn", data.getOrder_sn());
                                                final OrderDeleteApi api = new OrderDeleteApi(map);
                                                api.setShowProgress(true);
                                                api.setUseProgressWrapStyle(true);
                                                HttpUtils.doHttp((BaseActivity) mContext, api, new HttpUtils.Callback() {
                                                    @Override
                                                    public void onSuccess(CommonBean bean) {
                                                        // Only code 0 counts as success: the app posts a
                                                        // refresh event for the order list and shows a
                                                        // toast. Any other code, and any error, leaves the
                                                        // list as it is with no message.
                                                        if (bean.getCode() == 0) {
                                                            EventManager.getInstance().postEvent(new CommonEvent(EventType.ATTRACTIONS_TICKETS_REFRESH_ORDER_LIST));
                                                            ToastUtils.showToast("删除订单成功");
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(ApiException error) {

                                                    }
                                                });

                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        }).contentCenter();
                            }
                        });
                    }

                });
            } else if (status == 60) {
                binding.tvStatus.setText("已取消");
            } else if (status == 80) {
                binding.tvStatus.setText("已关闭");
                binding.tvRemindMsg.setVisibility(View.VISIBLE);
                binding.tvRemindMsg.setText("已退款到支付账户或小巴余额，点击订单查看退款明细");
            }

            // This runs after the status branch, so an after-sales state takes over the label. For
            // example, status 40 with after-sales 1 shows the refund-in-progress label and hides
            // the reminder that the issued branch had shown. A value of 0 keeps the label from the
            // status branch.
            if (after_sales_status != 0) {
                if (after_sales_status == 1) {
                    binding.tvStatus.setText("退票中");
                    binding.tvRemindMsg.setVisibility(View.GONE);
                } else if (after_sales_status == 5) {
                    binding.tvStatus.setText("退票失败");
                    binding.tvRemindMsg.setVisibility(View.GONE);
                } else if (after_sales_status == 10 || after_sales_status == 15 || after_sales_status == 20) {
                    binding.tvStatus.setText("退款中");
                    binding.tvRemindMsg.setVisibility(View.VISIBLE);
                    binding.tvRemindMsg.setText("退款金额将退还到您的支付账户或小巴余额");
                } else if (after_sales_status == 30 || after_sales_status == -10) {
                    binding.tvStatus.setText("退款失败");
                    binding.tvRemindMsg.setVisibility(View.VISIBLE);
                    binding.tvRemindMsg.setText("请查看退改说明，若有其他疑问请联系客服或平台反馈");
                } else if (after_sales_status == 40) {
                    binding.tvStatus.setText("退款成功");
                    binding.tvRemindMsg.setVisibility(View.VISIBLE);
                    binding.tvRemindMsg.setText("已退款到支付账户或小巴余额，点击订单查看退款明细");
                }
            }


            // A tap anywhere else on the row opens the order details page for this order number.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_sn", data.getOrder_sn());
                    UIRouterUtils.openRouterUri((BaseActivity) mContext, "xblife://attractionstickets/order/details", bundle);
                }
            });
        }


    }

}
