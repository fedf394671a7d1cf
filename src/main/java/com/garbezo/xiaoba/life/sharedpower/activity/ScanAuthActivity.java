/*
 * Runs the scan-to-rent screen for one device, whose id and type come from intent extras.
 * setDepositInfo fetches the deposit state tied to that device, and the resulting detailsBean sets
 * the labels and decides what each button does. Depending on return_status, a tap either starts
 * the deposit chain confirmOrder → CreateOrder → goToPay or calls applyForLend, which opens the
 * dispensing page on success. Payment outcomes come back as CommonEvent messages: success
 * re-fetches the state with paySuccess set, and cancel cancels the unpaid order, with noticeCancel
 * keeping it to one request at a time.
 */
package com.garbezo.xiaoba.life.sharedpower.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.api.SubmitOrderApi;
import com.garbezo.xiaoba.life.component.bean.OrderResultBean;
import com.garbezo.xiaoba.life.component.bean.SubmitOrderBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.dialog.CommonSpTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.sharedpower.R;
import com.garbezo.xiaoba.life.sharedpower.api.ApplyForLendApi;
import com.garbezo.xiaoba.life.sharedpower.api.MyWalletDepositApi;
import com.garbezo.xiaoba.life.sharedpower.api.MyWalletDetailsApi;
import com.garbezo.xiaoba.life.sharedpower.api.OrderCancelApi;
import com.garbezo.xiaoba.life.sharedpower.bean.CreateDepositBean;
import com.garbezo.xiaoba.life.sharedpower.bean.WalletDetailsBean;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.TextSpanBuilder;
import com.garbezo.xiaoba.life.widget.RedClickableSpan;
import com.garbezo.xiaoba.life.widget.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class ScanAuthActivity extends AbstractTitleBarActivity implements EventListener<CommonEvent> {
    private TextView tvTitle;
    private ImageView ivLogo;
    private TextView tvScanApplyCost;
    private TextView tvScanAgreement;
    private LinearLayout llHeader;
    private LinearLayout llScanAuthApply;
    private LinearLayout llScanAuthApplyVip;
    private TextView tvChargeStandard;
    private RelativeLayout relAuthApply;

    /**
     * These three fields are package-private rather than private so that the injector in this
     * package can assign them from intent extras. A from value of 1 makes back navigation and some
     * errors reopen the shared-power index page.
     */
    int from;
    String device_id;
    int deviceType;
    private UserInfoBean userData;
    /**
     * This stays null when no user info is cached, and then the deposit and order requests send a
     * null payer_member_id.
     */
    private String memberId;
    /**
     * This is null until the first wallet request parses. Both click handlers ignore taps while it
     * is null, so the buttons do nothing before the status loads.
     */
    private WalletDetailsBean detailsBean;
    private MarqueeView marqueeView;
    private List<String> tipsList = new ArrayList<>();
    /**
     * Only the pay-success event sets this, and nothing resets it, so every later status refresh
     * is treated as coming after a payment.
     */
    private boolean paySuccess = false;
    /**
     * This is true while an order-cancel request is in flight. Both callbacks of orderCancel clear
     * it, so repeated cancel events are dropped only until the server answers.
     */
    private boolean noticeCancel = false;

    @Override
    protected void onCreateViewBefore() {
        // Fills from, device_id and deviceType from the intent through the injector. The logo
        // choice in initView and every request read these values.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.shared_power_activity_scan_auth;
    }

    @Override
    protected void initView() {
        hideTitleBar();
        tvTitle = findViewById(R.id.tv_header_title);
        tvTitle.setVisibility(View.INVISIBLE);
        ivLogo = findViewById(R.id.iv_scan_power_icon);
        tvScanApplyCost = findViewById(R.id.tv_scan_apply_cost);
        tvScanAgreement = findViewById(R.id.tv_scan_agreement);
        tvChargeStandard = findViewById(R.id.tv_charges_standards);
        llHeader = findViewById(R.id.ll_header_all);
        // Top padding equal to the status bar height keeps the header content below the system
        // bar, since the title bar is hidden.
        llHeader.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        relAuthApply = findViewById(R.id.rel_scan_auth_apply);
        llScanAuthApply = findViewById(R.id.ll_scan_auth_apply);
        llScanAuthApplyVip = findViewById(R.id.ll_scan_auth_apply_vip);
        // Both apply layouts start hidden and are shown only once setDepositInfo knows whether the
        // user is VIP.
        llScanAuthApply.setVisibility(View.GONE);
        llScanAuthApplyVip.setVisibility(View.GONE);
        // A deviceType of 1 picks one scan image. Any other value picks the other, including the
        // default 0 left when the extra is missing.
        ivLogo.setImageResource(deviceType == 1 ? R.mipmap.shared_power_ic_scan_bg : R.mipmap.shared_power_ic_scan_bst_bg);

        // Without LinkMovementMethod, the clickable span set below would not receive taps.
        tvScanAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        marqueeView = findViewById(R.id.marqueeView);
        tipsList.add("充电宝归还后，请在销巴充电主页及时支付");
        tipsList.add("归还距离太远？试试归还申诉或联系客服");
        marqueeView.startWithList(tipsList);
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {

            }
        });

        // Builds grey text (ARGB 0x4D343946, about 30% alpha) followed by a blue agreement link.
        // Tapping the link opens the browser route on the agreement URL with the title hidden and
        // no token.
        SpannableStringBuilder span = TextSpanBuilder.create("申请租借代表您已同意")
                .foregroundColor(0x4D343946)
                .append("《用户服务协议》")
                .foregroundColor(0xFF3096FA)
                .click(new RedClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", Html5Url.SHARED_POWER_PRODUCT_AGGREMENT);
                        bundle.putBoolean("change_title", true);
                        bundle.putBoolean("show_title", false);
                        bundle.putBoolean("need_token", false);
                        UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                    }
                })
                .build();
        tvScanAgreement.setText(span);
        userData = UserServiceUtils.obtainUserInfo();
        if (userData != null) {
            memberId = String.valueOf(userData.getInfos().getMember_id());
        }
    }

    @Override
    protected void initEvent() {
        // The subscription is made here and released in onDestroy. goToPay does not finish this
        // activity, so pay events still reach it after the payment page opens.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        addClickListener(R.id.iv_back, R.id.tv_scan_apply_cost, R.id.tv_scan_agreement,
                R.id.ll_scan_auth_apply_vip);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    public void onEvent(CommonEvent event) {
        if (event == null) {
            return;
        }
        if (event.getType() == EventType.SHARED_POWER_PAY_SUCCESS) {
            paySuccess = true;
            // Re-queries the deposit state, and with paySuccess now true a status of 1 pops the
            // success dialog.
            setDepositInfo();
        } else if (event.getType() == EventType.SHARED_POWER_PAY_CANCEL) {
            // An empty message carries no order number, so nothing is cancelled, and a cancel
            // already in flight suppresses new ones.
            if (!TextUtils.isEmpty(event.getMessage()) && !noticeCancel) {
                noticeCancel = true;
                orderCancel(event.getMessage());
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();

        // This check runs after super.onClick, so the base handling still happens for taps that
        // this method then ignores as fast repeats.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }

        if (viewId == R.id.iv_back) {
            // Launches with from equal to 1 reopen the shared-power index before closing, and
            // other launches just close.
            if (from == 1){
                UIRouterUtils.openRouterUri(activity, "xblife://shared_power/index");
                finish();
            }else {
                finish();
            }
        }

        if (viewId == R.id.tv_scan_apply_cost) {
            // Status 3 and any other value have no branch here, so the main button does nothing
            // for them.
            if (detailsBean != null) {
                // 0: deposit unpaid, 1: ready to lend, 2: deposit being refunded
                if (detailsBean.getReturn_status() == 0) {
                    confirmOrder();
                } else if (detailsBean.getReturn_status() == 1) {
                    applyForLend();
                } else if (detailsBean.getReturn_status() == 2) {
                    showToast("押金退款中，请在“我的钱包”查看进度");
                }
            }
        }

        if (viewId == R.id.ll_scan_auth_apply_vip) {
            if (detailsBean != null) {
                // The VIP button skips the deposit check and requests a lend as soon as the status
                // has loaded.
                applyForLend();
            }
        }

    }

    @Override
    protected void initData() {
        setDepositInfo();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Follows the same navigation rule as the back icon: from equal to 1 reopens the index
        // before finishing.
        if (from == 1){
            UIRouterUtils.openRouterUri(activity, "xblife://shared_power/index");
            finish();
        }else {
            finish();
        }
    }

    private void setDepositInfo() {
        Map<String, Object> request = new HashMap<>();
        // Requests wallet details scoped to the scanned device. The request's "from" is fixed at
        // 1, whatever the activity's own from field holds.
        request.put("from", 1);
        request.put("equipment", device_id);

        MyWalletDetailsApi api = new MyWalletDetailsApi(request);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean resp) {
                // The apply area is shown even when the data does not parse, and then both apply
                // layouts keep their earlier visibility.
                relAuthApply.setVisibility(View.VISIBLE);
                detailsBean = resp.getDataAsBean(WalletDetailsBean.class);
                if (detailsBean != null) {
                    // VIP users get the VIP layout while the normal one turns INVISIBLE and keeps
                    // its space. Non-VIP users see the normal layout, and the VIP one is GONE.
                    llScanAuthApply.setVisibility(detailsBean.getIs_vip() == 1 ? View.INVISIBLE : View.VISIBLE);
                    llScanAuthApplyVip.setVisibility(detailsBean.getIs_vip() == 1 ? View.VISIBLE : View.GONE);
                    tvChargeStandard.setText(detailsBean.getConfig());
                    // Statuses 0, 1 and 2 each get their own label, while 3 and any other value
                    // fall through to the last label.
                    tvScanApplyCost.setText(detailsBean.getReturn_status() == 0 ? "去交押金" : detailsBean.getReturn_status() == 1 ? "申请租借" : detailsBean.getReturn_status() == 2 ? "押金审核中" : "押金确认中");
                    // After a payment, status 1 shows the success dialog. Status 3 shows the
                    // waiting dialog whether or not a payment just happened.
                    if (paySuccess && detailsBean.getReturn_status() == 1){
                        startUsePower();
                    }else if (detailsBean.getReturn_status() == 3){
                        waitUsePower();
                    }

                }
            }

            @Override
            public void onError(ApiException e) {
                showToast(e.getDisplayMessage());
                relAuthApply.setVisibility(View.INVISIBLE);
                // Error 410017 closes the screen only when from is 1, after reopening the index.
                // Other launches stay open with the apply area hidden.
                if (410017 == e.getCode()) {
                    if (from == 1) {
                        UIRouterUtils.openRouterUri(activity, "xblife://shared_power/index");
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Shows a modal dialog that back presses or outside taps cannot dismiss, with its right button
     * hidden. Its onCancel callback starts the lend request, and onConfirm does nothing.
     */
    private void startUsePower(){
        CommonSpTipsDialog commonSpTipsDialog = new CommonSpTipsDialog(activity, "我知道了", "",
                "充电宝使用结束后，您可以通过我的钱包申请退还押金");
        commonSpTipsDialog.show();
        commonSpTipsDialog.setCommonCancelable(false);
        commonSpTipsDialog.setCommonTouchOutside(false);
        commonSpTipsDialog
                .setTitle("充值成功")
                .hideRightButton();

        commonSpTipsDialog.setIDialogClickListener(new CommonSpTipsDialog.IDialogClickListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
                applyForLend();
            }
        });
    }

    /**
     * Uses the same modal dialog shape as startUsePower, but its onCancel only closes the screen.
     */
    private void waitUsePower(){
        CommonSpTipsDialog commonSpTipsDialog = new CommonSpTipsDialog(activity, "我知道了", "",
                "押金确认需要1-2分钟的时间，请耐心等待");
        commonSpTipsDialog.show();
        commonSpTipsDialog.setCommonCancelable(false);
        commonSpTipsDialog.setCommonTouchOutside(false);
        commonSpTipsDialog
                .setTitle("充值提示")
                .hideRightButton();

        commonSpTipsDialog.setIDialogClickListener(new CommonSpTipsDialog.IDialogClickListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
    }

    /**
     * Cancels the given unpaid order. The result is ignored apart from clearing noticeCancel, so a
     * later cancel event can run.
     */
    private void orderCancel(String orderSn) {
        Map<String, Object> request = new HashMap<>();
        request.put("ordersn", orderSn);
        OrderCancelApi api = new OrderCancelApi(request);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean resp) {
                noticeCancel = false;
            }

            @Override
            public void onError(ApiException e) {
                noticeCancel = false;
            }
        });
    }

    private void applyForLend() {
        Map<String, Object> request = new HashMap<>();
        // Sends the device number, with deviceType as brand_id and source 3.
        request.put("equipment_number", device_id);
        request.put("source", 3);
        request.put("brand_id", deviceType);
        ApplyForLendApi api = new ApplyForLendApi(request);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean resp) {
                // The order number is read from the response data, and an empty or missing value
                // counts as a failure even though the call succeeded.
                String ordersn = JsonUtils.getJsonObject(resp.getData(), "ordersn");
                if (!TextUtils.isEmpty(ordersn)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ordersn", ordersn);
                    bundle.putInt("device_type", deviceType);
                    // Passes the order number and device type to the dispensing route and
                    // finishes, so back does not return to this screen.
                    UIRouterUtils.openRouterUri(activity, "xblife://shared_power/device/out", bundle);
                    finish();
                } else {
                    showToast("租借失败了，请重试");
                }
            }

            @Override
            public void onError(ApiException e) {
                showToast(e.getDisplayMessage());
                // Unlike in setDepositInfo, error 410017 here always finishes the screen, and only
                // from equal to 1 also reopens the index.
                if (410017 == e.getCode()) {
                    if (from == 1) {
                        UIRouterUtils.openRouterUri(activity, "xblife://shared_power/index");
                    }
                    finish();
                }
            }
        });
    }

    /**
     * Starts the deposit chain by creating a deposit record. Only a parseable response continues
     * to CreateOrder, and a null bean ends the chain without a message.
     */
    private void confirmOrder() {
        Map<String, Object> request = new HashMap<>();
        request.put("source", "3");
        request.put("payer_member_id", memberId);

        MyWalletDepositApi api = new MyWalletDepositApi(request);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean resp) {
                CreateDepositBean depositBean = resp.getDataAsBean(CreateDepositBean.class);
                if (depositBean != null) {
                    CreateOrder(depositBean);
                }
            }

            @Override
            public void onError(ApiException e) {
                showToast(e.getDisplayMessage());
            }
        });
    }

    /**
     * Builds the submit-order form for a shared_power_deposit order and copies each confirm entry
     * into indexed keys. For example, the first entry's store id goes under
     * order[confirm][0][storeid] and the second's under order[confirm][1][storeid]. A null or
     * empty confirm list sends only the four top-level fields.
     */
    private void CreateOrder(CreateDepositBean bean) {
        Map<String, Object> request = new HashMap<>();
        request.put("order[type]", "shared_power_deposit");
        request.put("order[client]", "10");
        request.put("source", 3);
        request.put("payer_member_id", memberId);

        List<SubmitOrderBean.Confirm> confirmList = bean.getOrder().getConfirm();
        if (confirmList != null && confirmList.size() > 0) {
            for (int i = 0; i < confirmList.size(); i++) {
                SubmitOrderBean.Confirm confirm = confirmList.get(i);
                request.put("order[confirm][" + i + "][storeid]", confirm.getStoreid());
                request.put("order[confirm][" + i + "][deduct_coin]", confirm.getDeduct_coin());
                request.put("order[confirm][" + i + "][actual_amount]", confirm.getActual_amount());
                request.put("order[confirm][" + i + "][order_amount]", confirm.getOrder_amount());
                request.put("order[confirm][" + i + "][return_credits]", confirm.getReturn_credits());
                request.put("order[confirm][" + i + "][deduct_credits]", confirm.getDeduct_credits());
                request.put("order[confirm][" + i + "][deduct_active]", confirm.getDeduct_active());
                request.put("order[confirm][" + i + "][total_amount]", confirm.getTotal_amount());
                request.put("order[confirm][" + i + "][store_service_rate]", confirm.getStore_service_rate());
                request.put("order[confirm][" + i + "][deduct_balance]", confirm.getDeduct_balance());
            }
        }
        SubmitOrderApi api = new SubmitOrderApi(request);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean response) {

                // Only a parseable order result moves on to payment; otherwise nothing happens and
                // no toast is shown.
                OrderResultBean resultBean = response.getDataAsBean(OrderResultBean.class);
                if (resultBean != null) {
                    goToPay(resultBean);
                }
            }

            @Override
            public void onError(ApiException e) {
                showToast(e.getDisplayMessage());
            }
        });
    }

    /**
     * Amounts and credits are turned into strings with String.valueOf before the payment page is
     * opened. This activity is left open, so its event subscription can react to the pay result.
     */
    private void goToPay(OrderResultBean resultBean) {
        Bundle bundle = new Bundle();
        bundle.putString("order_sn", resultBean.getOrdersn());
        bundle.putString("pay_money", String.valueOf(resultBean.getActual_amount()));
        bundle.putString("orderType", "shared_power_deposit");
        bundle.putString("integral_number", String.valueOf(resultBean.getDeduct_credits()));
        bundle.putString("order_amount", String.valueOf(resultBean.getOrder_amount()));
        UIRouterUtils.openRouterUri(this, "xblife://shopcart/order_confirm_pay", bundle);
    }
}
