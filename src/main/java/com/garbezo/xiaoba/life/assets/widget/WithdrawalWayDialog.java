/*
 * Presents a bottom-sheet style list of withdrawal channels and turns a tap into either navigation
 * or a choice handed back to the caller. The constructor only stores the activity, wallet flag,
 * bound-accounts bean and isBinding flag; onCreate then inflates the layout, runs initView to copy
 * the bean's accounts into lists and fill each row, wires every row to onClick, and sets the
 * header. In onClick a channel with no bound account opens a router screen to bind or apply, while
 * a bound one is packed into a Bundle and passed to DidCallback.doCheck without dismissing the
 * dialog.
 */
package com.garbezo.xiaoba.life.assets.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.adapter.BankItemSelectAdapter;
import com.garbezo.xiaoba.life.assets.bean.AccountBindsBean;
import com.garbezo.xiaoba.life.assets.bean.BankBindsListBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现方式， 选择提现方式
 */
public class WithdrawalWayDialog extends Dialog implements View.OnClickListener {


    private LinearLayout ll_choose_channel;

    private RelativeLayout rl_item_bank, rl_item_alipay, rl_item_wx,rl_item_bindbank;

    private TextView tv_hint, tv_hint_title;


    private CircleImageView iv_logo1, iv_logo2, iv_logo3, iv_logo4, iv_logo5;
    private TextView tv_way_name1,
            tv_way_name2,
            tv_way_name3,
            tv_way_name4,
            tv_way_name5;
    private TextView tv_bing1, tv_bing2, tv_bing3, tv_bing4, tv_bing5;
    private RecyclerView mRecyclerView;

    private FragmentActivity mActivity;
    private DidCallback didCallback;
    /**
     * When true, the first row shows the wallet icon with no binding hint, and tapping it hands
     * the "yzt_customer" channel to the callback instead of opening the bank-card binding screen.
     */
    private boolean hasWallet = false;
    private UserInfoBean mUserInfoBean;

    /**
     * Copies of the bound accounts per channel, filled only in initView when isBinding is set;
     * rows and clicks use only the first entry, and an empty list sends the click to the apply or
     * binding screen.
     */
    private List<AccountBindsBean.Alipay> mAlipayList = new ArrayList<>();
    private List<AccountBindsBean.Wx> mWxList = new ArrayList<>();
    private List<AccountBindsBean.PubAccount> mPubAccountList = new ArrayList<>();
    private List<AccountBindsBean.YztBusiness> mYztBusinessList = new ArrayList<>();
    private List<BankBindsListBean.BankBindsBean> bankList = new ArrayList<>();
    /**
     * Gates the whole row setup in initView; when false the lists stay empty and the rows keep
     * their layout defaults.
     */
    private boolean isBinding = false;

    private AccountBindsBean bindsBean;

    /**
     * Only stores arguments; no view exists until onCreate runs on the first show.
     */
    public WithdrawalWayDialog(BaseActivity mActivity, boolean hasWallet, AccountBindsBean bindsBean, boolean isBinding) {
        super(mActivity, R.style.DialogTheme);
        this.mActivity = mActivity;
        this.hasWallet = hasWallet;
        this.bindsBean = bindsBean;
        this.isBinding = isBinding;
    }


    /**
     * Replaces the bean that later clicks read and reruns initData, which writes to header views
     * cached in initView, so call it only after the dialog has been created; the row contents and
     * copied lists are not rebuilt from the new bean.
     */
    public void setData(AccountBindsBean bindsBean) {
        this.bindsBean = bindsBean;
        initData();
    }

    public void close() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.assets_dialog_withdrawal_way, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        MyCommonUtils.setDialogCommonConfigure(this, mActivity);
        // initView must precede initData, whose header setup uses the text views initView caches.
        initView();
        initListener();
        initData();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        tv_hint_title = ((TextView) findViewById(R.id.tv_hint_title));
        tv_hint = ((TextView) findViewById(R.id.tv_hint));
        ll_choose_channel = ((LinearLayout) findViewById(R.id.ll_choose_channel));
        rl_item_bank = ((RelativeLayout) findViewById(R.id.rl_item_bank));

        iv_logo1 = ((CircleImageView) findViewById(R.id.iv_logo1));
        iv_logo2 = ((CircleImageView) findViewById(R.id.iv_logo2));
        iv_logo3 = ((CircleImageView) findViewById(R.id.iv_logo3));
        iv_logo4 = ((CircleImageView) findViewById(R.id.iv_logo4));
        iv_logo5 = ((CircleImageView) findViewById(R.id.iv_logo5));
        tv_way_name1 = ((TextView) findViewById(R.id.tv_way_name1));
        tv_way_name2 = ((TextView) findViewById(R.id.tv_way_name2));
        tv_way_name3 = ((TextView) findViewById(R.id.tv_way_name3));
        tv_way_name4 = ((TextView) findViewById(R.id.tv_way_name4));
        tv_way_name5 = ((TextView) findViewById(R.id.tv_way_name5));

        tv_bing1 = ((TextView) findViewById(R.id.tv_bing1));
        tv_bing2 = ((TextView) findViewById(R.id.tv_bing2));
        tv_bing3 = ((TextView) findViewById(R.id.tv_bing3));
        tv_bing4 = ((TextView) findViewById(R.id.tv_bing4));
        tv_bing5 = ((TextView) findViewById(R.id.tv_bing5));
        mRecyclerView = ((RecyclerView) findViewById(R.id.mRecyclerView));
        rl_item_bindbank = ((RelativeLayout) findViewById(R.id.rl_item_bindbank));
        rl_item_alipay = ((RelativeLayout) findViewById(R.id.rl_item_alipay));
        rl_item_wx = ((RelativeLayout) findViewById(R.id.rl_item_wx));

        if (isBinding) {
            if (bindsBean != null) {
                // Any exception while copying or setting up the bank list is logged and skips the
                // remaining copy steps, but the row setup below still runs with whatever was
                // copied.
                try {
                    if (bindsBean.getAlipay() != null && bindsBean.getAlipay().size() != 0) {
                        this.mAlipayList.addAll(bindsBean.getAlipay());
                    }
                    if (bindsBean.getWx() != null && bindsBean.getWx().size() != 0) {
                        this.mWxList.addAll(bindsBean.getWx());
                    }
                    if (bindsBean.getPubAccount() != null && bindsBean.getPubAccount().size() != 0) {
                        this.mPubAccountList.addAll(bindsBean.getPubAccount());
                    }
                    if (bindsBean.getYztBusiness() != null && bindsBean.getYztBusiness().size() != 0) {
                        this.mYztBusinessList.addAll(bindsBean.getYztBusiness());
                    }

                    // The adapter receives whatever callback is held at this moment, so
                    // setIDidCallback has to be called before the dialog is first shown for bank
                    // items to get it.
                    if (bindsBean.getPerBank() != null
                            && bindsBean.getPerBank().size() != 0) {
                        BankItemSelectAdapter adapter = new BankItemSelectAdapter(bindsBean.getPerBank(), didCallback);
                        RecyclerViewHelper.getInstance().initLinerLayout(mActivity, RecyclerViewHelper.VERTICAL, mRecyclerView);
                        mRecyclerView.setAdapter(adapter);
                    }
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }

            ll_choose_channel.setVisibility(View.VISIBLE);

            if (hasWallet) {
                // A null URL makes the row fall back to the local wallet icon resource.
                NetImageUtils.loadRoundImage(iv_logo1, null, 4, R.mipmap.assets_yzt_icon);
                tv_way_name1.setTextColor(ContextCompat.getColor(getContext(), R.color.text_333333));
                tv_bing1.setVisibility(View.GONE);
            }
            // A null alipay list hides the row; an empty one leaves it with layout defaults; a
            // non-empty one shows the first account's logo and number in the darker text color.
            // The wx row below follows the same rule but shows the account name.
            if (bindsBean.getAlipay() != null) {
                if (mAlipayList.size() != 0) {
                    NetImageUtils.loadRoundImage(iv_logo2, mAlipayList.get(0).getLogo(), 4, R.mipmap.assets_alipay_logo);
                    tv_way_name2.setTextColor(ContextCompat.getColor(getContext(), R.color.text_333333));
                    tv_bing2.setText(mAlipayList.get(0).getAccountNo());
                }
            } else {
                rl_item_alipay.setVisibility(View.GONE);
            }

            if (bindsBean.getWx() != null) {
                if (mWxList.size() != 0) {
                    NetImageUtils.loadRoundImage(iv_logo3, mWxList.get(0).getLogo(), 4, R.mipmap.assets_wx_logo);
                    tv_way_name3.setTextColor(ContextCompat.getColor(getContext(), R.color.text_333333));
                    tv_bing3.setText(mWxList.get(0).getAccountName());
                }
            } else {
                rl_item_wx.setVisibility(View.GONE);
            }

            // The two company rows have no hide case; they only change when an account exists.
            if (mPubAccountList.size() != 0) {
                NetImageUtils.loadRoundImage(iv_logo4, mPubAccountList.get(0).getLogo(), 4, R.mipmap.assets_alipay_logo);
                tv_way_name4.setTextColor(ContextCompat.getColor(getContext(), R.color.text_333333));
                tv_bing4.setText(mPubAccountList.get(0).getAccountNo());
            }

            if (mYztBusinessList.size() != 0) {
                NetImageUtils.loadRoundImage(iv_logo5, mYztBusinessList.get(0).getLogo(), 4, R.mipmap.assets_business);
                tv_way_name5.setTextColor(ContextCompat.getColor(getContext(), R.color.text_333333));
                tv_bing5.setText(mYztBusinessList.get(0).getAccountNo());
            }

            // The bind-bank row appears only when the personal bank list is present but empty; a
            // null or non-empty list hides it.
            if (bindsBean.getPerBank() != null) {
                if (bindsBean.getPerBank().size() == 0)
                    rl_item_bindbank.setVisibility(View.VISIBLE);
                else
                    rl_item_bindbank.setVisibility(View.GONE);
            }else {
                rl_item_bindbank.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        findViewById(R.id.view_top_bg).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.rl_item_bank).setOnClickListener(this);
        findViewById(R.id.rl_item_alipay).setOnClickListener(this);
        findViewById(R.id.rl_item_wx).setOnClickListener(this);
        findViewById(R.id.rl_company_alipay).setOnClickListener(this);
        findViewById(R.id.rl_company_business).setOnClickListener(this);
        findViewById(R.id.rl_item_bindbank).setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mUserInfoBean = UserServiceUtils.obtainUserInfo();
        setType1();
    }

    @Override
    public void onClick(View view) {

        // Every path that calls didCallback.doCheck needs setIDidCallback to have been called
        // first; navigation paths leave the dialog open too.
        int id = view.getId();
        if (id == R.id.iv_close || id == R.id.view_top_bg) {
            dismiss();
        } else if (id == R.id.rl_item_bank) {//银行卡

            Bundle bundle0 = new Bundle();

            if (hasWallet) {
                bundle0.putString("channel", "yzt_customer");
                bundle0.putString("channelName", "银联钱包");
                didCallback.doCheck(bundle0);
            } else {
                bundle0.putBoolean("walletStatus", false);
                UIRouterUtils.openRouterUri(mActivity, "xblife://assets/balance/new/bind/bank_card", bundle0);
            }


        } else if (id == R.id.rl_item_alipay) { //对私支付宝提现
            // The alipay row first requires the bean's bank-withdrawal flag; without it an alert
            // asks the user to bind a bank card and withdraw once, and both alert buttons do
            // nothing further.
            if (bindsBean.isHavePerBankWithdraw()) {//是否有银行卡提现记录
                if (mAlipayList.size() == 0) {
                    UIRouterUtils.openRouterUri(mActivity, "xblife://mine/setting/privacy/alipay/apply");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("channel", "alipay");
                    bundle.putString("channelName", mAlipayList.get(0).getAccountNo());
                    didCallback.doCheck(bundle);
                }
            } else {
                ((BaseActivity) mActivity).showAlert("", "为配合税务退税需求，请先绑定银行卡并提现，" +
                        "提现一次过后可自主选择其他提现方式，若给您带来不便，" +
                        "敬请谅解，感谢您的配合。", false,
                        "确定", new CommonTipsDialog.IDialogClickListener() {
                            @Override
                            public void onConfirm() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        }
                );
            }
        } else if (id == R.id.rl_item_wx) {
            Bundle bundle2 = new Bundle();
            if (mWxList.size() == 0) {
                // The apply screen receives "is_change_bind" set to "1" when no wx account is
                // bound.
                bundle2.putString("is_change_bind", "1");
                UIRouterUtils.openRouterUri(mActivity, "xblife://mine/setting/privacy/weixin/apply", bundle2);
            } else {
                bundle2.putString("channel", "wx");
                bundle2.putString("channelName", mWxList.get(0).getAccountName());
                didCallback.doCheck(bundle2);
            }
        } else if (id == R.id.rl_company_alipay) {
            // Both company channels open the same PUBLIC_ACCOUNT page in the in-app browser when
            // unbound. The pub_account display name gets a "(企业)" suffix, so account "abc" becomes
            // "abc(企业)".
            Bundle bundle3 = new Bundle();
            if (mPubAccountList.size() == 0) {
                bundle3.putString("url", Html5Url.PUBLIC_ACCOUNT);
                UIRouterUtils.openRouterUri(mActivity, "xblife://browser/index", bundle3);
            } else {
                bundle3.putString("channel", "pub_account");
                bundle3.putString("channelName", mPubAccountList.get(0).getAccountNo() + "(企业)");
                didCallback.doCheck(bundle3);
            }
        } else if (id == R.id.rl_company_business) {
            Bundle bundle4 = new Bundle();
            if (mYztBusinessList.size() == 0) {
                bundle4.putString("url", Html5Url.PUBLIC_ACCOUNT);
                UIRouterUtils.openRouterUri(mActivity, "xblife://browser/index", bundle4);
            } else {
                bundle4.putString("channel", "yzt_business");
                bundle4.putString("channelName", mYztBusinessList.get(0).getAccountNo());
                didCallback.doCheck(bundle4);
            }
        } else if (id == R.id.rl_item_bindbank) {//绑定银行卡

            System.out.println("银行卡");
            Bundle bundle = new Bundle();

            // Opens the add-bank screen with wallet_status false regardless of hasWallet.
            bundle.putBoolean("wallet_status", false);
            UIRouterUtils.openRouterUri(mActivity, "xblife://assets/balance/add/bank", bundle);

        }
    }

    /**
     * 第一种布局样式
     */
    private void setType1() {
        // Sets fixed header texts and forces the channel list visible even when initView skipped
        // its isBinding branch.
        tv_hint_title.setText("选择提现方式");
        tv_hint.setText("选择/绑定您的提现方式");
        ll_choose_channel.setVisibility(View.VISIBLE);
    }

    /**
     * 设置点击回调
     *
     * @param didCallback 回调接口
     */
    public void setIDidCallback(DidCallback didCallback) {
        this.didCallback = didCallback;
    }

    /**
     * Receives the chosen channel as a Bundle holding "channel", a code such as "alipay", "wx",
     * "pub_account", "yzt_business" or "yzt_customer", and "channelName", the text to show for it.
     */
    public interface DidCallback {
        void doCheck(Bundle bundle);
    }


}
