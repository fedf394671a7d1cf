/*
 * Lists the user's investment orders and lets each row cancel, delete or pay again for its order.
 * bindDataToView resets a row's state image and action buttons, then shows them according to the
 * order status string. Its cancel handler calls goToCancel for status 0 and goToDelete for any
 * other status. Its pay handler runs checkIsCanJoin, which on success hands over to goToPay to
 * fetch the order details and open OrderConfirmActivity. Cancel and delete end by sending a local
 * .action.REFRESH broadcast through the fragment's activity.
 */
package com.garbezo.xiaoba.life.module.invest.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;
import com.garbezo.xiaoba.life.module.invest.activity.InvestInvolveActivity;
import com.garbezo.xiaoba.life.module.invest.activity.OrderConfirmActivity;
import com.garbezo.xiaoba.life.module.invest.bean.InvolveListBean;
import com.garbezo.xiaoba.life.module.invest.bean.OrderConfirmBean;
import com.garbezo.xiaoba.life.module.invest.bean.OrderDetailBean;
import com.garbezo.xiaoba.life.module.invest.fragment.InvestListFragment;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我正在参与 我参加过的
 */
public class InvolveAdapter extends RecyclerViewAdapter<InvolveListBean, InvolveAdapter.MyViewHolder> {


    private boolean isInvolved = true;

    /**
     * Main constructor. The fragment is kept only so that its activity can be reached for the
     * refresh broadcast after a cancel or delete succeeds.
     */
    public InvolveAdapter(InvestListFragment fragment, boolean isInvolved, List<InvolveListBean> datas, OnItemClickListener itemClickListener) {
        super(datas, itemClickListener);
        this.fragment = fragment;
        this.isInvolved = isInvolved;
    }

    public boolean isInvolved() {
        return isInvolved;
    }

    /**
     * Delegates to the main constructor with a new empty ArrayList rather than a null list.
     */
    public InvolveAdapter(InvestListFragment fragment, boolean isInvolved, OnItemClickListener itemClickListener) {
        this(fragment, isInvolved, new ArrayList<>(), itemClickListener);
    }

    private InvestListFragment fragment;

    @Override
    protected MyViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        View v1 = LayoutInflater.from(context).inflate(R.layout.item_invest_involve, parent, false);
        return new MyViewHolder(v1, itemClickListener);
    }

    @Override
    protected void bindDataToView(MyViewHolder holder, final InvolveListBean item) {
        NetImageUtils.loadSimpleImage(item.getImages(), holder.ivPicture);
        holder.tvName.setText(item.getTitle());
        holder.tvOrderSn.setText(item.getOrdersn());

        holder.tvInvolvedNumber.setText(StringUtils.formatLocale("正参与: %s股", item.getTotal()));
        // The surplus count is made into a string first so the same text can be both inserted and
        // highlighted: with surplus_total 30 the label reads 剩余30股, with 30 highlighted in Red.
        String number = String.valueOf(item.getSurplus_total());
        CharSequence text = StringUtils.getHighLightText(StringUtils.formatLocale("剩余%s股", number), number, UIUtils.getColor(R.color.Red));
        holder.tvSurplusNumber.setText(text);
        holder.tvSinglePrice.setText(StringUtils.formatLocale("每股单价: ¥%s", item.getUnit_price()));
        holder.tvTotalPrice.setText(item.getMoney());
        // Every bind first hides the action area and the pay button and makes cancel visible.
        // RecyclerView reuses holders, so a row last bound to status 0 would otherwise keep its
        // pay button. The switch below then turns on only what the current status needs.
        holder.vOpDivider.setVisibility(View.GONE);
        holder.vOpContainer.setVisibility(View.GONE);
        holder.tvCancel.setVisibility(View.VISIBLE);
        holder.tvPay.setVisibility(View.GONE);

        // The status must not be null, because a switch on a null String throws
        // NullPointerException. It is final so that the click listeners below can read it.
        final String status = item.getStatus();
        switch (status) {
            // Statuses 1, 2, 3 and 4 only change the state image and keep the action area hidden
            // by the reset above.
            case "1":
                //已付款
                holder.ivState.setImageResource(R.drawable.xb_invest_state_has_pay);
                break;
            // Status -1 falls through into 5 on purpose: both show the action area with a delete
            // label, and the inner check only picks the state image.
            case "-1":
                //已经取消
            case "5":
                //退股完成
                if ("-1".equals(status)) {
                    holder.ivState.setImageResource(R.drawable.xb_invest_state_cancel);
                } else {
                    holder.ivState.setImageResource(R.drawable.xb_invest_state_refund_finish);
                }

                holder.vOpDivider.setVisibility(View.VISIBLE);
                holder.vOpContainer.setVisibility(View.VISIBLE);
                holder.tvCancel.setText("删除订单");
                holder.tvCancel.setVisibility(View.VISIBLE);

                break;
            case "2":
                //申请退股
                holder.ivState.setImageResource(R.drawable.xb_invest_state_refund_apply);
                break;
            case "3":
                //等待退股
                holder.ivState.setImageResource(R.drawable.xb_invest_state_refund_wait);
                break;
            case "4":
                //退股中
                holder.ivState.setImageResource(R.drawable.xb_invest_state_refund_ing);
                break;
            // Status 0 is the only case that shows the pay button, next to a cancel button
            // labelled for cancelling the subscription.
            case "0":
                //去认购
                holder.ivState.setImageResource(R.drawable.xb_invest_state_wait_pay);

                holder.vOpDivider.setVisibility(View.VISIBLE);
                holder.vOpContainer.setVisibility(View.VISIBLE);
                holder.tvCancel.setText("取消认购");

                holder.tvPay.setVisibility(View.VISIBLE);
                break;
            // An unknown status gets a transparent image, and its action area stays hidden.
            default:
                holder.ivState.setImageResource(R.drawable.transparent);
                break;
        }

        // The listener is set again on every bind, so it always uses the current item's status and
        // id. Status 0 cancels and any other status deletes, which matches the labels set above
        // for the statuses that show this button.
        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity ac = UIUtils.getActivityFromView(v);
                //取消订单
                if ("0".equals(status)) {
                    goToCancel(ac, item.getId());
                } else {
                    goToDelete(ac, item.getId());
                }
            }
        });
        // Paying again does not go straight to the confirm screen; it first asks the server
        // through checkIsCanJoin whether the user may join.
        holder.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context ac = UIUtils.getActivityFromView(v);
                //重新购买
                checkIsCanJoin(ac, item.getId());
            }
        });
    }

    /**
     * 检测是否 能否参与
     */
    private void checkIsCanJoin(final Context mContext, final String idStr) {
        // This request sends no parameters. idStr is only carried into goToPay after the server
        // allows the purchase.
        VolleyUtils.with(mContext).postShowLoading("investment/index/purchase", new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                goToPay(mContext, idStr);
            }

            @Override
            public void onFailure(JSONObject jsonObject) {
                // Code 1007 is the recent share refund case. The response's data field is
                // formatted by DateTimeUtils.getDateYM4 and shown in an alert with its cancel
                // button hidden. Any other failure code goes to the Callback's own onFailure.
                int code = jsonObject.optInt("code");
                if (1007 == code) {
                    String data = jsonObject.optString("data");
                    String dateYM4 = DateTimeUtils.getDateYM4(data);
                    DialogUtils.showAlert(mContext, "您近期有操作退股，" + dateYM4 + "之前暂不能参与投资项".concat("目。")).hideCancel(true);
                } else {
                    super.onFailure(jsonObject);
                }
            }
        });
    }

    /**
     * 取消订单
     */
    private void goToCancel(final Context context, final String id) {
        // Posts the order id to investment/order/deleted. On success it shows a toast and
        // broadcasts .action.REFRESH through the LocalBroadcastManager of the fragment's activity,
        // not that of the passed context.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        VolleyUtils.with(context).postShowLoading("investment/order/deleted", params,
                new VolleyUtils.Callback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {
                        ToastUtils.showToast("取消认购成功");
                        LocalBroadcastManager.getInstance(fragment.getActivity()).sendBroadcast(new Intent(".action.REFRESH"));
                    }
                });
    }

    /**
     * 删除订单
     */
    private void goToDelete(final Context context, final String id) {
        // Same flow as goToCancel, but against investment/order/del; it serves the cancelled and
        // refund-finished rows whose button reads 删除订单.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        VolleyUtils.with(context).postShowLoading("investment/order/del", params,
                new VolleyUtils.Callback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {
                        ToastUtils.showToast("订单已删除");
                        LocalBroadcastManager.getInstance(fragment.getActivity()).sendBroadcast(new Intent(".action.REFRESH"));
                    }
                });
    }

    /**
     * 获取订单详情
     */
    private void goToPay(final Context context, String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        VolleyUtils.with(context).postShowLoading("investment/order/details",
                params,
                new VolleyUtils.Callback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {
                        // The response must contain a data object: optJSONObject returns null when
                        // it is missing, and the toString call would then throw.
                        JSONObject obj = jsonObject.optJSONObject("data");
                        String jsonString = obj.toString();
                        // The details are parsed with Gson into OrderDetailBean and copied field
                        // by field into OrderConfirmBean; money becomes price and id becomes
                        // orderid.
                        Gson gson = new Gson();
                        OrderDetailBean orderDetailBean = gson.fromJson(jsonString, OrderDetailBean.class);
                        OrderConfirmBean orderConfirmBean = new OrderConfirmBean();
                        orderConfirmBean.setOrdersn(orderDetailBean.getOrdersn());
                        orderConfirmBean.setInvestment_id(orderDetailBean.getInvestment_id());
                        orderConfirmBean.setOne_money(orderDetailBean.getOne_money());
                        orderConfirmBean.setPrice(orderDetailBean.getMoney());
                        orderConfirmBean.setOrderid(orderDetailBean.getId());
                        orderConfirmBean.setTitle(orderDetailBean.getTitle());
                        orderConfirmBean.setTotal(orderDetailBean.getTotal());
                        Intent intent = new Intent(context, OrderConfirmActivity.class);
                        // The bean travels as an Intent extra under the key data, so
                        // OrderConfirmBean must be Serializable or Parcelable.
                        intent.putExtra("data", orderConfirmBean);
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the given
                        // context is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }

                });
    }

    /**
     * 跳转到我要参与
     */
    private void goToInvolve(Context context, InvolveListBean item) {
        // Opens InvestInvolveActivity with the item's investment id and share total passed as the
        // id and number extras.
        Intent intent = new Intent(context, InvestInvolveActivity.class);
        intent.putExtra("id", item.getInvestment_id());
        intent.putExtra("number", item.getTotal());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Caches every view the row binds, including the divider and container that bindDataToView
     * always shows or hides as a pair.
     */
    static class MyViewHolder extends RecyclerViewHolder {

        TextView tvName;
        TextView tvOrderSn;
        RoundImageView ivPicture;
        ImageView ivState;
        TextView tvInvolvedNumber;
        TextView tvSurplusNumber;

        TextView tvSinglePrice;
        TextView tvTotalPrice;

        TextView tvCancel;
        TextView tvPay;

        View vOpDivider;
        View vOpContainer;

        MyViewHolder(View itemView, final OnItemClickListener itemClickListener) {
            super(itemView, itemClickListener);

            ivPicture = (RoundImageView) itemView.findViewById(R.id.item_invest_picture);
            tvName = (TextView) itemView.findViewById(R.id.item_invest_name);
            tvOrderSn = (TextView) itemView.findViewById(R.id.item_invest_ordersn);
            ivState = (ImageView) itemView.findViewById(R.id.item_invest_state);//订单状态
            tvInvolvedNumber = (TextView) itemView.findViewById(R.id.item_invest_involve_number);//正参与股数
            tvSurplusNumber = (TextView) itemView.findViewById(R.id.item_invest_surplus_number);//剩余股数

            tvSinglePrice = (TextView) itemView.findViewById(R.id.item_invest_single_price);//每股单价

            tvTotalPrice = (TextView) itemView.findViewById(R.id.item_invest_total_price);//总价

            tvCancel = (TextView) itemView.findViewById(R.id.item_invest_involve_cancel);
            tvPay = (TextView) itemView.findViewById(R.id.item_invest_involve_pay);
            vOpDivider = itemView.findViewById(R.id.item_invest_involve_op_divider);
            vOpContainer = itemView.findViewById(R.id.item_invest_involve_op_container);

        }
    }
}
