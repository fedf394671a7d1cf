/*
 * Binds one order list row: handleStatus sets the status label and shows, hides, labels and styles
 * up to three buttons from the order's status. Each button shares a single click listener that
 * picks the action by the button's current text. Cancel and delete first ask for confirmation,
 * then send a request and report success back through ICallback with the row position. Pay and
 * buy-again open router pages. Dialing a number and opening pages all go through the activity that
 * ICallback supplies.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargephone.util;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.IntentUtils;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.api.CancelOrderApi;
import com.garbezo.xiaoba.life.component.api.DeleteOrderApi;
import com.garbezo.xiaoba.life.component.bean.ThreeOrderListBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.rechargecenter.R;
import com.garbezo.xiaoba.life.rechargecenter.rechargephone.annotation.GoodsType;
import com.garbezo.xiaoba.life.rechargecenter.rechargephone.annotation.OrderState;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class StateButtonUtils {

    /**
     * These strings are both the visible button labels and the keys the click listener switches
     * on, so changing one changes what that button does.
     */
    public static final String CALL_OFFICIAL = "联系平台";
    public static final String DELETE_ORDER = "删除订单";
    public static final String CANCEL_ORDER = "取消订单";
    public static final String PAY_AT_MOMENT = "立即支付";
    public static final String BUY_AGAIN = "再次充值";

    public static void handleStatus(final ThreeOrderListBean.ListBean bean, final int position, final TextView tvStatus, final TextView btnZero,
                                    final TextView btnFirst, final TextView btnSecond, final ICallback callback) {

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action is decided by the label, not by which view was tapped, so each button
                // does whatever its text names at the moment of the tap.
                String text = ((TextView) v).getText().toString();
                switch (text) {
                    case CALL_OFFICIAL://联系平台
                        onCallOfficial(callback);
                        break;

                    case DELETE_ORDER://删除订单
                        doOrderDeleteTips(bean, position, callback);
                        break;

                    case CANCEL_ORDER://取消订单
                        doOrderCancelTips(bean, position, callback);
                        break;

                    case PAY_AT_MOMENT://立即支付
                        doOrderPay(bean, callback);
                        break;

                    case BUY_AGAIN://再次充值
                        doBuyAgain(bean, callback);
                        break;

                    default:
                        break;
                }
            }
        };

        // btnZero is optional; when it is given, it is always shown as the call-platform button
        // whatever the status.
        if (btnZero != null) {
            btnZero.setVisibility(View.VISIBLE);
            btnZero.setText(CALL_OFFICIAL);
            btnZero.setOnClickListener(clickListener);
        }

        // Visibility, text colour and background are reset before the switch so that a hidden
        // button or a red pay style from an earlier binding of the same views does not carry over.
        btnFirst.setVisibility(View.VISIBLE);
        btnFirst.setOnClickListener(clickListener);

        btnSecond.setVisibility(View.VISIBLE);
        btnSecond.setOnClickListener(clickListener);
        btnSecond.setTextColor(0xFF333333);
        btnSecond.setBackgroundResource(R.drawable.common_border_round_large_gray);

        // A status that matches no case leaves tvStatus and the two button texts as the previous
        // binding set them, with both buttons visible. getList_extend() is dereferenced here
        // without a null check.
        switch (bean.getList_extend().getStatus()) {
            case OrderState.FAILURE:
                tvStatus.setText("交易失败");
                btnFirst.setText(CALL_OFFICIAL);
                btnSecond.setText(DELETE_ORDER);
                break;

            case OrderState.CLOSE:
                tvStatus.setText("交易关闭");
                btnFirst.setVisibility(View.GONE);
                btnSecond.setText(DELETE_ORDER);
                break;

            // Only the waiting-for-payment state gets the red text and red border on the second
            // button, which is there labelled as pay now.
            case OrderState.WAIT_PAY:
                tvStatus.setText("待付款");
                btnFirst.setText(CANCEL_ORDER);
                btnSecond.setText(PAY_AT_MOMENT);
                btnSecond.setTextColor(0xFFE6212F);
                btnSecond.setBackgroundResource(R.drawable.common_border_round_large_red);
                break;

            // While recharging, no action is offered, so both status-driven buttons are hidden.
            case OrderState.RECHARGING:
                tvStatus.setText("正充值");
                btnFirst.setVisibility(View.GONE);
                btnSecond.setVisibility(View.GONE);
                break;

            case OrderState.FINISH:
                tvStatus.setText("充值成功");
                btnFirst.setText(DELETE_ORDER);
                btnSecond.setText(BUY_AGAIN);
                break;
        }

    }

    private static void onCallOfficial(ICallback callback) {
        // Builds a dial intent for a fixed number; it opens the dialer with the number filled in
        // rather than placing the call.
        Intent dialIntent = IntentUtils.getDialIntent("400-000-0000");
        callback.getBaseActivity().startActivity(dialIntent);
    }

    private static void doOrderCancelTips(final ThreeOrderListBean.ListBean bean, final int position, final ICallback callback) {
        final BaseActivity activity = callback.getBaseActivity();
        activity.showAlert("亲，您真的要取消该订单吗？", new CommonTipsDialog.SimpleDialogClickListener() {
            @Override
            public void onConfirm() {
                // The null check runs only after the user confirms. A null order number is sent as
                // an empty string through notNullStr, not rejected.
                if (bean == null) return;
                Map<String, Object> map = new HashMap<>();
                map.put("ordersn", StringUtils.notNullStr(bean.getOrdersn()));
                CancelOrderApi api = new CancelOrderApi(map);

                HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean result) {
                        // Only result code 0 counts as cancelled; only then is the host told the
                        // position, so the list changes only after the server agrees.
                        if (result.getCode() == 0) {
                            activity.showToast("订单已取消");
                            callback.onOrderCanceled(position);
                        } else {
                            activity.showToast("订单取消失败");
                        }
                    }

                    @Override
                    public void onError(ApiException error) {
                        activity.showToast(error.getDisplayMessage());
                    }
                });
            }
        });
    }

    private static void doOrderDeleteTips(final ThreeOrderListBean.ListBean bean, final int position, final ICallback callback) {
        final BaseActivity activity = callback.getBaseActivity();
        activity.showAlert("亲，您真的要删除该订单吗？", new CommonTipsDialog.SimpleDialogClickListener() {
            @Override
            public void onConfirm() {
                // Unlike cancel, an empty or null order number stops here silently, with no
                // request and no toast.
                if (TextUtils.isEmpty(bean.getOrdersn())) return;
                Map<String, Object> map = new HashMap<>();
                map.put("ordersn", bean.getOrdersn());
                DeleteOrderApi api = new DeleteOrderApi(map);

                HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean result) {
                        // As with cancel, onOrderDeleted fires only for code 0. Other codes and
                        // errors only show a toast.
                        if (result.getCode() == 0) {
                            activity.showToast("订单已删除");
                            callback.onOrderDeleted(position);
                        } else {
                            activity.showToast("订单删除失败");
                        }
                    }

                    @Override
                    public void onError(ApiException error) {
                        activity.showToast(error.getDisplayMessage());
                    }
                });
            }
        });
    }

    private static void doOrderPay(ThreeOrderListBean.ListBean bean, ICallback callback) {
        // The activity is fetched before the null check, so callback must not be null even when
        // bean is.
        BaseActivity baseActivity = callback.getBaseActivity();
        if (bean == null) return;

        Bundle bundle = new Bundle();
        // Every value passes through notNullStr so the pay page gets no null extras; orderType is
        // fixed to the mobile recharge type for every order.
        bundle.putString("order_id", StringUtils.notNullStr(bean.getList_extend().getId()));
        bundle.putString("orderType", "rechargemobile");
        bundle.putString("pay_money", StringUtils.notNullStr(bean.getActual_amount()));
        bundle.putString("order_sn", StringUtils.notNullStr(bean.getOrdersn()));
        bundle.putString("order_amount", StringUtils.notNullStr(bean.getOrder_amount()));
        bundle.putString("integral_number", StringUtils.notNullStr(bean.getDeduct_credits()));
        UIRouterUtils.openRouterUri(baseActivity, "xblife://shopcart/order_confirm_pay", bundle);
    }

    private static void doBuyAgain(ThreeOrderListBean.ListBean bean, ICallback callback) {
        BaseActivity baseActivity = callback.getBaseActivity();
        if (bean.getList_extend() == null) return;
        final int goodsType = bean.getList_extend().getGoods_type();
        // Flow goods reopen the flow recharge page, and any other goods type opens the fare page;
        // a missing list_extend opens nothing.
        if(goodsType == GoodsType.FLOW){
            UIRouterUtils.openRouterUri(baseActivity, "xblife://recharge_center/phone/flow");
        } else {
            UIRouterUtils.openRouterUri(baseActivity, "xblife://recharge_center/phone/fare");
        }
    }

    /**
     * Implemented by the list host. It supplies the activity used for dialogs, toasts and
     * navigation, and receives the row position after a successful delete or cancel so it can
     * update its data.
     */
    public interface ICallback {
        void onOrderDeleted(int position);

        void onOrderCanceled(int position);

        BaseActivity getBaseActivity();
    }
}
