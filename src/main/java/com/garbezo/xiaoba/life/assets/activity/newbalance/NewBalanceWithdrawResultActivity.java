/*
 * Shows the detail of one balance withdrawal order and lets the user cancel it while it is still
 * in the created state. The autowire step fills mTitle and mOrderSn from the intent, and these
 * must be set before initView reads the title and initData sends the order number.
 * getWithdrawDetail posts the order number to RecordDetailApi, stores the parsed
 * NewBalanceWithdrawResultBean in dataBean, and fills the step view, amounts and optional rows
 * from it. The payout channel chooses the account label and processing texts, and the status
 * chooses between handled, processing and rank messages. The return button opens a confirmation
 * dialog that sends dataBean's id to MemberSelfRefuseApi and, on success, posts a balance event
 * and closes the screen.
 */
package com.garbezo.xiaoba.life.assets.activity.newbalance;

import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.activity.BaseAssetsActivity;
import com.garbezo.xiaoba.life.assets.api.MemberSelfRefuseApi;
import com.garbezo.xiaoba.life.assets.api.RecordDetailApi;
import com.garbezo.xiaoba.life.assets.bean.NewBalanceWithdrawResultBean;
import com.garbezo.xiaoba.life.assets.widget.WithdrawResultStepView;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.github.jimu.msg.EventManager;

public class NewBalanceWithdrawResultActivity extends BaseAssetsActivity {

    // injected from the intent extras "title" and "ordersn"
    String mTitle;
    /**
     * Sent as the ordersn request parameter; a missing extra leaves it null, and the HashMap then
     * holds a null value under that key.
     */
    String mOrderSn;

    private TextView tv_title;
    private TextView tv_money;
    private TextView tv_account;
    private TextView tv_service_charge;
    private TextView tv_number;
    private TextView tv_remark;
    private TextView tv_account_tip;
    private View service_charge_layout;
    private View remark_layout;
    private View number_layout;
    private WithdrawResultStepView mWithdrawResultStepView;
    private TextView tv_return;
    /**
     * Stays null until the detail request succeeds with parsed data; the cancel confirmation reads
     * its id.
     */
    private NewBalanceWithdrawResultBean dataBean;

    private TextView tv_tax;
    private RelativeLayout rl_tax;

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_balance_withdraw_result;
    }

    @Override
    protected void onCreateViewBefore() {
        // Fills mTitle and mOrderSn from the intent extras; initView and initData both read them,
        // so this has to run first.
        UIRouterUtils.autowire(this);
    }

    @Override
    public void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title_bar_title_text);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_account = (TextView) findViewById(R.id.tv_account);
        tv_service_charge = (TextView) findViewById(R.id.tv_service_charge);
        tv_number = (TextView) findViewById(R.id.tv_number);
        tv_remark = (TextView) findViewById(R.id.tv_remark);
        tv_account_tip = (TextView) findViewById(R.id.tv_account_tip);


        // These are whole rows, hidden or shown together so a label never appears without its
        // value.
        service_charge_layout = findViewById(R.id.service_charge_layout);
        number_layout = findViewById(R.id.number_layout);
        remark_layout = findViewById(R.id.remark_layout);
        tv_tax = (TextView) findViewById(R.id.tv_tax);
        rl_tax = (RelativeLayout) findViewById(R.id.rl_tax);

        tv_return = (TextView) findViewById(R.id.tv_return);

        mWithdrawResultStepView = (WithdrawResultStepView) findViewById(R.id.withdrawResultStepView);

        // An empty or missing title extra falls back to the fixed balance-detail heading.
        if (!TextUtils.isEmpty(mTitle)) {
            tv_title.setText(mTitle);
        } else {
            tv_title.setText("余额详情");
        }
    }

    @Override
    public void initListener() {
        // onClick handles both ids: the back icon finishes the screen and the return text opens
        // the cancel dialog.
        addClickListener(R.id.iv_title_bar_left_icon,
                R.id.tv_return);
    }

    @Override
    public void initData() {
        getWithdrawDetail();
    }

    /**
     * Loads the order detail once per initData call and renders it from the success callback;
     * every view update happens there, so the screen shows only what initView set until the
     * request returns.
     */
    private void getWithdrawDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("ordersn", mOrderSn);
        RecordDetailApi api = new RecordDetailApi(map);
        // The request shows a progress indicator in the wrapped style while it runs.
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // When the data cannot be turned into a bean, dataBean is null and the whole
                // render below is skipped.
                dataBean = commonBean.getDataAsBean(NewBalanceWithdrawResultBean.class);
                if (dataBean != null) {
                    // The step view gets the raw status and finish time first; the channel
                    // branches below then add the top, middle and rank texts.
                    mWithdrawResultStepView.setStatus(dataBean.getStatus(), dataBean.getFinishTime());

                    String channel = dataBean.getChannel();
                    mWithdrawResultStepView.setTopText(dataBean.getCreateTime());
                    // Every channel branch follows one pattern: set the account label, then
                    // "handled" middle text for paid or refused, otherwise "processing" plus a
                    // rank text that is the server's sort string while created, or a review-passed
                    // message while pending or failed. An unknown channel leaves the account row
                    // and the middle and rank texts unset.
                    if ("alipay".equals(channel)) {
                        tv_account_tip.setText("到账账号");
                        // Only the shortened form returned by getEndStr4 is shown after the tail
                        // label, not the full account number.
                        tv_account.setText("支付宝 尾号" + StringUtils.getEndStr4(dataBean.getAccountNo()));
                        if ("paid".equals(dataBean.getStatus())) {
                            mWithdrawResultStepView.setMiddleText("支付宝已处理");
                        } else if ("refused".equals(dataBean.getStatus())) {
                            mWithdrawResultStepView.setMiddleText("支付宝已处理");
                        } else {
                            mWithdrawResultStepView.setMiddleText("支付宝处理中");
                            // A status outside paid, refused, created, pending and failed reaches
                            // this branch but leaves the rank text unchanged.
                            String sort = dataBean.getSort();
                            if ("created".equals(dataBean.getStatus())) {
                                setWithdrawStatusTips(sort);
                            } else if ("pending".equals(dataBean.getStatus()) || "failed".equals(dataBean.getStatus())) {
                                mWithdrawResultStepView.setRankText("平台审核已通过，支付宝处理中");
                            }
                        }
                    } else if ("wx".equals(channel)) {
                        tv_account_tip.setText("到账账号");
                        tv_account.setText("微信 尾号" + StringUtils.getEndStr4(dataBean.getAccountNo()));

                        if ("paid".equals(dataBean.getStatus())) {
                            mWithdrawResultStepView.setMiddleText("微信已处理");
                        } else if ("refused".equals(dataBean.getStatus())) {
                            mWithdrawResultStepView.setMiddleText("微信已处理");
                        } else {
                            mWithdrawResultStepView.setMiddleText("微信处理中");
                            String sort = dataBean.getSort();
                            if ("created".equals(dataBean.getStatus())) {
                                setWithdrawStatusTips(sort);
                            } else if ("pending".equals(dataBean.getStatus()) || "failed".equals(dataBean.getStatus())) {
                                mWithdrawResultStepView.setRankText("平台审核已通过，微信处理中");
                            }
                        }

                    } else if ("yzt_customer".equals(channel)) {
                        tv_account_tip.setText("到账钱包");
                        tv_account.setText("银联钱包");

                        if ("paid".equals(dataBean.getStatus())) {
                            mWithdrawResultStepView.setMiddleText("银联钱包已处理");
                        } else if ("refused".equals(dataBean.getStatus())) {
                            mWithdrawResultStepView.setMiddleText("银联钱包已处理");
                        } else {
                            mWithdrawResultStepView.setMiddleText("银联钱包处理中");
                            String sort = dataBean.getSort();
                            if ("created".equals(dataBean.getStatus())) {
                                setWithdrawStatusTips(sort);
                            } else if ("pending".equals(dataBean.getStatus()) || "failed".equals(dataBean.getStatus())) {
                                mWithdrawResultStepView.setRankText("平台审核已通过，银联钱包处理中");
                            }
                        }

                    } else if ("pub_account".equals(channel)) {
                        tv_account_tip.setText("到账账号");
                        tv_account.setText("企业支付宝 尾号" + StringUtils.getEndStr4(dataBean.getAccountNo()));

                        if ("paid".equals(dataBean.getStatus())) {
                            mWithdrawResultStepView.setMiddleText("企业支付宝已处理");
                        } else if ("refused".equals(dataBean.getStatus())) {
                            mWithdrawResultStepView.setMiddleText("企业支付宝已处理");
                        } else {
                            mWithdrawResultStepView.setMiddleText("企业支付宝处理中");
                            String sort = dataBean.getSort();
                            if ("created".equals(dataBean.getStatus())) {
                                setWithdrawStatusTips(sort);
                            } else if ("pending".equals(dataBean.getStatus()) || "failed".equals(dataBean.getStatus())) {
                                mWithdrawResultStepView.setRankText("平台审核已通过，企业支付宝处理中");
                            }
                        }

                    } else if ("yzt_business".equals(channel)) {
                        tv_account_tip.setText("到账钱包");
                        tv_account.setText("企业钱包");

                        if ("paid".equals(dataBean.getStatus())) {
                            mWithdrawResultStepView.setMiddleText("企业钱包已处理");
                        } else if ("refused".equals(dataBean.getStatus())) {
                            mWithdrawResultStepView.setMiddleText("企业钱包已处理");
                        } else {
                            mWithdrawResultStepView.setMiddleText("企业钱包处理中");

                            String sort = dataBean.getSort();
                            if ("created".equals(dataBean.getStatus())) {
                                setWithdrawStatusTips(sort);
                            } else if ("pending".equals(dataBean.getStatus()) || "failed".equals(dataBean.getStatus())) {
                                mWithdrawResultStepView.setRankText("平台审核已通过，企业钱包处理中");
                            }
                        }

                    } else if ("per_bank".equals(channel)) {
                        tv_account_tip.setText("到账银行");
                        // The bank name comes from the server's channelName; Java string
                        // concatenation would print a null name as the text "null".
                        tv_account.setText(dataBean.getChannelName() + " 尾号" + StringUtils.getEndStr4(dataBean.getAccountNo()));

                        if ("paid".equals(dataBean.getStatus())) {
                            mWithdrawResultStepView.setMiddleText("银行已处理");
                        } else if ("refused".equals(dataBean.getStatus())) {
                            mWithdrawResultStepView.setMiddleText("银行已处理");
                        } else {
                            mWithdrawResultStepView.setMiddleText("银行处理中");
                            String sort = dataBean.getSort();
                            if ("created".equals(dataBean.getStatus())) {
                                setWithdrawStatusTips(sort);
                            } else if ("pending".equals(dataBean.getStatus()) || "failed".equals(dataBean.getStatus())) {
                                mWithdrawResultStepView.setRankText("平台审核已通过，银行处理中");
                            }
                        }
                    }
                    // Money and commission are shown for any loaded order, each formatted by
                    // formatBalanceKeep2 after the yuan sign.
                    tv_money.setText(String.format("￥%s", StringUtils.formatBalanceKeep2(dataBean.getMoney())));
                    tv_service_charge.setText(String.format("￥%s", StringUtils.formatBalanceKeep2(dataBean.getCommission())));
                   //是否显示税款信息 1：个人
                    if (dataBean.getType()==1){
                        tv_tax.setText(String.format("￥%s", StringUtils.formatBalanceKeep2(dataBean.getPersonalTax())));
                        rl_tax.setVisibility(View.VISIBLE);
                    } else {
                        rl_tax.setVisibility(View.GONE);

                    }

                    // The order number and remark rows are hidden when the server returns null or
                    // empty text for them.
                    if (!TextUtils.isEmpty(dataBean.getOrdersn())) {
                        tv_number.setText(dataBean.getOrdersn());
                        number_layout.setVisibility(View.VISIBLE);
                    } else {
                        number_layout.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(dataBean.getRemark())) {
                        tv_remark.setText(dataBean.getRemark());
                        remark_layout.setVisibility(View.VISIBLE);
                    } else {
                        remark_layout.setVisibility(View.GONE);
                    }

                    // Only an order still in created status can be cancelled, so the return button
                    // appears just in that case.
                    if ("created".equals(dataBean.getStatus())) {
                        tv_return.setVisibility(View.VISIBLE);
                    } else {
                        tv_return.setVisibility(View.GONE);
                    }


                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }


    @Override
    public void onClick(View v) {

        super.onClick(v);

        // A tap judged too fast by isFastDoubleClick stops here, after super.onClick has already
        // run for it.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }

        // Ids other than the back icon and the return text do nothing beyond the base handler.
        int id = v.getId();
        if (id == R.id.iv_title_bar_left_icon) {
            finish();
        } else if (id == R.id.tv_return) {
            showDialog();
        }
    }

    /**
     * Builds the cancel confirmation from assets_dialog_withdraw through the shared DialogFactory
     * instance, which is also used to dismiss it on cancel, success or error.
     */
    private void showDialog() {
        Window contentView = DialogFactory.getInstance().createDialog(R.layout.assets_dialog_withdraw, activity, 0.82, 0.2, false);
        LinearLayout cancelLayout = (LinearLayout) contentView.findViewById(R.id.ll_cancel); // 取消点击
        LinearLayout confirmLayout = (LinearLayout) contentView.findViewById(R.id.ll_confirm); // 确认点击

        // set listener
        cancelLayout.setOnClickListener(v -> DialogFactory.getInstance().dismissDialog());

        // Calls getId on dataBean, so this path depends on the detail having loaded successfully.
        confirmLayout.setOnClickListener(v -> {
            Map<String, Object> map = new HashMap<>();
            map.put("id", dataBean.getId());
            MemberSelfRefuseApi api = new MemberSelfRefuseApi(map);
            api.setShowProgress(true);
            api.setUseProgressWrapStyle(true);
            HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
                @Override
                public void onSuccess(CommonBean commonBean) {
                    DialogFactory.getInstance().dismissDialog();
                    // The event is posted before the toast and finish, so subscribers receive it
                    // while this screen is still closing.
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.BALANCE_WITHDRAW_SUCCESS));
                    ToastUtils.showToast("取消成功");
                    finish();
                }

                @Override
                public void onError(ApiException e) {
                    // A failed cancel request only closes the dialog; the screen stays open and
                    // the order view is not reloaded.
                    DialogFactory.getInstance().dismissDialog();
                }
            });
        });
    }

    /**
     * In this class it is called only while the status is created, and it shows the server's sort
     * string as the rank text.
     */
    public void setWithdrawStatusTips(String str) {
        mWithdrawResultStepView.setRankText(str);
    }

}
