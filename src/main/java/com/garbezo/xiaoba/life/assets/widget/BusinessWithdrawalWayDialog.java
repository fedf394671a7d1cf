/*
 * Dialog offering five fixed withdrawal routes: the rl_item_bank, rl_item_alipay and rl_item_wx
 * rows and the two company rows. Each row tap builds a Bundle with a channel code and a display
 * name and hands it to the DidCallback set through setIDidCallback. That callback must be set
 * before any row is tapped, and the dialog itself stays open. onCreate inflates the layout, looks
 * up the views, wires clicks and then fills the header texts.
 */
package com.garbezo.xiaoba.life.assets.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.widget.CircleImageView;

/**
 * @Description: 提现方式
 */
public class BusinessWithdrawalWayDialog extends Dialog implements View.OnClickListener {

    private FragmentActivity mActivity;
    private DidCallback didCallback;
    /**
     * Read from UserServiceUtils in initData.
     */
    private UserInfoBean mUserInfoBean;
    private TextView tv_hint_title;
    private TextView tv_hint;
    private LinearLayout ll_choose_channel;
    private RelativeLayout rl_item_bank;
    /**
     * The numbered logo and text views are looked up in initView and stay null until onCreate
     * runs.
     */
    private CircleImageView iv_logo1;
    private CircleImageView iv_logo2;
    private CircleImageView iv_logo3;
    private CircleImageView iv_logo4;
    private CircleImageView iv_logo5;
    private TextView tv_way_name1;
    private TextView tv_way_name2;
    private TextView tv_way_name3;
    private TextView tv_way_name4;
    private TextView tv_way_name5;
    private TextView tv_bing1;
    private TextView tv_bing2;
    private TextView tv_bing3;
    private TextView tv_bing4;
    private TextView tv_bing5;

    /**
     * Only stores the activity; the views exist once the dialog is created and onCreate has run.
     */
    public BusinessWithdrawalWayDialog(BaseActivity activity) {
        super(activity, R.style.DialogTheme);
        this.mActivity = activity;
    }

    public void close() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = this.getLayoutInflater();
        View view = inflater.inflate(R.layout.assets_dialog_business_withdrawal_way, null);
        this.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        MyCommonUtils.setDialogCommonConfigure(this, mActivity);
        // initData writes into views that initView looks up, so it must come after initView.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        tv_hint_title = findViewById(R.id.tv_hint_title);
        tv_hint = findViewById(R.id.tv_hint);
        ll_choose_channel = findViewById(R.id.ll_choose_channel);
        rl_item_bank = findViewById(R.id.rl_item_bank);
        iv_logo1 = findViewById(R.id.iv_logo1);
        iv_logo2 = findViewById(R.id.iv_logo2);
        iv_logo3 = findViewById(R.id.iv_logo3);
        iv_logo4 = findViewById(R.id.iv_logo4);
        iv_logo5 = findViewById(R.id.iv_logo5);
        tv_way_name1 = findViewById(R.id.tv_way_name1);
        tv_way_name2 = findViewById(R.id.tv_way_name2);
        tv_way_name3 = findViewById(R.id.tv_way_name3);
        tv_way_name4 = findViewById(R.id.tv_way_name4);
        tv_way_name5 = findViewById(R.id.tv_way_name5);
        tv_bing1 = findViewById(R.id.tv_bing1);
        tv_bing2 = findViewById(R.id.tv_bing2);
        tv_bing3 = findViewById(R.id.tv_bing3);
        tv_bing4 = findViewById(R.id.tv_bing4);
        tv_bing5 = findViewById(R.id.tv_bing5);
    }

    private void initListener() {
        findViewById(R.id.view_top_bg).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.rl_item_bank).setOnClickListener(this);
        findViewById(R.id.rl_item_alipay).setOnClickListener(this);
        findViewById(R.id.rl_item_wx).setOnClickListener(this);
        findViewById(R.id.rl_company_alipay).setOnClickListener(this);
        findViewById(R.id.rl_company_business).setOnClickListener(this);

    }

    private void initData() {
        // User info is fetched once per dialog creation and kept in mUserInfoBean.
        mUserInfoBean = UserServiceUtils.obtainUserInfo();
        setType1();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Bundle bundle;
        // Tapping the top background area or the close icon dismisses the dialog without calling
        // the callback.
        if (id == R.id.view_top_bg || id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.rl_item_bank) {
            bundle = new Bundle();
            bundle.putString("channel", "yzt_customer");
            bundle.putString("channelName", "银联钱包");
            didCallback.doCheck(bundle);
        } else if (id == R.id.rl_item_alipay) {
            // The alipay, wx and pub_account rows send an empty channelName; only the bank and
            // company wallet rows carry a name.
            bundle = new Bundle();
            bundle.putString("channel", "alipay");
            bundle.putString("channelName", "");
            didCallback.doCheck(bundle);
        } else if (id == R.id.rl_item_wx) {
            bundle = new Bundle();
            bundle.putString("channel", "wx");
            bundle.putString("channelName", "");
            didCallback.doCheck(bundle);
        } else if (id == R.id.rl_company_alipay) {
            bundle = new Bundle();
            // The rl_company_alipay row reports pub_account, not alipay.
            bundle.putString("channel", "pub_account");
            bundle.putString("channelName", "");
            didCallback.doCheck(bundle);
        } else if (id == R.id.rl_company_business) {
            bundle = new Bundle();
            // Company wallet row: channel yzt_business, name 企业钱包.
            bundle.putString("channel", "yzt_business");
            bundle.putString("channelName", "企业钱包");
            didCallback.doCheck(bundle);
        }
    }


    private void setType1() {
        // Sets the header texts and shows the channel list; it is called from initData once the
        // views exist.
        tv_hint_title.setText("选择提现方式");
        tv_hint.setText("选择/绑定您的提现方式");
        ll_choose_channel.setVisibility(View.VISIBLE);
    }

    public void setIDidCallback(DidCallback didCallback) {
        this.didCallback = didCallback;
    }

    /**
     * Receives the chosen route as a Bundle with the keys channel and channelName.
     */
    public interface DidCallback {
        void doCheck(Bundle mBundle);
    }
}
