/*
 * Builds a "more features" menu screen whose entries each open another screen or run a check
 * first. onCreate reads an optional serialized store from the intent and makes this activity the
 * click listener of every leaf view under the tools container; onClick then dispatches by view id.
 * On each resume, checkFeatureEnable asks ServerConfig for the feature switches and shows or hides
 * the recharge, withdraw, weibi, jifen and invest entries, putting tagged empty placeholders into
 * their rows in place of hidden items. The id card and Alipay entries first query the server and
 * then open either a setup screen or an info screen.
 */
package com.garbezo.xiaoba.life.activity.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.alipay.AlipayBindActivity;
import com.garbezo.xiaoba.life.activity.alipay.AlipayInfoActivity;
import com.garbezo.xiaoba.life.activity.assets.AssetsDetailActivity;
import com.garbezo.xiaoba.life.activity.bankcard.BankCardListActivity;
import com.garbezo.xiaoba.life.activity.feedback.FeedbackAddActivity;
import com.garbezo.xiaoba.life.activity.getmoney.CashApplyActivity;
import com.garbezo.xiaoba.life.activity.idcard.IdcardAuthActivity;
import com.garbezo.xiaoba.life.activity.idcard.IdcardInfoActivity;
import com.garbezo.xiaoba.life.activity.setting.MyQrcodeActivity;
import com.garbezo.xiaoba.life.activity.team.MyTeamActivity;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.common.ServerConfig;
import com.garbezo.xiaoba.life.fragment.MoreFragment;
import com.garbezo.xiaoba.life.module.invest.activity.InvestMainActivity;
import com.garbezo.xiaoba.life.response.GetBindAlipay;
import com.garbezo.xiaoba.life.response.UserIndexResponse;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FeatureActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set only when the caller passed a "store" extra; otherwise it stays null, and it is only
     * handed on to MoreFragment.checkAndGoToShopHome.
     */
    private UserIndexResponse.DataBean.StoreBean store = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feature);

        ((TextView) findViewById(R.id.top_bar_back_hint)).setText("我的");
        ((TextView) findViewById(R.id.top_bar_title)).setText("更多功能");

        if (getIntent().hasExtra("store")) {
            store = (UserIndexResponse.DataBean.StoreBean) getIntent().getSerializableExtra("store");
        }

        // Listeners are attached once here, so placeholders added later by checkFeatureEnable get
        // none, and a tapped leaf whose id has no case in onClick does nothing.
        setClickListenerRecursion(findViewById(R.id.tools_root_container));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Switch state is fetched on every resume rather than once in onCreate, so entry
        // visibility follows the server switches each time the screen comes back.
        checkFeatureEnable();
    }

    private void checkFeatureEnable() {
        LinearLayout goodFeatureLayout = (LinearLayout) findViewById(R.id.good_feature_container);
        LinearLayout hotFeatureLayout = (LinearLayout) findViewById(R.id.hot_feature_container);
        final View weibiRechargeDividerView = findViewById(R.id.jifen_recharge_divider);
        final View weibiRechargeView = findViewById(R.id.tv_jifen_recharge);
        final View myWithdrawDividerView = findViewById(R.id.my_withdraw_divider);
        final View myWithdrawView = findViewById(R.id.tv_my_withdraw);
        final View myWeibiDividerView = findViewById(R.id.my_weibi_divider);
        final View myWeibiView = findViewById(R.id.tv_my_weibi);
        final View myJifenDividerView = findViewById(R.id.my_jifen_divider);
        final View myJifenView = findViewById(R.id.tv_my_jifen);
        final View myInvestDividerView = findViewById(R.id.my_invest_divider);
        final View myInvestView = findViewById(R.id.tv_my_invest);

        // The views are looked up before the asynchronous request and captured by the callback,
        // which changes visibility once the switch data arrives.
        ServerConfig.checkSwitchState(activity, new ServerConfig.SwitchCallback() {
            @Override
            public void onSwitchReceived(ServerConfig.SwitchBean switchBean) {
                // Only the exact string "1" turns a switch on; null or any other value hides the
                // entry, since "1".equals(null) is false.
                if ("1".equals(switchBean.getRechage_credit2())) {
                    weibiRechargeDividerView.setVisibility(View.VISIBLE);
                    weibiRechargeView.setVisibility(View.VISIBLE);

                    // Showing an item removes its placeholder and hiding adds one, so the row gets
                    // an empty weight-1 view in place of the gone item.
                    removePlaceholderView(goodFeatureLayout, "weibiRecharge");
                } else {
                    weibiRechargeDividerView.setVisibility(View.GONE);
                    weibiRechargeView.setVisibility(View.GONE);

                    addPlaceholderView(goodFeatureLayout, "weibiRecharge");
                }

                // One withdraw switch governs three entries at once: withdraw in the good row,
                // weibi and jifen in the hot row.
                if ("1".equals(switchBean.getWithdraw())) {
                    myWithdrawDividerView.setVisibility(View.VISIBLE);
                    myWithdrawView.setVisibility(View.VISIBLE);

                    myWeibiDividerView.setVisibility(View.VISIBLE);
                    myWeibiView.setVisibility(View.VISIBLE);

                    myJifenDividerView.setVisibility(View.VISIBLE);
                    myJifenView.setVisibility(View.VISIBLE);

                    removePlaceholderView(goodFeatureLayout, "myWithdraw");
                    removePlaceholderView(hotFeatureLayout, "myWeibi");
                    removePlaceholderView(hotFeatureLayout, "myJifen");
                } else {
                    myWithdrawDividerView.setVisibility(View.GONE);
                    myWithdrawView.setVisibility(View.GONE);

                    myWeibiDividerView.setVisibility(View.GONE);
                    myWeibiView.setVisibility(View.GONE);

                    myJifenDividerView.setVisibility(View.GONE);
                    myJifenView.setVisibility(View.GONE);

                    addPlaceholderView(goodFeatureLayout, "myWithdraw");
                    addPlaceholderView(hotFeatureLayout, "myWeibi");
                    // With both the withdraw and invest switches off, the hot row ends up holding
                    // three placeholders: myWeibi, myJifen and myInvest.
                    addPlaceholderView(hotFeatureLayout, "myJifen");
                }

                if ("1".equals(switchBean.getInvestment())) {
                    myInvestDividerView.setVisibility(View.VISIBLE);
                    myInvestView.setVisibility(View.VISIBLE);
                    removePlaceholderView(hotFeatureLayout, "myInvest");
                } else {
                    myInvestDividerView.setVisibility(View.GONE);
                    myInvestView.setVisibility(View.GONE);
                    addPlaceholderView(hotFeatureLayout, "myInvest");
                }
            }
        });
    }

    /**
     * Undoes addPlaceholderView for one tag; when no view carries the tag it changes nothing, so
     * it can run on every resume whatever the previous state.
     */
    private void removePlaceholderView(LinearLayout layout, String tag) {
        View placeholderView = layout.findViewWithTag(tag);
        if (placeholderView != null) {
            layout.removeView(placeholderView);
        }
    }

    // Fills the slot of a hidden item with an empty weighted view, once per tag
    @NonNull
    private void addPlaceholderView(LinearLayout layout, String tag) {
        // The tag lookup keeps repeated resumes with a switch off from stacking a new placeholder
        // on each resume; a tag gets at most one.
        View placeholderView = layout.findViewWithTag(tag);
        if (placeholderView == null) {
            View newPlaceholderView = new View(context);
            newPlaceholderView.setTag(tag);
            // Width 0, height -2 (WRAP_CONTENT) and weight 1 give the placeholder an equal share
            // of the row's width, like one weighted item; it is appended at the end of the row,
            // not at the hidden item's position.
            newPlaceholderView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1));
            layout.addView(newPlaceholderView);
        }
    }

    /**
     * Depth-first walk: groups are only descended into and get no listener themselves; every
     * non-ViewGroup descendant gets this activity as its listener.
     */
    private void setClickListenerRecursion(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            int count = vg.getChildCount();
            for (int i = 0; i < count; i++) {
                setClickListenerRecursion(vg.getChildAt(i));
            }
        } else {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // The id card and Alipay entries open no screen directly; the server reply picks the
            // target screen.
            case R.id.tv_mine_idcard:
                checkIdcardAuthState();
                break;
            case R.id.tv_mine_alipay:
                checkAlipayBindState();
                break;
            case R.id.tv_my_help:
                startActivity(new Intent(this, OnlineHelpActivity.class));
                break;
            case R.id.tv_my_feedback:
                startActivity(new Intent(this, FeedbackAddActivity.class));
                break;
            case R.id.tv_my_team:
                startActivity(new Intent(this, MyTeamActivity.class));
                break;
            case R.id.tv_my_bank:
                startActivity(new Intent(this, BankCardListActivity.class));
                break;
            case R.id.tv_my_invest:
                // The entry is visible only if the switch was on at the last resume, yet the
                // switch is checked again at tap time and the screen opens only from onSwitchOn.
                ServerConfig.checkInvestmentSwitchState(activity, new ServerConfig.SwitchSateCallback() {
                    @Override
                    public void onSwitchOn(Context context) {
                        startActivity(new Intent(activity, InvestMainActivity.class));
                    }
                });
                break;
            case R.id.tv_my_weibi:
                AssetsDetailActivity.launchWeibiDetail(activity);
                break;
            case R.id.tv_my_jifen:
                AssetsDetailActivity.launchTotalJifenDetail(activity);
                break;
            case R.id.tv_my_vip:
                activity.startActivity(new Intent(activity, VipPrivilegeActivity.class));
                break;
            case R.id.tv_my_share:
                MyQrcodeActivity.launch(this);
                break;
            case R.id.tv_my_store:
                // store is null here when the caller passed no store extra.
                MoreFragment.checkAndGoToShopHome(this, store);
                break;
            case R.id.tv_my_collect:
                startActivity(new Intent(this, MyCollectActivity.class));
                break;
            case R.id.tv_my_withdraw:
                Intent intent = new Intent(activity, CashApplyActivity.class);
                intent.putExtra("from", "person");
                startActivity(intent);
                break;
            case R.id.tv_jifen_recharge:
                ServerConfig.checkRechargeWeibiSwitchState(activity, new ServerConfig.SwitchSateCallback() {
                    @Override
                    public void onSwitchOn(Context context) {
                        // Uses the context handed to the callback, while the invest case uses
                        // activity.
                        startActivity(new Intent(context, RechargeWeiBiActivity.class));
                    }
                });
                break;
            case R.id.pay_qr_code:
                // This entry opens no screen; it only shows a dialog saying the pay code feature
                // is being upgraded.
                DialogUtils.showWhiteDialog(activity, "付款码功能安全升级中，敬请期待…");
                break;
        }
    }

    /**
     * Posts to the bank-ali-pay endpoint with a loading indicator and routes by the reply: without
     * a usable bound account it shows a toast and opens AlipayBindActivity, otherwise
     * AlipayInfoActivity receives the raw data JSON.
     */
    private void checkAlipayBindState() {
        VolleyUtils.with(this).postShowLoading("member/bank-card/bank-ali-pay", new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // isNull is true both for a missing key and for a JSON null, so either case counts
                // as unbound.
                if (jsonObject.isNull("data")) {
                    ToastUtils.showToast("还未绑定支付宝账号");
                    startActivity(new Intent(activity, AlipayBindActivity.class));
                } else {
                    // getJSONObject throws JSONException if data is present but not an object, and
                    // that exception leaves onSuccess through its throws clause.
                    String alipayJsonStr = jsonObject.getJSONObject("data").toString();
                    GetBindAlipay.DataBean dataBean = new Gson().fromJson(alipayJsonStr, GetBindAlipay.DataBean.class);
                    // A data object without an id, for example {}, parses into a bean whose id is
                    // null and is also treated as unbound.
                    if (dataBean == null || TextUtils.isEmpty(dataBean.getId())) {
                        ToastUtils.showToast("还未绑定支付宝账号");
                        startActivity(new Intent(activity, AlipayBindActivity.class));
                    } else {
                        Intent intent = new Intent(activity, AlipayInfoActivity.class);
                        intent.putExtra(AlipayInfoActivity.JSON_DATA, alipayJsonStr);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Posts to the auth-member endpoint and opens IdcardAuthActivity with a toast when the reply
     * holds no id card number, otherwise IdcardInfoActivity.
     */
    private void checkIdcardAuthState() {
        VolleyUtils.with(this).postShowLoading("member/info/auth-member", new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // The || short-circuits, so getJSONObject runs only once data has passed the
                // emptiness test; the presence of the id_number key, not its value, decides the
                // route, so an empty or JSON-null id_number still opens the info screen.
                if (StringUtils.objectIsEmpty(jsonObject.opt("data")) || !jsonObject.getJSONObject("data").has("id_number")) {
                    ToastUtils.showToast("还未进行身份认证");
                    startActivity(new Intent(activity, IdcardAuthActivity.class));
                } else {
                    startActivity(new Intent(activity, IdcardInfoActivity.class));
                }
            }
        });
    }
}
