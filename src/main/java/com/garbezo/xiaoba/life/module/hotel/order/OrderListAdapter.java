/*
 * Renders hotel orders as RecyclerView rows and wires each row's buttons to order actions.
 * bindDataToView turns the raw showstatus code into a label and a colour. It then chooses the
 * buttons: unpaid orders get pay and cancel, and every other order gets a rebook button, plus
 * delete once it is cancelled or past its departure day. The static helpers at the bottom do the
 * work. Cancel and delete post to the server and, on success, ask the owning OrderListFragment to
 * reload, while pay and rebook open other screens. Only the fragment constructor sets that owner
 * reference.
 */
package com.garbezo.xiaoba.life.module.hotel.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;
import com.garbezo.xiaoba.life.module.hotel.detail.activity.HotelDetailActivity;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderListAdapter extends RecyclerViewAdapter<OrderListBean, OrderListAdapter.MyViewHolder> {

    /**
     * Owning list screen. The cancel and delete success callbacks call its onReload, and only the
     * first constructor assigns it.
     */
    private OrderListFragment fragment;

    public OrderListAdapter(OrderListFragment fragment, OnItemClickListener itemClickListener) {
        // Starts from an empty list, which OrderListFragment later fills through setData and
        // addData.
        this(new ArrayList<OrderListBean>(), itemClickListener);
        this.fragment = fragment;
    }

    public OrderListAdapter(List<OrderListBean> data, OnItemClickListener itemClickListener) {
        super(data, itemClickListener);
    }

    public static class MyViewHolder extends RecyclerViewHolder {

        TextView tvTitle;//标题
        TextView tvStatus;//状态
        TextView tvPrice;//价格
        TextView tvDateStart, tvDateEnd;//入住日期
        TextView tvDateTotal;//共多少晚
        TextView tvRoomName;//房间名称
        TextView tvRoomNumber;//房间数量
        TextView tvPay, tvCancel, tvDelete;//付款、取消、删除
        View vDivider;//分隔线

        MyViewHolder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            tvTitle = (TextView) itemView.findViewById(R.id.item_hotel_order_title);
            tvStatus = (TextView) itemView.findViewById(R.id.item_hotel_order_status);
            tvPrice = (TextView) itemView.findViewById(R.id.item_hotel_order_price);
            tvDateStart = (TextView) itemView.findViewById(R.id.item_hotel_order_date_start);
            tvDateEnd = (TextView) itemView.findViewById(R.id.item_hotel_order_date_end);
            tvDateTotal = (TextView) itemView.findViewById(R.id.item_hotel_order_date_total);
            tvRoomName = (TextView) itemView.findViewById(R.id.item_hotel_order_room_name);
            tvRoomNumber = (TextView) itemView.findViewById(R.id.item_hotel_order_room_number);
            tvPay = (TextView) itemView.findViewById(R.id.item_hotel_order_pay);
            tvCancel = (TextView) itemView.findViewById(R.id.item_hotel_order_cancel);
            tvDelete = (TextView) itemView.findViewById(R.id.item_hotel_order_delete);
            vDivider = itemView.findViewById(R.id.item_hotel_order_divider);
        }
    }

    @Override
    protected MyViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hotel_order, parent, false);
        return new MyViewHolder(view, itemClickListener);
    }

    @Override
    protected void bindDataToView(MyViewHolder holder, final OrderListBean item) {
        // Only the row at adapter position 0 shows the divider. Rows are recycled, so the else
        // branch must hide it again for every other position.
        if (holder.getAdapterPosition() == 0) {
            holder.vDivider.setVisibility(View.VISIBLE);
        } else {
            holder.vDivider.setVisibility(View.GONE);
        }
        final Activity activity = UIUtils.getActivityFromView(holder.itemView);
        // Captured as a final local so that the click listeners created below can use it after
        // binding.
        final String orderId = item.getId();

        //状态
        String status = item.getShowstatus();
        // Maps showstatus codes "0" to "3" onto labels. Any other value passes through unchanged
        // and is handled by the next switch.
        switch (status) {
            case "0":
                status = "未支付";
                break;
            case "1":
                status = "已支付";
                break;
            case "2":
                status = "有效订单";
                break;
            case "3":
                status = "取消订单";
                break;
        }
        // The label mapped from "3" and the raw text 订单已取消 both display as 已取消 in gray, and 未支付
        // displays as 待支付 in orange. Every other label is shown as is in red; for example, code
        // "1" becomes 已支付 and falls through to the red default.
        switch (status) {
            case "取消订单":
            case "订单已取消":
                holder.tvStatus.setText("已取消");
                holder.tvStatus.setTextColor(UIUtils.getColor(R.color.TextColorGray));
                break;
            case "未支付":
                holder.tvStatus.setText("待支付");
                holder.tvStatus.setTextColor(UIUtils.getColor(R.color.TextColorOrange));
                break;
            default:
                holder.tvStatus.setText(status);
                holder.tvStatus.setTextColor(UIUtils.getColor(R.color.TextColorRed));
                break;
        }
        // Parsed once here because it feeds both the expiry test below and the departure date text
        // further down.
        long stampEnd = DateTimeUtils.dateToStamp(item.getDeparture_date(), "yyyy-MM-dd");
        // Unpaid orders hide delete and offer cancel and pay. Listeners are set again on every
        // bind, because a recycled row still holds the ones attached for its previous order.
        if (status.contains("未支付")) {
            holder.tvDelete.setVisibility(View.GONE);
            holder.tvCancel.setVisibility(View.VISIBLE);
            holder.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCancelReasonPicker(activity, orderId, new VolleyUtils.Callback() {
                        @Override
                        public void onSuccess(JSONObject result) throws JSONException {
                            fragment.onReload();
                        }
                    });
                }
            });
            holder.tvPay.setText("立即支付");
            holder.tvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goPay(activity, orderId);
                }
            });
        } else {
            // Delete appears for any label containing 取消, or once the clock reaches stampEnd plus
            // 86,400,000 ms, one day after the departure stamp. The product 1000*60*60*24 fits in
            // an int, so adding it to the long does not overflow.
            if (status.contains("取消") || System.currentTimeMillis() >= stampEnd + 1000 * 60 * 60 * 24) {
                //已取消或过期订单
                holder.tvDelete.setVisibility(View.VISIBLE);
            } else {
                holder.tvDelete.setVisibility(View.GONE);
            }
            holder.tvCancel.setVisibility(View.GONE);
            // For orders that are not unpaid, the pay button becomes a rebook button that opens
            // the hotel's detail page with the order's hotel id.
            holder.tvPay.setText("再次预定");
            holder.tvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goAgain(activity, item.getHotelId());
                }
            });
        }
        //标题
        holder.tvTitle.setText(item.getHotelname());
        //价格
        holder.tvPrice.setText(item.getRealprice());
        //日期
        long stampBegin = DateTimeUtils.dateToStamp(item.getArrival_date(), "yyyy-MM-dd");
        holder.tvDateStart.setText(DateTimeUtils.stampToDate(stampBegin, "MM月dd日"));
        holder.tvDateEnd.setText(DateTimeUtils.stampToDate(stampEnd, "MM月dd日"));
        // The night count is the day difference between the arrival and departure stamps that
        // stampDiffDay returns.
        holder.tvDateTotal.setText(String.format("共%s晚", DateTimeUtils.stampDiffDay(stampBegin, stampEnd)));
        String roomName = item.getRoom_name();
        // An empty room name falls back to a generic label, so the field is never left blank.
        if (TextUtils.isEmpty(roomName)) {
            roomName = "房间数";
        }
        holder.tvRoomName.setText(roomName);
        holder.tvRoomNumber.setText(String.format("%s间", item.getNumber_rooms()));

        //删除
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showAlert(activity, "亲，您确定要删除该订单吗？", new DialogUtils.AlertCallback() {
                    @Override
                    public void onYes() {
                        goDelete(activity, orderId, new VolleyUtils.Callback() {
                            @Override
                            public void onSuccess(JSONObject result) throws JSONException {
                                fragment.onReload();
                            }
                        });
                    }
                });
            }
        });
    }

    //----------------------------------------------------------------
    // 操作接口
    //----------------------------------------------------------------

    public static void showCancelReasonPicker(final Activity activity, final String orderId, final VolleyUtils.Callback callback) {
        // These labels are both what the picker shows and the text that is sent as the cancel
        // code.
        final String[] data = {"对酒店相关条件不满意", "航班推迟", "价格过高，客人不接受", "通过其它途径预订",
                "行程变更", "已换酒店", "重单", "其它"};
        // Passed as the picker's starting position; -1 is not an index into data.
        int position = -1;
        DialogUtils.showOptionPicker(activity, "请选择原因", Arrays.asList(data), position,
                new DialogUtils.OptionPickerCallback() {
                    @Override
                    public void onOptionSelect(int position) {
                        // The chosen label itself, not its index, is sent as CancelCode, and
                        // Reason is sent with no text.
                        goCancel(activity, orderId, data[position], "", callback);
                    }
                });
    }

    public static void goPay(Activity activity, String orderId) {
        // Delegates to confirmOrder, which fetches the order info before a pay screen opens.
        // Because the caller is not OrderAddActivity, the pay screen gets the "list" tag.
        OrderPayActivity.confirmOrder(activity, orderId);
    }

    public static void goAgain(Activity activity, String hotelId) {
        Intent intent = new Intent(activity, HotelDetailActivity.class);
        intent.putExtra(HotelDetailActivity.GET_HOTEL_ID, hotelId);
        // NEW_TASK lets the detail screen start from whatever Activity the row's view belongs to.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static void goCancel(Activity activity, String id, String cancelCode, String reason, VolleyUtils.Callback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("OrderId", id);
        params.put("CancelCode", cancelCode);
        params.put("Reason", reason);
        // The callback runs with the server's JSON when the cancel succeeds; the adapter passes
        // one that reloads the list.
        VolleyUtils.with(activity).postShowLoading("hotel/order/ordercancel", params, callback);
    }

    public static void goDelete(Activity activity, String id, VolleyUtils.Callback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        // The order id is sent under the key "id", unlike "OrderId" in the cancel request.
        VolleyUtils.with(activity).postShowLoading("hotel/order/order-del", params, callback);
    }

}
