/*
 * Runs the agent home screen. It shows balance figures fetched by AgentHomeApi and a short
 * supplier list fetched by ThreeYearSupplierListApi in a pull-to-refresh RecyclerView. Notice and
 * signing dialogs are driven by the type, remark, balance_status and resign_status fields, which
 * are injected from intent extras. onCreateViewBefore fills those fields, onCreate builds the
 * views and applies the dialog chosen by type, and every onResume reloads both the figures and the
 * list. The figures are kept in dataBean, which the settled, withdrawn and withdrawal taps read.
 * mList and mCurrentPage hold list state shared by refreshData, the load-more listener and the
 * supplier callback.
 */
package com.garbezo.xiaoba.life.threeyear.activity;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.threeyear.R;
import com.garbezo.xiaoba.life.threeyear.adapter.AgentHomelListAdapter;
import com.garbezo.xiaoba.life.threeyear.api.AgentHomeApi;
import com.garbezo.xiaoba.life.threeyear.api.ThreeYearSupplierListApi;
import com.garbezo.xiaoba.life.threeyear.bean.AgentHomeBean;
import com.garbezo.xiaoba.life.threeyear.bean.SupplierListBean;
import com.garbezo.xiaoba.life.toolkit.GsonUtil;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout375;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 代理商首页
 */
public class AgentHomepageActivity extends BaseActivity {

    private TextView tv_member_number, tv_reward_number, tv_reward_number1, tv_multi_text_confirm;
    LinearLayout dialog_multi_text_box_container;
    /**
     * Injected mode: 1 shows the notice dialog and greys out the withdrawal entry, 2 shows the
     * signing dialog over the ll_alpha overlay, and any other value shows neither.
     */
    int type = 0;
    /**
     * Chooses what the signing dialog's confirm button opens; stays 0 when no "resign_status"
     * extra is sent.
     */
    int resign_status;
    /**
     * When 1 and type is not 2, a withdrawal tap shows the notice dialog with a fixed title
     * instead of opening the withdrawal page.
     */
    int balance_status = 0;
    /**
     * Text shown in whichever dialog is opened; injection replaces the "" initial value with null
     * when the extra is absent.
     */
    String remark = "";
    /**
     * Passed on as "remark" to the pay-result page when the signing dialog is confirmed.
     */
    String resign_remark = "";
    private TextView tv_add_supplier;
    private RelativeLayout look_supplierList, rl_withdrawal;
    private TextView tv_rules;
    private LinearLayout ll_no_data, ll_bind_bankcard;
    private ImageView iv_withdrawal;
    private TextView tv_multi_text_message1;
    private TextView tv_multi_text_message;
    LinearLayout dialog_multi_text_signature;
    private TextView tv_text_message_signature;
    private TextView tv_multi_text_title;
    private RecyclerView mRecyclerView;
    private MultipleStateLayout375 mMultipleStateLayout;
    private SmartRefreshLayout mSmartRefreshLayout;
    private AgentHomelListAdapter mAgentHomelListAdapter;
    /**
     * Handed to the adapter at construction. refreshData clears it, and a non-empty first-page
     * result replaces the reference with the list from the response.
     */
    private List<SupplierListBean.DataBean.ListBean> mList = new ArrayList<>();
    private final String PAGE_SIZE = "20";
    /**
     * 1-based page counter reset by refreshData and raised by onLoadMore. The supplier callback
     * uses it to decide between replacing and appending, and between the empty-state view and
     * no-more-data.
     */
    private int mCurrentPage = 1;
    /**
     * Null until the first AgentHomeApi success. The settled and withdrawn taps do nothing while
     * it is null, and so do withdrawal taps when type is neither 1 nor 2 and balance_status is not
     * 1.
     */
    private AgentHomeBean.DataBean dataBean;
    private LinearLayout ll_alpha;

    @Override
    protected int getLayoutRes() {
        return R.layout.agent_home_page;
    }

    @Override
    protected void adaptiveStatusBar(View contentView) {
        StatusBarUtil.setTransparentForImageView(this, null);  // 透明状态栏
        StatusBarUtil.setLightMode(this);                      // 状态栏深色文字
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }


    @Override
    protected void onCreateViewBefore() {
        // initView reads type and remark, so these fields must be injected before the views are
        // built.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        mMultipleStateLayout = findViewById(R.id.multiple_state);
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);
        // Only pull-to-refresh is enabled. The list is refilled by refreshData, not paged by
        // scrolling.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        // The adapter gets mList here. Later changes reach it through setNewData and addData in
        // the supplier callback.
        mAgentHomelListAdapter = new AgentHomelListAdapter(activity, mList);
        mRecyclerView.setAdapter(mAgentHomelListAdapter);

        tv_member_number = findViewById(R.id.tv_member_number);
        tv_reward_number = findViewById(R.id.tv_reward_number);
        tv_reward_number1 = findViewById(R.id.tv_reward_number1);
        tv_multi_text_confirm = findViewById(R.id.tv_multi_text_confirm);
        dialog_multi_text_box_container = findViewById(R.id.dialog_multi_text_box_container);
        tv_add_supplier = findViewById(R.id.tv_add_supplier);
        rl_withdrawal = findViewById(R.id.rl_withdrawal);
        look_supplierList = findViewById(R.id.look_supplierList);
        tv_rules = findViewById(R.id.tv_rules);
        ll_no_data = findViewById(R.id.ll_no_data);
        ll_bind_bankcard = findViewById(R.id.ll_bind_bankcard);
        iv_withdrawal = findViewById(R.id.iv_withdrawal);
        tv_multi_text_message1 = findViewById(R.id.tv_multi_text_message1);
        tv_multi_text_message = findViewById(R.id.tv_multi_text_message);
        dialog_multi_text_signature = findViewById(R.id.dialog_multi_text_signature);
        tv_text_message_signature = findViewById(R.id.tv_text_message_signature);
        tv_multi_text_title = findViewById(R.id.tv_multi_text_title);
        ll_alpha = findViewById(R.id.ll_alpha);
        // Setting even a null listener makes the view clickable, so the visible overlay takes taps
        // instead of passing them to the views beneath the signing dialog.
        ll_alpha.setOnClickListener(null);
        // Type 1 opens the notice dialog with remark and disables withdrawal at start. Type 2
        // opens the signing dialog and its overlay instead.
        if (type == 1) {
            dialog_multi_text_box_container.setVisibility(View.VISIBLE);
            tv_multi_text_message1.setText(remark);
            setTextHui();
        } else if (type == 2) {
            dialog_multi_text_signature.setVisibility(View.VISIBLE);
            ll_alpha.setVisibility(View.VISIBLE);
            tv_text_message_signature.setText(remark);
        }
        // Only these ids reach onClick. The dialog buttons are registered here even while their
        // dialogs are hidden.
        addClickListener(R.id.tv_multi_signature_cancel, R.id.ll_bind_bankcard1, R.id.tv_multi_signature_confirm
                , R.id.tv_see_more
                , R.id.iv_back, R.id.tv_ranking_list, R.id.ll_bind_bankcard, R.id.rl_agent_settled, R.id.rl_agent_withdrawn, R.id.rl_withdrawal, R.id.tv_multi_text_confirm);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before fetching, so the callback's mCurrentPage check
                // treats the result as an append.
                mCurrentPage++;
                getBalanceList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    // 置灰并禁用提现入口
    private void setTextHui() {
        iv_withdrawal.setImageResource(R.mipmap.three_home_top_tv_bg_hui);
        rl_withdrawal.setEnabled(false);
        // Only the text color of the rules label changes here; the disabled rl_withdrawal stops
        // withdrawal taps from reaching onClick.
        tv_rules.setTextColor(getResources().getColor(R.color.text_ebe5e3));
    }

    private void refreshData() {
        mCurrentPage = 1;
        mList.clear();
        // Clears any no-more-data flag left by an earlier empty later page, so loading is allowed
        // again after the reset.
        mSmartRefreshLayout.resetNoMoreData();
        getBalanceList();
    }

    private void getAgentData() {
        Map<String, String> map = new HashMap<>();
        // Sends an empty parameter map. Errors are ignored, which leaves dataBean and the three
        // labels as they were.
        HttpUtils.doHttp(this, new AgentHomeApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                dataBean = bean.getDataAsBean(AgentHomeBean.DataBean.class);
                // Each label shows the server's string value prefixed with the same escaped
                // symbol; balance, settled and withdrawn amounts are taken as returned, without
                // formatting.
                tv_member_number.setText("\u00a5" + dataBean.getAgent_balance());
                tv_reward_number.setText("\u00a5" + dataBean.getAgent_settled());
                tv_reward_number1.setText("\u00a5" + dataBean.getAgent_withdrawn());
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    // 供应商列表
    private void getBalanceList() {
        Map<String, String> map = new HashMap<>();
        // Sends the current agent id and a fixed num of 5; no page value is included in the
        // request.
        map.put("rebate_agent_id", UserServiceUtils.geteAgentId());
        map.put("num", "5");
        ThreeYearSupplierListApi api = new ThreeYearSupplierListApi(map);
        api.setShowProgress(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Stops both indicators first, so the spinner ends even when the payload is null
                // or empty.
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
                SupplierListBean.DataBean dataAsBean = bean.getDataAsBean(SupplierListBean.DataBean.class);
                if (dataAsBean != null) {
                    List<SupplierListBean.DataBean.ListBean> list = dataAsBean.getList();
                    if (list != null && list.size() > 0) {
                        tv_add_supplier.setVisibility(View.GONE);
                        // Example: a refresh that returns 5 suppliers makes mList that list and
                        // resets the adapter. A later page of 3 appends, giving 8 rows in both
                        // mList and the adapter.
                        if (mCurrentPage == 1) {
                            mList = list;
                            mAgentHomelListAdapter.setNewData(list);
                        } else {
                            mList.addAll(list);
                            mAgentHomelListAdapter.addData(list);
                        }
                        mMultipleStateLayout.showSuccess();
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                        ll_no_data.setVisibility(View.GONE);
                        look_supplierList.setVisibility(View.VISIBLE);
                        ll_bind_bankcard.setVisibility(View.VISIBLE);
                    } else {
                        // An empty first page shows the no-data view and hides the supplier-list
                        // and add-supplier rows. An empty later page only marks that no more data
                        // is available.
                        if (mCurrentPage == 1) {
                            ll_no_data.setVisibility(View.VISIBLE);
                            look_supplierList.setVisibility(View.GONE);
                            ll_bind_bankcard.setVisibility(View.GONE);
                        } else {
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // A missing data object is handled like an empty first page, whatever
                    // mCurrentPage is.
                    ll_no_data.setVisibility(View.VISIBLE);
                    look_supplierList.setVisibility(View.GONE);
                    ll_bind_bankcard.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(ApiException error) {
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
                // A failed request replaces the list area with a placeholder image and a fixed
                // escaped message. The header rows are left as they were.
                mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "\u6682\u65e0\u6b64\u9879\u6570\u636e");
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The fast-double-click guard runs after super.onClick, so the base class still sees every
        // tap.
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        int id = v.getId();
        // The checks are separate if statements rather than else-if. After finish() the remaining
        // checks still run, but none of them match iv_back.
        if (id == R.id.iv_back) {
            finish();
        }
        if (id == R.id.rl_agent_settled && dataBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("agent_withdrawn", dataBean.getAgent_withdrawn());
            bundle.putString("withdrawing", dataBean.getWithdrawing());
            UIRouterUtils.openRouterUri(this, "xblife://threeyear/settled/etails", bundle);
        }
        if (id == R.id.rl_agent_withdrawn && dataBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("agent_withdrawn", dataBean.getAgent_withdrawn());
            bundle.putString("withdrawing", dataBean.getWithdrawing());
            UIRouterUtils.openRouterUri(this, "xblife://threeyear/withdrawal/list", bundle);
        }
        // Decision order: type 2 reopens the signing dialog; otherwise balance_status 1 shows the
        // notice dialog and hides its second message; otherwise a balance check applies unless
        // type is 1.
        if (id == R.id.rl_withdrawal) {
            if (type == 2) {
                dialog_multi_text_signature.setVisibility(View.VISIBLE);
                ll_alpha.setVisibility(View.VISIBLE);
                tv_text_message_signature.setText(remark);
            } else {
                if (balance_status == 1) {
                    tv_multi_text_title.setText("\u7981\u6b62\u63d0\u73b0");
                    dialog_multi_text_box_container.setVisibility(View.VISIBLE);
                    tv_multi_text_message1.setText(remark);
                    // Hides the second message line so only remark shows under the new title.
                    tv_multi_text_message.setVisibility(View.GONE);
                } else {
                    if (type != 1) {
                        if (dataBean == null) return;
                        // The balance string is parsed as a double. Example: "0.99" is below 1 and
                        // shows a toast, while "1.00" opens the withdrawal page.
                        if (Double.valueOf(dataBean.getAgent_balance()) < 1) {
                            ToastUtils.showLong("\u63d0\u73b0\u91d1\u989d\u672a\u6ee11\u5143\uff0c\u4e0d\u53ef\u63d0\u73b0");
                        } else {
                            Bundle bundle = new Bundle();
                            // The withdrawal page receives all of dataBean as a JSON string under
                            // "item_data".
                            bundle.putString("item_data", GsonUtil.buildGson().toJson(dataBean));
                            UIRouterUtils.openRouterUri(this, "xblife://threeyear/withdrawal", bundle);
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("item_data", GsonUtil.buildGson().toJson(dataBean));
                        UIRouterUtils.openRouterUri(this, "xblife://threeyear/withdrawal", bundle);
                    }
                }
            }
        }
        // Both entry points open the add-supplier page with an empty bundle.
        if (id == R.id.ll_bind_bankcard || id == R.id.ll_bind_bankcard1) {
            // 添加供应商
            UIRouterUtils.openRouterUri(this, "xblife://threeyear/add/supplier", new Bundle());
        }
        if (id == R.id.tv_multi_text_confirm) {
            dialog_multi_text_box_container.setVisibility(View.GONE);
        }
        // 协议页面
        if (id == R.id.tv_ranking_list) {
            Bundle bundle = new Bundle();
            bundle.putInt("from", 1);
            bundle.putInt("type", 2);
            UIRouterUtils.openRouterUri(this, "xblife://threeyear/agreementweb", bundle);
        }
        // 查看更多供应商
        if (id == R.id.tv_see_more) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            UIRouterUtils.openRouterUri(this, "xblife://threeyear/supplier/list", bundle);
        }
        // 签约弹窗取消
        if (id == R.id.tv_multi_signature_cancel) {
            dialog_multi_text_signature.setVisibility(View.GONE);
            ll_alpha.setVisibility(View.GONE);
        }
        // 签约弹窗确定
        if (id == R.id.tv_multi_signature_confirm) {
            // Values 0 and 1 open the pay-result page with payState 4, and -1 opens it with
            // payState -1. Value 3 opens the agreement page with type 5, and 2 or 4 opens the
            // add-broker page with type 1. Any other value opens nothing.
            if (resign_status == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("payType", 1);
                bundle.putInt("payState", 4);
                bundle.putInt("is_resign", 1);
                bundle.putString("remark", resign_remark);
                UIRouterUtils.openRouterUri(activity, "xblife://threeyear/broker/pay_succeed", bundle);
            } else if (resign_status == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("payType", 1);
                bundle.putInt("payState", 4);
                bundle.putInt("is_resign", 1);
                bundle.putString("remark", resign_remark);
                UIRouterUtils.openRouterUri(activity, "xblife://threeyear/broker/pay_succeed", bundle);
            } else if (resign_status == -1) {
                Bundle bundle = new Bundle();
                bundle.putInt("payType", 1);
                bundle.putInt("payState", -1);
                bundle.putInt("is_resign", 1);
                bundle.putString("remark", resign_remark);
                UIRouterUtils.openRouterUri(activity, "xblife://threeyear/broker/pay_succeed", bundle);
            } else if (resign_status == 3) {
                Bundle bundle = new Bundle();
                bundle.putInt("from", 1);
                bundle.putInt("type", 5);
                UIRouterUtils.openRouterUri(activity, "xblife://threeyear/agreementweb", bundle);
            } else if (resign_status == 4 || resign_status == 2) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                UIRouterUtils.openRouterUri(activity, "xblife://threeyear/add/broker", bundle);
            }
            // The dialog and its overlay close after every confirm, including when no page was
            // opened.
            dialog_multi_text_signature.setVisibility(View.GONE);
            ll_alpha.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both the figures and the list are fetched again on every resume, so returning from the
        // withdrawal or add-supplier pages shows current data. The list always restarts from page
        // 1.
        getAgentData();
        refreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initData() {

    }
}
