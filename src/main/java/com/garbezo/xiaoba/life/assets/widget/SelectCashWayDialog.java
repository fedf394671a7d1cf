/*
 * A full-screen picker for withdrawal channels that writes the chosen channel back into a caller's
 * TextView and reports it through ICallback. Tapping an item marks it checked. If the channel is
 * not open, the user is routed to privacy settings; otherwise the tap runs the same confirm path
 * as the confirm button. On confirm, the dialog checks that the channel has a bound account (the
 * "balance" channel is exempt) and that a bank card is approved; if either check fails it shows an
 * alert through the activity. Otherwise it sets the TextView's icon and text, records the channel
 * and calls back. The check state is a static map that is handed to SelectCashWayAdapter.
 */
package com.garbezo.xiaoba.life.assets.widget;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.adapter.SelectCashWayAdapter;
import com.garbezo.xiaoba.life.assets.bean.DoCashWayBean;
import com.garbezo.xiaoba.life.assets.common.WithdrawWayUtil;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.util.ShareStatisticsUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.widget.CustomRecyclerViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectCashWayDialog extends Dialog implements View.OnClickListener{

    /**
     * These constants pick what the callback receives: the channel id as a string for
     * TYPE_BALANCE, or the channel key for TYPE_MICRO_COIN.
     */
    public static int TYPE_BALANCE = 0;
    public static int TYPE_MICRO_COIN = 1;

    /**
     * SUCCESS, FAILED and PENDING are compared with getDeleted() of the bank-card channel. NONE is
     * used here to mean that no account is bound.
     */
    private static int BANK_CARD_BIND_STATUS_NONE = -1;
    private static int BANK_CARD_BIND_STATUS_SUCCESS = 0;
    private static int BANK_CARD_BIND_STATUS_FAILED = 1;
    private static int BANK_CARD_BIND_STATUS_PENDING = 2;

    private FragmentActivity mActivity;
    private TextView tvCashWay;
    private TextView tv_confirm;
    private ICallback callback;
    private SelectCashWayAdapter mAdapter;
    private List<DoCashWayBean.DataBean.ChannelBean> mData;
    /**
     * Maps a list position to its checked flag. It is recreated in onCreate and passed to the
     * adapter through a static setter.
     */
    private static HashMap<Integer, Boolean> isCheck;
    private int type; //0: balance 1: micro_coin
    /**
     * Set only on a successful confirm. It holds alipay, wx or yzt_customer, an empty string for
     * any other channel, and stays null before the first confirm.
     */
    private String channel;//支付通道
    private UserInfoBean userInfoBean;
    /**
     * The last tapped item. If it is null, confirm only dismisses the dialog.
     */
    private DoCashWayBean.DataBean.ChannelBean channelBean;

    /**
     * textView is owned by the caller. Its current text picks the initial selection, and a confirm
     * overwrites its text and left icon. The user info is read once here and used to build the
     * channel display names.
     */
    public SelectCashWayDialog(BaseActivity activity, List<DoCashWayBean.DataBean.ChannelBean> list, TextView textView, int type) {
        super(activity, R.style.DialogTheme);
        this.mActivity = activity;
        this.mData = list;
        this.tvCashWay = textView;
        this.type = type;
        this.userInfoBean = UserServiceUtils.obtainUserInfo();
    }

    /**
     * The user info is refreshed along with the list, so display names built later by
     * WithdrawWayUtil use current data.
     */
    public void setmData(List<DoCashWayBean.DataBean.ChannelBean> list){
        mData = list;
        userInfoBean = UserServiceUtils.obtainUserInfo();
    }

    public String getChannel() {
        return channel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = getLayoutInflater().inflate(R.layout.assets_dialog_select_cash_way, null);
        setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        MyCommonUtils.setDialogCommonConfigure(this, mActivity);
        // The map is reset before initViews, because initViews may call setItemChecked for the
        // initial selection.
        isCheck = new HashMap<>();
        initViews();
    }


    private void initViews() {
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(mActivity, RecyclerViewHelper.VERTICAL, mRecyclerView);
        mRecyclerView.addItemDecoration(new CustomRecyclerViewDivider(mActivity, LinearLayoutManager.VERTICAL, R.drawable.common_shape_recyclerview_divider_f2f2f2, 0));
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.view_top_bg).setOnClickListener(this);
        // Kept so that the item click handler can pass it to onClick and confirm in the same tap.
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);

        mAdapter = new SelectCashWayAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before anything else so that the confirm path reached through
                // onClick(tv_confirm) sees this item.
                channelBean = mData.get(position);
                //设置item选中
                setItemChecked(position);
                //未开启时跳转到隐私设置
                if(!mData.get(position).getOpen()){
                   Bundle bundle = new Bundle();
                   if(mData.get(position).getChannel().equals("alipay")){
                       bundle.putString("type_string", "alipay");
                   }else if(mData.get(position).getChannel().equals("wx")){
                       bundle.putString("type_string", "wx");
                   }else if(mData.get(position).getChannel().equals("yzt_customer")){
                       bundle.putString("type_string", "yzt_customer");
                   }
                    UIRouterUtils.openRouterUri(mActivity,"xblife://mine/setting/privacy/index",bundle);
                }else{
                    // An open channel is confirmed at once, so a single tap both selects it and
                    // applies it.
                    onClick(tv_confirm);
                }
            }
        });


        //初始状态下选中
        if (null != tvCashWay) {
            // Matches the trimmed current text against each item's display name. For example, if
            // it equals the name built for position 2, item 2 is checked. Empty text or no match
            // leaves every item unchecked and channelBean null until the user taps.
            String currentCashWayName = tvCashWay.getText().toString().trim();
            if (mData != null && mData.size() > 0) {
                List<String> stringList = new ArrayList<>();
                for (int i = 0; i < mData.size(); i++) {
                    stringList.add(WithdrawWayUtil.getCashWayStr(userInfoBean, mData.get(i)));
                }
                if (currentCashWayName.length() > 0) {
                    int index = stringList.indexOf(currentCashWayName);
                    if (index >= 0) {
                        setItemChecked(index);
                    }
                }
            }
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_confirm) {
            if (null != tvCashWay && null != channelBean) {
                //判断提现方式是否绑定了账号并且审核通过
                //balance权益余额除外
                String accountNo = channelBean.getAccountNo();
                // This is false only when the account number is null or empty and the channel is
                // not "balance". For example, wx with an empty account gives false and leads to a
                // bind prompt, while balance with an empty account gives true.
                boolean callBackAvailable = !((accountNo == null || accountNo.length() == 0) && !channelBean.getChannel().equals("balance"));
                if (callBackAvailable){
                    // A bank card whose status is not 0 shows a status alert instead of being
                    // applied; for example, 2 gives the "under review" message.
                    if (channelBean.getChannel().equals("yzt_customer") && channelBean.getDeleted() != BANK_CARD_BIND_STATUS_SUCCESS){
                        showDialog(channelBean.getChannelName(),channelBean.getChannel(),channelBean.getDeleted());
                    }else {
                        String cashWayName = WithdrawWayUtil.getCashWayStr(userInfoBean, channelBean);

                        Drawable drawable = null;
                        // Picks the icon and records the channel for the three known keys. Any
                        // other channel, such as balance, gets no icon and channel "".
                        if ("alipay".equals(channelBean.getChannel())) {
                            drawable = mActivity.getResources().getDrawable(R.mipmap.assets_alipay_icon);
                            channel = channelBean.getChannel();
                        } else if ("wx".equals(channelBean.getChannel())) {
                            drawable = mActivity.getResources().getDrawable(R.mipmap.assets_weixin_logo);
                            channel = channelBean.getChannel();
                        } else if ("yzt_customer".equals(channelBean.getChannel())) {
                            drawable = mActivity.getResources().getDrawable(R.mipmap.assets_yzt_icon);
                            channel = channelBean.getChannel();
                        } else {
                            channel = "";
                        }
                        // setCompoundDrawables draws using the drawable's own bounds, so the
                        // bounds are set to its minimum size first.
                        if (drawable != null) {
                            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                            tvCashWay.setCompoundDrawables(drawable,null,null,null);
                        }
                        tvCashWay.setText(cashWayName);
                        // A type other than the two constants updates the TextView but calls no
                        // callback.
                        if (type == TYPE_BALANCE) {
                            callback.doCheck(String.valueOf(channelBean.getId()));
                        } else if (type == TYPE_MICRO_COIN) {
                            callback.doCheck(channelBean.getChannel());
                        }
                    }
                }else {
                    showDialog(channelBean.getChannelName(), channelBean.getChannel(),BANK_CARD_BIND_STATUS_NONE);
                }

            }
            // Runs after every confirm, including when an alert was just shown. The alert belongs
            // to the activity, so it stays on screen.
            dismiss();
        } else if (id == R.id.view_top_bg) {
            dismiss();
        }
    }

    /**
     * Picks the message by status; any other status leaves it empty. Confirm routes by channel:
     * alipay opens its apply page, wx starts WeChat login with argument 4, and a bank card opens
     * the apply page when unbound (-1) or the privacy index otherwise. Cancel dismisses this
     * picker.
     */
    private void showDialog(String channelName, String channel, int status ) {
        String content = "";
        if (status == BANK_CARD_BIND_STATUS_NONE){
            content = "您还未绑定" + channelName + "是否立即进行绑定？";
        }else if (status == BANK_CARD_BIND_STATUS_FAILED){
            content = "银行卡审核失败,可前往隐私设置查看";
        }else if (status == BANK_CARD_BIND_STATUS_PENDING){
            content = "当前银行卡审核中,请稍后操作";
        }
        ((BaseActivity)mActivity).showAlert("温馨提示", content, "取消", "去查看", new CommonTipsDialog.IDialogClickListener() {
            @Override
            public void onConfirm() {
                if ("alipay".equals(channel)){
                    UIRouterUtils.openRouterUri(mActivity, "xblife://mine/setting/privacy/alipay/apply");
                }else if ("wx".equals(channel)){
                    //微信
                    ShareStatisticsUtils.loginByWeChat((BaseActivity) mActivity,4);
                }else if ("yzt_customer".equals(channel)){
                    if(status == -1){
                        UIRouterUtils.openRouterUri(mActivity, "xblife://mine/setting/privacy/bankcard/apply");
                    }else {
                        UIRouterUtils.openRouterUri(mActivity, "xblife://mine/setting/privacy/index");
                    }
                }

            }

            @Override
            public void onCancel() {
                SelectCashWayDialog.this.dismiss();
            }
        });
    }

    public void setICallback(ICallback iCallback) {
        this.callback = iCallback;
    }

    /**
     * Sets index to true and every other position to false, so exactly one item is checked when
     * index is in range and none when it is out of range. It pushes the map to the adapter and
     * refreshes the list only once the adapter exists.
     */
    private void setItemChecked(int index) {
        for (int i = 0; i < mData.size(); i++) {
            if (i == index) {
                isCheck.put(i, true);
            } else {
                isCheck.put(i, false);
            }
        }
        if (mAdapter != null) {
            SelectCashWayAdapter.setIsChecked(isCheck);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * cashWay carries either the channel id or the channel key, depending on the type the dialog
     * was built with.
     */
    public interface ICallback {
        void doCheck(String cashWay);
    }
}
