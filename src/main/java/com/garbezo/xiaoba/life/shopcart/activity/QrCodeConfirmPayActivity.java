/*
 * Lets the user pick how to pay a scanned order. Injected order extras fill the header, a request
 * for order type scan_order loads payment channels into a checkable list, and the pay button
 * dispatches on the chosen channel's scene. Balance payment opens a bottom password popup; the
 * server verifies the password before PayServiceUtils.paymentCodePay runs with it, while Alipay
 * and WeChat only need their app installed and pay without a password. itemPosition and
 * channelBeanList are shared by the click handler and the password callback. The screen listens on
 * the event bus for finish and user-refresh events and unsubscribes in onDestroy.
 */
package com.garbezo.xiaoba.life.shopcart.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.bean.SimplePayPasswordBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.api.GetPaymentCodeChannelApi;
import com.garbezo.xiaoba.life.component.bean.PaymentCodeChannelBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.PayServiceUtils;
import com.garbezo.xiaoba.life.component.util.PayTagSpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.api.UserInfoApi;
import com.garbezo.xiaoba.life.http.api.VerificationPayPasswordApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.shopcart.R;
import com.garbezo.xiaoba.life.shopcart.adapter.PaymentCodeChannelAdapter;
import com.garbezo.xiaoba.life.shopcart.utils.IsInstallAliPayOrWeChat;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;
import com.garbezo.xiaoba.life.widget.PasswordView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class QrCodeConfirmPayActivity extends AbstractTitleBarActivity implements PasswordView.OnPasswordInputFinish, EventListener<CommonEvent> {

    /**
     * These six fields are assigned by QrCodeConfirmPayActivity$$Router$$Autowired from intent
     * extras; they are package-private so that injector, in the same package, can write them. Any
     * of them is null when its extra was not passed.
     */
    String orderType;
    String order_id;
    String order_sn;
    String pay_money;
    String order_amount;
    String app_id;

    private MultipleStateLayout multipleStateLayout;
    private RecyclerView mRecyclerView;
    private PaymentCodeChannelAdapter mChannelAdapter;
    private TextView tv_order_number;
    private TextView tv_pay_money;
    private TextView tv_pay_immediately;
    private PopupWindow popupWindow;//密码输入弹窗
    private PasswordView passwordView;
    private UserInfoBean userBean;
    /**
     * Holds the latest result of getUserInfo, which is also persisted through
     * UserServiceUtils.saveUserInfo.
     */
    private UserInfoBean userInfoBean;
    /**
     * Starts empty and is replaced by the server list on each successful load; itemPosition
     * indexes into it.
     */
    private List<PaymentCodeChannelBean> channelBeanList = new ArrayList<>();
    private CommonTipsDialog mCallOnTipDialog;
    /**
     * Index of the last tapped channel. It defaults to 0, but the pay button still refuses to
     * proceed until the adapter reports a checked item.
     */
    private int itemPosition = 0;
    private TextView tvPayHint,tvPayTip;
    private LinearLayout ll_down_on;

    @Override
    protected void onCreateViewBefore() {
        // Injection has to run before initView, which reads order_sn, pay_money and orderType.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.shopcart_activity_confirm_pay;
    }

    @Override
    protected void initView() {
        super.initView();
        showTitleBar("选择支付方式");
        // Paired with unsubscribe in onDestroy so the bus stops delivering events once the
        // activity is destroyed.
        EventManager.getInstance().subscribe(CommonEvent.class,this);
        multipleStateLayout = findViewById(R.id.multipleStateLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        tv_pay_money = findViewById(R.id.tv_pay_money);
        tv_order_number = findViewById(R.id.tv_order_number);
        tv_pay_immediately = findViewById(R.id.tv_pay_immediately);
        tvPayHint = findViewById(R.id.tv_pay_hint);
        tvPayTip = findViewById(R.id.tv_pay_tip);
        ll_down_on = findViewById(R.id.ll_down_on);
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);

        tv_order_number.setVisibility(View.VISIBLE);

        // The order number and amount are set only when an order number was passed; otherwise both
        // views keep their layout text.
        if (!TextUtils.isEmpty(order_sn)) {
            tv_order_number.setText(String.format("订单编号：%s", order_sn));
            tv_pay_money.setText(String.format("¥ %s", pay_money));
        }

        // The stored order type is cleared and then replaced with this order's type, which may be
        // null.
        PayTagSpUtils.removeOrderType();
        PayTagSpUtils.saveOrderType(orderType);
    }

    @Override
    protected void initData() {
        userBean = UserServiceUtils.obtainUserInfo();
        getPaymentCodeChannel();
    }

    /**
     * On success the adapter is rebuilt from the new list. On failure a retry state is shown whose
     * button reruns initData, which reads the user again and refetches the channels.
     */
    private void getPaymentCodeChannel() {
        Map<String, Object> map = new HashMap<>();
        map.put("order_type", "scan_order");

        HttpUtils.doHttp(this, new GetPaymentCodeChannelApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean response) {
                multipleStateLayout.showSuccess();
                // The field is reassigned rather than filled, so the adapter and onClick both
                // index the newly loaded list.
                channelBeanList = response.getDataAsList(PaymentCodeChannelBean.class);

                mChannelAdapter = new PaymentCodeChannelAdapter(activity, channelBeanList, pay_money);
                mChannelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // itemPosition and the adapter's checked state are updated together so
                        // onClick and the password callback act on the same channel.
                        itemPosition = position;
                        mChannelAdapter.setChecked(position);
                    }
                });
                mRecyclerView.setAdapter(mChannelAdapter);

                // Any channel whose scene contains WECHAT_APP reveals the ll_down_on row, and a
                // later tap on that row calls showWeChat(true). Later matches only set VISIBLE
                // again.
                for(int i = 0; i < channelBeanList.size(); i ++){
                    if(channelBeanList.get(i).getScene().contains("WECHAT_APP")){
                        ll_down_on.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onError(ApiException e) {
                multipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default,
                        "数据加载失败", "可以尝试重新加载数据", "重新加载", new MultipleStateLayout.OnRouterClickListener() {
                            @Override
                            public void onRouterClick() {
                                // 重新加载数据
                                initData();
                            }
                        });
            }
        });
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Sends taps on the pay button and the WeChat reveal row to onClick.
        addClickListener(R.id.tv_pay_immediately, R.id.ll_down_on);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();

        // Rapid repeated taps are dropped before any branch runs, so a double tap does not start
        // two payments.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }

        if (id == R.id.tv_pay_immediately) {
            // The check list must hold at least one true entry, meaning some channel is checked.
            // mChannelAdapter exists only after a successful channel load.
            if (!mChannelAdapter.getCheckList().contains(true)) {
                showToast("请选择支付方式");
                return;
            }

            // Dispatch compares the exact scene string. A scene other than BALANCE, ALIPAY_APP or
            // WECHAT_APP does nothing.
            if ("BALANCE".equals(channelBeanList.get(itemPosition).getScene())) {
                showPayPopWindow();

            } else if ("ALIPAY_APP".equals(channelBeanList.get(itemPosition).getScene())) {
                if (!IsInstallAliPayOrWeChat.isAliPayInstalled(this)) {
                    ToastUtils.showToast("请安装支付宝客户端进行支付");
                    return;
                }
                // App payments pass null as the password. The balance path passes the verified
                // password instead.
                PayServiceUtils.paymentCodePay(this, order_sn, pay_money, app_id, null, channelBeanList.get(itemPosition));

            } else if ("WECHAT_APP".equals(channelBeanList.get(itemPosition).getScene())) {
                // The install check uses the channel's own WeChat app id.
                if (!IsInstallAliPayOrWeChat.isWeixinAvilible(this, channelBeanList.get(itemPosition).getWxAppId())) {
                    ToastUtils.showToast("请安装微信客户端进行支付");
                    return;
                }
                PayServiceUtils.paymentCodePay(this, order_sn, pay_money, app_id, null, channelBeanList.get(itemPosition));
            }

        } else if (id == R.id.ll_down_on) {
            // Hides the row and expands the list's WeChat entries. The row stays hidden until a
            // channel reload shows it again.
            ll_down_on.setVisibility(View.GONE);
            mChannelAdapter.showWeChat(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to PayServiceUtils after the base handling.
        PayServiceUtils.onPaymentCodeActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * Each call builds a new PasswordView and a focusable full-screen popup anchored at the
     * bottom. Completed input reaches this activity through inputFinish.
     */
    private void showPayPopWindow() {
        passwordView = new PasswordView(this);
        passwordView.setOnFinishInput(this);

        popupWindow = new PopupWindow(passwordView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View parentViewBg = passwordView.findViewById(R.id.view_popuwindow_bg);

        View forgetPayPassword = passwordView.findViewById(R.id.tv_forget_pay_password);
        forgetPayPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/account/change_login_password");
            }
        });

        // Touching the dimmed background closes the popup; returning false leaves the touch
        // unconsumed.
        parentViewBg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closePopupWindow();
                return false;
            }
        });

        passwordView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopupWindow();
            }
        });

        // The view must be focusable in touch mode to get key events, so the back key reaches the
        // listener below and closes the popup.
        passwordView.setFocusable(true);
        passwordView.setFocusableInTouchMode(true);
        passwordView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closePopupWindow();
                }
                return false;
            }
        });
        popupWindow.showAtLocation(passwordView, Gravity.BOTTOM, 0, 0);
    }

    private void closePopupWindow() {
        // The null and isShowing checks make the call do nothing when no popup exists or it was
        // already dismissed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void inputFinish(String trade_password) {
        isSimplePayPassword(trade_password);
    }

    /**
     * Sends the entered password with type 2 to the verification API under a wrapped progress
     * indicator. On code 0 with is_simple equal to 1, the popup closes and the reset dialog opens.
     * Any other is_simple value pays by balance for the channel at itemPosition, passing the
     * password. A nonzero code, null data or null is_simple does nothing and leaves the popup
     * open. On error the wait indicator closes and the digits are cleared for another try.
     */
    private void isSimplePayPassword(final String trade_password) {
        Map<String, String> map = new HashMap<>();
        map.put("traders_password", trade_password);
        map.put("type", "2");
        VerificationPayPasswordApi verificationPayPasswordApi = new VerificationPayPasswordApi(map);
        verificationPayPasswordApi.setShowProgress(true);
        verificationPayPasswordApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, verificationPayPasswordApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean response) {
                if (response.getCode() == 0) {
                    SimplePayPasswordBean.DataBean simplePayPasswordBean = response.getDataAsBean(SimplePayPasswordBean.DataBean.class);
                    if (simplePayPasswordBean != null && simplePayPasswordBean.getIs_simple() != null) {
                        if (simplePayPasswordBean.getIs_simple().equals("1")) {
                            closePopupWindow();
                            showDialogPayPassword();
                        } else {
                            PayServiceUtils.paymentCodePay(activity, order_sn, pay_money, app_id, trade_password, channelBeanList.get(itemPosition));
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                closeWait();
                passwordView.clearPassword();

            }
        });
    }

    /**
     * Reloads the user from the server and saves it. Failures are ignored, so userInfoBean keeps
     * its previous value.
     */
    private void getUserInfo() {
        UserInfoApi userInfoApi = new UserInfoApi();
        HttpUtils.doHttp(activity, userInfoApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean response) {
                userInfoBean = response.getDataAsBean(UserInfoBean.class);
                UserServiceUtils.saveUserInfo(activity, userInfoBean, true);
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * The base handling runs first. For scanpay orders a PAY_BACK event is posted and finish is
     * called; an empty or other order type gets only the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (TextUtils.isEmpty(orderType)) {
            return;
        }

        if ("scanpay".equals(orderType)) {
            EventManager.getInstance().postEvent(new CommonEvent(EventType.PAY_BACK));
            finish();
        }
    }

    @Override
    public void onEvent(CommonEvent commonEvent) {
        // FINISH_SELECT_PAY closes this screen; USER_INFO_REFRESH reloads user info.
        if (EventType.FINISH_SELECT_PAY == commonEvent.getType()) {
            finish();

        } else if (EventType.USER_INFO_REFRESH == commonEvent.getType()) {
            getUserInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unsubscribe(this);
    }

    private void showDialogPayPassword() {
        // The dialog is created once and reused, and its listener is set again on every show,
        // replacing the previous one. Confirm opens the same change-password route as the popup's
        // forgot-password link.
        if (mCallOnTipDialog == null) {
            mCallOnTipDialog = new CommonTipsDialog(activity, "取消", "设置", "你当前支付密码过于简单，为了保障您的资产安全，需要重新设置支付密码才能继续。");
        }

        mCallOnTipDialog.show();
        mCallOnTipDialog.setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
            @Override
            public void onConfirm() {
                mCallOnTipDialog.dismiss();

                UIRouterUtils.openRouterUri(activity,"xblife://mine/setting/account/change_login_password");
            }

            @Override
            public void onCancel() {
                mCallOnTipDialog.dismiss();
            }
        });
    }


}
