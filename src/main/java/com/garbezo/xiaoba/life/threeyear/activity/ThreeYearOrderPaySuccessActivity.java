/*
 * Result screen shown after an agent or supplier payment, signing, review or withdrawal step. The
 * router injects payType (which flow) and payState (which outcome) before the layout is built.
 * initView uses that pair to pick the icon, texts, visible views and title. onClick reads the same
 * pair, plus is_resign and id, to route the sub-text button to the next screen, and then finishes
 * this one.
 */
package com.garbezo.xiaoba.life.threeyear.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.bean.CreateContractBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.threeyear.R;
import com.garbezo.xiaoba.life.threeyear.api.ThreeYearCreateHeTongApi;

import java.util.HashMap;

public class ThreeYearOrderPaySuccessActivity extends AbstractTitleBarActivity {
    /**
     * is_resign 是否是重新注册 1:是 0：不是
     * remark 驳回原因
     */
    int payType;
    /**
     * Left at 0 when the extra is absent; payType 0 matches no branch in initView or onClick, so
     * the layout keeps its defaults, and the button still just closes the screen.
     */
    int payState;
    int is_resign = 0;
    /**
     * Used only by the withdrawal flow (payType 3), to open the details of that withdrawal.
     */
    String id;

    String remark;

    private ImageView iv_pay_success_label;
    private TextView tv_pay_success_text, tv_pay_context, tv_pay_success_sub_text;


    private TextView tv_reason, tv_countdowntimer;
    private CreateContractBean.DataBean dataBean;

    @Override
    protected void onCreateViewBefore() {
        // Must run before the layout is inflated so initView already sees the injected payType,
        // payState, is_resign, remark and id.
        UIRouterUtils.autowire(this);
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.threeyear_activity_order_pay_sucess;
    }


    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // Default title, which several initView branches replace with a flow-specific one.
        showTitleBar("支付结果");
        showLeftIcon(R.mipmap.common_title_bar_back_icon1);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        initView();
        initData();
    }

    @Override
    protected void initView() {
        iv_pay_success_label = findViewById(R.id.iv_pay_success_label);
        tv_pay_success_text = findViewById(R.id.tv_pay_success_text);
        tv_pay_context = findViewById(R.id.tv_pay_context);
        tv_pay_success_sub_text = findViewById(R.id.tv_pay_success_sub_text);
        tv_reason = findViewById(R.id.tv_reason);
        addClickListener(R.id.iv_back,R.id.tv_pay_success_sub_text);
        // Agent flow: state 1 only swaps the icon and keeps the layout's default texts; 2 means
        // the fee is paid and prompts signing; 4 means signed and waiting for review, so the
        // button is hidden; -1 and -2 show the rejection reason from remark and offer to reapply.
        if (payType == 1) {
            if (payState == 1) {
                iv_pay_success_label.setImageResource(R.mipmap.threeyear_pay_success);
            } else if (payState == 2) {
                iv_pay_success_label.setImageResource(R.mipmap.threeyear_pay_success);
                tv_pay_success_text.setText("代理费支付成功");
                tv_pay_context.setVisibility(View.GONE);
                tv_pay_success_sub_text.setText("去签署合同");
            } else if (payState == 4) {
                iv_pay_success_label.setImageResource(R.mipmap.threeyear_pay_success);
                tv_pay_success_text.setText("已成功签名");
                tv_pay_context.setText("我们将在7个工作日内审核您的申请，请耐心等待");
                tv_pay_success_sub_text.setVisibility(View.GONE);
                showTitleBar("签名结果");
            } else if (payState == -1) {
                iv_pay_success_label.setImageResource(R.mipmap.iv_pay_error_label);
                tv_pay_success_text.setText("合同被驳回");
                tv_reason.setVisibility(View.VISIBLE);
                tv_reason.setText("驳回原因：" + remark);
                // A rejected re-registration (is_resign 1) hides the refund note; otherwise it
                // says the agent fee is returned within 3 working days.
                if (is_resign == 1) {
                    tv_pay_context.setVisibility(View.GONE);
                } else {
                    tv_pay_context.setVisibility(View.VISIBLE);
                    tv_pay_context.setText("我们将在3个工作日内退回代理费用");
                }
                tv_pay_success_sub_text.setText("重新申请");
                showTitleBar("合同审批驳回");
            } else if (payState == -2) {
                iv_pay_success_label.setImageResource(R.mipmap.iv_pay_error_label);
                tv_pay_success_text.setText("审核被驳回");
                tv_pay_context.setText("我们将在3个工作日内退回代理费用");
                tv_reason.setVisibility(View.VISIBLE);
                tv_reason.setText("驳回原因：" + remark);
                tv_pay_success_sub_text.setText("重新申请");
                showTitleBar("平台审核结果");
            }
        } else if (payType == 2) {
            if (payState == 1) {
                iv_pay_success_label.setImageResource(R.mipmap.threeyear_pay_success);
                tv_pay_success_text.setText("代理费支付成功");
                tv_pay_context.setVisibility(View.GONE);
                tv_pay_success_sub_text.setText("去签署合同");

            } else {
                iv_pay_success_label.setImageResource(R.mipmap.iv_pay_error_label);

            }
        } else if (payType == 3) {
            if (payState == 1) {
                iv_pay_success_label.setImageResource(R.mipmap.threeyear_pay_success);
                tv_pay_success_text.setText("提现申请成功");
                tv_pay_success_sub_text.setText("查看详情");
                tv_pay_context.setVisibility(View.GONE);
                showTitleBar("提现");
            }
        } else if (payType == 4) {
            if (payState == 1) {
                iv_pay_success_label.setImageResource(R.mipmap.threeyear_pay_success);
                tv_pay_success_text.setText("已成功签名");
                tv_pay_context.setText("我们将在7个工作日内审核您的申请，请耐心等待");

                tv_pay_success_sub_text.setVisibility(View.GONE);
                showTitleBar("签名结果");
            } else {
                iv_pay_success_label.setImageResource(R.mipmap.iv_pay_error_label);
            }
        } else if (payType == 5) {
            //供应商
            if (payState == 1) {
                iv_pay_success_label.setImageResource(R.mipmap.threeyear_pay_success);

            } else if (payState == 2) {
                iv_pay_success_label.setImageResource(R.mipmap.threeyear_pay_success);
                tv_pay_success_text.setText("代理费支付成功");
                tv_pay_context.setVisibility(View.GONE);
                tv_pay_success_sub_text.setText("去签署合同");

            } else if (payState == 4) {
                iv_pay_success_label.setImageResource(R.mipmap.threeyear_pay_success);
                tv_pay_success_text.setText("已成功签名");
                tv_pay_context.setText("我们将在7个工作日内审核您的申请，请耐心等待");
                tv_pay_success_sub_text.setVisibility(View.GONE);
                showTitleBar("签名结果");
            } else if (payState == -1) {
                iv_pay_success_label.setImageResource(R.mipmap.iv_pay_error_label);
                tv_pay_success_text.setText("合同被驳回");
                tv_reason.setVisibility(View.VISIBLE);
                tv_reason.setText("驳回原因：" + remark);
                tv_reason.setVisibility(View.VISIBLE);
                tv_pay_context.setText("我们将在3个工作日内退回代理费用");
                tv_pay_context.setVisibility(View.GONE);
                tv_pay_success_sub_text.setText("重新申请");
                showTitleBar("合同审批驳回");
            } else if (payState == -2) {
                iv_pay_success_label.setImageResource(R.mipmap.iv_pay_error_label);
                tv_pay_success_text.setText("审核被驳回");
                tv_pay_context.setText("我们将在3个工作日内退回代理费用");
                tv_pay_context.setVisibility(View.GONE);
                tv_reason.setVisibility(View.VISIBLE);
                tv_reason.setText("驳回原因：" + remark);
                tv_pay_success_sub_text.setText("重新申请");
                showTitleBar("平台审核结果");
            }
        }

    }

    /**
     * Counts down 60 s in 1 s ticks and keeps the button disabled until onFinish; the shown
     * seconds use integer division, so for example 45300 ms left shows 45.
     */
    private void startTime() {
        CountDownTimer timer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tv_countdowntimer.setText("合同生成中，请在" + millisUntilFinished / 1000 + "秒后点击");
                tv_pay_success_sub_text.setEnabled(false);
            }

            @Override
            public void onFinish() {
                tv_countdowntimer.setVisibility(View.GONE);
                tv_pay_success_sub_text.setEnabled(true);
            }

        };
        timer.start();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        // There is no return here, but the id cannot also match the sub-text check below, so a
        // back click only goes back.
        if (viewId == R.id.iv_back) {
            onBackPressed();
        }
        if (viewId == R.id.tv_pay_success_sub_text) {
            if (payType == 1) {
                // Reapplying after a rejection: a re-registration (is_resign 1) opens the
                // add-broker form with type 1, and anything else opens the agent home.
                if (payState == -1 || payState == -2) {
                    if (is_resign == 1) {
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("type", 1);
                        UIRouterUtils.openRouterUri(activity, "xblife://threeyear/add/broker", mBundle);
                    } else {
                        UIRouterUtils.openRouterUri(activity, "xblife://threeyear/agent/home");
                    }
                } else if (payState == 2) {
                    // After the fee is paid, opens the agreement page with from=1 and type=1 so it
                    // can be signed.
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("from", 1);
                    mBundle.putInt("type", 1);
                    UIRouterUtils.openRouterUri(activity, "xblife://threeyear/agreementweb", mBundle);
                }
            } else if (payType == 2) {
                if (payState == 1) {
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("from", 1);
                    mBundle.putInt("type", 1);
                    UIRouterUtils.openRouterUri(activity, "xblife://threeyear/agreementweb", mBundle);
                }
            } else if (payType == 3) {
                if (payState == 1) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("id", id);
                    UIRouterUtils.openRouterUri(activity, "xblife://threeyear/withdrawal/details", mBundle);
                    ThreeYearOrderPaySuccessActivity.this.finish();
                }
            } else if (payType == 5) {
                // The supplier flow routes on every payState, loading the browser with the
                // supplier id appended straight to the base URL, plus "&resign=1" for a
                // re-registration; for example, supplier id 12 becomes "supplier_id=12&resign=1".
                Bundle mBundle = new Bundle();
                if (is_resign == 1) {
                    mBundle.putString("url", Html5Url.BROWSER_DUPPLY + "supplier_id=" + UserServiceUtils.getSupplierId() + "&resign=1");

                } else {
                    mBundle.putString("url", Html5Url.BROWSER_DUPPLY + "supplier_id=" + UserServiceUtils.getSupplierId());

                }
                UIRouterUtils.openRouterUri(activity, "xblife://browser/index", mBundle);
            }
            // Each sub-text click closes this screen after any routing above, even when no branch
            // matched.
            this.finish();
        }
    }


    /**
     * Sends a contract-creation request with no parameters; a code of 0 stores the returned data
     * in dataBean, and a failure shows a toast.
     */
    private void agentCreateContract() {
        HashMap<String, String> params = new HashMap<>();
        ThreeYearCreateHeTongApi api = new ThreeYearCreateHeTongApi(params);
        api.setShowProgress(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean.getCode() == 0) {
                    dataBean = commonBean.getDataAsBean(CreateContractBean.DataBean.class);
                }
            }

            @Override
            public void onError(ApiException apiException) {
                ToastUtils.showLong(apiException.getDisplayMessage());
            }
        });
    }

}
