/*
 * Sets up the status label and action buttons of one oil-card order row from the order's numeric
 * status, and runs the action that a button stands for when it is tapped. handleStatus first puts
 * the views back to a default state; the status switch then sets each button's label, color and
 * visibility. One shared click listener dispatches on the tapped view's current label, so the
 * label the switch writes decides which action runs. Cancel, delete and confirm-receipt ask for
 * confirmation, call the server through HttpUtils and, on success, report the row position through
 * ICallback. Logistics, payment and customer service open router pages with a Bundle.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.util;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.LogisticsListBean;
import com.garbezo.xiaoba.life.component.api.CancelOrderApi;
import com.garbezo.xiaoba.life.component.api.DeleteOrderApi;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.rechargecenter.R;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.annotation.OrderState;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.api.OrderReceiveGoodsApi;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.bean.OrderItemBean;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class StateButtonUtils {
    /**
     * These labels serve as both button text and dispatch keys, so changing one string changes
     * what the listener matches.
     */
    private static final String DELETE_ORDER = "删除订单";
    private static final String CANCEL_ORDER = "取消订单";
    private static final String PAY_AT_MOMENT = "立即付款";
    private static final String SHOW_EXPRESS = "查看物流";
    private static final String CONFIRM_RECEIVE = "确认收货";
    private static final String CALL_OFFICIAL = "联系客服";

    /**
     * statusView and firstLine may be null and are skipped when they are, but btnFirst, secondBtn
     * and dataAsBean are used without checks.
     */
    public static void handleStatus(final OrderItemBean.ListBean dataAsBean, final int pos, TextView statusView,
                                     TextView firstLine,
                                     TextView btnFirst, final TextView secondBtn, final ICallback callback) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every view given this listener is cast to TextView, and its current text picks
                // the action; text matching no constant does nothing.
                String name = ((TextView) v).getText().toString();
                switch (name) {
                    case SHOW_EXPRESS:
                        viewLogistics(callback, dataAsBean);
                        break;

                    case CONFIRM_RECEIVE:
                        doOrderReceive(dataAsBean, pos, callback);
                        break;

                    case CALL_OFFICIAL:
                        onCallOfficial(dataAsBean, callback);
                        break;

                    case PAY_AT_MOMENT:
                        doOrderPay(dataAsBean, callback);
                        break;

                    case CANCEL_ORDER:
                        doOrderCancel(dataAsBean, pos, callback);
                        break;

                    case DELETE_ORDER:
                        doOrderDelete(dataAsBean, pos, callback);
                        break;
                }
            }
        };

        // firstLine is hidden first and shown again only by a matched status case, so an unknown
        // status leaves it hidden.
        if (firstLine != null) {
            firstLine.setVisibility(View.GONE);
            firstLine.setText(CALL_OFFICIAL);
            firstLine.setOnClickListener(listener);
        }

        // Both buttons are made visible and clickable on every call because several cases hide
        // them; a reused row view would otherwise keep a button hidden from an earlier order.
        btnFirst.setVisibility(View.VISIBLE);
        btnFirst.setOnClickListener(listener);

        secondBtn.setVisibility(View.VISIBLE);
        secondBtn.setOnClickListener(listener);

        //设置默认文字和颜色

        secondBtn.setTextColor(0xFF999999);
        // This default gray color and border stay in place unless WAIT_PAY or WAIT_RECEIVE
        // switches the second button to the red style.
        secondBtn.setBackgroundResource(R.drawable.common_border_round_large_gray);

        // The status string is parsed as an integer, so a null or non-numeric status throws
        // NumberFormatException. A value matching no case keeps the defaults, leaving both buttons
        // visible with whatever text they already had.
        switch (Integer.valueOf(dataAsBean.getStatus())) {

            case OrderState.CLOSE:  //订单关闭 [删除订单]
                if (statusView != null)
                    statusView.setText("交易关闭");

                if (firstLine != null)
                    firstLine.setVisibility(View.VISIBLE);
                btnFirst.setText(DELETE_ORDER);
                // Only one action applies here, so the second button is hidden and the first
                // becomes delete.
                secondBtn.setVisibility(View.GONE);
                break;

            case OrderState.WAIT_PAY:  //待付款 [取消订单，立即付款]
                if (statusView != null)
                    statusView.setText("待付款");

                if (firstLine != null)
                    firstLine.setVisibility(View.VISIBLE);
                btnFirst.setText(CANCEL_ORDER);
                secondBtn.setText(PAY_AT_MOMENT);
                secondBtn.setTextColor(0xFFE6212F);
                secondBtn.setBackgroundResource(R.drawable.common_border_round_large_red);
                break;

            case OrderState.WAIT_SEND_OUT:  //待发货 [无]
                if (statusView != null)
                    statusView.setText("待发货");

                if (firstLine != null)
                    firstLine.setVisibility(View.VISIBLE);
                btnFirst.setVisibility(View.GONE);
                secondBtn.setVisibility(View.GONE);
                break;

            case OrderState.WAIT_RECEIVE:  //待收货 [查看物流，确认收货]
                if (statusView != null)
                    statusView.setText("待收货");

                if (firstLine != null)
                    firstLine.setVisibility(View.VISIBLE);
                btnFirst.setText(SHOW_EXPRESS);
                secondBtn.setText(CONFIRM_RECEIVE);
                secondBtn.setTextColor(0xFFE6212F);
                secondBtn.setBackgroundResource(R.drawable.common_border_round_large_red);
                break;

            // Both states fall through to the same display with no buttons.
            case OrderState.WAIT_ACTIVE:   //充值中 [无]
            case OrderState.RECHARGING:  //充值中 [无]
                if (statusView != null)
                    statusView.setText("正充值");

                if (firstLine != null)
                    firstLine.setVisibility(View.VISIBLE);
                btnFirst.setVisibility(View.GONE);
                secondBtn.setVisibility(View.GONE);
                break;

            case OrderState.FINISH:  //完成 [删除订单]
                if (statusView != null)
                    statusView.setText("交易完成");

                if (firstLine != null)
                    firstLine.setVisibility(View.VISIBLE);
                btnFirst.setText(DELETE_ORDER);
                secondBtn.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Opens the customer-service route with the fixed id and mType values shown; the order data is
     * not put into the bundle.
     */
    private static void onCallOfficial(OrderItemBean.ListBean dataAsBean, ICallback callback) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", 12);
        bundle.putInt("mType", 2);
        UIRouterUtils.openRouterUri(callback.getBaseActivity(), "xblife://mine/business/call/center",bundle);
    }

    /**
     * Nothing is sent until the user confirms in the alert; cancelling the dialog leaves the order
     * untouched.
     */
    private static void doOrderCancel(final OrderItemBean.ListBean dataAsBean, final int pos, final ICallback callback) {
        final BaseActivity activity = callback.getBaseActivity();
        activity.showAlert("亲，您真的要取消该订单吗？", new CommonTipsDialog.SimpleDialogClickListener() {
            @Override
            public void onConfirm() {
                Map<String, Object> map = new HashMap<>();
                // notNullStr guards the request map, so a missing order number is passed on by
                // that helper rather than as null.
                map.put("ordersn", StringUtils.notNullStr(dataAsBean.getXb_order_sn()));
                CancelOrderApi api = new CancelOrderApi(map);

                HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean result) {
                        // The local bean is updated before the host is told, so a host that
                        // rebinds the row at pos sees the new status "-1" on its next handleStatus
                        // call.
                        dataAsBean.setStatus(String.valueOf(-1));
                        callback.onOrderCanceled(pos);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        // Failures only show the server's display message; the bean and list are
                        // left unchanged.
                        activity.showToast(ex.getDisplayMessage());
                    }
                });
            }
        });
    }

    /**
     * Confirmation step only; the request itself is made in doOrderDeleteReally once the user
     * confirms.
     */
    private static void doOrderDelete(final OrderItemBean.ListBean dataAsBean, final int pos, final ICallback callback) {
        final BaseActivity activity = callback.getBaseActivity();
        activity.showAlert("亲，您真的要删除该订单吗？", new CommonTipsDialog.SimpleDialogClickListener() {
            @Override
            public void onConfirm() {
                doOrderDeleteReally(activity, dataAsBean, pos, callback);
            }
        });
    }

    private static void doOrderDeleteReally(final BaseActivity activity, final OrderItemBean.ListBean dataAsBean,
                                            final int pos, final ICallback callback) {

        Map<String, Object> map = new HashMap<>();
        map.put("ordersn", StringUtils.notNullStr(dataAsBean.getXb_order_sn()));

        DeleteOrderApi api = new DeleteOrderApi(map);

        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                // Unlike cancel and receive, delete leaves the bean's status unchanged and leaves
                // removing the row at pos to the host.
                activity.showToast("订单已删除");
                callback.onOrderDeleted(pos);
            }

            @Override
            public void onError(ApiException ex) {
                activity.showToast(ex.getDisplayMessage());
            }
        });
    }

    private static void viewLogistics(ICallback callback, final OrderItemBean.ListBean dataAsBean) {
        // A null order gives no navigation; later steps would dereference it.
        if(dataAsBean == null){
            return;
        }
        BaseActivity activity = callback.getBaseActivity();

        // Copies the order number, express company, express code and tracking number into a
        // logistics bean, which is sent to the logistics page as JSON under "orderData".
        LogisticsListBean.LogisticsData.LogisticsBean bean = new LogisticsListBean.LogisticsData.LogisticsBean();
        bean.setOrdersn(dataAsBean.getXb_order_sn());
        bean.setPost_name(dataAsBean.getExpress_company());
        bean.setPost_code(dataAsBean.getExpress_en());
        bean.setPost_no(dataAsBean.getExpress_sn());
        // card_type is turned into a string for the bean's type field.
        bean.setType(String.valueOf(dataAsBean.getCard_type()));

        Bundle bundle = new Bundle();
        bundle.putString("orderData", JsonUtils.toJson(bean));
        bundle.putBoolean("is_member_phone",true);
        UIRouterUtils.openRouterUri(activity,
                "xblife://mine/logistics_info",bundle);

    }

    /**
     * Asks for confirmation and then hands off to doOrderReceiveReally with the same activity,
     * bean and position.
     */
    private static void doOrderReceive(final OrderItemBean.ListBean dataAsBean, final int pos, final ICallback callback) {
        final BaseActivity activity = callback.getBaseActivity();
        activity.showAlert("亲，您真的要确认收货吗？", new CommonTipsDialog.SimpleDialogClickListener() {
            @Override
            public void onConfirm() {
                doOrderReceiveReally(activity, dataAsBean, pos, callback);
            }
        });
    }

    private static void doOrderReceiveReally(final BaseActivity activity, final OrderItemBean.ListBean dataAsBean,
                                             final int pos, final ICallback callback) {

        // Unlike cancel and delete, the order number is passed to the API as it is, without
        // notNullStr.
        OrderReceiveGoodsApi api = new OrderReceiveGoodsApi(dataAsBean.getXb_order_sn());

        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                // On success the bean's status is set to "6" before onOrderReceived, so re-binding
                // the row uses that value.
                dataAsBean.setStatus(String.valueOf(6));
                callback.onOrderReceived(pos);
            }

            @Override
            public void onError(ApiException ex) {
                activity.showToast(ex.getDisplayMessage());
            }
        });
    }

    /**
     * Payment opens the order-confirm page directly with no dialog or server call here; the order
     * id, order number and pay money travel as strings in the bundle.
     */
    private static void doOrderPay(OrderItemBean.ListBean dataAsBean, ICallback callback) {
        BaseActivity activity = callback.getBaseActivity();

        Bundle bundle = new Bundle();
        bundle.putString("order_id", StringUtils.notNullStr(dataAsBean.getId()));
        bundle.putString("orderType", "oil");
        bundle.putString("pay_money", StringUtils.notNullStr(dataAsBean.getPay_money()));
        bundle.putString("order_sn", StringUtils.notNullStr(dataAsBean.getXb_order_sn()));
        // order_amount is filled from the same pay_money value as pay_money.
        bundle.putString("order_amount", StringUtils.notNullStr(dataAsBean.getPay_money()));
        bundle.putString("integral_number", StringUtils.notNullStr(""));

        UIRouterUtils.openRouterUri(activity,
                "xblife://shopcart/order_confirm_pay",bundle);
    }


    /**
     * Implemented by the host list, which provides the activity for dialogs, toasts and routing,
     * and is called with the row position only after a successful server response.
     */
    public interface ICallback {
        BaseActivity getBaseActivity();
        void onOrderCanceled(int pos);
        void onOrderDeleted(int pos);
        void onOrderReceived(int pos);
    }
}
