package com.garbezo.xiaoba.life.assets.activity.balance;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.activity.BaseAssetsActivity;
import com.garbezo.xiaoba.life.assets.api.CheckAccountApi;
import com.garbezo.xiaoba.life.assets.api.CheckPhoneApi;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.widget.IconEditText;

import java.util.HashMap;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 余额转出
 *
 */
public class BalanceTransferStep1Activity extends BaseAssetsActivity implements EventListener<CommonEvent> {

    private TextView tv_title;

    private IconEditText et_username;
    private TextView tv_next_step;

    /**
     * Logged-in user, read in initData. queryMemberInfo compares its username with the typed
     * value, so initData must run before the next button is tapped.
     */
    private UserInfoBean mUserInfoBean;

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_transfer_account;
    }

    @Override
    public void initView() {
        // Paired with unsubscribe in onDestroy so this activity does not stay registered with the
        // EventManager singleton after it closes.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        tv_title = findViewById(R.id.tv_title_bar_title_text);
        et_username = findViewById(R.id.et_username);
        tv_next_step = findViewById(R.id.tv_next_step);
        tv_title.setText("余额转账");

        // Opens the keyboard on the input field 500 ms after initView runs.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                MyCommonUtils.showKeyboard(BalanceTransferStep1Activity.this, et_username);
            }
        }, 500);
    }

    @Override
    public void initData() {
        mUserInfoBean = UserServiceUtils.obtainUserInfo();
    }

    @Override
    public void initListener() {
        addClickListener(R.id.iv_title_bar_left_icon, R.id.tv_next_step);
    }

    private void queryMemberInfo(final String phone) {
        // Compares the raw text exactly, so an empty string or text with extra spaces still goes
        // to the server.
        if (phone.equals(mUserInfoBean.getUsername())) {
            showToast("不能给自己转账");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone); // 用户名 手机号
        // Type 1 marks this lookup as a transfer check.
        map.put("type", "1"); // 1 转账
        CheckPhoneApi api = new CheckPhoneApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                if (data.getCode() == 0) {
                    Bundle bundle = new Bundle();
                    // The whole recipient JSON is forwarded unchanged as user_info for step two.
                    bundle.putString("user_info", data.getData());

                    try {

                        // getString and getJSONObject throw JSONException when a key is missing. A
                        // response without account_id, member_id or infos therefore ends in the
                        // catch below, and no second request is sent.
                        JSONObject json = new JSONObject(data.getData());
                        final String recieve_account_id = json.getString("account_id");
                        JSONObject infos = json.getJSONObject("infos");

                        if (infos != null) {
                            // The sender's account id comes from a fresh UserServiceUtils lookup,
                            // not from mUserInfoBean.
                            final String account_id = String.valueOf(UserServiceUtils.obtainUserInfo().getAccount_id());
                            final String receiverMemberId = infos.getString("member_id");

                            /**
                             {"accountId":"转账人accountId，","receiverMemberId":"收款人memberId","receiverAccountId":"收款人accountId"}
                             */

                            Map<String, String> map = new HashMap<>();
                            map.put("accountId", account_id);
                            map.put("receiverMemberId", receiverMemberId);
                            map.put("receiverAccountId", recieve_account_id);

                            /**
                             {"codeStatus":校验码状态(0.首次转账，需验证码校验statusCode,1.免验证码首次转账除外),("transferMax":转账限制最大金额),("transferMin":转账限制最小金额),("transferTimes"转账限制最大次数)]
                             */
                            CheckAccountApi checkAccountApi = new CheckAccountApi(map);
                            // Runs only after the recipient lookup succeeds. This callback
                            // completes the bundle built above before opening step two.
                            HttpUtils.doHttp(activity, checkAccountApi, new HttpUtils.Callback() {
                                @Override
                                public void onSuccess(CommonBean data) {
                                    if (data.getCode() == 0) {
                                        try {
                                            JSONObject json = new JSONObject(data.getData());
                                            int codeStatus = json.getInt("codeStatus");
                                            String transferMax = json.getString("transferMax");
                                            String transferMin = json.getString("transferMin");
                                            String tmptimes = json.getString("transferTimes");
                                            // transferTimes defaults to 1, so an empty value does
                                            // not block the transfer; only a parsed 0 stops it.
                                            int transferTimes = 1;
                                            if (!tmptimes.isEmpty() && tmptimes != null){
                                                transferTimes = Integer.parseInt(tmptimes);
                                            }

                                            int accountStatus = json.getInt("accountStatus"); // 转账人账户状态	0.正常，其他提示accountMsg
                                            int receiverAccountStatus = json.getInt("receiverAccountStatus");// 收款人账户状态 0.正常，其他提示receiverAccountMsg
                                            String accountMsg =  json.getString("accountMsg");
                                            String receiverAccountMsg =  json.getString("receiverAccountMsg");

                                            // codeStatus 0 marks a first transfer that needs a
                                            // verification code, so step two is told to send one.
                                            bundle.putBoolean("isNeedSendCode", codeStatus == 0); // 是否需要开启验证码
                                            bundle.putString("transferMax", transferMax);
                                            bundle.putString("transferMin", transferMin);
                                            // The checks run in a fixed order and only the first
                                            // failing one is reported: sender status, recipient
                                            // status, remaining transfer count, then the code
                                            // prompt. For example, accountStatus 1 with
                                            // transferTimes 0 shows only accountMsg.
                                            if ( accountStatus != 0 ){
                                                ToastUtils.showToast(accountMsg);
                                            } else if (receiverAccountStatus !=0 ){
                                                ToastUtils.showToast(receiverAccountMsg);
                                            }else if ( transferTimes == 0 ){
                                                ToastUtils.showToast("转账次数已超过最大限制！");
                                            } else if (codeStatus == 0) { // 跳转到下一步
                                                // Warns that a first transfer to a stranger needs a
                                                // code. Step two is opened from the dialog's
                                                // onCancel callback with the same bundle.
                                                showAlert("", "首次向陌生人转账需验证码验证，是否继续？", "继续", "退出", new CommonTipsDialog.IDialogClickListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                    }
                                                    @Override
                                                    public void onCancel() {
                                                        UIRouterUtils.openRouterUri(BalanceTransferStep1Activity.this, "xblife://assets/balance/transfer2", bundle);
                                                    }
                                                });
                                            } else {// 跳转到下一步
                                                // When codeStatus is not 0, step two opens directly
                                                // with isNeedSendCode false.
                                                UIRouterUtils.openRouterUri(BalanceTransferStep1Activity.this, "xblife://assets/balance/transfer2", bundle);
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void onError(ApiException e) {
                                    showToast(e.getDisplayMessage());
                                }
                            });

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // Error code 200083 is shown with the missing-account message; any other error
                // shows its display message.
                if (e.getCode() == 200083) {
                    showToast("账户不存在");
                } else {
                    showToast(e.getDisplayMessage());
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_title_bar_left_icon) {
            finish();
        } else if (id == R.id.tv_next_step) {
            // The typed text is passed on without trimming or an empty check.
            queryMemberInfo(et_username.getText().toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    public void onEvent(CommonEvent event) {
        // A success event from a later step closes this entry screen as well.
        if (EventType.BALANCE_TRANSFER_SUCCESS == event.getType()) {
            finish();
        }
    }

}
