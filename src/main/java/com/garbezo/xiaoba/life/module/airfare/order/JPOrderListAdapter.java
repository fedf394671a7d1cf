/*
 * Binds air-ticket orders to list rows and turns each order's status code into a status label and
 * a set of visible actions: cancel, delete, and a pay button whose text picks its action.
 * bindDataToView fills the row and attaches click listeners that close over the current item.
 * Cancel and delete first ask for confirmation, then post to the server through VolleyUtils. On
 * success they call back into the owning JPOrderListFragment so the list reloads. The pay button,
 * depending on its text, opens the payment page, a booking page chosen by airType, or the detail
 * page.
 */
package com.garbezo.xiaoba.life.module.airfare.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;
import com.garbezo.xiaoba.life.module.airfare.util.JPTools;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class JPOrderListAdapter extends RecyclerViewAdapter<JPOrderListBean, JPOrderListAdapter.MyViewHolder> {

    /**
     * Owning list fragment; doCancel and doDelete call its onRefresh after a successful request so
     * the rows reflect the server's new state.
     */
    private JPOrderListFragment fragment;

    /**
     * The item click listener goes to the base adapter, which hands it to each MyViewHolder; the
     * fragment is kept only for refreshing.
     */
    public JPOrderListAdapter(JPOrderListFragment fragment, OnItemClickListener itemClickListener) {
        super(itemClickListener);
        this.fragment = fragment;
    }

    @Override
    protected MyViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_airfare_order, parent, false);
        return new MyViewHolder(view, itemClickListener);
    }

    @Override
    protected void bindDataToView(final MyViewHolder holder, final JPOrderListBean item) {
        // Captured once per bind and reused by the cancel and delete callbacks as the context for
        // the network request.
        final Context context = UIUtils.getActivityFromView(holder.itemView);
        final String orderId = item.getId();

        String status = item.getStatus();
        // A missing status is treated as "0", so the row shows as awaiting payment, with cancel
        // and pay buttons.
        if (status == null) status = "0";

        // Each case sets the status label and decides which of cancel, delete and pay are visible;
        // where pay is visible its text is set here, and the pay click listener later dispatches
        // on that text.
        switch (status) {
            case "6": // 已退款
                holder.tvStatus.setText("已退款");
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvDelete.setVisibility(View.VISIBLE);
                holder.tvPay.setVisibility(View.GONE);
                break;
            case "5": // 退款申请中
                holder.tvStatus.setText("退款申请中");
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvDelete.setVisibility(View.GONE);
                holder.tvPay.setVisibility(View.GONE);
                break;
            case "4": // 出票失败
                holder.tvStatus.setText("出票失败");
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvDelete.setVisibility(View.VISIBLE);
                holder.tvPay.setText("再次预定");
                holder.tvPay.setVisibility(View.VISIBLE);
                break;
            case "3": // 出票中
                holder.tvStatus.setText("出票中");
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvDelete.setVisibility(View.GONE);
                holder.tvPay.setText("再次预定");
                holder.tvPay.setVisibility(View.VISIBLE);
                break;
            case "2": // 已出票
                holder.tvStatus.setText("已出票");
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvDelete.setVisibility(View.GONE);
                // 已经过期的订单才可以删除
                long departDate = DateTimeUtils.dateToStamp(item.getDate(), "yyyy-MM-dd");
                // 172800000 ms is 48 hours and 86400000 ms is 24 hours; the longer window applies
                // when JPTools.isCrossDate reports that departure and arrival fall on different
                // days.
                long deltaTime = JPTools.isCrossDate(item.getDepTime(), item.getArriTime())
                        ? 172800000L : 86400000L;
                // Example: a same-day flight dated day D becomes deletable once the clock passes
                // D's timestamp plus 24 hours; a flight arriving the next day waits 48 hours.
                if (departDate + deltaTime > System.currentTimeMillis()) {
                    holder.tvDelete.setVisibility(View.GONE);
                } else {
                    holder.tvDelete.setVisibility(View.VISIBLE);
                }
                holder.tvPay.setText("再次预定");
                holder.tvPay.setVisibility(View.VISIBLE);
                break;
            case "1": // 支付成功
                holder.tvStatus.setText("支付成功");
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvDelete.setVisibility(View.GONE);
                holder.tvPay.setVisibility(View.GONE);
                break;
            case "0": // 待支付
                holder.tvStatus.setText("待支付");
                holder.tvCancel.setVisibility(View.VISIBLE);
                holder.tvDelete.setVisibility(View.GONE);
                holder.tvPay.setText("立即支付");
                holder.tvPay.setVisibility(View.VISIBLE);
                break;
            case "-1": // 已取消
                holder.tvStatus.setText("已取消");
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvDelete.setVisibility(View.VISIBLE);
                holder.tvPay.setText("再次预定");
                holder.tvPay.setVisibility(View.VISIBLE);
                break;
            case "-2":
            case "-3": // 已退签
                holder.tvStatus.setText("已退签");
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvDelete.setVisibility(View.VISIBLE);
                holder.tvPay.setVisibility(View.GONE);
                break;
            case "-4": // 取消中
                holder.tvStatus.setText("取消中");
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvDelete.setVisibility(View.GONE);
                holder.tvPay.setVisibility(View.GONE);
                break;
        }

        // Listeners are replaced on every bind so they capture this row's item and orderId rather
        // than an item from an earlier use of the recycled holder.
        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = UIUtils.getActivityFromView(v);
                DialogUtils.showAlert(activity, "亲，您确定要取消该订单吗？", new DialogUtils.AlertCallback() {
                    @Override
                    public void onYes() {
                        String paramKey, paramValue, apiURL;
                        // Orders with airType "1" are cancelled by order id on the air/ endpoint;
                        // every other airType is cancelled by its air_id on the new_air/ endpoint.
                        if ("1".equals(item.getAirType())) {
                            paramKey = "id";
                            paramValue = orderId;
                            apiURL = "air/order/order-cancel";
                        } else {
                            paramKey = "air_id";
                            paramValue = item.getAir_id();
                            apiURL = "new_air/order/cancel-order";
                        }
                        doCancel(context, paramKey, paramValue, apiURL);
                    }
                });
            }
        });

        holder.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = UIUtils.getActivityFromView(v);
                // The action depends on the label set by the status switch: "立即支付" opens payment,
                // "再次预定" starts a new booking, "查看详细" opens the detail page, and any other text
                // does nothing.
                switch (holder.tvPay.getText().toString()) {

                    case "立即支付": // 去支付
                        goPay(activity, item);
                        break;

                    case "再次预定": // 再次预定
                        goAgain(activity, item);
                        break;

                    case "查看详细": // 查看详细
                        goDetail(activity, item);
                        break;
                }

            }
        });

        if ("1".equals(item.getAirType())) {
            holder.tv_from_city.setText(JPTools.obtainCity(item.getForm_floor()));
            holder.tv_to_city.setText(JPTools.obtainCity(item.getTo_floor()));
        }else if ("2".equals(item.getAirType())) {
            holder.tv_from_city.setText(JPTools.obtainCity(item.getForm_floor()));
            holder.tv_to_city.setText(JPTools.obtainCity(item.getTo_floor()));
        }else if ("3".equals(item.getAirType())) {
            holder.tv_from_city.setText(JPTools.obtainCity(item.getForm_floor()));
            holder.tv_to_city.setText(JPTools.obtainCity(item.getTo_floor()));
        }else {
            holder.tv_from_city.setText(JPTools.obtainCity(item.getForm_floor()));
            holder.tv_to_city.setText(JPTools.obtainCity(item.getTo_floor()));
        }

        // The raw realprice string is formatted by StringUtils.strToDouble_new before display.
        holder.tvPrice.setText(StringUtils.strToDouble_new(item.getRealprice()));

        String arriTime = item.getArriTime();
        // A blank arrival time is shown as "未知", so the time range reads like "08:00-未知" rather
        // than ending in a dash.
        if (TextUtils.isEmpty(arriTime)) arriTime = "未知";
        holder.tv_hour_time.setText(String.format("%s-%s", item.getDepTime(), arriTime));
        holder.tv_date_time.setText(item.getFromDate());

        // Deletion uses the order id on a single endpoint whatever the airType.
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = UIUtils.getActivityFromView(v);
                DialogUtils.showAlert(activity, "亲，您确定要删除该订单吗？", new DialogUtils.AlertCallback() {
                    @Override
                    public void onYes() {
                        doDelete(context, orderId);
                    }
                });
            }
        });

        // The airline icon is looked up by the first two characters of the flight number, e.g.
        // "CA1234" gives "CA".
        NetImageUtils.loadAirFareMipmapIcon(holder.iv_airfare,item.getFlightNo().substring(0,2));
        holder.tv_plane_company.setText(String.format("%s", item.getCompanyName()));
        // The flight number is appended right after the company name with no separator, e.g. a
        // company name followed directly by "CA1234".
        holder.tv_plane_company.append(item.getFlightNo());
        holder.tv_plane_type.setText(item.getSeatName());
    }

    /**
     * Opens order details for result with request code 0; FLAG_ACTIVITY_NEW_TASK is added even
     * though an Activity context is passed.
     */
    private void goDetail(Activity activity, JPOrderListBean item) { // 去详情页面
        Intent in = new Intent(activity, JPOrderDetailActivity.class);
        in.putExtra("id", item.getId());
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivityForResult(in, 0);
    }

    /**
     * Tells the payment page it was opened from the order list via the "from" extra, along with
     * the order id.
     */
    private void goPay(Context context, JPOrderListBean item) { // 去支付页面
        Intent intent = new Intent(context, JPOrderPayActivity.class);
        intent.putExtra("from", "order_list");
        intent.putExtra("id", item.getId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Switches the main tab pager to index 0 first, then opens a booking screen: airType "1" and
     * "2" each map to their own JPMainActivity, and any other airType uses the greenxin one.
     */
    private void goAgain(Context context, JPOrderListBean item) { // 再次预定
        UIUtils.switchTabPager(context, 0);
        Intent intent;
        if ("1".equals(item.getAirType())) {
            intent = new Intent(context, com.garbezo.xiaoba.life.module.airfare.qianmi.JPMainActivity.class);
        }else if ("2".equals(item.getAirType())) {
            intent = new Intent(context, com.garbezo.xiaoba.life.module.airfare.dyfoo.JPMainActivity.class);
        }else {
            intent = new Intent(context, com.garbezo.xiaoba.life.module.airfare.greenxin.JPMainActivity.class);
    }
        intent.putExtra("index", 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Posts a one-entry map built from the key and value chosen in the cancel dialog, so the same
     * method serves both cancel endpoints.
     */
    private void doCancel(Context context, String paramKey, String paramValue, String apiURL) { // 执行取消
        HashMap<String, String> map = new HashMap<>();
        map.put(paramKey, paramValue);
        VolleyUtils.with(context).postShowLoading(apiURL, map, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject responseJson) throws JSONException {
                ToastUtils.showToast("订单已取消！");
                // Only the success path is handled here; on success the toast is shown and the
                // fragment reloads its list, so the cancelled order's new status appears.
                fragment.onRefresh(); // 刷新订单列表
            }
        });
    }

    /**
     * Sends the order id to the delete endpoint, and on success shows a toast and has the fragment
     * reload so the removed row disappears.
     */
    private void doDelete(Context context, String orderId) { // 执行删除
        HashMap<String, String> map = new HashMap<>();
        map.put("id", orderId);
        VolleyUtils.with(context).postShowLoading("air/order/order-del", map, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject responseJson) throws JSONException {
                ToastUtils.showToast("订单已删除！");
                fragment.onRefresh();
            }
        });
    }

    /**
     * Looks up every row view once at construction so binding only sets text, visibility and
     * listeners.
     */
    static class MyViewHolder extends RecyclerViewHolder {

        TextView tv_from_city;
        TextView tv_to_city;
        TextView tvStatus;
        TextView tvPrice;
        TextView tvPay;
        TextView tvCancel, tvDelete;
        TextView tv_date_time,tv_week_day;
        TextView tv_hour_time;
        private ImageView iv_airfare;
        TextView tv_plane_company;
        TextView tv_plane_type;

        /**
         * The listener is passed to RecyclerViewHolder, which handles whole-row clicks; the
         * buttons get their own listeners in bindDataToView.
         */
        MyViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            tv_from_city = (TextView) itemView.findViewById(R.id.tv_from_city);
            tv_to_city = (TextView) itemView.findViewById(R.id.tv_to_city);
            tvStatus = (TextView) itemView.findViewById(R.id.item_airfare_order_status);
            tvPrice = (TextView) itemView.findViewById(R.id.item_airfare_order_price);
            tvPay = (TextView) itemView.findViewById(R.id.item_airfare_order_pay);
            tvCancel = (TextView) itemView.findViewById(R.id.item_airfare_order_cancel);
            tvDelete = (TextView) itemView.findViewById(R.id.item_airfare_order_delete);
            tv_date_time = (TextView) itemView.findViewById(R.id.tv_date_time);
            tv_week_day = (TextView) itemView.findViewById(R.id.tv_week_day);
            tv_hour_time = (TextView) itemView.findViewById(R.id.tv_hour_time);
            iv_airfare = (ImageView) itemView.findViewById(R.id.iv_airfare);
            tv_plane_company = (TextView) itemView.findViewById(R.id.tv_plane_company);
            tv_plane_type = (TextView) itemView.findViewById(R.id.tv_plane_type);
        }
    }

}
