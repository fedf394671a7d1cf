/*
 * Lets the logged-in member top up phone credit for the default number on their account. initData
 * fills the header from local user info, then starts three independent requests: operator lookup,
 * the explanation text and the item list. The list shows at most four items until the expand text
 * is tapped, and a tap on an item selects it and shows its price. Submit checks the number, the
 * operator data and the selection, then chains order confirmation, order submission and the
 * payment route. A successful PayResultEvent notifies the server and opens the order detail, a
 * CommonEvent of the right type closes the page, and both subscriptions are removed in onDestroy.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargephone.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.adapter.SpaceItemDecoration;
import com.garbezo.xiaoba.life.component.api.ConfirmOrderApi;
import com.garbezo.xiaoba.life.component.api.SubmitOrderApi;
import com.garbezo.xiaoba.life.component.bean.OrderResultBean;
import com.garbezo.xiaoba.life.component.bean.SubmitOrderBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.event.PayResultEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.rechargecenter.R;
import com.garbezo.xiaoba.life.rechargecenter.bean.RechargeConfirmBean;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.listener.PayResultEventListener;
import com.garbezo.xiaoba.life.rechargecenter.rechargephone.adapter.RechargeItemAdapter;
import com.garbezo.xiaoba.life.rechargecenter.rechargephone.api.OperatorApi;
import com.garbezo.xiaoba.life.rechargecenter.rechargephone.api.PaySuccessNoticeApi;
import com.garbezo.xiaoba.life.rechargecenter.rechargephone.api.RechargeExplainApi;
import com.garbezo.xiaoba.life.rechargecenter.rechargephone.api.RechargeItemApi;
import com.garbezo.xiaoba.life.rechargecenter.rechargephone.bean.PhoneOperatorBean;
import com.garbezo.xiaoba.life.rechargecenter.rechargephone.bean.RechargeExplainBean;
import com.garbezo.xiaoba.life.rechargecenter.rechargephone.bean.RechargeItemBean;
import com.garbezo.xiaoba.life.toolkit.MoneyUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 〈手机话费充值〉
 */
public class RechargeFareActivity extends AbstractTitleBarActivity
        implements BaseQuickAdapter.OnItemClickListener, PayResultEventListener {
    private TextView tvHint;
    private TextView tvNumber;
    private ImageView ivAvatar;
    private TextView tvExpand;
    private TextView tvTotal;
    private MultipleStateLayout stateLayout;

    private TextView tv_recharge_explain;//充值说明
    private TextView tv_explain_content;//充值说明内容

    /**
     * Cut-off for the collapsed list: when more items than this arrive, only the first four are
     * shown and the expand control appears.
     */
    private static final int LIMIT_GRID_NUMBER = 4;
    /**
     * Single adapter shared by the list, the item click handler and submit; it holds the current
     * selection through chooseChanged, obtainChooseItem and notChoose.
     */
    private RechargeItemAdapter itemAdapter = new RechargeItemAdapter(1);
    /**
     * Full item list from the last successful fetch, null before that; the expand control only
     * becomes visible after this holds more than four items, so expanding never shows a null list.
     */
    private List<RechargeItemBean> allItems;

    /**
     * Empty until initData copies the username into it; submit returns silently while it is empty,
     * and it is sent as the phone parameter and used for the operator lookup.
     */
    private String mobile = "";
    /**
     * Null until an operator lookup returns data; submit refuses to continue while it is null or
     * lacks an area or an operator.
     */
    private PhoneOperatorBean operatorBean;

    /**
     * Dialog shown only for the two blocking error codes in fetchOperatorData.
     */
    private CommonTipsDialog tipsDialog = null;

    /**
     * Kept so onDestroy can remove it; it is an anonymous object separate from the activity, so
     * unsubscribe(this) does not cover it.
     */
    private EventListener<CommonEvent> commonEventListener;

    @Override
    protected void onCreateViewBefore() {
        // Injection runs first, then a user who is not logged in is sent to the login route before
        // any view is built.
        UIRouterUtils.autowire(this);
        UIRouterUtils.goToIfNotLogin(this, true);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rechargecenter_activity_fare;
    }

    @Override
    protected void initView() {
        super.initView();
        tvHint = findViewById(R.id.tv_hint);
        tvNumber = findViewById(R.id.tv_number);
        ivAvatar = findViewById(R.id.iv_avatar);

        RecyclerView rvItems = findViewById(R.id.rv_items);
        // Nested scrolling and focus are turned off so the list does not take its own scroll or
        // grab focus.
        rvItems.setNestedScrollingEnabled(false);
        rvItems.setFocusable(false);
        // Item spacing is given in dp and converted to pixels, so the gaps look the same at every
        // screen density.
        rvItems.addItemDecoration(new SpaceItemDecoration(
                ConvertUtils.dp2px(3.5f),
                ConvertUtils.dp2px(3f)));
        rvItems.setAdapter(itemAdapter);

        // The state layout wraps the list so fetchItemData can switch between the items and a
        // failure message.
        stateLayout = MultipleStateLayout.wrap(rvItems);
        tvExpand = findViewById(R.id.tv_expand);
        tvTotal = findViewById(R.id.tv_total);
        tv_recharge_explain = findViewById(R.id.tv_recharge_explain);
        tv_explain_content = findViewById(R.id.tv_explain_content);
        tv_recharge_explain.setText("话费充值说明: ");
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        tvExpand.setOnClickListener(this);
        // The submit button goes through the base class click registration, so its taps arrive in
        // onClick together with the expand taps.
        addClickListener(R.id.tv_submit);
        itemAdapter.setOnItemClickListener(this);

        // The activity itself is registered for payment results, and onDestroy removes it again.
        EventManager.getInstance().subscribe(PayResultEvent.class, this);
        EventManager.getInstance().subscribe(CommonEvent.class, commonEventListener = new EventListener<CommonEvent>() {
            @Override
            public void onEvent(CommonEvent event) {
                if (EventType.FINISH_THREE_RECHARGE_PAGE == event.getType()) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unsubscribe(this);
        if (commonEventListener != null) {
            EventManager.getInstance().unsubscribe(commonEventListener);
        }
    }

    @Override
    public void onEvent(PayResultEvent event) {
        LogUtils.d("收到支付结果事件：" + event.getResult());
        // Only this exact result text starts the success flow; any other result is just logged.
        if ("支付成功".equals(event.getResult())) {
            orderPaySuccess(event.getOrderId());
        }
    }

    /**
     * Tells the server that order id was paid; on success it opens the phone order detail with
     * that id and closes this page, and on failure it only shows a toast and stays.
     */
    private void orderPaySuccess(final int id) {
        HttpUtils.doHttp(this, new PaySuccessNoticeApi(id), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                UIRouterUtils.openRouterUri(activity,
                        "xblife://recharge_center/phone/order/detail", bundle);
                finish();
            }

            @Override
            public void onError(ApiException error) {
                showToast(error.getDisplayMessage());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        showTitleBar("充话费");
        tvHint.setText("仅限会员默认号码");
        UserInfoBean userInfo = UserServiceUtils.obtainUserInfo();
        if (userInfo != null) {
            // The account username is used as the phone number for display, the operator lookup
            // and the order.
            mobile = userInfo.getUsername();
            // First hint uses a local carrier guess from the number; fetchOperatorData later
            // replaces it with the server's area and operator.
            tvHint.setText(String.format("仅限会员默认号码(%s)",
                    TextUtils.isEmpty(mobile) ? "无法识别" : StringUtils.obtainPhoneCarrier(mobile)));
            tvNumber.setText(StringUtils.formatPhoneNumberSite(mobile));
            // The avatar is only loaded when the extra info object exists, with a placeholder
            // image for an empty head picture.
            if (userInfo.getInfos() != null) {
                NetImageUtils.display(ivAvatar, StringUtils.isEmptyStr(userInfo.getHead_pic(), ""),
                        R.mipmap.common_placeholder_avatar);
            }
            // The operator lookup needs a phone number, so it runs only when local user info
            // exists.
            fetchOperatorData();
        } else {
            tvHint.setText("仅限会员默认号码");
            tvNumber.setText("未知的手机号码");
        }
        // Total starts at zero and changes only when an item is tapped.
        tvTotal.setText(MoneyUtils.formatText("0.00"));

        //充值说明
        doExplain();

        // The item list loads even without local user info, but fetchItemData itself returns at
        // once when the user is not logged in.
        fetchItemData();
    }

    private void fetchOperatorData() {
        if (!UserServiceUtils.isLogin()) {
            return;
        }

        HttpUtils.doHttp(this, new OperatorApi(mobile, "recharge_mobile_fee"), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // A null result and a result without an area both end in the "无法识别" hint, and
                // submit will then refuse to continue.
                operatorBean = bean.getDataAsBean(PhoneOperatorBean.class);
                if (operatorBean != null) {
                    if (!TextUtils.isEmpty(operatorBean.getArea())) {
                        String phone = operatorBean.getArea() + " " + operatorBean.getOperator();
                        tvHint.setText(String.format("仅限会员默认号码(%s)", phone));
                    } else {
                        tvHint.setText(String.format("仅限会员默认号码(%s)", "无法识别"));
                    }
                }else{
                    tvHint.setText(String.format("仅限会员默认号码(%s)", "无法识别"));
                }
            }

            @Override
            public void onError(ApiException error) {
                // These two codes show a dialog that cannot be dismissed and has only a confirm
                // button, which closes the page; any other error only shows a toast and leaves the
                // page usable.
                if (error.getCode() == 242998 || error.getCode() == 242999) {
                    tipsDialog = showAlert(error.getDisplayMessage(), new CommonTipsDialog.IDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    tipsDialog.setCancelable(false);
                    tipsDialog.hideLeftButton();
                    tipsDialog.hideViewLine();
                } else {
                    showToast(error.getDisplayMessage());
                }
            }
        });
    }

    /**
     * 充值说明
     */
    private void doExplain() {
        RechargeExplainApi api = new RechargeExplainApi("recharge_mobile_fee");
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onError(ApiException error) {
                showToast(error.getDisplayMessage());
            }

            @Override
            public void onSuccess(CommonBean bean) {
                RechargeExplainBean rechargeExplainBean = bean.getDataAsBean(RechargeExplainBean.class);
                // Both the bean and its nested explain object are checked, so a partial response
                // leaves the explanation empty instead of failing.
                if (rechargeExplainBean != null && rechargeExplainBean.getExplain() != null) {
                    tv_explain_content.setText(rechargeExplainBean.getExplain().getExplain());
                }
            }
        });
    }

    private void fetchItemData() {
        if (!UserServiceUtils.isLogin()) {
            return;
        }

        HttpUtils.doHttp(this, new RechargeItemApi("recharge_mobile_fee"), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                allItems = bean.getDataAsList(RechargeItemBean.class);
                // An empty list shows the failure text in place of the items and hides the expand
                // control.
                if (allItems.size() == 0) {
                    stateLayout.showFailure("暂无充值项");
                    tvExpand.setVisibility(View.GONE);
                    return;
                }

                stateLayout.showSuccess();
                // Example: six items arrive, so the first four are shown and expand is visible,
                // and tapping expand shows all six; with three items, all three are shown and
                // expand stays hidden.
                if (allItems.size() > LIMIT_GRID_NUMBER) {
                    tvExpand.setVisibility(View.VISIBLE);
                    itemAdapter.setNewData(allItems.subList(0, LIMIT_GRID_NUMBER));
                } else {
                    tvExpand.setVisibility(View.GONE);
                    itemAdapter.setNewData(allItems);
                }
            }

            @Override
            public void onError(ApiException error) {
                stateLayout.showFailure(error.getDisplayMessage());
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof RechargeItemAdapter) {
            // Selection moves to the tapped position before the item is read, so the total always
            // shows the price of the item just tapped.
            itemAdapter.chooseChanged(position);
            RechargeItemBean item = itemAdapter.getItem(position);
            if (item == null) {
                return;
            }
            tvTotal.setText(MoneyUtils.formatText(item.getPrice()));
        }
    }

    /**
     * Copy of the selection taken at submit time; orderConfirm and doOrderCreate read it after
     * their asynchronous calls, so it must be set before orderConfirm starts.
     */
    private RechargeItemBean chooseItem = null;

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int viewId = view.getId();
        if (viewId == R.id.tv_expand) {
            tvExpand.setVisibility(View.GONE);
            itemAdapter.setNewData(allItems);
        } else if (viewId == R.id.tv_submit) {
            // Checks run in order: number, operator data, then selection, and each failing check
            // stops the submit.
            if (TextUtils.isEmpty(mobile)) {
                return;
            }

            if (operatorBean == null) {
                showToast("暂不支持此号码充值");
                return;
            }

            if (TextUtils.isEmpty(operatorBean.getArea()) || TextUtils.isEmpty(operatorBean.getOperator())) {
                showToast("暂不支持此号码充值");
                return;
            }

            chooseItem = itemAdapter.obtainChooseItem();
            if (chooseItem == null) {
                showToast("请选择充值项");
                return;
            }

            orderConfirm();
        }
    }

    //充值确认
    private RechargeConfirmBean rechargeConfirmBean = null;

    /**
     * First of two order steps: asks the server to confirm the chosen goods and price the order,
     * then calls doOrderCreate with the stored result; if the data is null, nothing further
     * happens and no message appears.
     */
    private void orderConfirm() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("order[type]", "rechargemobile");
        paramsMap.put("goods_id", chooseItem.getId());

        HttpUtils.doHttp(this, new ConfirmOrderApi(paramsMap, false), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                rechargeConfirmBean = bean.getDataAsBean(RechargeConfirmBean.class);
                if (rechargeConfirmBean != null) {
                    doOrderCreate();
                }
            }

            @Override
            public void onError(ApiException error) {
                // A waiting indicator is closed before the error toast is shown.
                closeWait();
                showToast(error.getDisplayMessage());
            }
        });
    }


    /**
     * Second order step: builds the form for order submission from the selected item, the phone
     * number, the operator data and the stored confirmation.
     */
    private void doOrderCreate() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("order[type]", "rechargemobile");
        paramsMap.put("order[client]", "10");
        paramsMap.put("goods_id", chooseItem.getId());
        paramsMap.put("phone", mobile);

        // Falls back to a fixed area text and a carrier guessed from the number when no operator
        // data is present.
        if (operatorBean == null) {
            paramsMap.put("area", "未知");
            paramsMap.put("operator", StringUtils.obtainPhoneCarrier(mobile));
        } else {
            paramsMap.put("area", operatorBean.getArea());
            paramsMap.put("operator", operatorBean.getOperator());
        }

        // Each confirmation entry is flattened into indexed form keys, so entry i=0 gives
        // "order[confirm][0][storeid]", "order[confirm][0][deduct_coin]" and so on; an empty or
        // null list adds no keys.
        List<SubmitOrderBean.Confirm> confirm = rechargeConfirmBean.getOrder().getConfirm();
        if (confirm != null && confirm.size() > 0) {
            for (int i = 0; i < confirm.size(); i++) {
                SubmitOrderBean.Confirm confirm1 = confirm.get(i);
                paramsMap.put("order[confirm][" + i + "][storeid]", confirm1.getStoreid());
                paramsMap.put("order[confirm][" + i + "][deduct_coin]", confirm1.getDeduct_coin());
                paramsMap.put("order[confirm][" + i + "][actual_amount]", confirm1.getActual_amount());
                paramsMap.put("order[confirm][" + i + "][order_amount]", confirm1.getOrder_amount());
                paramsMap.put("order[confirm][" + i + "][return_credits]", confirm1.getReturn_credits());
                paramsMap.put("order[confirm][" + i + "][deduct_credits]", confirm1.getDeduct_credits());
                paramsMap.put("order[confirm][" + i + "][deduct_active]", confirm1.getDeduct_active());
                paramsMap.put("order[confirm][" + i + "][total_amount]", confirm1.getTotal_amount());
                paramsMap.put("order[confirm][" + i + "][store_service_rate]", confirm1.getStore_service_rate());
            }
        }

        HttpUtils.doHttp(this, new SubmitOrderApi(paramsMap), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // The selection is cleared as soon as submission succeeds, before the response is
                // checked; the total text is left as it was.
                itemAdapter.notChoose();
                OrderResultBean orderResultBean = bean.getDataAsBean(OrderResultBean.class);
                if (orderResultBean != null) {
                    goToPay(orderResultBean);
                } else {
                    showToast("提交订单失败");
                }
            }

            @Override
            public void onError(ApiException error) {
                showToast(error.getDisplayMessage());
            }
        });
    }


    /**
     * Passes the order number, the amount to pay, the order type, the credits deducted and the
     * order amount, each as a string, to the shared payment route; this page stays open underneath
     * it.
     */
    private void goToPay(OrderResultBean orderResultBean) {
        Bundle bundle = new Bundle();
        bundle.putString("order_sn", orderResultBean.getOrdersn());
        bundle.putString("pay_money", String.valueOf(orderResultBean.getActual_amount()));
        bundle.putString("orderType", "rechargemobile");
        bundle.putString("integral_number", String.valueOf(orderResultBean.getDeduct_credits()));
        bundle.putString("order_amount", String.valueOf(orderResultBean.getOrder_amount()));

        UIRouterUtils.openRouterUri(this, "xblife://shopcart/order_confirm_pay", bundle);
    }
}
