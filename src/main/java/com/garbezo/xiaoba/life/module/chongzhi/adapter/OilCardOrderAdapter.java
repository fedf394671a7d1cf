/*
 * Binds oil-card order rows to a RecyclerView and turns each order's status into a colored status
 * label plus two action buttons. bindDataToView fills the text fields and then hands the status,
 * buttons and order data to the static handleStatus, which an Activity host can also call on its
 * own views. The click handlers pick an action from the button's current label. Cancel, delete and
 * confirm-receipt first ask for confirmation in a dialog, then POST the order id and, on success,
 * send a local refresh broadcast. Paying and viewing logistics start other activities instead.
 */
package com.garbezo.xiaoba.life.module.chongzhi.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.order.ExpressActivity;
import com.garbezo.xiaoba.life.activity.pay.OrderPayActivity;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;
import com.garbezo.xiaoba.life.module.chongzhi.bean.OilCardOrderItemBean;
import com.garbezo.xiaoba.life.module.chongzhi.fragment.OilCardOrderFragment;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OilCardOrderAdapter extends RecyclerViewAdapter<OilCardOrderItemBean, OilCardOrderAdapter.ViewHolder> {
    /**
     * These six labels are used both as button text in handleStatus and as the switch cases in its
     * click listeners, so editing one changes what is shown and what gets matched at the same
     * time.
     */
    private static final String 联系平台 = "联系平台";
    private static final String 立即支付 = "立即支付";
    private static final String 取消订单 = "取消订单";
    private static final String 删除订单 = "删除订单";
    private static final String 确认收货 = "确认收货";
    private static final String 查看物流 = "查看物流";
    /**
     * 引用关联的Fragment
     */
    private OilCardOrderFragment fragment;

    public OilCardOrderAdapter(OilCardOrderFragment fragment, OnItemClickListener itemClickListener) {
        super(itemClickListener);
        this.fragment = fragment;
    }

    @Override
    protected ViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_oil_card_order, parent, false);
        return new ViewHolder(view, itemClickListener);
    }

    @Override
    protected void bindDataToView(ViewHolder holder, OilCardOrderItemBean item) {
        // Only a card type of exactly "1" selects the first provider name; any other value, null
        // included, shows the second, since the literal is the receiver of equals.
        holder.tvProvider.setText("1".equals(item.getCard_type()) ? "中石油" : "中石化");

        // Status handling is shared with other hosts through the static method, so everything it
        // needs is passed in rather than read from the item inside it.
        handleStatus(fragment, item.getStatus(), holder.tvStatus, holder.btnDelete, holder.btnPay,
                item.getId(), item.getPrice(),
                item.getExpresscom(), item.getExpresssn(), item.getExpress());
        String promotion;
        // Type codes "1", "2" and "3" each map to their own promotion name; any other code falls
        // back to a generic recharge label.
        switch (item.getType()) {
            case "1":
                promotion = "即时充";
                break;
            case "2":
                promotion = "半年充";
                break;
            case "3":
                promotion = "一年充";
                break;
            default:
                promotion = "充值";
                break;
        }
        // The per-month period price is formatted by formatBalanceKeep2 and shown after the
        // promotion name in one line.
        holder.tvPromotion.setText(String.format("充值类型:  %s，%s元/月",
                promotion, StringUtils.formatBalanceKeep2(item.getPeriod_price())));
        String card = item.getCard();
        // An empty or null card number shows a fixed placeholder; a real number is passed through
        // divideBy4Space before display.
        if (TextUtils.isEmpty(card)) {
            card = "卡号随机";
        } else {
            card = StringUtils.divideBy4Space(card);
        }
        holder.tvCardNumber.setText(String.format("充值卡号:  %s", card));
        // The paid price and the credit given back are both formatted the same way and shown
        // together in one line.
        holder.tvPrice.setText(String.format("支付金额:  %s元(返%s积分)",
                StringUtils.formatBalanceKeep2(item.getPrice()), StringUtils.formatBalanceKeep2(item.getGive_credit1())));
    }

    /**
     * Sets the status text and color and the two button labels for one order, then installs click
     * listeners that act on whichever label a button shows. The host may be an Activity or a
     * support Fragment; each action resolves it to an Activity before use.
     */
    public static void handleStatus(final Object activityOrFragment,
                                    final String status, final TextView tvStatus, final TextView btnDelete, final TextView btnPay,
                                    final String orderId, final String price,
                                    final String expresscom, final String expresssn, final String express) {
        // Both buttons are made visible first because views are reused. A status that hides a
        // button must not leave it hidden for a later row that needs it.
        btnDelete.setVisibility(View.VISIBLE);
        btnPay.setVisibility(View.VISIBLE);

        // A null status throws here, since a switch on a String calls its hashCode. Codes -1
        // through 6 are handled. Any other value leaves the previous label, color and button texts
        // in place, with both buttons visible.
        switch (status) {
            case "-1":
                tvStatus.setText("已关闭");
                tvStatus.setTextColor(UIUtils.getColor(R.color.TextColorGray));
                btnDelete.setText(删除订单);
                btnPay.setText(联系平台);
                break;
            case "0":
                tvStatus.setText("待付款");
                tvStatus.setTextColor(UIUtils.getColor(R.color.TextColorOrange));
                btnDelete.setText(取消订单);
                btnPay.setText(立即支付);
                break;
            case "1":
                tvStatus.setText("待发货");
                tvStatus.setTextColor(UIUtils.getColor(R.color.TextColorOrange));
                btnDelete.setVisibility(View.GONE);
                btnPay.setText(联系平台);
                break;
            case "2":
                tvStatus.setText("待收货");
                tvStatus.setTextColor(UIUtils.getColor(R.color.TextColorOrange));
                btnDelete.setText(查看物流);
                btnPay.setText(确认收货);
                break;
            // Status "3" hides both buttons, so such a row offers no action at all.
            case "3":
                tvStatus.setText("待激活");
                tvStatus.setTextColor(UIUtils.getColor(R.color.TextColorOrange));
                btnDelete.setVisibility(View.GONE);
                btnPay.setVisibility(View.GONE);
                break;
            case "4":
                tvStatus.setText("待充值");
                tvStatus.setTextColor(UIUtils.getColor(R.color.TextColorOrange));
                btnDelete.setVisibility(View.GONE);
                btnPay.setText(联系平台);
                break;
            case "5":
                tvStatus.setText("正充值");
                tvStatus.setTextColor(UIUtils.getColor(R.color.TextColorOrange));
                btnDelete.setVisibility(View.GONE);
                btnPay.setText(联系平台);
                break;
            case "6":
                tvStatus.setText("已完成");
                tvStatus.setTextColor(UIUtils.getColor(R.color.TextColorRed));
                btnDelete.setText(删除订单);
                btnPay.setText(联系平台);
                break;
        }

        // The action is read from the label at tap time, so it always matches what the user sees.
        // A label with no case here, for example when the button is hidden, does nothing.
        // setOnClickListener replaces the listener from an earlier bind, so a reused view never
        // keeps a stale order id.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = btnDelete.getText().toString();
                switch (str) {
                    case 取消订单:
                        cancelOrder(activityOrFragment, orderId);
                        break;
                    case 删除订单:
                        deleteOrder(activityOrFragment, orderId);
                        break;
                    case 查看物流:
                        goToExpress(activityOrFragment, expresscom, expresssn, express);
                        break;
                }
            }
        });
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = btnPay.getText().toString();
                switch (str) {
                    case 联系平台:
                        // The Activity comes from the tapped view rather than from the host, so
                        // the call works the same for Activity and Fragment hosts.
                        DialogUtils.callPhone(UIUtils.getActivityFromView(v), "400-000-0000");
                        break;
                    case 确认收货:
                        receiveGoods(activityOrFragment, orderId);
                        break;
                    case 立即支付:
                        doOrderPay(activityOrFragment, orderId, price);
                        break;
                }
            }
        });
    }

    /**
     * Resolves the host to its Activity only to show the dialog. The network request runs only
     * when the user confirms in onYes.
     */
    private static void receiveGoods(final Object activityOrFragment, final String orderId) {
        Activity activity;
        if (activityOrFragment instanceof Fragment) {
            activity = ((Fragment) activityOrFragment).getActivity();
        } else {
            activity = (Activity) activityOrFragment;
        }
        DialogUtils.showAlert(activity, "亲，您真的要确认收货吗？", new DialogUtils.AlertCallback() {
            @Override
            public void onYes() {
                doReceiveGoods(activityOrFragment, orderId);
            }
        });
    }

    /**
     * Sends the order id to the collect endpoint with a loading indicator. finalActivity exists
     * only because the anonymous callback can capture nothing but effectively final locals.
     */
    private static void doReceiveGoods(final Object activityOrFragment, String orderId) {
        Activity activity;
        if (activityOrFragment instanceof Fragment) {
            activity = ((Fragment) activityOrFragment).getActivity();
        } else {
            activity = (Activity) activityOrFragment;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("orderid", orderId);
        final Activity finalActivity = activity;
        // Only onSuccess is overridden in this callback, so it shows a toast and broadcasts only
        // for a successful response.
        VolleyUtils.with(activity).postShowLoading("oil_card/order/collect", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                ToastUtils.showToast("已确认收货！");
                // The broadcast goes through LocalBroadcastManager, so only receivers inside this
                // app process that are registered for this action see it. The oil_card_order_op
                // extra tells them which operation finished, here "receive".
                Intent intent = new Intent(".action.REFRESH");
                intent.putExtra("oil_card_order_op", "receive");
                LocalBroadcastManager.getInstance(finalActivity).sendBroadcast(intent);
            }
        });
    }

    /**
     * Starting the activity from the Fragment delivers the result (REQUEST_PAY) to that
     * Fragment's onActivityResult rather than only the Activity's. Any other host type starts
     * nothing.
     */
    private static void doOrderPay(Object activityOrFragment, String orderId, String price) {
        // The Activity case is tested first. Both branches send the same recharge type, order id
        // and price extras to OrderPayActivity under the same request code.
        if (activityOrFragment instanceof Activity) {
            Activity activity = (Activity) activityOrFragment;
            Intent intent = new Intent(activity, OrderPayActivity.class);
            intent.putExtra(OrderPayActivity.RECHARGE_TYPE, OrderPayActivity.RECHARGE_OIL);
            intent.putExtra("orderid", orderId);
            intent.putExtra("price", price);
            activity.startActivityForResult(intent, OilCardOrderFragment.REQUEST_PAY);
        } else if (activityOrFragment instanceof Fragment) {
            Fragment fragment = (Fragment) activityOrFragment;
            Intent intent = new Intent(fragment.getActivity(), OrderPayActivity.class);
            intent.putExtra(OrderPayActivity.RECHARGE_TYPE, OrderPayActivity.RECHARGE_OIL);
            intent.putExtra("orderid", orderId);
            intent.putExtra("price", price);
            fragment.startActivityForResult(intent, OilCardOrderFragment.REQUEST_PAY);
        }
    }

    /**
     * Same confirm-then-request pattern as receiveGoods, but with its own prompt and leading to
     * doOrderCancel.
     */
    private static void cancelOrder(final Object activityOrFragment, final String orderId) {
        Activity activity;
        if (activityOrFragment instanceof Fragment) {
            activity = ((Fragment) activityOrFragment).getActivity();
        } else {
            activity = (Activity) activityOrFragment;
        }
        DialogUtils.showAlert(activity, "亲，您真的要取消该订单吗？", new DialogUtils.AlertCallback() {
            @Override
            public void onYes() {
                doOrderCancel(activityOrFragment, orderId);
            }
        });
    }

    /**
     * Same request and broadcast shape as doReceiveGoods, using the cancel endpoint and the op
     * value "cancel".
     */
    private static void doOrderCancel(final Object activityOrFragment, final String orderId) {
        Activity activity;
        if (activityOrFragment instanceof Fragment) {
            activity = ((Fragment) activityOrFragment).getActivity();
        } else {
            activity = (Activity) activityOrFragment;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("orderid", orderId);
        final Activity finalActivity = activity;
        VolleyUtils.with(activity).postShowLoading("oil_card/order/cancel", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                ToastUtils.showToast("订单已取消！");
                Intent intent = new Intent(".action.REFRESH");
                intent.putExtra("oil_card_order_op", "cancel");
                LocalBroadcastManager.getInstance(finalActivity).sendBroadcast(intent);
            }
        });
    }

    /**
     * Asks for confirmation before deletion; declining the dialog leaves the order untouched.
     */
    private static void deleteOrder(final Object activityOrFragment, final String orderId) {
        Activity activity;
        if (activityOrFragment instanceof Fragment) {
            activity = ((Fragment) activityOrFragment).getActivity();
        } else {
            activity = (Activity) activityOrFragment;
        }
        DialogUtils.showAlert(activity, "亲，您真的要删除该订单吗？", new DialogUtils.AlertCallback() {
            @Override
            public void onYes() {
                doOrderDelete(activityOrFragment, orderId);
            }
        });
    }

    /**
     * Posts to the deleted endpoint and broadcasts the op value "delete". It differs from the
     * other requests only in what it does to the host afterwards.
     */
    private static void doOrderDelete(final Object activityOrFragment, final String orderId) {
        Activity activity;
        if (activityOrFragment instanceof Fragment) {
            activity = ((Fragment) activityOrFragment).getActivity();
        } else {
            activity = (Activity) activityOrFragment;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("orderid", orderId);
        final Activity finalActivity = activity;
        VolleyUtils.with(activity).postShowLoading("oil_card/order/deleted", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                ToastUtils.showToast("订单已删除！");
                Intent intent = new Intent(".action.REFRESH");
                intent.putExtra("oil_card_order_op", "delete");
                LocalBroadcastManager.getInstance(finalActivity).sendBroadcast(intent);
                // Only an Activity host is closed after deletion; a Fragment host is left open,
                // with the broadcast already sent.
                if (activityOrFragment instanceof Activity) {
                    finalActivity.finish();
                }
            }
        });
    }

    /**
     * Opens the logistics screen with a placeholder image resolved through obtainResUrl, the
     * tracking number and the courier fields.
     */
    private static void goToExpress(Object activityOrFragment, String expresscom, String expresssn, String express) {
        Activity activity;
        if (activityOrFragment instanceof Fragment) {
            activity = ((Fragment) activityOrFragment).getActivity();
        } else {
            activity = (Activity) activityOrFragment;
        }
        Intent intent = new Intent(activity, ExpressActivity.class);
        intent.putExtra(ExpressActivity.GET_THUMB, NetImageUtils.obtainResUrl(R.drawable.placeholder_oil_card));
        intent.putExtra(ExpressActivity.GET_NUMBER, expresssn);
        // When expresscom is empty or null, express is used as the company name. The company code
        // extra is set from express in both branches.
        if (TextUtils.isEmpty(expresscom)) {
            intent.putExtra(ExpressActivity.GET_COMPANY, express);
            intent.putExtra(ExpressActivity.GET_COMPANY_CODE, express);
        } else {
            intent.putExtra(ExpressActivity.GET_COMPANY, expresscom);
            intent.putExtra(ExpressActivity.GET_COMPANY_CODE, express);
        }
        activity.startActivity(intent);
    }

    /**
     * Caches the row's seven text views so binding does not repeat findViewById.
     */
    static class ViewHolder extends RecyclerViewHolder {
        TextView tvProvider;
        TextView tvStatus;
        TextView tvPromotion;
        TextView tvCardNumber;
        TextView tvPrice;
        TextView btnDelete;
        TextView btnPay;

        public ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            tvProvider = (TextView) itemView.findViewById(R.id.oil_card_order_provider);
            tvStatus = (TextView) itemView.findViewById(R.id.oil_card_order_status);
            // The holder itself is registered as the click listener for the four info fields. The
            // two buttons are left out because handleStatus gives them their own listeners.
            tvStatus.setOnClickListener(this);
            tvPromotion = (TextView) itemView.findViewById(R.id.oil_card_order_promotion);
            tvPromotion.setOnClickListener(this);
            tvCardNumber = (TextView) itemView.findViewById(R.id.oil_card_order_card_number);
            tvCardNumber.setOnClickListener(this);
            tvPrice = (TextView) itemView.findViewById(R.id.oil_card_order_price);
            tvPrice.setOnClickListener(this);
            btnDelete = (TextView) itemView.findViewById(R.id.oil_card_order_delete);
            btnPay = (TextView) itemView.findViewById(R.id.oil_card_order_pay);
        }
    }
}
