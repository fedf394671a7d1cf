/*
 * Binds the checkout's list of payment channels, choosing one of two row layouts by item type and,
 * inside the first layout, the icon, label, hint and enabled state by the channel's key.
 * Constructor flags and balance strings decide whether balance-style rows (keys 0, 4, 13, 14 and
 * the card-package row) can be chosen; an unavailable row is disabled and its checked flag is
 * forced to false while it binds. Selection lives in a static map from row position to Boolean.
 * The constructor fills it from payIndex, setCardPayData moves it to position 0, and the end of
 * every bind reads it to draw the tick. Because the map is static, each new adapter replaces it,
 * and other code can read or swap it through the static accessors.
 */
package com.garbezo.xiaoba.life.shopcart.adapter;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.YSBankQueryInfoBean;
import com.garbezo.xiaoba.life.component.bean.CardBalanceBean;
import com.garbezo.xiaoba.life.shopcart.R;
import com.garbezo.xiaoba.life.shopcart.bean.PayWaysBean;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class PaymentModeAdapter extends BaseMultiItemQuickAdapter<PayWaysBean.ChannelBean, BaseViewHolder> {

    /**
     * Item types that are registered against the two row layouts; convert also sends any other
     * item type into the VIEW_TYPE1 branch.
     */
    public static final int VIEW_TYPE1 = 1;
    public static final int VIEW_TYPE2 = 2;

    /**
     * Compared with the channel key in convert, not with the item type, so a channel whose key is
     * 15 gets the bound-card label.
     */
    public static final int VIEW_TYPE15 = 15;//绑定银行卡
    /**
     * The same list is handed to the base adapter; convert uses its size only to find the last
     * row.
     */
    private List<PayWaysBean.ChannelBean> data;

    /**
     * Availability flags: when one is false, the matching row is drawn disabled with a hidden
     * tick, and its checked flag is cleared during binding.
     */
    private boolean isCanUseBalance;
    private boolean isCanUseIntegral;
    private boolean isUseXbBalance;
    private boolean isCanUseSpike = false;

    /**
     * Balance strings are put into the row labels through %s exactly as given, with no number
     * formatting.
     */
    private String balanceMoney;
    private String integralBalance;
    /**
     * These defaults are overwritten by the constructor arguments, which may be null;
     * TextUtils.isEmpty treats null and "" alike, so either leaves the hint line hidden.
     */
    private String aliPayHint = "";
    private String weChatHint = "";
    private String cloudPayHint = "";
    private String xbBalanceMoney;
    private String spikeBalance;

    private Boolean isOpen;

    private BaseActivity activity;
    /**
     * Keyed by layout position, not by channel key. Being static, it is shared by every instance,
     * and each constructor call replaces it.
     */
    public static HashMap<Integer, Boolean> isChecked;
    private String cardBalance;

    /**
     * The card-package row reads its status and remark from this bean; setCardPayData replaces it
     * together with isCanCardBalance.
     */
    private CardBalanceBean balanceBean;
    private boolean isCanCardBalance;

    /**
     * Read only for key 15 rows, which need it non-null and need a card number of at least four
     * characters, because the label takes the last four.
     */
    private YSBankQueryInfoBean bankInfoBean;//银行卡信息

    public PaymentModeAdapter(BaseActivity mContext, List<PayWaysBean.ChannelBean> data, boolean isCanUseBalance, String balanceMoney,
                              boolean isCanIntegral, String integralBalance, boolean isUseXbBalance, String xbBalanceMoney,
                              boolean isCanUseSpike,
                              String spikeBalance, boolean isOpen, String cardBalance, boolean isCanCardBalance, CardBalanceBean balanceBean, String aliPayHint, String weChatHint, String cloudPayHint, YSBankQueryInfoBean bankInfoBean, int payIndex) {
        // The base adapter keeps this list as its data and picks each row's layout from the item
        // type.
        super(data);
        // Both layouts must contain iv_check and view_line, because convert uses those views for
        // either item type.
        addItemType(VIEW_TYPE1, R.layout.shopcart_item_payment_mode);
        addItemType(VIEW_TYPE2, R.layout.card_item_model);
        activity = mContext;
        this.data = data;
        this.isCanUseBalance = isCanUseBalance;
        this.isCanUseIntegral = isCanIntegral;
        this.balanceMoney = balanceMoney;
        this.integralBalance = integralBalance;
        this.isUseXbBalance = isUseXbBalance;
        this.xbBalanceMoney = xbBalanceMoney;
        this.spikeBalance = spikeBalance;
        this.isCanUseSpike = isCanUseSpike;
        this.isOpen = isOpen;
        this.cardBalance = cardBalance;
        this.balanceBean = balanceBean;
        this.isCanCardBalance = isCanCardBalance;
        this.aliPayHint = aliPayHint;
        this.weChatHint = weChatHint;
        this.cloudPayHint = cloudPayHint;
        this.bankInfoBean = bankInfoBean;
        // A fresh map is made for every adapter, so any selection left by an earlier instance is
        // dropped.
        isChecked = new HashMap<>();

        List<Integer> list = new ArrayList<>();
        List<Integer> notData = Arrays.asList(2, 4, 13);
        // Each position from 0 to size-1 gets an entry, and only the one equal to payIndex is
        // true. With three channels and payIndex 1 the map is {0:false, 1:true, 2:false}; with
        // payIndex -1 or 3 every entry is false. A null list leaves the map empty.
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                //选中下标为 payIndex 的那一项
                list.add(data.get(i).getKey());
                if (i == payIndex) {
                    isChecked.put(i, true);
                } else {
                    isChecked.put(i, false);
                }
            }
        }
    }

    /**
     * Position 0 is marked checked, and the flags of the other rows are cleared, so only one row
     * stays checked. The full rebind then redraws every tick from the map.
     */
    public void setCardPayData(CardBalanceBean balanceBean, boolean isCanCardBalance) {
        // Only the card-package fields change; the other availability flags and balances keep
        // their constructor values.
        this.balanceBean = balanceBean;
        this.isCanCardBalance = isCanCardBalance;
        // Putting a value for a key that is already present is not a structural change, so the map
        // can be updated while its keySet is being iterated.
        for (Integer key : isChecked.keySet()) {
            isChecked.put(key, false);
        }
        // put adds position 0 if the map did not hold it, for example after a constructor call
        // with a null list.
        isChecked.put(0, true);
        notifyDataSetChanged();
    }

    /**
     * Called by the base adapter each time a row is bound. Holders are reused, so every branch
     * sets the visibility, text and enabled state of the views it touches instead of relying on
     * earlier state. The tick is drawn last from the shared map, after a disabled branch may have
     * cleared that row's flag.
     */
    @Override
    protected void convert(final BaseViewHolder helper, PayWaysBean.ChannelBean item) {
        ImageView check = helper.getView(R.id.iv_check);
        ImageView mIvGotoYSE = helper.getView(R.id.iv_gotoYSE);
        TextView mTvContent = helper.getView(R.id.tv_content);

        // Hidden on every bind so that a reused row which once showed key 16 does not keep the
        // arrow; only the key 16 branch shows it again.
        if (mIvGotoYSE != null) {
            mIvGotoYSE.setVisibility(View.GONE);
        }
        switch (item.getItemType()) {
            case VIEW_TYPE1:
            default:
                ImageView payment = helper.getView(R.id.iv_payment);
                TextView tv_payment = helper.getView(R.id.tv_payment);
                TextView tv_balance_payment = helper.getView(R.id.tv_balance_payment);
                TextView tv_balance_payment_info = helper.getView(R.id.tv_balance_payment_info);
                // Defaults for a selectable row; the disabled branches further down override them.
                helper.getView(R.id.rl_itemview).setEnabled(true);
                check.setVisibility(View.VISIBLE);
                mTvContent.setVisibility(View.GONE);

                // Keys 2, 17 and 18 produce the same Alipay row, including its optional hint line.
                if (item.getKey() == 2) {
                    tv_payment.setVisibility(View.VISIBLE);
                    tv_balance_payment.setVisibility(View.GONE);
                    tv_balance_payment_info.setVisibility(View.GONE);

                    payment.setImageResource(R.mipmap.pay_alipay_logo);
                    tv_payment.setText("支付宝支付");
                    // The hint line was hidden above, so it appears only when a non-empty hint was
                    // passed in.
                    if (!TextUtils.isEmpty(aliPayHint)) {
                        mTvContent.setText(aliPayHint);
                        mTvContent.setVisibility(View.VISIBLE);
                    }
                } else if (item.getKey() == 17) {
                    tv_payment.setVisibility(View.VISIBLE);
                    tv_balance_payment.setVisibility(View.GONE);
                    tv_balance_payment_info.setVisibility(View.GONE);

                    payment.setImageResource(R.mipmap.pay_alipay_logo);
                    tv_payment.setText("支付宝支付");
                    if (!TextUtils.isEmpty(aliPayHint)) {
                        mTvContent.setText(aliPayHint);
                        mTvContent.setVisibility(View.VISIBLE);
                    }
                } else if (item.getKey() == 18) {
                    tv_payment.setVisibility(View.VISIBLE);
                    tv_balance_payment.setVisibility(View.GONE);
                    tv_balance_payment_info.setVisibility(View.GONE);

                    payment.setImageResource(R.mipmap.pay_alipay_logo);
                    tv_payment.setText("支付宝支付");
                    if (!TextUtils.isEmpty(aliPayHint)) {
                        mTvContent.setText(aliPayHint);
                        mTvContent.setVisibility(View.VISIBLE);
                    }
                } else if (item.getKey() == 3) {
                    tv_payment.setVisibility(View.VISIBLE);
                    tv_balance_payment.setVisibility(View.GONE);
                    tv_balance_payment_info.setVisibility(View.GONE);

                    payment.setImageResource(R.mipmap.pay_wechat_logo);
                    tv_payment.setText("微信支付");
                    if (!TextUtils.isEmpty(weChatHint)) {
                        mTvContent.setText(weChatHint);
                        mTvContent.setVisibility(View.VISIBLE);
                    }

                } else if (item.getKey() == 19) {
                    tv_payment.setVisibility(View.VISIBLE);
                    tv_balance_payment.setVisibility(View.GONE);
                    tv_balance_payment_info.setVisibility(View.GONE);

                    // Keys 19 and 1 use the same bank icon and differ only in their label; neither
                    // shows a hint.
                    payment.setImageResource(R.mipmap.underline_bank_pay_icon);
                    tv_payment.setText("银行卡支付");
                    mTvContent.setVisibility(View.GONE);

                } else if (item.getKey() == 1) {
                    tv_payment.setVisibility(View.VISIBLE);
                    tv_balance_payment.setVisibility(View.GONE);
                    tv_balance_payment_info.setVisibility(View.GONE);

                    payment.setImageResource(R.mipmap.underline_bank_pay_icon);
                    tv_payment.setText("银联支付");
                    mTvContent.setVisibility(View.GONE);
                } else if (item.getKey() == 0) {
                    // With isCanUseIntegral true the row stays selectable and shows the channel
                    // name, or the formatted integral balance as chosen by StringUtils.isEmptyStr.
                    // Otherwise it becomes a disabled row with the name and a notice beneath.
                    if (isCanUseIntegral) {
                        tv_payment.setVisibility(View.VISIBLE);
                        tv_balance_payment.setVisibility(View.GONE);
                        tv_balance_payment_info.setVisibility(View.GONE);

                        helper.getView(R.id.rl_itemview).setEnabled(true);
                        check.setVisibility(View.VISIBLE);
                        payment.setImageResource(R.mipmap.pay_integral_logo);
                        tv_payment.setText(StringUtils.isEmptyStr(item.getName(), String.format("我的积分(%s)", integralBalance)));

                    } else {
                        tv_payment.setVisibility(View.GONE);
                        tv_balance_payment.setVisibility(View.VISIBLE);
                        tv_balance_payment_info.setVisibility(View.VISIBLE);

                        helper.getView(R.id.rl_itemview).setEnabled(false);
                        payment.setImageResource(R.mipmap.pay_integral_logo);
                        tv_balance_payment.setText(item.getName());
                        tv_balance_payment_info.setText("积分不足");
                        check.setVisibility(View.INVISIBLE);
                        // Clearing the flag here means that even a payIndex pointing at this row
                        // is drawn unticked by the check at the end of convert, and anything
                        // reading the map afterward sees it as unselected.
                        getIsChecked().put(helper.getLayoutPosition(), false);
                    }
                    mTvContent.setVisibility(View.GONE);
                } else if (item.getKey() == 4) {

                    // Same enabled or disabled pattern as key 0, but with the balance amount in
                    // the label and separate disabled icons; keys 13 and 14 below follow it with
                    // their own flags and balances.
                    if (isCanUseBalance) {
                        tv_payment.setVisibility(View.VISIBLE);
                        tv_balance_payment.setVisibility(View.GONE);
                        tv_balance_payment_info.setVisibility(View.GONE);

                        helper.getView(R.id.rl_itemview).setEnabled(true);
                        check.setVisibility(View.VISIBLE);
                        tv_payment.setText(String.format("个人余额(%s元)", balanceMoney));
                        payment.setImageResource(R.mipmap.underline_balance_pay_icon);
                    } else {
                        tv_payment.setVisibility(View.GONE);
                        tv_balance_payment.setVisibility(View.VISIBLE);
                        tv_balance_payment_info.setVisibility(View.VISIBLE);

                        helper.getView(R.id.rl_itemview).setEnabled(false);
                        check.setVisibility(View.INVISIBLE);

                        payment.setImageResource(R.mipmap.balance_disable);
                        tv_balance_payment.setText(String.format("个人余额(%s）", balanceMoney));
                        tv_balance_payment_info.setText("余额不足");
                        getIsChecked().put(helper.getLayoutPosition(), false);
                    }
                    mTvContent.setVisibility(View.GONE);
                } else if (item.getKey() == 13) {

                    if (isUseXbBalance) {
                        tv_payment.setVisibility(View.VISIBLE);
                        tv_balance_payment.setVisibility(View.GONE);
                        tv_balance_payment_info.setVisibility(View.GONE);

                        helper.getView(R.id.rl_itemview).setEnabled(true);
                        check.setVisibility(View.VISIBLE);
                        tv_payment.setText(String.format("小巴余额(%s元)", xbBalanceMoney));
                        payment.setImageResource(R.mipmap.xb_balance);
                    } else {
                        tv_payment.setVisibility(View.GONE);
                        tv_balance_payment.setVisibility(View.VISIBLE);
                        tv_balance_payment_info.setVisibility(View.VISIBLE);

                        helper.getView(R.id.rl_itemview).setEnabled(false);
                        check.setVisibility(View.INVISIBLE);

                        payment.setImageResource(R.mipmap.xb_balance_disable);
                        tv_balance_payment.setText(String.format("小巴余额(%s）", xbBalanceMoney));
                        tv_balance_payment_info.setText("余额不足");
                        getIsChecked().put(helper.getLayoutPosition(), false);
                    }
                    mTvContent.setVisibility(View.GONE);
                } else if (item.getKey() == 12) {
                    tv_payment.setVisibility(View.VISIBLE);
                    tv_balance_payment.setVisibility(View.GONE);
                    tv_balance_payment_info.setVisibility(View.GONE);

                    payment.setImageResource(R.mipmap.cloud_pay);
                    tv_payment.setText("云闪付支付");
                    if (!TextUtils.isEmpty(cloudPayHint)) {
                        mTvContent.setText(cloudPayHint);
                        mTvContent.setVisibility(View.VISIBLE);
                    }


                } else if (item.getKey() == 14) {
                    if (isCanUseSpike) {
                        tv_payment.setVisibility(View.VISIBLE);
                        tv_balance_payment.setVisibility(View.GONE);
                        tv_balance_payment_info.setVisibility(View.GONE);

                        helper.getView(R.id.rl_itemview).setEnabled(true);
                        check.setVisibility(View.VISIBLE);
                        tv_payment.setText(String.format("秒杀余额(%s元)", spikeBalance));
                        payment.setImageResource(R.mipmap.spike_balance);
                    } else {
                        tv_payment.setVisibility(View.GONE);
                        tv_balance_payment.setVisibility(View.VISIBLE);
                        tv_balance_payment_info.setVisibility(View.VISIBLE);

                        helper.getView(R.id.rl_itemview).setEnabled(false);
                        check.setVisibility(View.INVISIBLE);

                        payment.setImageResource(R.mipmap.spike_balance_disable);
                        tv_balance_payment.setText(String.format("秒杀余额(%s）", spikeBalance));
                        tv_balance_payment_info.setText("余额不足");
                        getIsChecked().put(helper.getLayoutPosition(), false);
                    }
                    mTvContent.setVisibility(View.GONE);
                } else if (item.getKey() == VIEW_TYPE15) {
                    tv_payment.setVisibility(View.VISIBLE);
                    tv_balance_payment.setVisibility(View.GONE);
                    tv_balance_payment_info.setVisibility(View.GONE);
                    NetImageUtils.loadRoundImage(payment, bankInfoBean.getBank_logo(), 4, R.mipmap.underline_bank_pay_icon);
                    // For a bank name "X" and a card number ending in 1234, the label reads
                    // X(储蓄卡1234) or X(信用卡1234), depending on card_type.
                    tv_payment.setText(String.format("%s(%s%s)", bankInfoBean.getBank_name(), bankInfoBean.getCard_type().equals("CC") ? "信用卡" : "储蓄卡",
                            bankInfoBean.getCard_no().substring(bankInfoBean.getCard_no().length() - 4)));
                    mTvContent.setVisibility(View.GONE);
                } else if (item.getKey() == 16) {
                    tv_payment.setVisibility(View.VISIBLE);
                    tv_balance_payment.setVisibility(View.GONE);
                    tv_balance_payment_info.setVisibility(View.GONE);

                    payment.setImageResource(R.mipmap.underline_bank_pay_icon);
                    tv_payment.setText("去绑定银行卡");
                    // No null check here, so the layout used for key 16 must contain iv_gotoYSE.
                    mIvGotoYSE.setVisibility(View.VISIBLE);
                    // GONE rather than INVISIBLE, so no tick is drawn for this row even when its
                    // map entry is true.
                    check.setVisibility(View.GONE);
                    mTvContent.setVisibility(View.GONE);

                }

                break;
            case VIEW_TYPE2:
                ImageView imageView = helper.getView(R.id.iv_payment_card);
                TextView tv_payment_card = helper.getView(R.id.tv_payment_card);
                // The text's original colors are saved in a view tag on the first bind only. A
                // later bind in status 1 can then restore them after a non-1 status has greyed the
                // text.
                if (tv_payment_card.getTag(R.id.tv_payment_card) == null) {
                    tv_payment_card.setTag(R.id.tv_payment_card, tv_payment_card.getTextColors());
                }
                TextView tv_balance_payment_card = helper.getView(R.id.tv_balance_payment_card);
                TextView tv_balance_info_card = helper.getView(R.id.tv_balance_info_card);
                TextView tvRemark = helper.getView(R.id.tv_remark);
                // A null bean counts as status 0. Otherwise the status string is parsed with
                // Integer.parseInt, which throws on text that is not a number. Only status 1 makes
                // the row clickable.
                int status = balanceBean == null ? 0 : Integer.parseInt(balanceBean.getStatus());
                if (isCanCardBalance) {


                    helper.getView(R.id.ll_itemView).setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.mipmap.card_package_pay);
                    tv_payment_card.setVisibility(View.VISIBLE);
                    // This branch reads balanceBean directly, so isCanCardBalance true requires a
                    // non-null bean.
                    tv_payment_card.setText(String.format("我的卡包(¥%s)", balanceBean.getBalance_amount()));
                    tv_balance_payment_card.setVisibility(View.GONE);
                    tv_balance_info_card.setVisibility(View.GONE);
                    check.setVisibility(View.VISIBLE);
                    if (status == 1) {
                        helper.getView(R.id.ll_itemView).setEnabled(true);
                        tv_payment_card.setTextColor((ColorStateList) tv_payment_card.getTag(R.id.tv_payment_card));
                        tvRemark.setVisibility(View.GONE);
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Forwards the tap to the adapter's item-click listener.
                                // getAdapterPosition is read at click time, so the position is
                                // current even if rows moved after binding.
                                getOnItemClickListener().onItemClick(PaymentModeAdapter.this, v, helper.getAdapterPosition());
                            }
                        });

                    } else {
                        // For any status other than 1, the label is greyed, the bean's remark is
                        // shown, the click listener is removed and the row's checked flag is
                        // cleared.
                        tv_payment_card.setTextColor(activity.getResources().getColor(R.color.text_FF999999));
                        tvRemark.setVisibility(View.VISIBLE);
                        tvRemark.setText(balanceBean.getCard_remark());
                        helper.itemView.setOnClickListener(null);
                        getIsChecked().put(helper.getLayoutPosition(), false);
                    }
                } else {
                    // When the card package cannot be used, the row shows the alternate label with
                    // a notice, cannot be clicked and is unchecked, whatever its status.
                    helper.getView(R.id.ll_itemView).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_itemView).setEnabled(false);
                    imageView.setImageResource(R.mipmap.card_package_pay);
                    tv_payment_card.setVisibility(View.GONE);
                    tv_balance_payment_card.setVisibility(View.VISIBLE);
                    // A null cardBalance is shown as 0, so the label reads 我的卡包(￥0）.
                    tv_balance_payment_card.setText(String.format("我的卡包(￥%s）", cardBalance == null ? 0 : cardBalance));
                    tv_balance_info_card.setVisibility(View.VISIBLE);
                    tv_balance_info_card.setText("余额不足");
                    check.setVisibility(View.INVISIBLE);
                    helper.itemView.setOnClickListener(null);
                    getIsChecked().put(helper.getLayoutPosition(), false);
                }
                break;
        }
        // A missing entry, for example a position beyond the list the constructor saw, reads as
        // null and is drawn unticked.
        Boolean aBoolean = getIsChecked().get(helper.getLayoutPosition());
        if ((aBoolean != null) && (aBoolean)) {
            check.setImageResource(R.mipmap.common_tick_round_selected_icon);
        } else {
            check.setImageResource(R.mipmap.common_tick_round_default_icon);
        }
        // The divider is hidden only on the row whose position equals the constructor list's last
        // index; with five channels, only position 4 loses it.
        if (helper.getLayoutPosition() == data.size() - 1) {
            helper.getView(R.id.view_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }


    }

    /**
     * Replaces the shared selection map outright; rows pick up the new map on their next bind, not
     * at once.
     */
    public static void setIsChecked(HashMap<Integer, Boolean> isChecked) {
        PaymentModeAdapter.isChecked = isChecked;
    }

    /**
     * Returns the live static map, so any change a caller makes shows up in later binds of every
     * instance.
     */
    public static HashMap<Integer, Boolean> getIsChecked() {

        return isChecked;
    }

}
