/*
 * Shows the user's deposit wallet: balance, phone number, a deposit status line and a paged list
 * of transaction records. Each onResume asks the presenter for wallet info, and each success
 * resets to page one and requests the list, while load-more fetches later pages. Tapping the
 * status line branches on the last known status: a refund confirmation, an information dialog, or
 * creating a deposit order, which is submitted as an order and then routed to the payment screen.
 * CommonEvent subscription starts in initListener and ends in onDestroy, and cancel events reach
 * the presenter only while no cancel is pending.
 */
package com.garbezo.xiaoba.life.sharedpower.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.adapter.SpaceItemDecoration;
import com.garbezo.xiaoba.life.component.api.SubmitOrderApi;
import com.garbezo.xiaoba.life.component.bean.OrderResultBean;
import com.garbezo.xiaoba.life.component.bean.SubmitOrderBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.dialog.CommonSpTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mvp.MVPBaseActivity;
import com.garbezo.xiaoba.life.sharedpower.R;
import com.garbezo.xiaoba.life.sharedpower.adapter.FinanceDetailsAdapter;
import com.garbezo.xiaoba.life.sharedpower.bean.CreateDepositBean;
import com.garbezo.xiaoba.life.sharedpower.bean.WalletDetailsBean;
import com.garbezo.xiaoba.life.sharedpower.bean.WalletListBean;
import com.garbezo.xiaoba.life.sharedpower.contract.MyWalletContract;
import com.garbezo.xiaoba.life.sharedpower.presenter.MyWalletPresenter;
import com.garbezo.xiaoba.life.sharedpower.widget.SpMultipleStateLayout;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.SmartRefreshHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.TextSpanBuilder;
import com.garbezo.xiaoba.life.sharedpower.annotation.SharedEventType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 我的钱包
 */
public class MyWalletActivity extends MVPBaseActivity<MyWalletContract.View, MyWalletPresenter>
        implements BaseQuickAdapter.OnItemClickListener, MyWalletContract.View, EventListener<CommonEvent> {
    /**
     * header
     */
    private LinearLayout llHeader;
    private TextView tvTitle;
    /**
     * 钱包钱数
     */
    private TextView tvWalletMoney;
    /**
     * 电话
     */
    private TextView tvWalletTel;
    /**
     * 提现/缴纳
     */
    private TextView tvWalletStatus;
    /**
     * 明细列表
     */
    private SmartRefreshLayout refreshLayout;
    /**
     * Switches between the list content and a failure or empty page with an image and a message.
     */
    private SpMultipleStateLayout stateLayout;
    private RecyclerView rvFinancialDetails;

    /**
     * Created with the field so initView can attach it before any data arrives, and later pages
     * are appended to it.
     */
    private FinanceDetailsAdapter detailsAdapter = new FinanceDetailsAdapter();

    /**
     * 页码
     */
    private int pageIndex = 1;
    /**
     * Fixed page size sent with pageIndex on every list request.
     */
    private int pageSize = 10;
    // 刷新标识
    private int refreshFlag = 0;
    /**
     * Read once in initData; when null the phone number is never shown and memberId stays 0.
     */
    private UserInfoBean userData;
    /**
     * Copy of return_status from the latest wallet info, used by onClick to pick a branch; it is 0
     * until the first response, so a tap before loading takes the deposit branch.
     */
    private int walletStatus;
    /**
     * Payer id for deposit orders; while it is 0, tapping the status line in the deposit branch
     * sends no request.
     */
    private int memberId;
    /**
     * Set when a cancel request is sent and cleared by onOrderCancelSuccess or onOrderCancel, so a
     * second cancel event arriving while one is pending is dropped.
     */
    private boolean noticeCancel = false;
    /**
     * Holds only the most recent page returned, replaced on every response, not the whole list
     * shown by the adapter.
     */
    private List<WalletListBean.ListBean> listBeanList = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.shared_power_activity_wallet;
    }

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle = findViewById(R.id.tv_header_title);
        tvTitle.setText("我的钱包");
        llHeader = findViewById(R.id.ll_header_all);
        // Top padding equal to the status bar height keeps the header content below the status
        // bar.
        llHeader.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);

        tvWalletMoney = findViewById(R.id.tv_wallet_money);
        tvWalletTel = findViewById(R.id.tv_wallet_tel);
        tvWalletStatus = findViewById(R.id.tv_wallet_status);
        refreshLayout = findViewById(R.id.smart_refresh);

        stateLayout = findViewById(R.id.multiple_state);
        rvFinancialDetails = findViewById(R.id.rv_financial_details);
        // With nested scrolling off, the list does not dispatch nested scroll events to its
        // parent.
        rvFinancialDetails.setNestedScrollingEnabled(false);
        rvFinancialDetails.setAdapter(detailsAdapter);
        rvFinancialDetails.addItemDecoration(new SpaceItemDecoration(0, ConvertUtils.dp2px(12)));
        // Only load-more is enabled; pull-to-refresh is off, and the data is reloaded from
        // onResume instead.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void initListener() {
        addClickListener(R.id.iv_back,
                R.id.tv_wallet_status);
        detailsAdapter.setOnItemClickListener(this);
        // 注册订单状态更新的事件监听
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        // onRefresh is left empty because refresh is disabled in initView.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //获取更多模块，故此处应 +1
                pageIndex += 1;
                refreshFlag = 20;
                // pageIndex is raised before the request, so from page 1 this asks for page 2, and
                // onWalletListSuccess sees pageIndex > 1 and appends.
                mPresenter.getWalletList(pageIndex, pageSize);
            }
        });
    }

    @Override
    public void onEvent(final CommonEvent event) {
        // Events with no payload are ignored.
        if (event == null) {
            return;
        }
        if (event.getType() == EventType.SHARED_POWER_PAY_CANCEL) {
            // The event message is passed to getOrderCancel; an empty message or a cancel already
            // in flight skips the request.
            if (!TextUtils.isEmpty(event.getMessage()) && !noticeCancel) {
                noticeCancel = true;
                mPresenter.getOrderCancel(event.getMessage());
            }
        } else if (event.getType() == SharedEventType.SHARED_MY_WALLET) {
            // The SHARED_MY_WALLET event closes this screen.
            finish();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so status and list reflect changes made elsewhere,
        // since each success also reloads page one.
        mPresenter.getWalletInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the subscribe call in initListener.
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    public void initData() {
        userData = UserServiceUtils.obtainUserInfo();
        if (userData != null) {
            // Kept for use as payer_member_id in deposit orders and as the guard in onClick.
            memberId = userData.getInfos().getMember_id();
        }
    }

    @Override
    public void onWalletSuccess(WalletDetailsBean detailsBean) {
        //获取钱包列表信息
        pageIndex = 1;
        mPresenter.getWalletList(pageIndex, pageSize);
        if (userData != null) {
            tvWalletTel.setText(StringUtils.formatPhoneNumber(userData.getUsername()));
        }
        tvWalletMoney.setText(StringUtils.isEmptyStr(detailsBean.getDeposit(), ""));
        walletStatus = detailsBean.getReturn_status(); //提现状态 0 缴纳 1已缴纳 2提现中 3 确认中
        SpannableStringBuilder stringBuilder;
        // Status 0 offers paying with an orange action, 2 and 3 show plain progress text, and
        // every other value, including 1, shows paid with an orange refund action.
        if (detailsBean.getReturn_status() == 0) {
            stringBuilder = TextSpanBuilder.create("您未缴纳押金")
                    .append(" ").append("去交押金")
                    .foregroundColor(0xFFF9591B)
                    .build();
        } else if (detailsBean.getReturn_status() == 2) {
            stringBuilder = TextSpanBuilder.create("押金正在退还中").build();
        } else if (detailsBean.getReturn_status() == 3) {
            stringBuilder = TextSpanBuilder.create("押金正在确认中").build();
        } else {
            stringBuilder = TextSpanBuilder.create("您已缴纳押金")
                    .append(" ").append("去退押金")
                    .foregroundColor(0xFFF9591B)
                    .build();
        }
        tvWalletStatus.setText(stringBuilder);
        // The status line becomes visible only after the first successful wallet response.
        tvWalletStatus.setVisibility(View.VISIBLE);
    }

    @Override
    public void onWalletListSuccess(WalletListBean listBean) {
        // Both animations are finished because either a refresh or a load-more may have started
        // this request.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        stateLayout.showSuccess();
        // For later pages a non-empty result is appended and an empty one marks no more data; for
        // page one a non-empty result replaces the list and re-enables load-more, while an empty
        // one shows the empty-records page. Example: page 2 with 10 items appends them, then an
        // empty page 3 stops load-more.
        if (pageIndex > 1) {
            listBeanList = listBean.getList();
            if (listBeanList.size() > 0) {
                detailsAdapter.addData(listBeanList);
            } else {
                refreshLayout.setNoMoreData(true);
            }
        } else {
            listBeanList = listBean.getList();
            if (listBeanList.size() > 0) {
                detailsAdapter.setNewData(listBeanList);
                refreshLayout.setNoMoreData(false);
            } else {
                if (stateLayout != null) {
                    stateLayout.showFailure(R.mipmap.shared_power_wallet_empty_page,
                            "暂无交易记录");
                }
            }
        }
        // The helper receives the flag set in onLoadMore together with the last page only.
        SmartRefreshHelper.setRefreshLoadState(refreshFlag, refreshLayout, listBeanList);
    }

    @Override
    public void onWalletFail(String msg) {
        // A network failure is detected by a substring of the message and shows the network error
        // page without a toast; if stateLayout is null it falls through to the toast and generic
        // page.
        if (msg.contains("网络不给力")) {
            if (stateLayout != null) {
                stateLayout.showFailure(R.mipmap.shared_power_main_network_error_page,
                        "网络异常，请检查后重试");
                return;
            }
        }
        showToast(msg);
        if (stateLayout != null) {
            stateLayout.showFailure(R.mipmap.shared_power_wallet_empty_page,
                    getResources().getString(R.string.shared_power_common_error_pager));
        }
    }

    @Override
    public void onDepositSuccess(CreateDepositBean bean) {
        // Form fields for the deposit order: fixed type and client values, source 3 and the
        // current member as payer.
        Map<String, Object> map = new HashMap<>();
        map.put("order[type]", "shared_power_deposit");
        map.put("order[client]", "10");
        map.put("source", 3);
        map.put("payer_member_id", memberId);
        List<SubmitOrderBean.Confirm> confirm = bean.getOrder().getConfirm();
        // Each confirm entry is flattened under its index, so entry 0 yields keys such as
        // order[confirm][0][storeid] and order[confirm][0][total_amount].
        if (confirm != null && confirm.size() > 0) {
            for (int i = 0; i < confirm.size(); i++) {
                SubmitOrderBean.Confirm bean2 = confirm.get(i);
                map.put("order[confirm][" + i + "][storeid]", bean2.getStoreid());
                map.put("order[confirm][" + i + "][deduct_coin]", bean2.getDeduct_coin());
                map.put("order[confirm][" + i + "][actual_amount]", bean2.getActual_amount());
                map.put("order[confirm][" + i + "][order_amount]", bean2.getOrder_amount());
                map.put("order[confirm][" + i + "][return_credits]", bean2.getReturn_credits());
                map.put("order[confirm][" + i + "][deduct_credits]", bean2.getDeduct_credits());
                map.put("order[confirm][" + i + "][deduct_active]", bean2.getDeduct_active());
                map.put("order[confirm][" + i + "][total_amount]", bean2.getTotal_amount());
                map.put("order[confirm][" + i + "][store_service_rate]", bean2.getStore_service_rate());
                map.put("order[confirm][" + i + "][deduct_balance]", bean2.getDeduct_balance());
            }
        }
        SubmitOrderApi api = new SubmitOrderApi(map);
        // On success the response data is parsed as OrderResultBean and, when not null, opens
        // payment; on error its display message is toasted.
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                OrderResultBean resultBean = result.getDataAsBean(OrderResultBean.class);
                if (resultBean != null) {
                    goToPay(resultBean);
                }
            }

            @Override
            public void onError(ApiException ex) {
                showToast(ex.getDisplayMessage());
            }
        });
    }

    @Override
    public void onDepositRefundSuccess(boolean success) {
        if (success) {
            // Reloading wallet info refreshes the status line and list page one after the refund.
            mPresenter.getWalletInfo();
            showToast("提现成功");
        } else {
            showToast("提现失败");
        }
    }

    @Override
    public void onOrderCancelSuccess(final String msg) {
        // 取消请求结束，允许再次处理
        noticeCancel = false;
    }

    @Override
    public void onDepositFail(String msg) {
        showToast(msg);
    }

    @Override
    public void onOrderCancel(String msg) {
        // 取消请求结束，允许再次处理
        noticeCancel = false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        WalletListBean.ListBean listBean = detailsAdapter.getItem(position);
        if (listBean == null) {
            return;
        }
        // Types 3 and 4 open the order details with the order number and from set to 1; other
        // types open the withdrawal record only for status 50, 60 or -60, and any other tap does
        // nothing.
        if (listBean.getType() == 3 || listBean.getType() == 4) {
            Bundle bundle = new Bundle();
            bundle.putString("ordersn", listBean.getOrdersn());
            bundle.putInt("from", 1);
            UIRouterUtils.openRouterUri(activity, "xblife://shared_power/order/details", bundle);
        } else {
            if (listBean.getStatus() == 50 || listBean.getStatus() == 60 || listBean.getStatus() == -60 ) {
                Bundle bundle = new Bundle();
                bundle.putInt("status", listBean.getStatus());
                bundle.putString("update_time", listBean.getUpdated_at());
                bundle.putString("withdraw_money", listBean.getAmount());
                UIRouterUtils.openRouterUri(activity, "xblife://shared_power/withdraw/record", bundle);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Repeated fast taps are dropped after the base class has handled the click.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_wallet_status) {
            // Status 1 asks for confirmation, and confirming calls getDepositRefund, whose result
            // arrives in onDepositRefundSuccess.
            if (walletStatus == 1) {
                //退款
                CommonSpTipsDialog tipsDialog = new CommonSpTipsDialog(activity,
                        "取消", "确认",
                        "确认要将押金提现吗？提交申请后押金会在1-3个工作日内到账，请耐心等待。");
                tipsDialog.setIDialogClickListener(new CommonSpTipsDialog.IDialogClickListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        mPresenter.getDepositRefund();
                    }
                }).show();

            } else if (walletStatus == 2){
                CommonSpTipsDialog tipsDialog = new CommonSpTipsDialog(activity,
                        "我知道了", "",
                        "押金正在退还中，请稍后再试");
                tipsDialog.setIDialogClickListener(new CommonSpTipsDialog.IDialogClickListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                    }
                })
                .show();
                // Title and single-button layout are applied after show() on the same dialog
                // instance.
                tipsDialog.setTitle("提示");
                tipsDialog.hideRightButton();

            } else if (walletStatus == 3) {
                CommonSpTipsDialog tipsDialog = new CommonSpTipsDialog(activity,
                        "我知道了", "",
                        "押金确认需要1-2分钟的时间，请耐心等待");
                tipsDialog.setIDialogClickListener(new CommonSpTipsDialog.IDialogClickListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                    }
                })
                        .show();
                tipsDialog.setTitle("提示");
                tipsDialog.hideRightButton();

            } else {
                // The presenter's deposit result returns through onDepositSuccess, which submits
                // the order and leads to payment.
                if (memberId > 0) {
                    mPresenter.getRechargeDeposit("3", memberId);
                }
            }
        }
    }

    /**
     * 跳转支付页面
     *
     * @param resultBean 下单结果
     */
    private void goToPay(final OrderResultBean resultBean) {
        // Amounts are converted with String.valueOf before being passed as strings to the payment
        // route.
        Bundle paramsBundle = new Bundle();
        // 订单编号
        paramsBundle.putString("order_sn", resultBean.getOrdersn());
        // 支付金额
        paramsBundle.putString("pay_money", String.valueOf(resultBean.getActual_amount()));
        paramsBundle.putString("orderType", "shared_power_deposit");
        paramsBundle.putString("integral_number", String.valueOf(resultBean.getDeduct_credits()));
        paramsBundle.putString("order_amount", String.valueOf(resultBean.getOrder_amount()));

        // Opens the order payment confirmation screen with this bundle.
        UIRouterUtils.openRouterUri(this, "xblife://shopcart/order_confirm_pay", paramsBundle);
    }
}
