/*
 * Shows the user's bound bank cards and starts a rebind after the pay password is verified.
 * onCreateViewBefore autowires bankStatus, initView wires the views and subscribes to CommonEvent,
 * and initData makes the first request through getBankCardInfo. Each response is appended to
 * mData, and the first card sets the status text before the adapter is bound. clearData resets
 * paging and reloads the list; the adapter refresh callback, activity results that carry data, and
 * binding-state events all lead to it. The rebind action opens a password popup, and a
 * server-verified password routes to the bank update screen with the first card's id.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.adapter.RecyclerViewDivider;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.http.api.VerificationPayPasswordApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.adapter.BankCardListAdapter;
import com.garbezo.xiaoba.life.mine.api.DoCashWayApi;
import com.garbezo.xiaoba.life.mine.bean.BankCardListBean;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;
import com.garbezo.xiaoba.life.widget.PasswordView375;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class BankCardListActivity extends AbstractTitleBarActivity implements BankCardListAdapter.IRefreshCallback, PasswordView375.OnPasswordInputFinish, EventListener<CommonEvent> {

    /**
     * Holds the cards from every response since the last clearData. Element 0 drives the status
     * text and supplies the data passed to the update screen.
     */
    private List<BankCardListBean.DataBean.ListBean> mData;

    private MultipleStateLayout multiple_state;

    private RecyclerView mRecyclerView;
    /**
     * 页标
     **/
    private int currentPage = 1;
    //刷新标志
    private int refreshFlag = 0;
    private BankCardListAdapter listAdapter;
    private TextView tv_audit_status;
    private TextView tv_top_title;
    private TextView tv_title_bar_right_text_new;
    private ImageView iv_bank_state;
    private TextView tv_submit;
    private TextView tv_fail_reason;
    private PopupWindow popupWindow;
    private PasswordView375 passwordView;
    /**
     * Package-private so that the generated injector in the same package can assign it, which
     * happens in onCreateViewBefore before any view exists.
     */
    String bankStatus;
    /**
     * Counts issued list requests. Each callback compares the value it captured with this one, so
     * replies from superseded loads are dropped. For example, if a refresh sends request 2 while
     * request 1 is still pending, request 1's reply sees 1 != 2 and returns.
     */
    private int loadSeq;

    @Override
    protected void onCreateViewBefore() {
        // Runs the generated injector, so bankStatus is set before initView and initData run.
        UIRouterUtils.autowire(this);
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_bank_card_binding_info;
    }

    @Override
    protected void initView() {
        super.initView();
        // Paired with the unsubscribe in onDestroy. While subscribed, binding-state events reload
        // the list.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        showTitleBar("");
        hideTitleBar();
        findViewById(R.id.iv_title_bar_left_icon_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mData = new ArrayList<>();
        multiple_state = (MultipleStateLayout) findViewById(R.id.multiple_state);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        tv_fail_reason = (TextView) findViewById(R.id.tv_fail_reason);
        iv_bank_state = (ImageView) findViewById(R.id.iv_bank_state);
        iv_bank_state.setVisibility(View.VISIBLE);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        // Clicks go to onClick. setStateText hides this button right after.
        tv_submit.setOnClickListener(this);
        tv_audit_status = (TextView) findViewById(R.id.tv_audit_status);
        tv_title_bar_right_text_new = (TextView) findViewById(R.id.tv_title_bar_right_text_new);
        tv_top_title = (TextView) findViewById(R.id.tv_top_title);
        tv_top_title.setText("银行卡已绑定");
        tv_title_bar_right_text_new.setOnClickListener(this);
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mRecyclerView);
        // Vertical list with a 10dp gap between items, converted to device pixels.
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(RecyclerViewDivider.Type.VERTICAL, ConvertUtils.dp2px(10)));
        // The loading state stays until a response arrives. If there is no user, nothing
        // replaces it.
        multiple_state.showLoading();
        setStateText();
    }

    /**
     * Applies the fixed bound-card look: the rebind action and success icon are shown and the
     * resubmit button is hidden. The base title bar's right text also routes to onClick, which
     * accepts either right-text id.
     */
    private void setStateText() {
        tv_title_bar_right_text_new.setText("换绑");
        tv_title_bar_right_text_new.setVisibility(View.VISIBLE);
        getTitleBarRightTextView().setTextColor(ContextCompat.getColor(this, R.color.text_666666));
        getTitleBarRightTextView().setTextSize(16);
        iv_bank_state.setImageResource(R.mipmap.bank_state_succeeded);
        tv_submit.setVisibility(View.GONE);
        getTitleBarRightTextView().setOnClickListener(this);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    @Override
    protected void initData() {
        super.initData();
        getBankCardInfo();
    }

    /**
     * Does nothing without a logged-in user. Otherwise it asks for page currentPage with a fixed
     * page size of 20.
     */
    private void getBankCardInfo() {
        Map<String, String> params = new HashMap<>();
        if (UserServiceUtils.obtainUserInfo() != null) {
            params.put("channel", "yzt_customer");
            params.put("pageNum", String.valueOf(currentPage));
            params.put("pageSize", "20");
            // Captured by both callbacks for the staleness checks against loadSeq.
            final int seq = ++loadSeq;
            final DoCashWayApi api = new DoCashWayApi(params);
            HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
                @Override
                public void onSuccess(CommonBean bean) {
                    if (seq != loadSeq) return;
                    try {
                        BankCardListBean.DataBean dataAsBean = bean.getDataAsBean(BankCardListBean.DataBean.class);
                        if (dataAsBean != null) {
                            List<BankCardListBean.DataBean.ListBean> list = dataAsBean.getList();
                            // Results are appended, not substituted, so a reload must empty mData
                            // first, as clearData does.
                            if (list != null && list.size() > 0) {
                                mData.addAll(list);
                            }
                            if (mData.size() > 0) {
                                BankCardListBean.DataBean.ListBean listBean = mData.get(0);
                                if (listBean != null) {
                                    // Status code of the first card: 0 and 2 show the fixed
                                    // protection text, 1 shows the card's remark as the status
                                    // line, and any other value leaves the text unchanged.
                                    int deleted = listBean.getDeleted();
                                    if (deleted == 0) {
                                        tv_fail_reason.setVisibility(View.GONE);
                                        tv_audit_status.setText("个人信息加密保护中");
                                    } else if (deleted == 1) {
                                        tv_fail_reason.setVisibility(View.GONE);
                                        tv_fail_reason.setText(listBean.getRemark());
                                        tv_audit_status.setText(listBean.getRemark());
                                    } else if (deleted == 2) {
                                        tv_fail_reason.setVisibility(View.GONE);
                                        tv_audit_status.setText("个人信息加密保护中");
                                    }
                                }
                                // Reached whenever at least one card has accumulated, even if
                                // element 0 is null.
                                multiple_state.showSuccess();
                                // The adapter is created on the first non-empty response and
                                // handed the same list on later responses.
                                if (listAdapter == null) {
                                    listAdapter = new BankCardListAdapter(activity, mData);
                                    mRecyclerView.setAdapter(listAdapter);
                                } else {
                                    listAdapter.setNewData(mData);
                                }
                                // Set on every response so the adapter's refresh requests come
                                // back to refreshData.
                                listAdapter.setRefreshCallback(BankCardListActivity.this);
                            } else {
                                // If the payload parses to null, neither branch runs. Any
                                // exception while parsing or binding is swallowed, and in both
                                // cases the layout keeps its current state, such as loading.
                                multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, "暂无银行卡数据");
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onError(ApiException error) {
                    // Only the latest request may show the failure state.
                    if (seq == loadSeq) {
                        multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, "加载失败");
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Drops a rapid second tap, so one gesture cannot route twice or stack popups.
        if (MyCommonUtils.isFastDoubleClick(view)) return;

        int id = view.getId();
        if (id == R.id.tv_submit) {
            // 提交重新审核
            Bundle bundle = new Bundle();
            // The first card is serialized into the Bundle for the update screen, and this screen
            // then closes.
            bundle.putString("bankInfo", JsonUtils.toJson(mData.get(0)));
            UIRouterUtils.openRouterUri(this, "xblife://mine/bank/update", bundle);
            finish();
        } else if (id == R.id.tv_title_bar_right_text || id == R.id.tv_title_bar_right_text_new) {
            //跳转换绑
            showPayPupWindow();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without a data Intent are ignored. Any result that has one reloads the list,
        // whatever its request or result code.
        if (data == null) {
            return;
        }
        clearData();
    }

    @Override
    public void refreshData() {
        clearData();
    }

    /**
     * Resets paging and empties the list. The adapter is notified so stale rows do not show while
     * the new request runs, and then the list is fetched again.
     */
    private void clearData() {
        currentPage = 1;
        refreshFlag = 0;
        if (mData != null) {
            mData.clear();
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }
        }
        getBankCardInfo();
    }

    /**
     * Builds a new password view and popup on every call and overwrites both fields, so
     * closePopupWindow and the error callback act on the latest pair.
     */
    private void showPayPupWindow() {
        passwordView = new PasswordView375(this);
        passwordView.setOnFinishInput(this);
        // Full-screen and focusable, so background touches and key events reach the popup.
        popupWindow = new PopupWindow(passwordView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View view = passwordView.findViewById(R.id.view_popuwindow_bg);
        passwordView.findViewById(R.id.tv_forget_pay_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIRouterUtils.openRouterUri(BankCardListActivity.this.activity, "xblife://mine/setting/account/change_login_password");
            }
        });

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the background layer closes the popup. Returning false lets the
                // event continue.
                closePopupWindow();
                return false;
            }
        });
        passwordView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePopupWindow();
            }
        });
        passwordView.setFocusable(true);
        passwordView.setFocusableInTouchMode(true);
        passwordView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back closes the popup. Returning false leaves the key event unconsumed.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closePopupWindow();
                }
                return false;
            }
        });
        popupWindow.showAtLocation(passwordView, Gravity.BOTTOM, 0, 0);
    }

    private void closePopupWindow() {
        // The guard makes repeated calls harmless, for example a success reply arriving after the
        // user has already closed the popup.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void inputFinish(String passwordStr) {
        // Called by PasswordView375 once the full password has been typed.
        modifyPayPasswordVerification(passwordStr);
    }

    private void modifyPayPasswordVerification(String tradersPassword) {
        Map<String, String> params = new HashMap<>();
        params.put("traders_password", tradersPassword);
        params.put("type", "6");
        final VerificationPayPasswordApi api = new VerificationPayPasswordApi(params);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean bean) {
                // The popup closes on any success reply. Routing needs code 0 and at least one
                // card, and it passes the first card's id.
                closePopupWindow();
                if (bean.getCode() == 0 && !mData.isEmpty()) {
                    showToast("支付密码验证成功");
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", mData.get(0).getId());
                    UIRouterUtils.openRouterUri(activity, "xblife://mine/bank/update", bundle);
                }
            }

            @Override
            public void onError(ApiException error) {
                // The popup stays open and its input is cleared so the user can retry.
                passwordView.clearPassword();
            }
        });
    }

    @Override
    public void onEvent(CommonEvent event) {
        // Only binding-state events trigger a reload; other event types are ignored.
        if (EventType.BANK_ALIPAY_BINDING_STATE == event.getType()) {
            clearData();
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy stops events from reaching a destroyed activity.
        EventManager.getInstance().unsubscribe(this);
        super.onDestroy();
    }
}
