/*
 * Shows a shared power bank order that is on loan: its status, running cost, elapsed time and
 * nearby stores, and offers appeal, support, details and buy-out actions. Setup runs in this
 * order: autowire fills the extra-backed fields, initView binds the views and member id,
 * initListener subscribes to events and clicks, and initData asks the presenter for the lending
 * data. The presenter answers through the contract callbacks. onOrderLendingSuccess fills the
 * screen and stores freeTime, leaveTime and isNewOrder, which the appeal and buy flows read later.
 * Buying runs as a chain of presenter calls and callbacks that ends on the shared pay page or the
 * order list. Broadcast CommonEvents either close the screen or reopen the order details.
 */
package com.garbezo.xiaoba.life.sharedpower.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.xiaoba.life.adapter.SpaceItemDecoration;
import com.garbezo.xiaoba.life.component.bean.OrderResultBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.dialog.CommonSpTipsDialog;
import com.garbezo.xiaoba.life.mvp.MVPBaseActivity;
import com.garbezo.xiaoba.life.sharedpower.R;
import com.garbezo.xiaoba.life.sharedpower.adapter.LendNearbyListAdapter;
import com.garbezo.xiaoba.life.sharedpower.bean.BuyOrderConfirmBean;
import com.garbezo.xiaoba.life.sharedpower.bean.BuyPowerBean;
import com.garbezo.xiaoba.life.sharedpower.bean.NewOrderConfirmBean;
import com.garbezo.xiaoba.life.sharedpower.bean.OrderLendingBean;
import com.garbezo.xiaoba.life.sharedpower.contract.OrderLendingContract;
import com.garbezo.xiaoba.life.sharedpower.popup.AppealStatusFunctionPopup;
import com.garbezo.xiaoba.life.sharedpower.popup.AppealStatusInfoPopup;
import com.garbezo.xiaoba.life.sharedpower.popup.BuyPowerPopup;
import com.garbezo.xiaoba.life.sharedpower.presenter.OrderLendPresenter;
import com.garbezo.xiaoba.life.sharedpower.toolkit.MySharedCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.NetworkUtils;
import com.garbezo.xiaoba.life.widget.marqueeview.MarqueeView;
import com.garbezo.xiaoba.life.sharedpower.annotation.SharedEventType;

import java.util.ArrayList;
import java.util.List;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 1、借用中界面
 * 2、申诉功能：订单未开始计费时，点击申诉按钮只弹出提示“订单还未开始计费，不可申诉”，不进入申诉流程；否则弹出申诉方式选择。
 * 3、底部文字滚动：借电小提示。
 */
public class OrderLendingActivity extends MVPBaseActivity<OrderLendingContract.View, OrderLendPresenter> implements
        OrderLendingContract.View, EventListener<CommonEvent>, BaseQuickAdapter.OnItemClickListener {
    private TextView tvTitle;
    private LinearLayout llHeader;
    private ImageView ivLendType;
    private TextView tvLendType;
    private TextView tvLendDesc;
    private TextView tvLendPrice;
    private TextView tvLendTime;
    private TextView tvStoreNumber;
    private TextView tvPayPower;
    private LinearLayout llBouttomAction;
    private ImageView ivArrows;
    private RecyclerView rvNearby;
    private MarqueeView marqueeViewLendDesc;
    /**
     * Reused for every marquee fill; it is cleared before the two tips are added, so they never
     * pile up.
     */
    private List<String> tipsList = new ArrayList<>();

    /**
     * Package-visible so the router injector can set them. They hold raw strings from the intent,
     * and initData replaces both with "0.0" if either one is empty.
     */
    String longitude;
    String latitude;

    /**
     * Order number sent with every presenter request and every detail route.
     */
    String ordersn;
    /**
     * The value 1 shows the "ejected, take the power bank" state and hides the bottom actions. Any
     * other value shows the running-order state with tips.
     */
    int from;

    private LendNearbyListAdapter nearbyListAdapter = new LendNearbyListAdapter();

    /**
     * Set from is_new. The value 1 sends non-deposit purchases through the new confirm flow.
     */
    private int isNewOrder;
    /**
     * Free minutes and leave time in milliseconds, both set in onOrderLendingSuccess. Until that
     * callback arrives both are 0, so the appeal check then always falls through to the appeal
     * popup.
     */
    private int freeTime;
    private long leaveTime;
    /**
     * Sent to the nearby stores page; empty when no logged-in user info is available.
     */
    private String memberId;


    @Override
    protected void onCreateViewBefore() {
        // Fills longitude, latitude, ordersn and from from the launch intent through the router,
        // before the view setup that reads them.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.shared_power_activity_lend_details;
    }

    /**
     * Written only by the appeal click, as the current time it compares against leaveTime.
     */
    private long nowTime;

    @Override
    public void onEvent(CommonEvent event) {
        // Three event types are handled and the rest are ignored. A refresh reopens the details
        // page for this order, then closes this screen. The other two only close it.
        if (event != null) {
            if (event.getType() == SharedEventType.SHARED_LENDING_DETAILS) {
                finish();
            } else if (event.getType() == EventType.SHARED_POWER_ORDER_REFRESH) {
                Bundle bundle = new Bundle();
                bundle.putString("ordersn", ordersn);
                // Unlike the details button, this route passes no "from" value.
                UIRouterUtils.openRouterUri(activity, "xblife://shared_power/order/details", bundle);
                finish();
            } else if (event.getType() == EventType.SHARED_POWER_USEING_ORDER_FINISH) {
                finish();
            }
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle = (TextView) findViewById(R.id.tv_header_title);
        tvTitle.setVisibility(View.INVISIBLE);
        llHeader = (LinearLayout) findViewById(R.id.ll_header_all);
        // Top padding equal to the status bar height keeps the header below the status bar.
        llHeader.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        ivLendType = (ImageView) findViewById(R.id.iv_lend_type);
        tvLendType = (TextView) findViewById(R.id.tv_lend_type);
        tvLendDesc = (TextView) findViewById(R.id.tv_lend_desc);
        tvLendPrice = (TextView) findViewById(R.id.tv_lend_price);
        tvLendTime = (TextView) findViewById(R.id.tv_lend_time);
        tvStoreNumber = (TextView) findViewById(R.id.tv_nearby_store_number);
        tvPayPower = (TextView) findViewById(R.id.tv_pay_power);

        llBouttomAction = (LinearLayout) findViewById(R.id.ll_bottom_action);
        ivArrows = (ImageView) findViewById(R.id.iv_arrow_up);
        rvNearby = (RecyclerView) findViewById(R.id.rv_lend_nearby_list);
        marqueeViewLendDesc = (MarqueeView) findViewById(R.id.mv_lend_desc);
        rvNearby.setNestedScrollingEnabled(false);
        rvNearby.setAdapter(nearbyListAdapter);
        rvNearby.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(17), 0));

        UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
        // memberId falls back to an empty string so later Bundle puts never get null.
        if (userInfoBean != null && userInfoBean.getInfos() != null) {
            memberId = String.valueOf(userInfoBean.getInfos().getMember_id());
        } else {
            memberId = "";
        }

    }

    @Override
    public void initListener() {
        // Paired with the unsubscribe in onDestroy; without it this activity would stay registered
        // after it closes.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        nearbyListAdapter.setOnItemClickListener(this);
        // All of these ids are handled in onClick below.
        addClickListener(R.id.iv_back, R.id.tv_into_details, R.id.ll_lend_service, R.id.tv_function_self_return, R.id.rel_lend_nearby_store, R.id.tv_pay_power);
    }

    @Override
    public void initData() {
        //坐标为空时使用默认值
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            latitude = "0.0";
            longitude = "0.0";
        }
        // The reply arrives in onOrderLendingSuccess or onLendingFail.
        mPresenter.getOrderLending(latitude, longitude, ordersn);

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // Rapid repeat taps on the same view are dropped after the base handling has already run.
        if (MyCommonUtils.isFastDoubleClick(view)) {
            return;
        }
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_into_details) {
            //进入订单详情
            if (!TextUtils.isEmpty(ordersn)) {
                Bundle bundle = new Bundle();
                bundle.putString("ordersn", ordersn);
                // Marks the details page as opened from this screen with the value 2.
                bundle.putInt("from", 2);
                UIRouterUtils.openRouterUri(activity, "xblife://shared_power/order/details", bundle);
                finish();
            }
        } else if (id == R.id.rel_lend_nearby_store) {
            //附近门店
            //坐标为空时不跳转
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                Bundle bundle = new Bundle();
                // Once initData has run, both strings are non-empty, at worst "0.0", so
                // parseDouble gets a number string.
                bundle.putDouble("longitude", Double.parseDouble(longitude));
                bundle.putDouble("latitude", Double.parseDouble(latitude));
                bundle.putString("member_id", memberId);
                UIRouterUtils.openRouterUri(activity, "xblife://shared_power/nearby/stores", bundle);
            }

        } else if (id == R.id.ll_lend_service) {
            //联系客服
            Bundle bundle = new Bundle();
            bundle.putInt("id", 57);
            bundle.putInt("mType", 1);
            UIRouterUtils.openRouterUri(activity, "xblife://mine/business/call/center", bundle);
        } else if (id == R.id.tv_function_self_return) {
            //我要申诉
            nowTime = System.currentTimeMillis();
            //如果计费时长判断free_time为0表示没有免费时长
            if (nowTime - leaveTime < freeTime * 1000 * 60) {
                submitAppealFree();
                return;
            }
            //已开始计费，弹出申诉方式选择
            new AppealStatusInfoPopup(activity, true, new AppealStatusInfoPopup.onFunctionClick() {
                @Override
                public void onClick(boolean showLeft) {
                    // The left choice maps to appeal type 1 and the right choice to 2. The order
                    // number and coordinates are passed on unchanged.
                    AppealStatusFunctionPopup popup = new AppealStatusFunctionPopup(activity, true, ordersn, showLeft ? 1 : 2, 1, latitude, longitude);
                    popup.showAtBottom();
                }
            }).showAtBottom();
        } else if (id == R.id.tv_pay_power) {
            // The network is checked first, so the presenter request is never made offline.
            if (!NetworkUtils.isNetworkOk(activity)) {
                showToast("网络不给力");
                return;
            }
            //购买充电宝
            if (!TextUtils.isEmpty(ordersn)) {
                mPresenter.getBuyPowerInfo(ordersn);
            }
        }
    }

    private void submitAppealFree() {
        // A single-button tip. Both listener callbacks are empty, so the tap only closes the
        // dialog.
        CommonSpTipsDialog commonDialog = new CommonSpTipsDialog(activity, "我知道了", "", "订单还未开始计费，不可申诉");
        commonDialog.show();
        commonDialog.setTitle("提示").hideRightButton();
        commonDialog.setIDialogClickListener(new CommonSpTipsDialog.IDialogClickListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the subscription made in initListener.
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    public void onOrderLendingSuccess(OrderLendingBean orderLendingBean) {
        // A pending-payment order goes straight to its details page. The method returns before any
        // field or view is updated, so the appeal timing values stay unset.
        if ("待支付".equals(orderLendingBean.getStatus())) {
            showToast("订单发生变更，请去支付");
            Bundle bundle = new Bundle();
            bundle.putString("ordersn", ordersn);
            UIRouterUtils.openRouterUri(activity, "xblife://shared_power/order/details", bundle);
            finish();
            return;
        }
        isNewOrder = orderLendingBean.getIs_new();
        freeTime = orderLendingBean.getFree_time();
        // Parses the leave_time string with this pattern into a timestamp that the appeal check
        // compares against System.currentTimeMillis().
        leaveTime = MyDateUtils.dateToStamp(orderLendingBean.getLeave_time(), "yyyy-MM-dd HH:mm:ss");

        // A return status of -1 adds a "return failed" notice. The rest of the screen is still
        // filled in below.
        if (orderLendingBean.getIs_return_status() == -1) {
            //归还失败
            CommonSpTipsDialog commonDialog = new CommonSpTipsDialog(activity, "知道了", "", "请检查是否正确归还，正确归还后仍为此状态，可点击“我已归还”按钮进行申诉。", true);
            commonDialog.setIDialogClickListener(new CommonSpTipsDialog.IDialogClickListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {

                }
            }).setTitle("归还失败").hideRightButton().show();
        }

        if (from == 1) {
            llBouttomAction.setVisibility(View.GONE);
            ivLendType.setImageResource(R.mipmap.shared_power_ic_lend_success);
            tvLendType.setText("弹出成功");
            tvLendDesc.setText("请从仓内取走充电宝");
        } else {
            llBouttomAction.setVisibility(View.VISIBLE);
            tvLendDesc.setVisibility(View.GONE);
            ivLendType.setImageResource(R.mipmap.shared_power_ic_lend_timeing);
            tvLendType.setText(orderLendingBean.getStatus());
            marqueeViewLendDesc.setVisibility(View.VISIBLE);
            tipsList.clear();
            tipsList.add("每个用户限借1台，归还可直接插入空位");
            tipsList.add("归还后仍在计费，请选择申诉或联系客服");
            // Restarts the marquee with the two tips just added.
            marqueeViewLendDesc.startWithList(tipsList);
        }
        tvLendPrice.setText(orderLendingBean.getAmount());
        // using_time is parsed to an Integer before formatting into tvLendTime.
        MySharedCommonUtils.setLendTime(Integer.valueOf(orderLendingBean.getUsing_time()), tvLendTime, true, 24);

        // The count shown comes from total, not from the list size, so it can be larger than the
        // number of rows listed.
        if (orderLendingBean.getStore_list() != null && orderLendingBean.getStore_list().size() > 0) {
            tvStoreNumber.setText(String.format("附近有%s家门店", orderLendingBean.getTotal()));
            ivArrows.setVisibility(View.VISIBLE);
            rvNearby.setVisibility(View.VISIBLE);
            nearbyListAdapter.setNewData(orderLendingBean.getStore_list());
        } else {
            tvStoreNumber.setText("暂无门店");
            ivArrows.setVisibility(View.GONE);
            rvNearby.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLendingFail(String msg) {
        showToast(msg);
    }

    @Override
    public void onPowerInfoSuccess(BuyPowerBean buyPowerBean) {
        // The popup reports the chosen option id, which toBuyPowerMethod branches on.
        BuyPowerPopup buyPowerPopup = new BuyPowerPopup(activity, true, buyPowerBean, new BuyPowerPopup.onFunctionClick() {
            @Override
            public void onClick(int id) {
                toBuyPowerMethod(id);
            }
        });
        buyPowerPopup.showAtBottom();
    }

    @Override
    public void onPowerInfoFail(String msg) {
        showToast(msg);
    }

    @Override
    public void onPowerDepositSuccess(boolean isSuccess) {
        // On success the screen moves to the order list and closes. On failure it stays open with
        // a retry message.
        if (isSuccess) {
            showToast("支付成功");
            UIRouterUtils.openRouterUri(activity, "xblife://shared_power/order/list");
            finish();
        } else {
            showToast("押金支付失败，请稍后重试");
        }
    }

    @Override
    public void onPowerDepositFail(String msg) {
        showToast(msg);
    }

    @Override
    public void onBuyOrderConfirm(BuyOrderConfirmBean confirmBean) {
        // Old purchase chain: the confirm result is turned into an order here, and
        // onBuyOrderCreate then opens the pay page.
        mPresenter.getBuyOrderCreate(confirmBean, ordersn);
    }

    @Override
    public void onBuyOrderFail(String msg) {
        showToast(msg);
    }

    @Override
    public void onNewBuyOrderConfirm(NewOrderConfirmBean newConfirmBean) {
        //新版订单直接发起支付
        newToPay(newConfirmBean);
    }

    @Override
    public void onBuyOrderCreate(OrderResultBean orderResultBean) {
        goToPay(orderResultBean);
    }

    @Override
    public void onBuyOrderCreateFail(String msg) {
        showToast(msg);
    }


    private void toBuyPowerMethod(int brandId) {
        // The id 2 selects deposit payment after a confirm dialog. Any other id starts an order
        // confirm, either the new flow when isNewOrder is 1 or the old confirm-then-create chain.
        if (brandId == 2) {
            //押金支付
            CommonSpTipsDialog spTipsDialog = new CommonSpTipsDialog(activity, "取消", "去支付", "押金扣除成功后，充电宝购买成功。");
            spTipsDialog.setIDialogClickListener(new CommonSpTipsDialog.IDialogClickListener() {
                @Override
                public void onConfirm() {
                    // The result arrives in onPowerDepositSuccess or onPowerDepositFail.
                    mPresenter.getBuyPowerDeposit(ordersn);
                }

                @Override
                public void onCancel() {

                }
            });
            spTipsDialog.show();
            spTipsDialog.setTitle("押金支付");
        } else {
            if (isNewOrder == 1) {
                // The new confirm reply goes to onNewBuyOrderConfirm, which opens the pay page
                // directly with no create step.
                mPresenter.getNewBuyOrderConfirm(0, ordersn);
            } else {
                mPresenter.getBuyOrderConfirm(ordersn);
            }
        }
    }

    //统一跳转到支付页面
    private void goToPay(OrderResultBean resultBean) {
        Bundle bundle = new Bundle();
        // The amounts and the credits deduction from the created order are turned into strings for
        // the pay page.
        bundle.putString("order_sn", resultBean.getOrdersn());
        bundle.putString("pay_money", String.valueOf(resultBean.getActual_amount()));
        bundle.putString("orderType", "shared_power");
        bundle.putString("integral_number", String.valueOf(resultBean.getDeduct_credits()));
        bundle.putString("order_amount", String.valueOf(resultBean.getOrder_amount()));
        UIRouterUtils.openRouterUri(this, "xblife://shopcart/order_confirm_pay", bundle);
    }

    // 统一跳转到支付页面
    private void newToPay(NewOrderConfirmBean confirmBean) {
        Bundle bundle = new Bundle();
        bundle.putString("order_sn", confirmBean.getOrdersn());
        bundle.putString("pay_money", String.valueOf(confirmBean.getActual_amount()));
        bundle.putString("orderType", "shared_power");
        // Unlike goToPay, credits are fixed at "0", and app_id plus a customPayUrl path are added.
        bundle.putString("integral_number", "0");
        bundle.putString("order_amount", String.valueOf(confirmBean.getOrder_amount()));
        bundle.putString("app_id", confirmBean.getApp_id());
        bundle.putString("customPayUrl", "shared-power/member/order/paid/pay");
        UIRouterUtils.openRouterUri(OrderLendingActivity.this, "xblife://shopcart/order_confirm_pay", bundle);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderLendingBean.StoreListBean listBean = nearbyListAdapter.getItem(position);
        // Returns early if there is no item at this position.
        if (listBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The coordinates here are the strings after initData's "0.0" fallback.
        bundle.putDouble("longitude", Double.parseDouble(longitude));
        bundle.putDouble("latitude", Double.parseDouble(latitude));
        bundle.putString("store_number", listBean.getStore_number());
        bundle.putString("id", String.valueOf(listBean.getId()));
        UIRouterUtils.openRouterUri(activity, "xblife://shared_power/nearby/stores/details", bundle);
    }
}
