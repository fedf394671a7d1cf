/*
 * First step of a red-packet transfer: the user types the payee's phone, which is compared with
 * their own username and then looked up on the server. For a found account, the response data
 * string and the sender's coin id are passed to the second transfer step. Error code 200083 shows
 * an account-missing toast, and other errors show nothing. The screen subscribes to the event bus
 * in initView, finishes when BALANCE_TRANSFER_SUCCESS arrives and unsubscribes in onDestroy.
 */
package com.garbezo.xiaoba.life.assets.activity.microcoin;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.activity.BaseAssetsActivity;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.http.api.QueryMemberAccountApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.widget.IconEditText;

import java.util.HashMap;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 红包转账：输入对方账户页面
 */
public class MicroCoinTransferStep1Activity extends BaseAssetsActivity
        implements EventListener<CommonEvent> {
    private TextView tv_title;
    private IconEditText et_username;
    private TextView tv_next_step;
    private UserInfoBean mUserInfoBean;

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_micro_coin_transfer;
    }

    @Override
    public void initView() {
        // Subscribing here pairs with the unsubscribe in onDestroy, so the success event can close
        // this step.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        tv_title = (TextView) findViewById(R.id.tv_title_bar_title_text);
        et_username = (IconEditText) findViewById(R.id.et_username);
        tv_next_step = (TextView) findViewById(R.id.tv_next_step);
        tv_title.setText("红包转账");

        // The soft keyboard is shown on the phone field after a 500 ms delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MyCommonUtils.showKeyboard(MicroCoinTransferStep1Activity.this, et_username);
            }
        }, 500);
    }

    @Override
    public void initData() {
        // Cached user only, with no network fallback. queryMemberInfo and its success callback
        // both read this field.
        mUserInfoBean = UserServiceUtils.obtainUserInfo();
    }

    @Override
    public void initListener() {
        addClickListener(R.id.iv_title_bar_left_icon, R.id.tv_next_step);
    }

    /**
     * 查询会员账户信息
     */
    private void queryMemberInfo(String phone) {
        // Self-transfer is blocked locally by an exact string match against the username, before
        // any request is sent. Any other text, differing only in spacing, goes on to the server.
        if (phone.equals(mUserInfoBean.getUsername())) {
            showToast("不能给自己转账");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        QueryMemberAccountApi queryMemberAccountApi = new QueryMemberAccountApi(map);
        HttpUtils.doHttp(activity, queryMemberAccountApi, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean commonBean) {
                Bundle bundle = new Bundle();
                // user_info carries the response data as a plain string. coin_id is the sender's
                // own coin id, not the payee's.
                bundle.putString("user_info", commonBean.getData());
                bundle.putString("coin_id", String.valueOf(mUserInfoBean.getCoin_id()));
                UIRouterUtils.openRouterUri(MicroCoinTransferStep1Activity.this, "xblife://assets/microcoin/transfer2", bundle);
            }

            @Override
            public void onError(ApiException e) {
                // Only this error code gets a toast; every other failure is silent on this screen.
                if (e.getCode() == 200083) {
                    showToast("账户不存在");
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
        int resId = v.getId();
        if (resId == R.id.iv_title_bar_left_icon) {
            finish();
        } else if (resId == R.id.tv_next_step) {
            // The field text is passed as typed, without trimming.
            queryMemberInfo(et_username.getText().toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    public void onEvent(CommonEvent t) {
        // Finishes this step once a balance transfer succeeds. Other event types are ignored.
        if (EventType.BALANCE_TRANSFER_SUCCESS == t.getType()) {
            finish();
        }
    }
}
