/*
 * Lets the user pick a payment channel and at most one deduction for an existing order, then
 * starts the payment and checks its result with the server. Loading is a chain of requests, each
 * started when the previous one answers: user info, points, balance, a bound-card check with
 * optional bank details, and finally the channel list. The channel list builds three index-aligned
 * lists (PAY_STYLE_KEY_LIST, channelList, mData) and a new adapter. Tapping pay copies the checked
 * row's key from PaymentModeAdapter's static selection into payStyleId; third-party channels
 * create an order and later show a status dialog, while balance-type channels open a password
 * popup whose input is verified before the matching payment call. mDeductType and
 * deductibleAmountBean are shared by the deduction rows, the shown amount and the unified payment
 * requests, and a cached attempt from the last hour makes any change of channel or deduction ask
 * for confirmation first.
 */
package com.garbezo.xiaoba.life.shopcart.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.google.gson.GsonBuilder;
import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.SimplePayPasswordBean;
import com.garbezo.xiaoba.life.bean.YSBankQueryInfoBean;
import com.garbezo.xiaoba.life.bean.YSEBindingStateBean;
import com.garbezo.xiaoba.life.component.api.AuthInfoApi;
import com.garbezo.xiaoba.life.component.api.BalanceRechargeApi;
import com.garbezo.xiaoba.life.component.api.BusinessPayChannelApi;
import com.garbezo.xiaoba.life.component.api.GetCardBalance;
import com.garbezo.xiaoba.life.component.api.GetDeductibleAmountApi;
import com.garbezo.xiaoba.life.component.api.GetMemberBalanceApi;
import com.garbezo.xiaoba.life.component.api.GetMemberHistoryBalanceApi;
import com.garbezo.xiaoba.life.component.api.GetMemberOrderStatusApi;
import com.garbezo.xiaoba.life.component.api.GetNewBalanceApi;
import com.garbezo.xiaoba.life.component.api.GetPayChannelApi;
import com.garbezo.xiaoba.life.component.api.GetPinTuanMemberBalanceApi;
import com.garbezo.xiaoba.life.component.api.GetRedPagBalanceApi;
import com.garbezo.xiaoba.life.component.api.GetReturnCreditsApi;
import com.garbezo.xiaoba.life.component.api.HomeAssetsInfoApi;
import com.garbezo.xiaoba.life.component.api.PaymentOrderCancleVerifyApi;
import com.garbezo.xiaoba.life.component.bean.CardBalanceBean;
import com.garbezo.xiaoba.life.component.bean.DeductibleAmountBean;
import com.garbezo.xiaoba.life.component.bean.H5PaySuccessBean;
import com.garbezo.xiaoba.life.component.bean.IdentifyInfoBean;
import com.garbezo.xiaoba.life.component.bean.MineAssetsInfoBean;
import com.garbezo.xiaoba.life.component.bean.NewBalanceBean;
import com.garbezo.xiaoba.life.component.bean.OrderPayHistoryBean;
import com.garbezo.xiaoba.life.component.bean.OrderStatusBean;
import com.garbezo.xiaoba.life.component.bean.ReturnCreditsBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.bean.YinLianFaceTokenBean;
import com.garbezo.xiaoba.life.component.callback.IThirdPayLaunchedCallBack;
import com.garbezo.xiaoba.life.component.callback.YinLianFaceCallBack;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.event.PowerCommonEvent;
import com.garbezo.xiaoba.life.component.service.YLFaceService;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.PayServiceUtils;
import com.garbezo.xiaoba.life.component.util.PayTagSpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserIdentityUtil;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.BaseUrlType;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.dialog.ReturnRreditsDialog;
import com.garbezo.xiaoba.life.http.api.BaseApi;
import com.garbezo.xiaoba.life.http.api.UserInfoApi;
import com.garbezo.xiaoba.life.http.api.VerificationPayPasswordApi;
import com.garbezo.xiaoba.life.http.api.YSBankQueryApi;
import com.garbezo.xiaoba.life.http.api.YinLianFaceTokenApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.shopcart.R;
import com.garbezo.xiaoba.life.shopcart.adapter.PaymentModeAdapter;
import com.garbezo.xiaoba.life.shopcart.api.ExpertIntegralPayApi;
import com.garbezo.xiaoba.life.shopcart.api.MineAssetsInfoApi;
import com.garbezo.xiaoba.life.shopcart.api.OfflineBalancePayApi;
import com.garbezo.xiaoba.life.shopcart.api.YseBindListApi;
import com.garbezo.xiaoba.life.shopcart.bean.ChannelBean;
import com.garbezo.xiaoba.life.shopcart.bean.MemberBalanceBean;
import com.garbezo.xiaoba.life.shopcart.bean.MemberHistoryBalanceBean;
import com.garbezo.xiaoba.life.shopcart.bean.PayChannelBean;
import com.garbezo.xiaoba.life.shopcart.bean.PayWaysBean;
import com.garbezo.xiaoba.life.shopcart.bean.PinTuanMemberBalanceBean;
import com.garbezo.xiaoba.life.shopcart.bean.RedPagBalanceBean;
import com.garbezo.xiaoba.life.shopcart.utils.IsInstallAliPayOrWeChat;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;
import com.garbezo.xiaoba.life.widget.PasswordView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 确认支付页
 */
public class OrderConfirmPayActivity extends AbstractTitleBarActivity implements PasswordView.OnPasswordInputFinish, EventListener<CommonEvent> {

    /**
     * Tells a later status check which success path to take once the order reads as paid. offline
     * opens the offline order list, newCard runs the member card handling, newBalance runs
     * paySuccess, and none leaves navigation to PayServiceUtils.paySuccessState. The value is
     * captured by the buttons of the status dialog and passed on to getMemberOrderStatus.
     */
    enum DefaultPayType{
        none,offline,newCard,newBalance
    }

    /**
     * Maps a row position to its checked flag. changePayChannel fills it and hands it to
     * PaymentModeAdapter.setIsChecked. Because it is static, every instance of this screen shares
     * it; initView replaces it with a new map and getUserInfo clears it before each reload, so a
     * new load never sees a previous selection.
     */
    private static HashMap<Integer, Boolean> isCheck;
    private MultipleStateLayout multipleStateLayout;
    private RecyclerView mRecyclerView;
    private TextView tv_pay_money;
    private TextView tv_order_number;
    private LinearLayout ll_down_on;
    /**
     * Six of these are the tick icons of the deduction rows (all but iv_micro_xb_icon and
     * iv_micro_pt_icon). showDeductType gives exactly one of them the selected image for types 1
     * to 6 and resets all six for type 0.
     */
    private ImageView ivRedPagCoin, ivIntegralCoin, ivUseMicroCoin,iv_use_micro_xb_coin,iv_use_micro_pt_coin,iv_use_micro_history__xb_coin, iv_micro_xb_icon,iv_micro_pt_icon;
    /**
     * Deduction rows; updateDeductTypeUI shows or hides each of them from the status flags of the
     * selected channel's deductConfig, where a flag of 0 means hidden.
     */
    private LinearLayout llRedPagInfo, llIntegralInfo, llMicroCoinInfo,ll_micro_xb_coin_info,ll_micro_pt_coin_info,ll_micro_history_xb_coin_info;
    /**
     * Balance labels of the rows. Each is filled and made visible by its own balance request,
     * which updateDeductTypeUI starts only for rows it shows; empty data or an error leaves the
     * label as it was.
     */
    private TextView tvRedPagAmountInfo, tvIntegralAmountInfo, tvMicroAmountInfo,tv_micro_xb_amount_info,tv_micro_pt_amount_info,tv_micro_history_xb_amount_info;
    /**
     * Deductible-amount labels. showDeductType makes only the label of the current type visible
     * and writes the quote into it when deductibleAmountBean is set; without a quote the label
     * keeps its previous text.
     */
    private TextView tvRedPagAmount, tvIntegralAmount, tvMicroAmount,tv_micro_xb_amount,tv_micro_pt_amount,tv_micro_history_xb_amount;
    /**
     * Filled by getPinTuanMemberBalance. setClickDeduct_type5 refuses deduction type 5 with a
     * toast while this is null or its now_coin is 0 or less.
     */
    private PinTuanMemberBalanceBean pinTuanMemberBalanceBean;
    /**
     * Container of all deduction rows; hidden when every status flag of deductConfig is 0, which
     * removes the whole deduction section at once.
     */
    private RelativeLayout rlMicroCoinArea;
    private TextView tvPayHint;
    private TextView tvPayTip;
    /**
     * Opened by getHistoryOrder on the private OrderCache file; this class only reads from it.
     */
    SharedPreferences sharedPreferences;

    private TextView tv_pay_immediately;

    /**
     * Order fields read throughout the screen. In this class only pay_money (taken again from the
     * intent after a failed status) and order_amount (falling back to pay_money) are assigned; the
     * rest stay as set before initView runs, after onCreateViewBefore has called
     * UIRouterUtils.autowire(this).
     */
    String order_sn;
    /**
     * The amount sent to the third-party and unified payment requests and shown in tv_pay_money.
     * updatePayMoney subtracts a deduction only on screen; the requests still send this full value
     * together with the deduction data and mDeductType.
     */
    String pay_money;
    String order_amount;
    String where_from;
    /**
     * Picks the header layout in initView, sends recharge orders to doRecharge, routes
     * declaration_order and expert_integral after the password check, and chooses the success and
     * back navigation. initView also stores it through PayTagSpUtils.
     */
    String orderType;
    String given_amount;
    String integral_number;
    String order_id;
    String app_id;
    /**
     * The value 2 switches the screen to points payment: getUserBalance replaces the channel list
     * with one points row, setOrderPrice shows integral_number as points, and after the password
     * check most ids go to doBalancePay instead of newBalancePay.
     */
    String goodsType;
    String integral;
    String cate_id, talent_id;
    String managerId;
    String shopId;
    /**
     * Sent as accountId by doRecharge.
     */
    int mAccountId;
    /**
     * Passed to the taxi success page as is_cancel_order together with taxis_order_sn.
     */
    int isCancelOrder;
    /**
     * When this or app_id is non-empty, getPayChannel asks BusinessPayChannelApi instead of
     * GetPayChannelApi. It is also passed through to createNewPayOrder and newBalancePay.
     */
    String customPayUrl;
    String taxis_order_sn;

    /**
     * One entry per server channel, in server order, holding the scene and the numeric id that
     * gotoPay and the adapter work with. setPayInfoData makes one row per entry, so index i here,
     * in channelList and in mData describe the same channel.
     */
    private List<ChannelBean> PAY_STYLE_KEY_LIST = new ArrayList<>();

    String payChannel = "";

    /**
     * Adapter rows. key holds the channel id and name the raw scene string, which setItemClick
     * compares with the stored attempt and copies into channelName. In points mode it holds a
     * single row with key 0.
     */
    private List<PayWaysBean.ChannelBean> mData = new ArrayList<>();
    private PaymentModeAdapter modeAdapter;
    /**
     * Both are replaced by each showPayPopWindow call; closePopupWindow dismisses only the current
     * popupWindow, and the payment callbacks clear digits through the current passwordView.
     */
    private PasswordView passwordView;
    private PopupWindow popupWindow;

    private UserInfoBean userInfoBean;
    /**
     * 记录当前支付方式
     */
    private int payStyleId;
    private boolean isCanBalance = false;//小八余额是否满足支付，满足时，让余额支付可点击
    /**
     * True when the xb balance covers the amount (>=); computed in setPayInfoData and used to
     * disable the id 13 row when false.
     */
    private boolean isUseXbBalance=false;
    /**
     * Same test for the spike balance, controlling the id 14 row.
     */
    private boolean isUseSpikeBalance=false;
    /**
     * Balance answer from getUserBalance. getPayChannel reads balance, sbBalance and spikeBalance
     * from it, which works because the channel request is only made after this is stored.
     */
    private NewBalanceBean dataBean;
    /**用户积分信息*/
    private MineAssetsInfoBean.DataBean integerBalanceBean;
    /**
     * Filled by getMemberBalance; it supplies two labels, the micro-coin balance and the xb
     * balance.
     */
    private MemberBalanceBean memberBalanceBean;
    /**积分是否能用*/
    private boolean isCanUseIntegral = false;
    /** 红包余额信息 */
    private RedPagBalanceBean redPagBalanceBean;
    boolean isCheckedCoin;
    /**
     * Amount that the points checks compare with: pay_money by default, integral_number for
     * goodsType 2. Only setOrderPrice sets it, so for order types that never call setOrderPrice it
     * stays empty.
     */
    private String realPay = "";
    /**
     * Current points, formatted to two decimals, or 0.00 when the answer has no value or the
     * request fails. getIntegralInfo sets it before getUserBalance runs, so setPayInfoData has it
     * when the channels arrive.
     */
    private String nowCredits;//用户积分
    /**
     * True when the user has a trading password. In gotoPay it decides whether the password popup
     * opens or the set-password prompt appears.
     */
    private Boolean mBalancePayOpen = false;
    private CardBalanceBean balanceBean;
    private boolean isCanCardBalance = false;//会员卡余额是否满足支付，满足时，让余额支付可点击
    /**
     * Member card balance from getCardBalance, passed to each new adapter; null until that request
     * answers.
     */
    private String cardBalance;
    /**
     * Title and description sent with each order; getPayChannel takes them from the channel data
     * or falls back to a fixed default text.
     */
    private String orderTitle = "";
    private String description = "";
    /**
     * Filled by getChannelAndModeId for the scene about to be paid. When the scene is not in
     * channelList they keep the values of the previous lookup.
     */
    private String channel;
    private String modeId;
    /**
     * Also compared with the stored attempt's scene when a deduction row is tapped, so it must
     * track the selected row.
     */
    private String channelName = "";//保存选中的方式
    private String appId;//拓展支付appId

    /**
     * Scene of the last successful getChannelAndModeId lookup, sent with payment requests. The
     * loop in getPayChannel declares a local of the same name that does not touch this field.
     */
    private String scene ="";

    /**支付渠道数据*/
    private PayChannelBean channelBean;
    /**支付方式集合*/
    private List<PayChannelBean.ChannelList>channelList = new ArrayList<>();

    private String wxLiteId = "";//小八微信小程序ID
    private String alipayLiteId = "";//小八支付宝小程序ID
    /**拓展支付说明*/
    private String aliPayHint = "";//支付宝
    private String weChatHint = "";//微信
    private String cloudPayHint = "";//云闪付
    /**专享*/
    private boolean hasAlipayAppQr = false;//支付宝
    private boolean hasWechatAppQr = false;//微信
    /**
     * Set when the channel list contains XB_BALANCE.
     */
    private boolean hasXbBalance = false;
    /**
     * isReload is set by the mode 1 confirm button and by the unfinished-order alert. A later
     * status that is neither 10 nor 30 reopens the failure dialog only while isReload is true and
     * isPayErrorReload is false.
     */
    private boolean isReload = false;
    private boolean isPayErrorReload = false;
    /**
     * Limits the unfinished-order dialog in updateDeductTypeUI to one showing per screen instance,
     * even though updateDeductTypeUI runs after every channel load and channel switch.
     */
    private boolean hasShowAlert = false;
    /**
     * Newest cached attempt for this order from the last hour. While it is set, choosing another
     * channel or deduction asks for confirmation, and confirming sets it back to null.
     */
    OrderPayHistoryBean lastOrderPayHistoryBean;//支付历史

    /**
     * Filled by getChannelAndModeId when a WECHAT_APP or WECHAT_APP_QR scene matches; passed to
     * the WeChat install check and as the app id of the id 3, 12 and 19 orders.
     */
    private String wxAppId;

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.shopcart_activity_confirm_pay;
    }
    /**
     * Created with the screen; showAlert creates a new one only if this field is null.
     */
    private ReturnRreditsDialog returnRreditsDialog = new ReturnRreditsDialog();

    @Override
    protected void initView() {
        super.initView();

        showTitleBar("选择支付方式");
        // onDestroy unsubscribes. initView runs again from getMemberOrderStatus when the status is
        // 30, which repeats this subscription along with the whole load.
        EventManager.getInstance().subscribe(CommonEvent.class, this);

        multipleStateLayout = findViewById(R.id.multipleStateLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        tv_pay_money = findViewById(R.id.tv_pay_money);
        tv_order_number = findViewById(R.id.tv_order_number);
        tv_pay_immediately = findViewById(R.id.tv_pay_immediately);

        tvPayHint = findViewById(R.id.tv_pay_hint);
        tvPayTip = findViewById(R.id.tv_pay_tip);
        tvRedPagAmountInfo = findViewById(R.id.tv_red_pag_amount_info);
        tvIntegralAmountInfo = findViewById(R.id.tv_integral_amount_info);
        tvMicroAmountInfo = findViewById(R.id.tv_micro_amount_info);
        tvRedPagAmount = findViewById(R.id.tv_red_pag_amount);
        tvIntegralAmount = findViewById(R.id.tv_integral_amount);
        tvMicroAmount = findViewById(R.id.tv_micro_amount);
        ll_down_on = findViewById(R.id.ll_down_on);

        rlMicroCoinArea = findViewById(R.id.rl_micro_coin_area);
        llRedPagInfo = findViewById(R.id.ll_red_pag_info);
        llIntegralInfo = findViewById(R.id.ll_integral_info);
        llMicroCoinInfo = findViewById(R.id.ll_micro_coin_info);

        ivRedPagCoin = findViewById(R.id.iv_red_pag_coin);
        ivIntegralCoin = findViewById(R.id.iv_integral_coin);
        ivUseMicroCoin = findViewById(R.id.iv_use_micro_coin);


        ll_micro_xb_coin_info=findViewById(R.id.ll_micro_xb_coin_info);//小八余额页面
        iv_micro_xb_icon=findViewById(R.id.iv_micro_xb_icon);
        tv_micro_xb_amount_info=findViewById(R.id.tv_micro_xb_amount_info);
        iv_use_micro_xb_coin=findViewById(R.id.iv_use_micro_xb_coin);
        iv_use_micro_pt_coin=findViewById(R.id.iv_use_micro_pt_coin);
        tv_micro_xb_amount=findViewById(R.id.tv_micro_xb_amount);

        ll_micro_pt_coin_info=findViewById(R.id.ll_micro_pt_coin_info);
        iv_micro_pt_icon=findViewById(R.id.iv_micro_pt_icon);
        tv_micro_pt_amount_info=findViewById(R.id.tv_micro_pt_amount_info);
        iv_use_micro_pt_coin=findViewById(R.id.iv_use_micro_pt_coin);
        tv_micro_pt_amount=findViewById(R.id.tv_micro_pt_amount);

        ll_micro_history_xb_coin_info=findViewById(R.id.ll_micro_history_xb_coin_info);
        iv_use_micro_history__xb_coin=findViewById(R.id.iv_use_micro_history_xb_coin);
        tv_micro_history_xb_amount_info=findViewById(R.id.tv_micro_history_xb_amount_info);
        tv_micro_history_xb_amount=findViewById(R.id.tv_micro_history_xb_amount);

        // A new map on every run, including the re-run after a failed status, so the old selection
        // is dropped.
        isCheck = new HashMap<>();
        // Made visible first; recharge and expert_integral hide it again below.
        tv_order_number.setVisibility(View.VISIBLE);
        // Most order types share one path: when order_sn is present, show it and pay_money with a
        // currency sign. card_pay, onorder_pintuan, onorder, take_taxi, micro_shop, addbroker,
        // recharge, expert_integral, scan_order_integral and shared_power_deposit differ, and the
        // types that call setOrderPrice are the only ones that set realPay. An empty orderType
        // leaves the header untouched.
        if (!TextUtils.isEmpty(orderType)) {
            if ("decoration_city_agent".equals(orderType)) {
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            } else if ("attractions_ticket".equals(orderType)) {
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            } else if ("train_ticket".equals(orderType)) {
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            } else if ("pay_ment".equals(orderType)) {
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            } else if ("oil".equals(orderType)) {
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            } else if ("thirdrecharge".equals(orderType)) {
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            } else if ("hotel".equals(orderType)) {
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            } else if ("scan_order".equals(orderType)) {
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            } else if ("member_grade".equals(orderType)) {
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            } else if ("air".equals(orderType)) {
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            } else if ("investment".equals(orderType)) {
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            } else if ("estate_earnest".equals(orderType)) {
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            } else if ("estate_member_instalments".equals(orderType)) {
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            } else if ("estate_member_enter".equals(orderType)) {
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            } else if ("estate_staff_instalments".equals(orderType)) {
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            } else if ("card_pay".equals(orderType)) {
                //会员卡支付
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
                // Only card_pay relabels the pay button.
                tv_pay_immediately.setText("立即核销");
            } else if ("debt".equals(orderType)) {
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            } else if ("card_bag_recharge".equals(orderType)) {
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            } else if ("car".equals(orderType)) {
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            } else if ("hotelv2".equals(orderType)) {
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            } else if ("o2o".equals(orderType)) {
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            } else if ("health_promotion_talent_fee".equals(orderType)) {
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            } else if ("health_agent_fee".equals(orderType)) {
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            } else if ("health_order".equals(orderType)) {
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            } else if ("health_physical_order".equals(orderType)) {
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            } else if ("estate_new_house".equals(orderType)) {
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            } else if ("estate_offline_subsidy_earnest".equals(orderType)) {
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            } else if ("surrogacy".equals(orderType)) {
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            } else if ("card_bag_recharge_return".equals(orderType)) {
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            } else if ("shared_power_identity".equals(orderType)) {
                //共享充电宝实名认证支付
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            } else if ("estate_property".equals(orderType)) {
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            } else if ("health_device_deposit_fee".equals(orderType)) {
                //健康购买设备保证金
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            } else if ("health_device_order_fee".equals(orderType)) {
                //健康购买设备支付
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            } else if ("card_bag".equals(orderType)) {
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));

                }
            } else if ("estate_old_house".equals(orderType)) {
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            } else if ("fy_vip_upgrade".equals(orderType)) {
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            } else if ("partner".equals(orderType)) {
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            }else if ("takeaway-order".equals(orderType)) {
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            }else if ("agent-service".equals(orderType)) {
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            }else if ("agent_quota".equals(orderType)) {
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            }else if ("fy_agent".equals(orderType)) {
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            } else if ("car_rental".equals(orderType)) {
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            } else if ("onorder_pintuan".equals(orderType) || "onorder".equals(orderType)) {
                StringUtils.setNotNullText(tv_order_number, String.format("订单编号：%s", order_sn));
                setOrderPrice(pay_money, integral_number);
            } else if ("recharge".equals(orderType)) {
                // Recharge has no order number to show; gotoPay sends it to doRecharge whichever
                // channel is selected.
                tv_order_number.setVisibility(View.GONE);
                StringUtils.setNotNullText(tv_pay_money, String.format("¥ %s", pay_money));

            } else if ("expert_integral".equals(orderType)) {
                // Shown in points from integral; after the password check this type goes to
                // expertIntegralPay.
                tv_order_number.setVisibility(View.GONE);
                StringUtils.setNotNullText(tv_pay_money, String.format("%s积分", integral));
            } else if ("scan_order_integral".equals(orderType)) {
                //扫码点餐 积分支付
                tvPayHint.setText("支付积分");
                // Points order: pay_money is shown as points and the number is set without the
                // order_sn check.
                tv_order_number.setText(String.format("订单编号：%s", order_sn));
                StringUtils.setNotNullText(tv_pay_money, String.format("%s积分", pay_money));
            } else if ("take_taxi".equals(orderType)) {
                StringUtils.setNotNullText(tv_order_number, String.format("订单编号：%s", order_sn));
                setOrderPrice(pay_money, integral_number);
            } else if ("micro_shop".equals(orderType)) {
                StringUtils.setNotNullText(tv_order_number, String.format("订单编号：%s", order_sn));
                setOrderPrice(pay_money, integral_number);
            } else if ("addbroker".equals(orderType)) {
                StringUtils.setNotNullText(tv_order_number, String.format("订单编号：%s", order_sn));
                setOrderPrice(pay_money, integral_number);
            } else if ("shared_power_deposit".equals(orderType)) { //申请共享充电宝押金
                if (!TextUtils.isEmpty(order_sn)) {
                    // The deposit changes the hint and tip text and greys the hint.
                    tvPayHint.setText("支付押金");
                    tvPayHint.setTextColor(0xFF999999);
                    tvPayTip.setText("充电宝使用结束后，您可以通过我的钱包申请退还押金");
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            } else if ("on_shop_deposit".equals(orderType)||"general_pay".equals(orderType)) {
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            } else {
                // Types not listed above fall back to the common layout.
                if (!TextUtils.isEmpty(order_sn)) {
                    tv_order_number.setText(String.format("订单编号：%s", order_sn));
                    tv_pay_money.setText(String.format("¥ %s", pay_money));
                }
            }
        }

        // Starts the load chain. The channel list appears only after user info, points, balance,
        // card binding and channels have each answered in turn.
        getUserInfo();
        //  存储一次提交订单时的orderType
        PayTagSpUtils.removeOrderType();
        PayTagSpUtils.saveOrderType(orderType);

        // Runs alongside the load chain and does not wait for it.
        showAlert();
    }

    /**
     * Asks the server whether this order_sn has a notice. When is_alert is true a centred dialog
     * shows the message, and its button only closes it. A false flag, a null answer or an error
     * shows nothing.
     */
    void showAlert(){
        Map<String, String> map = new HashMap<>();
        map.put("ordersn", order_sn);
        BaseApi balanceApi = new GetReturnCreditsApi(map);
        HttpUtils.doHttp(activity, balanceApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                ReturnCreditsBean returnCreditsBean = commonBean.getDataAsBean(ReturnCreditsBean.class);
                if (returnCreditsBean!=null && returnCreditsBean.isIs_alert()){
                    if (returnRreditsDialog==null)returnRreditsDialog = new ReturnRreditsDialog();
                    returnRreditsDialog.showCentreDialog(activity,returnCreditsBean.getMessage());
                    returnRreditsDialog.setGetListener(new ReturnRreditsDialog.GetListener() {
                        @Override
                        public void onGetClick() {
                            returnRreditsDialog.close();
                        }
                    });
                }
            }

            @Override
            public void onError(ApiException throwable) {
            }
        });
    }


    /**
     * Finds the newest cached attempt for this order. The cache is a JSON array of
     * OrderPayHistoryBean under OrderChannelListCache in the OrderCache preferences; entries older
     * than one hour or for another order_sn are skipped.
     */
    void getHistoryOrder(){

        sharedPreferences = this.getSharedPreferences("OrderCache", Context.MODE_PRIVATE);
        //订单支付渠道历史
        String orderChannelHistoryList = sharedPreferences.getString("OrderChannelListCache", "");

        // An empty cache returns at once and leaves lastOrderPayHistoryBean as it was.
        if (orderChannelHistoryList.isEmpty()) return;
        try {
            List<OrderPayHistoryBean> orderChannelListCache = JSON.parseArray(orderChannelHistoryList, OrderPayHistoryBean.class);
            long createTimeMills = System.currentTimeMillis();
            // Starting bound of 1,000,000,000 ms. Every entry that passes the one-hour filter is
            // younger than that, so the first match always replaces it.
            long temp = 1*1000*1000*1000;
            // Example: at now = 10,000,000 with two entries for this order aged 500,000 and
            // 200,000 ms, the second wins because only a smaller age replaces the current pick.
            for (OrderPayHistoryBean item:orderChannelListCache){

                long d = createTimeMills-item.getCreateTimeMills();

                // 60*60*1000 = 3,600,000 ms, one hour; an entry exactly one hour old still passes
                // because the test is strictly greater.
                if (d>60*60*1000) continue;
                // Any exception while parsing or scanning, such as an entry without ordersn, is
                // logged by the catch and ends the scan.
                if (!item.getOrdersn().equals(order_sn)) continue;

                long id = createTimeMills - item.getCreateTimeMills();
                if (id<temp){
                    temp = id;
                    lastOrderPayHistoryBean=item;
                }
            }

            Log.e("orderChannelHistoryList",lastOrderPayHistoryBean.toString());
        }catch (Exception e){
            Log.e("orderChannelHistoryList",e.toString());
        }
    }

    @Override
    protected void initData() {
        super.initData();

    }


    @Override
    protected void initEvent() {
        super.initEvent();
        // Registers the pay button and the deduction rows; onClick tells them apart by id. For the
        // group-coin row the tick icon itself is registered, while the other deduction rows
        // register their container.
        addClickListener(R.id.tv_pay_immediately, R.id.ll_down_on, R.id.rl_red_pag_info, R.id.rl_integral_info, R.id.rl_micro_coin_info, R.id.tv_micro_coin_tips,R.id.tv_micro_xb_coin_tips,R.id.rl_micro_xb_coin_info,R.id.rl_micro_history_xb_coin_info,R.id.iv_use_micro_pt_coin);
    }

    /**
     * Third step of the load chain. For goodsType 2 it builds the single points row instead and
     * ends the chain there, so no channels, card binding or deductions load. Otherwise it stores
     * the balance and moves on to the card check; a failure shows the reload prompt, which
     * restarts from getUserInfo.
     */
    private void getUserBalance() {
        // Without user data it returns without any request or message.
        if (userInfoBean == null) return;
        if ("2".equals(goodsType)) {
            showIntegralPayInfo();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The balance is asked for the account of the user just loaded.
        map.put("account_id", userInfoBean.getAccount_id());
        BaseApi balanceApi = new GetNewBalanceApi(map);
        HttpUtils.doHttp(activity, balanceApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                dataBean = commonBean.getDataAsBean(NewBalanceBean.class);
                getYSEBindingState();
            }

            @Override
            public void onError(ApiException throwable) {
                multipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default,
                        "数据加载失败", "可以尝试重新加载数据", "重新加载", new MultipleStateLayout.OnRouterClickListener() {
                            @Override
                            public void onRouterClick() {
                                getUserInfo();
                            }
                        });
            }
        });
    }

    /**
     * Last request of the load chain. isYSneedauth says whether a usable bound card was found,
     * which picks id 15 or 16 for YSE_PAY_BACK, and bankInfoBean is passed on to the adapter.
     */
    private void getPayChannel(boolean isYSneedauth,YSBankQueryInfoBean bankInfoBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("ordersn", order_sn);
        BaseApi mBaseApi;
        //自定义接口    商家接口
        if (StringUtils.isEmpty(customPayUrl) && StringUtils.isEmpty(app_id)) {
            mBaseApi = new GetPayChannelApi(map);
        } else {
            map.put("app_id", app_id);
            mBaseApi = new BusinessPayChannelApi(map);
        }
        HttpUtils.doHttp(activity, mBaseApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // The content state is shown before the data is checked; with empty data no lists,
                // rows or deductions are built.
                multipleStateLayout.showSuccess();
                //支付渠道
                if (!commonBean.getData().isEmpty()) {
                    channelBean = commonBean.getDataAsBean(PayChannelBean.class);
                    appId = channelBean.getAppId();
                    //获取当前拓展支付活动
                    if (channelBean.getItem() != null) {
                        // A missing item or a null field falls back to the same default title and
                        // description.
                        orderTitle = channelBean.getItem().getOrderTitle() == null ? "订单支付" : channelBean.getItem().getOrderTitle();
                        description = channelBean.getItem().getDescription() == null ? "订单支付" : channelBean.getItem().getDescription();
                    } else {
                        orderTitle = "订单支付";
                        description = "订单支付";
                    }
                    // channelList is replaced and PAY_STYLE_KEY_LIST rebuilt from it in the same
                    // order, keeping both lists index-aligned.
                    channelList = channelBean.getChannelList();
                    PAY_STYLE_KEY_LIST.clear();
                    for (int i = 0; i < channelList.size(); i++) {
                        // Scene to id: BALANCE 4, INTEGRAL_PAY 0, ALIPAY_APP and ALIPAY_APP_QR 2,
                        // WECHAT_APP and WECHAT_APP_QR 3, MEMBER_CARD 11, UNI_TM_PAY_APP 12,
                        // XB_BALANCE 13, SECKILL_BALANCE 14, YSE_PAY_BACK 15 or 16,
                        // FU_BEI_PAY_ZFB_APP 17, ALIPAY_QR 18, UNI_TM_PAY_H5 19. An unknown scene
                        // keeps ChannelBean's default id and is still added, so positions stay
                        // aligned.
                        String scene = channelList.get(i).getScene();
                        ChannelBean channelBean = new ChannelBean();
                        channelBean.setScene(scene);
                        if ("BALANCE".equals(scene)) {
                            channelBean.setChannelId(4);
                        } else if ("INTEGRAL_PAY".equals(scene)) {
                            channelBean.setChannelId(0);
                        } else if ("ALIPAY_APP".equals(scene) || "ALIPAY_APP_QR".equals(scene)) {
                            channelBean.setChannelId(2);
                            // Each matching scene overwrites the hint, so the activity title of
                            // the last matching entry in the list is kept; the WeChat and cloud
                            // hints work the same way.
                            aliPayHint = channelList.get(i).getActivityTitle();
                        } else if ("WECHAT_APP".equals(scene) || "WECHAT_APP_QR".equals(scene)) {
                            channelBean.setChannelId(3);
                            weChatHint = channelList.get(i).getActivityTitle();
                        } else if ("MEMBER_CARD".equals(scene)) {
                            channelBean.setChannelId(11);
                        } else if ("UNI_TM_PAY_APP".equals(scene)) { //云闪付支付
                            channelBean.setChannelId(12);
                            cloudPayHint = channelList.get(i).getActivityTitle();
                        } else if ("XB_BALANCE".equals(scene)) { //小八商户余额支付
                            channelBean.setChannelId(13);
                            hasXbBalance = true;
                        } else if ("SECKILL_BALANCE".equals(scene)) { //拼团领取秒杀拓展余额支付
                            channelBean.setChannelId(14);
                        } else if ("YSE_PAY_BACK".equals(scene)) { //云收款
                            // With a bound card, id 15 pays by password through gotoCheckYS;
                            // without one, id 16 makes a tap lead to real-name authentication or
                            // card binding instead of selecting the row.
                            if (isYSneedauth) {
                                channelBean.setChannelId(15);
                            } else {
                                channelBean.setChannelId(16);
                            }

                        } else if ("FU_BEI_PAY_ZFB_APP".equals(scene)) { //福贝支付宝支付
                            channelBean.setChannelId(17);
                        } else if ("ALIPAY_QR".equals(scene)) {  //支付宝UniPay
                            channelBean.setChannelId(18);
                        }
                        else if ("UNI_TM_PAY_H5".equals(scene)) {  //云闪付UniPay
                            channelBean.setChannelId(19);
                        }
                        PAY_STYLE_KEY_LIST.add(channelBean);
                    }

                    // Must run before setPayInfoData, which preselects the row whose scene matches
                    // the stored attempt.
                    getHistoryOrder();
                    // Balances are formatted to two decimals before setPayInfoData compares them
                    // with pay_money. dataBean is already set because this request starts only
                    // after getUserBalance answered.
                    setPayInfoData(StringUtils.formatBalanceKeep2(dataBean.getBalance()),
                            StringUtils.formatBalanceKeep2(dataBean.getSbBalance()),
                            nowCredits, StringUtils.formatBalanceKeep2(dataBean.getSpikeBalance()), pay_money,bankInfoBean);
                    // Uses the deductConfig that setPayInfoData just took from the preselected
                    // channel.
                    updateDeductTypeUI();
                }
            }
            @Override
            public void onError(ApiException throwable) {
                multipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default,
                        "数据加载失败", "可以尝试重新加载数据", "重新加载", new MultipleStateLayout.OnRouterClickListener() {
                            @Override
                            public void onRouterClick() {
                                getUserInfo();
                            }
                        });
            }
        });

    }

    /**
     * Shared entry into the card check; a BANK_ALIPAY_BINDING_STATE event also calls it, which
     * reloads channels without reloading user data.
     */
    private void getYSEBindingState() {
        getAccountBinds();

    }
    /**
     * Chooses one bound card. Any card with status 1 and is_usual 1 wins; if there is none, the
     * status 1 card with the largest numeric id is used. With a card, the bank details are fetched
     * and channels load with YSE_PAY_BACK as id 15. With no card or no data, channels load as id
     * 16. A request error shows the reload prompt.
     */
    private void getAccountBinds() {

        YseBindListApi bindListApi = new YseBindListApi();
        bindListApi.setShowProgress(true);
        bindListApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(this, bindListApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean.getData() != null) {
                    List<YSEBindingStateBean.DataBean> dataBeans = commonBean.getDataAsList(YSEBindingStateBean.DataBean.class);
                    if (dataBeans != null) {
                        //筛选出常用卡
                        List<YSEBindingStateBean.DataBean> dataBeanList = new ArrayList<>();
                        for (int i = 0; i < dataBeans.size(); i++) {
                            if (dataBeans.get(i).getStatus() == 1 && dataBeans.get(i).getIs_usual() == 1) {
                                dataBeanList.add(dataBeans.get(i));
                            }
                        }
                        //判断常用卡
                        if (dataBeanList.size() == 0) {
                            // Starts below any non-negative id, so the first status-1 card becomes
                            // the candidate.
                            int id = -1;
                            //判断最新添加的卡
                            YSEBindingStateBean.DataBean temp = null;
                            for (int i = 0; i < dataBeans.size(); i++) {
                                //判断绑定成功的卡
                                if (dataBeans.get(i).getStatus() == 1 && Integer.parseInt(dataBeans.get(i).getId()) > id) {
                                    id = Integer.parseInt(dataBeans.get(i).getId());
                                    temp = dataBeans.get(i);
                                }
                            }
                            if (temp != null) {
                                dataBeanList.add(temp);
                            }

                        }
                        if (dataBeanList.size() > 0) {
                            // When several cards have is_usual 1, only the first in response order
                            // is used.
                            getBankInfo(dataBeanList.get(0));
                        } else {
                            getPayChannel(false,null);
                        }
                    } else {
                        getPayChannel(false,null);
                    }
                } else {
                    getPayChannel(false,null);
                }
            }

            @Override
            public void onError(ApiException throwable) {
                multipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default,
                        "数据加载失败", "可以尝试重新加载数据", "重新加载", new MultipleStateLayout.OnRouterClickListener() {
                            @Override
                            public void onRouterClick() {
                                getUserInfo();
                            }
                        });
            }
        });
    }
    /**
     * Looks up bank details by the card's external agreement number, stores that number on the
     * result as card_no, and loads channels with YSE_PAY_BACK as id 15. An error shows the reload
     * prompt.
     */
    private void getBankInfo(YSEBindingStateBean.DataBean yseBindingStatusModel) {
        Map<String,String> bankMap = new HashMap<>();
        bankMap.put("bank_number",yseBindingStatusModel.getExternal_agreement_no());
        HttpUtils.doHttp(this, new YSBankQueryApi(bankMap), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                YSBankQueryInfoBean ysBankQueryInfoBean = commonBean.getDataAsBean(YSBankQueryInfoBean.class);
                ysBankQueryInfoBean.setCard_no(yseBindingStatusModel.getExternal_agreement_no());
                //判断支付渠道是否展示银盛选项
                getPayChannel(true,ysBankQueryInfoBean);
            }

            @Override
            public void onError(ApiException throwable) {
                multipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default,
                        "数据加载失败", "可以尝试重新加载数据", "重新加载", new MultipleStateLayout.OnRouterClickListener() {
                            @Override
                            public void onRouterClick() {
                                getUserInfo();
                            }
                        });
            }
        });
    }
    /**
     * Repeats the card choice of getAccountBinds when id 15 is paid. With a usable card the
     * password popup opens; with no data, no list or no usable card, the add-bank page opens with
     * wallet_status false. An error shows nothing.
     */
    private void gotoCheckYS(){
        YseBindListApi bindListApi = new YseBindListApi();
        bindListApi.setShowProgress(true);
        bindListApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(this, bindListApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                //没有绑定卡跳转绑定
                if (commonBean.getData() != null) {
                    List<YSEBindingStateBean.DataBean> dataBeans = commonBean.getDataAsList(YSEBindingStateBean.DataBean.class);
                    if (dataBeans != null) {
                        //筛选出常用卡
                        List<YSEBindingStateBean.DataBean> dataBeanList = new ArrayList<>();
                        for (int i = 0; i < dataBeans.size(); i++) {
                            if (dataBeans.get(i).getStatus() == 1 && dataBeans.get(i).getIs_usual() == 1) {
                                dataBeanList.add(dataBeans.get(i));
                            }
                        }
                        //判断常用卡
                        if (dataBeanList.size() == 0) {
                            int id = -1;
                            //判断最新添加的卡
                            YSEBindingStateBean.DataBean temp = null;
                            for (int i = 0; i < dataBeans.size(); i++) {
                                //判断绑定成功的卡
                                if (dataBeans.get(i).getStatus() == 1 && Integer.parseInt(dataBeans.get(i).getId()) > id) {
                                    id = Integer.parseInt(dataBeans.get(i).getId());
                                    temp = dataBeans.get(i);
                                }
                            }
                            if (temp != null) {
                                dataBeanList.add(temp);
                            }

                        }
                        if (dataBeanList.size() > 0) {
                            // Only the existence of a usable card matters here; the chosen card
                            // itself is not passed on.
                            showPayPopWindow();
                        } else {
                            System.out.println("银行卡");
                            Bundle b = new Bundle();
                            b.putBoolean("wallet_status", false);
                            UIRouterUtils.openRouterUri(activity, "xblife://assets/balance/add/bank",b);
                        }
                    } else {
                        System.out.println("银行卡");
                        Bundle b = new Bundle();
                        b.putBoolean("wallet_status", false);
                        UIRouterUtils.openRouterUri(activity,"xblife://assets/balance/add/bank",b);
                    }
                } else {
                    System.out.println("银行卡");
                    Bundle b = new Bundle();
                    b.putBoolean("wallet_status", false);
                    UIRouterUtils.openRouterUri(activity, "xblife://assets/balance/add/bank",b);
                }
            }

            @Override
            public void onError(ApiException throwable) {
            }
        });
    }

    /**
     * 获取会员卡余额
     * 检查能否使用会员卡支付
     */
    private void getCardBalance(final double realPayMoney) {
        // Called only for card_pay orders, from setPayInfoData, with the pay amount as a double;
        // the answer arrives after the rows are shown and updates the adapter.
        Map<String, String> map = new HashMap<>();
        map.put("shop_id", shopId);
        BaseApi mBaseApi = new GetCardBalance(map);
        HttpUtils.doHttp(activity, mBaseApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean.getCode() == 0) {
                    balanceBean = commonBean.getDataAsBean(CardBalanceBean.class);
                    //会员卡余额
                    cardBalance = balanceBean.getBalance_amount();
                    String award_amount = balanceBean.getAward_amount();
                    // The card balance plus the award amount must cover the amount. Example:
                    // balance 30.00 with award 5.00 covers 35.00 but not 35.01.
                    if (StringUtils.strToDouble(cardBalance) + StringUtils.strToDouble(award_amount) >= realPayMoney) {
                        isCanCardBalance = true;
                    } else {
                        isCanCardBalance = false;
                    }
                    // modeAdapter was created in setPayInfoData before this request started, so it
                    // exists when the answer arrives.
                    modeAdapter.setCardPayData(balanceBean, isCanCardBalance);
                }
            }
            @Override
            public void onError(ApiException throwable) {
            }
        });
    }

    /**
     * Sets realPay and the header amount together, so the points checks compare against the value
     * the user sees.
     */
    private void setOrderPrice(String total_all_price, String deduct_credit) {
        realPay = total_all_price;
        // For points goods the deduct_credit argument is the price and is shown as points, for
        // example an integral_number of 120 shows 120 followed by the points suffix.
        if ("2".equals(goodsType)) {
            realPay = deduct_credit;
            String credits = String.format("%s积分", deduct_credit);
            StringUtils.setNotNullText(tv_pay_money, credits);
        } else {
            StringUtils.setNotNullText(tv_pay_money, String.format("¥ %s", total_all_price));
        }
    }

    /**
     * 积分支付时 获取当前积分，鉴别是否可以积分支付
     */
    private void showIntegralPayInfo() {
        // Points mode for goodsType 2: replaces every row with one checked row of key 0 that shows
        // the current points, and builds the adapter without channel hints, card or bank data.
        Map<String, String> map = new HashMap<>();
        map.put("creditsId", String.valueOf(userInfoBean.getCredits_id()));
        MineAssetsInfoApi assetsInfoApi = new MineAssetsInfoApi(map);
        assetsInfoApi.setShowProgress(true);
        HttpUtils.doHttp(activity, assetsInfoApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean.getData() != null) {
                    nowCredits = JsonUtils.getJsonObject(commonBean.getData(), "nowCredits");
                    if (TextUtils.isEmpty(nowCredits)) nowCredits = "0.00";
                    else nowCredits = StringUtils.formatBalanceKeep2(nowCredits);
                    mData.clear();
                    PayWaysBean.ChannelBean pay = new PayWaysBean.ChannelBean();
                    pay.setKey(0);
//                   支付方式是积分
                    pay.setCheck(true);
                    pay.setName(String.format("我的积分(%s)", nowCredits));
                    mData.add(pay);
                    // Example: 150.00 points with a realPay of 120 enables the points row; a
                    // realPay of 200 does not.
                    if (StringUtils.strToDouble(nowCredits) >= StringUtils.strToDouble(realPay)) {
                        isCanUseIntegral = true;
                    } else {
                        isCanUseIntegral = false;
                    }
                    modeAdapter = new PaymentModeAdapter(activity, mData,
                            isCanBalance, realPay,
                            isCanUseIntegral, nowCredits,
                            false,"" ,false,"",false,
                            cardBalance, isCanCardBalance, null,null,null,null,null,0);
                    // Follows the same rule as setPayInfoData: a trading password must exist for
                    // the popup to open.
                    if (TextUtils.isEmpty(userInfoBean.getTraders_password()))
                        mBalancePayOpen = false;
                    else
                        mBalancePayOpen = true;
                    mRecyclerView.setAdapter(modeAdapter);

                    // This mode never loads channels, hence the size guard; if an earlier load
                    // filled channelList, the entry at the checked position supplies deductConfig.
                    for (int i = 0; i < PaymentModeAdapter.isChecked.size(); i++) {
                        if (PaymentModeAdapter.isChecked.get(i)) {
                            if (channelList.size() > 0) deductConfig = channelList.get(i).getDeductConfig();
                        }
                    }
                    setItemClick();
                }
            }

            @Override
            public void onError(ApiException throwable) {

            }
        });
    }

    /**
     * 获取积分信息，判断积分能否用于 “积分支付”
     * 决定 积分余额是否能足够支付该笔订单，从而鉴别积分能否使用
     */
    private void getIntegralInfo() {
        // Second step of the chain. It loads points without any progress indicator and then
        // continues to getUserBalance whether it succeeds or fails, using 0.00 points on failure
        // so the chain does not stop here.
        Map<String, String> map = new HashMap<>();
        map.put("creditsId", String.valueOf(userInfoBean.getCredits_id()));
        MineAssetsInfoApi assetsInfoApi = new MineAssetsInfoApi(map);
        assetsInfoApi.setShowProgress(false);
        assetsInfoApi.setUseProgressWrapStyle(false);
        HttpUtils.doHttp(activity, assetsInfoApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // With null data nowCredits keeps its earlier value.
                if (commonBean.getData() != null) {
                    nowCredits = JsonUtils.getJsonObject(commonBean.getData(), "nowCredits");
                    if (TextUtils.isEmpty(nowCredits)) nowCredits = "0.00";
                    else nowCredits = StringUtils.formatBalanceKeep2(nowCredits);
                }
                getUserBalance();
            }

            @Override
            public void onError(ApiException throwable) {
                nowCredits = "0.00";
                getUserBalance();
            }
        });
    }

    /**
     * 散值-展示 余额、会员卡、积分“可用”，“不可用”信息
     */
    private void setPayInfoData(String balance, String xbBalance,String nowCredits, String spikeBalance, String actual_amount,YSBankQueryInfoBean bankInfoBean) {
        // Builds one row per entry of PAY_STYLE_KEY_LIST. A row is tappable unless its id is 0, 4,
        // 13 or 14 and the matching funds are below actual_amount. Example: a balance of 50.00
        // against 80.00 disables the id 4 row, while exactly 80.00 keeps it enabled because the
        // test is >=.
        if (mData != null) {
            double balanceMoney = StringUtils.strToDouble(balance);
            double xbBalanceMoney = StringUtils.strToDouble(xbBalance);
            double spikeBalanceMoney = StringUtils.strToDouble(spikeBalance);
            double actualMoney = StringUtils.strToDouble(actual_amount);
            double pointMoney = StringUtils.strToDouble(nowCredits);

            if (balanceMoney >= actualMoney) {
                isCanBalance = true;
            } else {
                isCanBalance = false;
            }
            if (pointMoney >= actualMoney) {
                isCanUseIntegral = true;
            } else {
                isCanUseIntegral = false;
            }
            if (xbBalanceMoney >= actualMoney) {
                isUseXbBalance = true;
            } else {
                isUseXbBalance = false;
            }
            if (spikeBalanceMoney >=actualMoney){
                isUseSpikeBalance=true;
            }else {
                isUseSpikeBalance=false;
            }
            // Rows are rebuilt from scratch, so they match PAY_STYLE_KEY_LIST index by index.
            mData.clear();

            // Row to preselect: the last entry whose scene equals the stored attempt's scene, or
            // row 0 when there is no stored attempt or no match.
            int channelIndex = 0;
            for (int i = 0; i < PAY_STYLE_KEY_LIST.size(); i++) {
                PayWaysBean.ChannelBean pay = new PayWaysBean.ChannelBean();
                ChannelBean item = PAY_STYLE_KEY_LIST.get(i);
                pay.setKey(item.getChannelId());
                pay.setShowClick(true);
                // The row name is the raw scene string, which setItemClick compares with the
                // stored attempt and copies into channelName.
                pay.setName(item.getScene());

                if (lastOrderPayHistoryBean!=null&&lastOrderPayHistoryBean.getScene()!=null&&lastOrderPayHistoryBean.getScene().equals(item.getScene())){
                    channelIndex = i;
                }
//积分支付
                if (item.getChannelId() == 0) {
                    if (!isCanUseIntegral) {
                        pay.setShowClick(false);
                    }
                }
                //4小八余额支付
                if (4 == item.getChannelId()) {
                    if (!isCanBalance) {
                        pay.setShowClick(false);
                    }
                }
                if (13 == item.getChannelId()) {
                    if (!isUseXbBalance) {
                        pay.setShowClick(false);
                    }
                }
                if (14 == item.getChannelId()) {
                    if (!isUseSpikeBalance) {
                        pay.setShowClick(false);
                    }
                }
                mData.add(pay);

            }

            // Reset to true on every load and then cleared when the user has no trading password.
            mBalancePayOpen = true;
            if (TextUtils.isEmpty(userInfoBean.getTraders_password()))
                mBalancePayOpen = false;

            // channelName starts as the preselected row's scene, so the deduction rows in onClick
            // compare with the right channel before any tap.
            if (!PAY_STYLE_KEY_LIST.isEmpty()) channelName = PAY_STYLE_KEY_LIST.get(channelIndex).getScene();
            // A new adapter on every load, given every balance, the enabled flags, the hints, the
            // bank data and channelIndex; setItemClick must follow because listeners belong to the
            // adapter.
            modeAdapter = new PaymentModeAdapter(activity, mData,
                    isCanBalance, balance,
                    isCanUseIntegral, nowCredits,
                    isUseXbBalance,xbBalance,
                    isUseSpikeBalance,spikeBalance,
                    mBalancePayOpen,
                    cardBalance, isCanCardBalance, balanceBean, aliPayHint, weChatHint, cloudPayHint,bankInfoBean,channelIndex);
            mRecyclerView.setAdapter(modeAdapter);

            // If any row is marked checked, deductConfig is read from channelList at channelIndex
            // rather than at the checked position, relying on the lists sharing indices.
            for (int i = 0; i < PaymentModeAdapter.isChecked.size(); i++) {
                if (PaymentModeAdapter.isChecked.get(i)) {
                    if (channelList.size() > 0) deductConfig = channelList.get(channelIndex).getDeductConfig();
                }
            }

            setItemClick();
            // Only card_pay orders fetch the card balance, which updates the adapter once it
            // answers.
            if ("card_pay".equals(orderType)) {
                getCardBalance(actualMoney);
            }
        }
    }

    /**
     * Click handling for channel rows. Rows disabled for short funds are ignored. With a stored
     * attempt whose scene differs from the tapped row, or whose deduction type is not 0, a confirm
     * dialog guards the switch; confirming switches and forgets the attempt, cancelling changes
     * nothing.
     */
    private void setItemClick(){
        modeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {

                PayWaysBean.ChannelBean data = mData.get(position);
                // isShowClick is false for rows whose funds fall short, so such taps end here.
                if (!data.isShowClick())return;
                final PayWaysBean.ChannelBean channelBe = mData.get(position);

                // Switching the channel always drops the deduction, so the comparison uses type 0.
                // A stored attempt made with any deduction therefore prompts. The reset happens
                // in changePayChannel, once the switch goes ahead.
                final int newDeductType = 0;
                if (lastOrderPayHistoryBean!=null)
                    if (!channelBe.getName().equals(lastOrderPayHistoryBean.getScene())||lastOrderPayHistoryBean.getDeduct_type()!= newDeductType) {
                        activity.showAlert("提示", "当前选择“支付方式或抵扣方式”与之前的不一致。如切换，原“支付单”会被取消", "取消", "确定", new CommonTipsDialog.IDialogClickListener() {
                            @Override
                            public void onConfirm() {
                                changePayChannel(position);
                                channelName = channelBe.getName();
                                lastOrderPayHistoryBean=null;
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        return;
                    }

                changePayChannel(position);
                // channelName is set even for id 16 rows, which changePayChannel sends to
                // authentication or binding without selecting them.
                channelName = channelBe.getName();
            }
        });
    }


    /**
     * Builds a map where only the tapped position is true. For id 16 the map is not applied and
     * the user goes to real-name authentication or card binding. For every other id the map
     * becomes the adapter's selection, the channel's deductConfig is taken, the deduction returns
     * to type 0 and the rows, ticks and amount are refreshed.
     */
    void changePayChannel(int position){
        for (int i = 0; i < mData.size(); i++) {
            if (i == position) isCheck.put(i, true);
            else isCheck.put(i, false);
        }
        //选中未绑卡的云收款渠道
        if (mData.get(position).getKey() == 16) {
            //1 需要先判断用户是否做了实名认证
            if (userInfoBean.getIs_auth()!=1){
                // Any is_auth other than 1 counts as not authenticated.
                showAlert("实名认证", "请先进行实名认证", "取消", "认证", new CommonTipsDialog.IDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        UIRouterUtils.openRouterUri(activity,"xblife://mine/setting/privacy/id_auth/apply");
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }else{
                System.out.println("去绑定银盛银行卡");
                Bundle b = new Bundle();
                b.putBoolean("wallet_status", false);
                // Binding is not awaited here; when a BANK_ALIPAY_BINDING_STATE event arrives,
                // onEvent reruns the card check and reloads the channels.
                UIRouterUtils.openRouterUri(activity,"xblife://assets/balance/add/bank",b);
            }
        } else {
            PaymentModeAdapter.setIsChecked(isCheck);
            // position is valid in channelList because mData and channelList are built in the same
            // order.
            deductConfig = channelList.get(position).getDeductConfig();
            modeAdapter.notifyDataSetChanged();

            // Cleared before the refresh so no quote from the previous channel remains;
            // updatePayMoney then shows the full pay_money.
            deductibleAmountBean = null;
            mDeductType=0;

            // Order matters: updateDeductTypeUI shows the new channel's rows, showDeductType
            // resets the ticks, and updatePayMoney restores the full amount.
            updateDeductTypeUI();
            showDeductType();
            updatePayMoney();
        }
    }

    /**
     * Starts payment for payStyleId, which isHadSelected set just before this call. Recharge
     * orders always go through doRecharge. Ids 0, 4, 11, 13 and 14 need the identity check and then
     * the password popup. Ids 2, 17 and 18 need the Alipay app, and id 3 needs WeChat. Id 12
     * launches at once. Id 19 needs real-name authentication and face verification. Id 15 needs
     * real-name authentication, a trading password and a bound card. Other ids do nothing here.
     */
    private void gotoPay() {
        // Recharge uses the selected id only to pick the channel label that doRecharge sends.
        if ("recharge".equals(orderType)) {
            doRecharge();
        } else {
            if (4 == payStyleId
                    || 13 == payStyleId
                    || 14 == payStyleId
                    || 0 == payStyleId
                    || 11 == payStyleId) {
                // The identity check runs first and only its success callback continues; both
                // callbacks return false.
                UserIdentityUtil.getUserIdentifyStatus(activity, new UserIdentityUtil.IdentifyCallback() {
                    @Override
                    public boolean onSuccess() {
                        Log.i("", "人脸识别成功");
                        if (mBalancePayOpen) {
                            // For points goods, points below realPay stop here with a toast;
                            // example: realPay 200 and 150.00 points stop, 120 and 150.00 go on. A
                            // value that is not a number skips this check.
                            if ("2".equals(goodsType) && !TextUtils.isEmpty(realPay) && !TextUtils.isEmpty(nowCredits)) {
                                try {
                                    if ((Double.parseDouble(realPay) > Double.parseDouble(nowCredits))) {
                                        showToast("可用积分不足");
                                        return false;
                                    }
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            // The password entered in the popup goes to inputFinish, which
                            // verifies it and picks the payment call.
                            showPayPopWindow();
                        } else {
                            // Without user data nothing happens; without a trading password the
                            // user is offered the page to set one, and nothing is paid.
                            if (userInfoBean == null) {
                                return false;
                            }
                            if (TextUtils.isEmpty(userInfoBean.getTraders_password())) {

                                showAlert("设置支付密码", "请先设置支付密码", "取消", "去设置", new CommonTipsDialog.IDialogClickListener() {
                                    @Override
                                    public void onConfirm() {
                                        UIRouterUtils.openRouterUri(activity,"xblife://mine/setting/account/change_login_password");
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                            }
                        }
                        return false;
                    }

                    @Override
                    public boolean onError() {
                        return false;
                    }
                });
            } else if (2 == payStyleId) {
                // Id 2 needs the Alipay app; getChannelAndModeId then looks up ALIPAY_APP, or
                // ALIPAY_APP_QR when hasAlipayAppQr is true.
                if (!IsInstallAliPayOrWeChat.isAliPayInstalled(this))
                    ToastUtils.showToast("请安装支付宝客户端进行支付");
                else {
                    getChannelAndModeId(hasAlipayAppQr ? "ALIPAY_APP_QR" : "ALIPAY_APP");
                    // Types 1, 5 and 6 pass the quote as the first deduction argument, types 2 to
                    // 4 as the second, and type 0 passes neither; mDeductType itself is sent too.
                    // The same mapping is repeated in every payment branch below.
                    DeductibleAmountBean deductibleAmountBean = null;
                    DeductibleAmountBean deductibleCoffeeAmountBean = null;
                    switch (mDeductType) {
                        case 0:
                            break;
                        case 1:
                            deductibleAmountBean = this.deductibleAmountBean;
                            break;
                        case 2:
                        case 3:
                        case 4:
                            deductibleCoffeeAmountBean = this.deductibleAmountBean;
                            break;
                        case 5:
                            deductibleAmountBean = this.deductibleAmountBean;
                            break;
                        case 6:
                            deductibleAmountBean = this.deductibleAmountBean;
                            break;
                    }
                    // The Alipay branches pass an empty WeChat app id. Two seconds after the
                    // launch callback, message 0 reaches MyHandler, which shows the mode 1 dialog
                    // asking whether payment finished.
                    PayServiceUtils.createNewPayOrder(this, channel, "", appId, modeId, order_sn, description, orderTitle, pay_money, "", wxLiteId, alipayLiteId, customPayUrl, scene,deductibleAmountBean,mDeductType,deductibleCoffeeAmountBean, new IThirdPayLaunchedCallBack() {
                        @Override
                        public void onThirdPayLaunched(String thirdPayType) {
                            handler.sendEmptyMessageDelayed(0, 2000);
                        }
                    });
                }
            } else if (17 == payStyleId) {

                // Id 17 uses the same app check and deduction mapping but always looks up
                // FU_BEI_PAY_ZFB_APP.
                if (!IsInstallAliPayOrWeChat.isAliPayInstalled(this)) {
                    ToastUtils.showToast("请安装支付宝客户端进行支付");
                } else {
                    boolean is_mini_program = hasAlipayAppQr;
                    getChannelAndModeId("FU_BEI_PAY_ZFB_APP");
                    DeductibleAmountBean deductibleAmountBean = null;
                    DeductibleAmountBean deductibleCoffeeAmountBean = null;
                    switch (mDeductType) {
                        case 0:

                            break;
                        case 1:

                            deductibleAmountBean = this.deductibleAmountBean;
                            break;
                        case 2:
                        case 3:
                        case 4:

                            deductibleCoffeeAmountBean = this.deductibleAmountBean;
                            break;
                        case 5:

                            deductibleAmountBean = this.deductibleAmountBean;
                            break;
                        case 6:

                            deductibleAmountBean = this.deductibleAmountBean;
                            break;


                    }
                    PayServiceUtils.createNewPayOrder(this, channel, "", appId, modeId, order_sn, description, orderTitle, pay_money, "", wxLiteId, alipayLiteId, customPayUrl, scene,deductibleAmountBean,mDeductType,deductibleCoffeeAmountBean, new IThirdPayLaunchedCallBack() {
                        @Override
                        public void onThirdPayLaunched(String thirdPayType) {
                            handler.sendEmptyMessageDelayed(0, 2000);
                        }
                    });
                }
            } else if (18 == payStyleId) {
                // Id 18 uses the same app check and always looks up ALIPAY_QR.
                if (!IsInstallAliPayOrWeChat.isAliPayInstalled(this)) {
                    ToastUtils.showToast("请安装支付宝客户端进行支付");
                } else {

                    boolean is_mini_program = hasAlipayAppQr;
                    getChannelAndModeId("ALIPAY_QR");
                    DeductibleAmountBean deductibleAmountBean = null;
                    DeductibleAmountBean deductibleCoffeeAmountBean = null;
                    switch (mDeductType) {
                        case 0:

                            break;
                        case 1:

                            deductibleAmountBean = this.deductibleAmountBean;
                            break;
                        case 2:
                        case 3:
                        case 4:

                            deductibleCoffeeAmountBean = this.deductibleAmountBean;
                            break;
                        case 5:

                            deductibleAmountBean = this.deductibleAmountBean;
                            break;
                        case 6:

                            deductibleAmountBean = this.deductibleAmountBean;
                            break;


                    }
                    PayServiceUtils.createNewPayOrder(this, channel, "", appId, modeId, order_sn, description, orderTitle, pay_money, "", wxLiteId, alipayLiteId, customPayUrl, scene,deductibleAmountBean,mDeductType,deductibleCoffeeAmountBean, new IThirdPayLaunchedCallBack() {
                        @Override
                        public void onThirdPayLaunched(String thirdPayType) {
                            handler.sendEmptyMessageDelayed(0, 2000);
                        }
                    });
                }
            } else if (3 == payStyleId) {
                // Id 3 needs WeChat; the scene lookup picks WECHAT_APP, or WECHAT_APP_QR when
                // hasWechatAppQr is true, and wxAppId goes into the order.
                if (!IsInstallAliPayOrWeChat.isWeixinAvilible(this, wxAppId)) {
                    ToastUtils.showToast("请安装微信客户端进行支付");
                } else {
                    DeductibleAmountBean deductibleAmountBean = null;
                    DeductibleAmountBean deductibleCoffeeAmountBean = null;
                    switch (mDeductType) {
                        case 0:

                            break;
                        case 1:

                            deductibleAmountBean = this.deductibleAmountBean;
                            break;
                        case 2:
                        case 3:
                        case 4:

                            deductibleCoffeeAmountBean = this.deductibleAmountBean;
                            break;
                        case 5:

                            deductibleAmountBean = this.deductibleAmountBean;
                            break;
                        case 6:
                            deductibleAmountBean = this.deductibleAmountBean;
                            break;
                    }
                    getChannelAndModeId(hasWechatAppQr ? "WECHAT_APP_QR":"WECHAT_APP");

                    PayServiceUtils.createNewPayOrder(this, channel, wxAppId, appId, modeId, order_sn, description, orderTitle, pay_money, "", wxLiteId, alipayLiteId, customPayUrl, scene,deductibleAmountBean,mDeductType,deductibleCoffeeAmountBean, new IThirdPayLaunchedCallBack() {
                        @Override
                        public void onThirdPayLaunched(String thirdPayType) {
                            handler.sendEmptyMessageDelayed(0, 2000);
                        }
                    });
                }
            } else if (12 == payStyleId) {
                    // Id 12 makes no install check and creates the UNI_TM_PAY_APP order directly.
                    getChannelAndModeId("UNI_TM_PAY_APP");
                    DeductibleAmountBean deductibleAmountBean = null;
                    DeductibleAmountBean deductibleCoffeeAmountBean = null;
                    switch (mDeductType) {
                        case 0:

                            break;
                        case 1:

                            deductibleAmountBean = this.deductibleAmountBean;
                            break;
                        case 2:
                        case 3:
                        case 4:

                            deductibleCoffeeAmountBean = this.deductibleAmountBean;
                            break;
                        case 5:

                            deductibleAmountBean = this.deductibleAmountBean;
                            break;
                        case 6:

                            deductibleAmountBean = this.deductibleAmountBean;
                            break;


                    }
                    PayServiceUtils.createNewPayOrder(this, channel, wxAppId, appId, modeId, order_sn, description, orderTitle, pay_money, "", wxLiteId, alipayLiteId, customPayUrl, scene,deductibleAmountBean,mDeductType,deductibleCoffeeAmountBean, new IThirdPayLaunchedCallBack() {
                        @Override
                        public void onThirdPayLaunched(String thirdPayType) {
                            handler.sendEmptyMessageDelayed(0, 2000);
                        }
                    });
            }
            else if (19 == payStyleId) {
                //云闪付支付，检测是否有实名认证
                if (userInfoBean.getIs_auth()!=1){
                    // Without real-name authentication only the prompt is shown; with it, id 19
                    // continues through getMemberInfo, the face check and gotoYinLianH5Pay.
                    showAlert("实名认证", "请先进行实名认证", "取消", "认证", new CommonTipsDialog.IDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            UIRouterUtils.openRouterUri(activity,"xblife://mine/setting/privacy/id_auth/apply");
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }else{
                    getMemberInfo();
                }

            }
            else if (15 == payStyleId) {
                // Checks run in order: user loaded, real-name authentication, trading password,
                // and then gotoCheckYS looks for a usable bound card before the popup opens.
                if (userInfoBean == null) return;
                if (userInfoBean.getIs_auth() != 1) {
                    showAlert("实名认证", "请先进行实名认证", "取消", "认证", new CommonTipsDialog.IDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            UIRouterUtils.openRouterUri(activity,"xblife://mine/setting/privacy/id_auth/apply");
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    return;
                }
                if (TextUtils.isEmpty(userInfoBean.getTraders_password())) {
                    showAlert("设置支付密码", "请先设置支付密码", "取消", "去设置", new CommonTipsDialog.IDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            UIRouterUtils.openRouterUri(activity,"xblife://mine/setting/account/change_login_password");
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    return;
                }
                gotoCheckYS();
            }
        }
    }
    /**
     * Last step of the id 19 route, reached when the face check passes or is not required; creates
     * the UNI_TM_PAY_H5 order with the current deduction and shows the status dialog two seconds
     * after launch.
     */
    private void gotoYinLianH5Pay() {
        DeductibleAmountBean deductibleAmountBean = null;
        DeductibleAmountBean deductibleCoffeeAmountBean = null;
        switch (mDeductType) {
            case 0:

                break;
            case 1:

                deductibleAmountBean = this.deductibleAmountBean;
                break;
            case 2:
            case 3:
            case 4:
                deductibleCoffeeAmountBean = this.deductibleAmountBean;
                break;
            case 5:

                deductibleAmountBean = this.deductibleAmountBean;
                break;
            case 6:

                deductibleAmountBean = this.deductibleAmountBean;
                break;


        }
        getChannelAndModeId("UNI_TM_PAY_H5");
        PayServiceUtils.createNewPayOrder(this, channel, wxAppId, appId, modeId, order_sn, description, orderTitle, pay_money, "", wxLiteId, alipayLiteId, customPayUrl, scene,deductibleAmountBean,mDeductType,deductibleCoffeeAmountBean, new IThirdPayLaunchedCallBack() {
            @Override
            public void onThirdPayLaunched(String thirdPayType) {
                handler.sendEmptyMessageDelayed(0, 2000);
            }
        });

    }

    /**
     * Shows a wait dialog, loads the real name and ID number and hands them to
     * getYinLianFaceToken. An error or exception closes the dialog here; a null result leaves it
     * open and goes no further.
     */
    private void getMemberInfo() {
        // Any earlier dialog is closed first so only the wait dialog remains.
        DialogFactory.getInstance().dismissDialog();
        DialogFactory.getInstance().showWaitUseWrapStyle(activity, "正在加载中,请稍候...", true, true);
        AuthInfoApi api = new AuthInfoApi();
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                try {
                    IdentifyInfoBean.DataBean infoBean = commonBean.getDataAsBean(IdentifyInfoBean.DataBean.class);
                    if (infoBean != null) {
                        getYinLianFaceToken(infoBean.getRealname(),infoBean.getId_number());
                    }
                } catch (Exception e) {
                    MyLogUtils.e("异常信息",e.toString());
                    DialogFactory.getInstance().dismissDialog();
                }
            }

            @Override
            public void onError(ApiException throwable) {
               DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Asks whether face verification is needed. msgcode 1 goes straight to gotoYinLianH5Pay; any
     * other code starts the face comparison service, whose success reports the query id through
     * sendTo. If the service is not registered, nothing further happens.
     */
    private void getYinLianFaceToken(String realName,String idCardNo) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        // Sent without parameters; sendTo uses the same API with a queryId.
        YinLianFaceTokenApi mYinLianFaceTokenApi = new YinLianFaceTokenApi(jsonParams);
        HttpUtils.doHttp(activity, mYinLianFaceTokenApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                YinLianFaceTokenBean yinLianFaceTokenBean = commonBean.getDataAsBean(YinLianFaceTokenBean.class);
                DialogFactory.getInstance().dismissDialog();
                if (yinLianFaceTokenBean.getMsgcode() != 1) {
                    Object service = Router.getInstance().getService(RouterService.YINLIANFACE);
                    if (service != null) {
                        ((YLFaceService) service).gotoFaceComparison(activity,
                                realName, idCardNo,
                                true, new YinLianFaceCallBack() {
                                    @Override
                                    public void success(String msg, String queryId) {
                                        showToast(msg);
                                        sendTo(queryId);
                                    }

                                    @Override
                                    public void failed(String msg) {
                                        showToast(msg);

                                    }
                                });
                    }
                } else if (yinLianFaceTokenBean.getMsgcode() == 1) {
                    DialogFactory.getInstance().dismissDialog();
                    gotoYinLianH5Pay();
                }
            }

            @Override
            public void onError(ApiException throwable) {
                DialogFactory.getInstance().dismissDialog();

            }
        });
    }

    /**
     * Reports the face comparison query id and then pays on any successful answer; an error only
     * closes the dialog.
     */
    private void sendTo(String queryId) {

        Map<String, Object> map = new HashMap<>();
        map.put("queryId", queryId);
        YinLianFaceTokenApi itemsApi = new YinLianFaceTokenApi(map);
        HttpUtils.doHttp(activity, itemsApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                //刷脸鉴权成功后去支付
                YinLianFaceTokenBean yinLianFaceTokenBean = commonBean.getDataAsBean(YinLianFaceTokenBean.class);
                DialogFactory.getInstance().dismissDialog();
                gotoYinLianH5Pay();
            }

            @Override
            public void onError(ApiException throwable) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }


    /**
     * Cancels the given payment order with a fixed reason and then calls gotoPay whether the
     * cancel succeeded or failed.
     */
    private void onCancleOrder(final BaseActivity mActivity, String ordersn) {
        Map<String, String> map = new HashMap<>();
        map.put("payment_sn", ordersn);
        map.put("reason", "用户取消支付后切换支付方式");
        BaseApi mBaseApi = new PaymentOrderCancleVerifyApi(map);
        HttpUtils.doHttp(mActivity, mBaseApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                gotoPay();
            }

            @Override
            public void onError(ApiException throwable) {
                gotoPay();
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The pay button uses the longer double-click guard; every other view uses the short one.
        if (view.getId() == R.id.tv_pay_immediately) {
            if (MyCommonUtils.isLongDoubleClick(view)) return;
        } else {
            if (MyCommonUtils.isFastDoubleClick(view)) return;
        }
        if (view.getId() == R.id.tv_pay_immediately) {
            // isHadSelected also stores the selected key in payStyleId, which gotoPay switches on.
            if (isHadSelected()) {
                gotoPay();
            } else {
                activity.showToast("请选择支付方式");
            }
        } else if (view.getId() == R.id.rl_red_pag_info) {
            // A deduction row applies at once when there is no stored attempt, or when the attempt
            // used this same type and its scene is null or equals channelName; otherwise a confirm
            // dialog guards it. Example: an attempt with type 2 makes the red-packet row (type 1)
            // apply only after confirming, and confirming forgets the attempt.
            if (lastOrderPayHistoryBean==null||(lastOrderPayHistoryBean.getDeduct_type()== 1&&(lastOrderPayHistoryBean.getScene()==null||lastOrderPayHistoryBean.getScene().equals(channelName)))){
                setClickDeduct_type1();
            }else {
                showAlert("提示", "当前选择“支付方式或抵扣方式”与之前的不一致。如切换，原“支付单”会被取消", "取消", "确定", new CommonTipsDialog.IDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        setClickDeduct_type1();
                        lastOrderPayHistoryBean=null;
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

        } else if (view.getId() == R.id.rl_micro_coin_info) {
            // Same guard for type 2, the rl_micro_coin_info row.
            if (lastOrderPayHistoryBean==null||(lastOrderPayHistoryBean.getDeduct_type()== 2&&(lastOrderPayHistoryBean.getScene()==null||lastOrderPayHistoryBean.getScene().equals(channelName)))){

                setClickDeduct_type2();
            }else {
                showAlert("提示", "当前选择“支付方式或抵扣方式”与之前的不一致。如切换，原“支付单”会被取消", "取消", "确定", new CommonTipsDialog.IDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        setClickDeduct_type2();
                        lastOrderPayHistoryBean=null;
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        }else if (view.getId() == R.id.rl_micro_xb_coin_info) {
            // Same guard for type 3, the rl_micro_xb_coin_info row.
            if (lastOrderPayHistoryBean==null||(lastOrderPayHistoryBean.getDeduct_type()== 3&&(lastOrderPayHistoryBean.getScene()==null||lastOrderPayHistoryBean.getScene().equals(channelName)))){

                setClickDeduct_type3();
            }else {
                showAlert("提示", "当前选择“支付方式或抵扣方式”与之前的不一致。如切换，原“支付单”会被取消", "取消", "确定", new CommonTipsDialog.IDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        setClickDeduct_type3();
                        lastOrderPayHistoryBean=null;
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        }else if (view.getId() == R.id.iv_use_micro_pt_coin) {
            // Same guard for type 5, registered on the group-coin tick icon.
            if (lastOrderPayHistoryBean==null||(lastOrderPayHistoryBean.getDeduct_type()== 5&&(lastOrderPayHistoryBean.getScene()==null||lastOrderPayHistoryBean.getScene().equals(channelName)))){

                setClickDeduct_type5();
            }else {
                showAlert("提示", "当前选择“支付方式或抵扣方式”与之前的不一致。如切换，原“支付单”会被取消", "取消", "确定", new CommonTipsDialog.IDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        setClickDeduct_type5();
                        lastOrderPayHistoryBean=null;
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        }else if (view.getId() == R.id.rl_micro_history_xb_coin_info) {
            // Same guard for type 4, the history balance row.
            if (lastOrderPayHistoryBean==null||(lastOrderPayHistoryBean.getDeduct_type()== 4&&(lastOrderPayHistoryBean.getScene()==null||lastOrderPayHistoryBean.getScene().equals(channelName)))){

                setClickDeduct_type4();
            }else {
                showAlert("提示", "当前选择“支付方式或抵扣方式”与之前的不一致。如切换，原“支付单”会被取消", "取消", "确定", new CommonTipsDialog.IDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        setClickDeduct_type4();
                        lastOrderPayHistoryBean=null;
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        } else if (view.getId() == R.id.rl_integral_info) {
            // Same guard for type 6, the points row.
            if (lastOrderPayHistoryBean==null||(lastOrderPayHistoryBean.getDeduct_type()== 6&&(lastOrderPayHistoryBean.getScene()==null||lastOrderPayHistoryBean.getScene().equals(channelName)))){
                setClickDeduct_type6();
            }else {
                showAlert("提示", "当前选择“支付方式或抵扣方式”与之前的不一致。如切换，原“支付单”会被取消", "取消", "确定", new CommonTipsDialog.IDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        setClickDeduct_type6();
                        lastOrderPayHistoryBean=null;
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        } else if (view.getId() == R.id.tv_micro_coin_tips) {
            // Both tip links open the same rules page in the in-app browser with the same title.
            Bundle b = new Bundle();
            b.putString("url", Html5Url.SHOP_HONGBAO_SHUOMING);
            b.putBoolean("change_title", true);
            b.putBoolean("show_title", true);
            b.putBoolean("show_title_new", true);
            b.putString("title_text", "个人红包使用规则");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", b);
        }else if (view.getId() == R.id.tv_micro_xb_coin_tips) {
            Bundle b = new Bundle();
            b.putString("url", Html5Url.SHOP_HONGBAO_SHUOMING);
            b.putBoolean("change_title", true);
            b.putBoolean("show_title", true);
            b.putBoolean("show_title_new", true);
            b.putString("title_text", "个人红包使用规则");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", b);
        }
    }

    /**
     * Toggles type 1: from 1 it returns to 0, from any other type it becomes 1, so only one
     * deduction is ever active. getDeductibleAmount then fetches the quote, or clears it for type
     * 0.
     */
    void setClickDeduct_type1() {
        switch (mDeductType) {
            case 0:

                mDeductType = 1;
                break;
            case 1:

                mDeductType = 0;
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:

                mDeductType = 1;


                break;


        }
        getDeductibleAmount();
    }

    /**
     * Toggles type 2 the same way: 2 returns to 0, anything else becomes 2.
     */
    void setClickDeduct_type2() {
        switch (mDeductType) {
            case 0:

                mDeductType = 2;
                break;
            case 1:

                mDeductType = 2;
                break;
            case 2:

                mDeductType = 0;
                break;
            case 3:
            case 4:
            case 5:
            case 6:

                mDeductType = 2;
                break;

        }
        getDeductibleAmount();
    }

    /**
     * Toggles type 3: 3 returns to 0, anything else becomes 3.
     */
    void setClickDeduct_type3() {
        switch (mDeductType) {
            case 0:
                mDeductType = 3;
                break;
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:

                mDeductType = 3;


                break;
            case 3:

                mDeductType = 0;
                break;

        }
        getDeductibleAmount();
    }

    /**
     * Toggles type 4: 4 returns to 0, anything else becomes 4.
     */
    void setClickDeduct_type4() {
        switch (mDeductType) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:

                mDeductType = 4;

                break;
            case 4:

                mDeductType = 0;
                break;

        }
        getDeductibleAmount();
    }

    /**
     * Type 5 is refused with a toast while the group-coin balance has not loaded or is 0 or less;
     * the check parses now_coin with Double.valueOf.
     */
    void setClickDeduct_type5() {
        if (pinTuanMemberBalanceBean == null) {
            activity.showToast("拼团红包余额为0，不支持抵扣");
            return;
        }
        if (Double.valueOf(pinTuanMemberBalanceBean.getNow_coin()) <= 0) {
            activity.showToast("拼团红包余额为0，不支持抵扣");
            return;
        }

        switch (mDeductType) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:

                mDeductType = 5;


                break;
            case 5:

                mDeductType = 0;
                break;

        }
        getDeductibleAmount();
    }

    /**
     * Toggles type 6: 6 returns to 0, anything else becomes 6.
     */
    void setClickDeduct_type6() {
        switch (mDeductType) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:

                mDeductType = 6;


                break;
            case 6:

                mDeductType = 0;
                break;

        }
        getDeductibleAmount();
    }

    /**
     * 获取对应scene的支付渠道参数
     * @param scene
     */
    private void getChannelAndModeId(String scene){
        // Copies the parameters of the first channelList entry with exactly this scene into scene,
        // modeId, channel, wxLiteId and alipayLiteId, plus wxAppId for WeChat scenes. If no entry
        // matches, all of them keep their previous values.
        for (int j = 0; j < channelList.size(); j++) {

            if (!channelList.get(j).getScene().equals(scene)) continue;
            if (channelList.get(j).getScene().equals("WECHAT_APP")||channelList.get(j).getScene().equals("WECHAT_APP_QR")) {
                wxAppId = channelList.get(j).getWxAppId();
            }
            this.scene = scene;
            modeId = String.valueOf(channelList.get(j).getModeId());
            channel = channelList.get(j).getChannel();
            // A server channel of YSE_PAY is renamed to YsePay before it is sent.
            if (channel.equals("YSE_PAY")) channel = "YsePay";

            wxLiteId = channelList.get(j).getWxLiteId(); //小八微信小程序id
            alipayLiteId = channelList.get(j).getAlipayLiteId(); //小八支付宝小程序id

            break;
        }
    }



    /**
     * Recharges the balance by pay_money for mAccountId, labelled by getPayLabel. A non-empty
     * answer is passed to PayServiceUtils.createPingpp; an empty one does nothing, and an error
     * shows its message.
     */
    private void doRecharge() {
        Map<String, String> map = new HashMap<>();
        map.put("balance", pay_money);
        map.put("accountId", String.valueOf(mAccountId));
        map.put("channel", getPayLabel(payStyleId));
        BalanceRechargeApi balanceRechargeApi = new BalanceRechargeApi(map);
        balanceRechargeApi.setShowProgress(true);
        HttpUtils.doHttp(activity, balanceRechargeApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                String signData = commonBean.getData();
                if (signData != null && signData.length() > 0)
                    PayServiceUtils.createPingpp(OrderConfirmPayActivity.this, "recharge", commonBean.getData());
            }

            @Override
            public void onError(ApiException throwable) {
                showToast(throwable.getDisplayMessage());
            }
        });
    }

    /**
     * 显示支付密码窗口
     */
    private void showPayPopWindow() {
        // Builds a new full-screen focusable popup on each call. Touching the background, the
        // close icon or Back dismisses it; the forgot-password link opens the password page and
        // leaves the popup open.
        passwordView = new PasswordView(this);
        passwordView.setOnFinishInput(this);
        popupWindow = new PopupWindow(passwordView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View backgroundView = passwordView.findViewById(R.id.view_popuwindow_bg);
        passwordView.findViewById(R.id.tv_forget_pay_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UIRouterUtils.openRouterUri(activity,"xblife://mine/setting/account/change_login_password");
            }
        });
        backgroundView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closePopupWindow();
                // Returning false leaves the touch unconsumed after the popup is dismissed.
                return false;
            }
        });
        passwordView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePopupWindow();
            }
        });
        //设置弹出窗体可获取焦点
        passwordView.setFocusable(true);
        // Focus in touch mode is needed for the key listener below to receive Back.
        passwordView.setFocusableInTouchMode(true);
        passwordView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closePopupWindow();
                }
                return false;
            }
        });
        //显示popupWindow
        popupWindow.showAtLocation(passwordView, Gravity.BOTTOM, 0, 0);
    }

    private void closePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 支付密码  确定键
     */
    @Override
    public void inputFinish(String password) {
        // Every completed entry is verified by isSimplePayPassword before any payment call.
        isSimplePayPassword(password);
    }

    /**
     * 会员卡余额支付
     *
     * @param password 支付密码
     */
    private void doCardBalancePay(String password) {
        // order_amount falls back to pay_money when empty, and that value stays for later calls.
        if (TextUtils.isEmpty(order_amount)) order_amount = pay_money;
        PayServiceUtils.doCardBalancePay(this, order_sn, order_amount, password, orderType, new PayServiceUtils.PayCallBackListener() {
            @Override
            public void onPaySuccess() {
                activity.showToast("支付成功");
                if (TextUtils.isEmpty(order_sn) || TextUtils.isEmpty(orderType)) return;
                closePopupWindow();
                // card_pay posts the finish and refresh events; card_bag opens the success page;
                // other types only get the toast and the closed popup.
                if ("card_pay".equals(orderType)) {
                    //为了在会员卡首页更新会员卡余额
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.FINISH_SELECT_PAY));
                    //通知首页刷新会员卡列表
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.PAY_SUCCESS));
                } else if ("card_bag".equals(orderType)) {
                    Bundle b = new Bundle();
                    b.putString("orderType", orderType);
                    b.putString("payType", "card_balance");
                    b.putString("goodsType", StringUtils.notNullStr(goodsType));
                    if (!TextUtils.isEmpty(managerId)){
                        b.putString("member_manager_id",managerId);
                        b.putString("orderId",order_sn);
                    }
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.FINISH_SELECT_PAY));
                    UIRouterUtils.openRouterUri(activity, "xblife://shopcart/pay_succeed",b);
                }
            }

            @Override
            public void onPayFailed(int errorCode, String msg) {
                // On error code 200001 the entered digits are cleared; for other codes they stay,
                // and the message is shown either way.
                if (errorCode == 200001) {
                    if (passwordView != null) passwordView.clearPassword();
                }
                activity.showToast(msg);
            }
        });
    }

    /**
     * 小八统一支付接口
     *
     * @param password 支付密码
     */
    private void newBalancePay(String password) {
        // Picks the scene from payStyleId: 13 XB_BALANCE, 14 SECKILL_BALANCE, 0 INTEGRAL_PAY, 15
        // YSE_PAY_BACK, anything else BALANCE. It then pays through the unified balance API with
        // the password and the current deduction. Success hands navigation to paySuccessState;
        // failure closes the popup and opens the failure dialog.
        if (13==payStyleId){
            getChannelAndModeId("XB_BALANCE");//小八商户商户余额
        } else if (14==payStyleId){//拼团领取秒杀商品所属拓展余额
            getChannelAndModeId("SECKILL_BALANCE");
        }  else if (0==payStyleId){
            getChannelAndModeId("INTEGRAL_PAY");
        } else if (15==payStyleId){
            getChannelAndModeId("YSE_PAY_BACK");
        }else{
            getChannelAndModeId("BALANCE");
        }
        DeductibleAmountBean deductibleAmountBean = null;
        DeductibleAmountBean deductibleCoffeeAmountBean = null;
        switch (mDeductType) {
            case 0:

                break;
            case 1:

                deductibleAmountBean = this.deductibleAmountBean;
                break;
            case 2:
            case 3:
            case 4:

                deductibleCoffeeAmountBean = this.deductibleAmountBean;
                break;
            case 5:

                deductibleAmountBean = this.deductibleAmountBean;
                break;
            case 6:

                deductibleAmountBean = this.deductibleAmountBean;
                break;


        }

        PayServiceUtils.newBalancePay(activity, channel, appId, modeId, order_sn,
                description, orderTitle, pay_money, "", password, customPayUrl, scene,deductibleAmountBean,mDeductType,deductibleCoffeeAmountBean, new PayServiceUtils.PayCallBackListener() {
                    @Override
                    public void onPaySuccess() {
                        closePopupWindow();
                        PayServiceUtils.paySuccessState(OrderConfirmPayActivity.this, orderType, pay_money, order_sn);
                    }

                    @Override
                    public void onPayFailed(int errorCode, String msg) {
                        if (errorCode == 200001) {
                            if (passwordView != null) passwordView.clearPassword();
                        }
                        closePopupWindow();
                        showPayDialog(2);
                    }
                });
    }
    /**
     * Member card payment through the same unified API with the MEMBER_CARD scene. Success opens
     * the status dialog bound to newCard, so a confirmed paid status runs the card handling;
     * failure shows the message and the plain status dialog.
     */
    private void newCardPay(String password) {
        getChannelAndModeId("MEMBER_CARD");//小八钱包会员卡支付
        DeductibleAmountBean deductibleAmountBean = null;
        DeductibleAmountBean deductibleCoffeeAmountBean = null;
        switch (mDeductType) {
            case 0:

                break;
            case 1:

                deductibleAmountBean = this.deductibleAmountBean;
                break;
            case 2:
            case 3:
            case 4:

                deductibleCoffeeAmountBean = this.deductibleAmountBean;
                break;
            case 5:

                deductibleAmountBean = this.deductibleAmountBean;
                break;
            case 6:

                deductibleAmountBean = this.deductibleAmountBean;
                break;


        }

        PayServiceUtils.newBalancePay(activity, channel, appId, modeId, order_sn,
                description, orderTitle, pay_money, "", password, customPayUrl, scene,deductibleAmountBean,mDeductType,deductibleCoffeeAmountBean, new PayServiceUtils.PayCallBackListener() {
                    @Override
                    public void onPaySuccess() {
                        activity.showToast("支付成功");
                            // Without order_sn or orderType only the toast is shown; the popup
                            // stays and no dialog follows.
                            if (TextUtils.isEmpty(order_sn) || TextUtils.isEmpty(orderType)) return;
                            closePopupWindow();
                        showPayDialog(DefaultPayType.newCard);
                    }

                    @Override
                    public void onPayFailed(int errorCode, String msg) {
                        if (errorCode == 200001) {
                            if (passwordView != null) passwordView.clearPassword();
                        }
                        activity.showToast(msg);
                        showPayDialog(1);
                    }
                });
    }

    /**
     * 小八统一支付接口 （旧接口）
     *
     * @param password 支付密码
     */
    private void doBalancePay(String password) {
        // Older balance interface, used for points goods; success goes straight to paySuccess
        // without a status check.
        if (TextUtils.isEmpty(order_amount)) order_amount = pay_money;
        PayServiceUtils.doBalancePay(this, order_sn, order_amount, password, orderType, new PayServiceUtils.PayCallBackListener() {
            @Override
            public void onPaySuccess() {
                paySuccess();
            }

            @Override
            public void onPayFailed(int errorCode, String msg) {
                if (errorCode == 200001) {
                    if (passwordView != null) passwordView.clearPassword();
                }
                activity.showToast(msg);
            }
        });
    }

    /**
     * Navigation after a confirmed payment, by orderType. Each type first gets the toast, the two
     * mall-order events and a closed popup. Many branches then finish this screen; the others post
     * FINISH_SELECT_PAY, which onEvent handles by finishing.
     */
    private void paySuccess() {
        activity.showToast("支付成功");
        // Without order_sn or orderType only the toast is shown.
        if (TextUtils.isEmpty(order_sn) || TextUtils.isEmpty(orderType)) return;
        H5PaySuccessBean successBean = new H5PaySuccessBean();
        successBean.orderSn = order_sn;
        EventManager.getInstance().postEvent(new CommonEvent(EventType.MALL_ORDER));
        EventManager.getInstance().postEvent(new CommonEvent(EventType.REFRESH_MALL_ORDER_LIST));
        closePopupWindow();
        if ("hotel".equals(orderType)) {
            MyRouterUtils.goToHotelOrderDetailsPage(activity, order_sn, false);
            EventManager.getInstance().postEvent(new CommonEvent(EventType.THREE_HOTEL_BOOKING));
            finish();
        } else if ("air".equals(orderType)) {
            //机票支付后的逻辑
            EventManager.getInstance().postEvent(new CommonEvent(EventType.THREE_AIR_WEBVIEW));
            Bundle b = new Bundle();
            b.putString("orderType", orderType);
            UIRouterUtils.openRouterUri(activity, "xblife://shopcart/pay_succeed", b);
            finish();
        } else if ("investment".equals(orderType)) {
            EventManager.getInstance().postEvent(new CommonEvent(EventType.COMMON_BROWSER_FINISH));
            MyRouterUtils.goToInvestOrderList(activity);
            finish();
        } else if ("estate_earnest".equals(orderType)
                || "estate_member_instalments".equals(orderType)
                || "estate_staff_instalments".equals(orderType)
                || "estate_member_enter".equals(orderType)
                || "estate_new_house".equals(orderType)
                || "estate_offline_subsidy_earnest".equals(orderType)
                || "estate_property".equals(orderType)
                || "estate_old_house".equals(orderType)) {
            UserServiceUtils.setJsEvent("pay_success");
            finish();
        } else if ("take_taxi".equals(orderType)) {
            Bundle b = new Bundle();
            b.putString("order_sn", order_sn);
            b.putInt("is_cancel_order", isCancelOrder);
            b.putString("taxis_order_sn", taxis_order_sn);
            EventManager.getInstance().postEvent(new CommonEvent(EventType.TAKE_TAXI_PAY_SUCCESS));
            UIRouterUtils.openRouterUri(activity, "xblife://taketaxi/success", b);
            finish();
        } else if ("scan_order".equals(orderType)) {
            Bundle bundle = new Bundle();
            bundle.putString("orderType", orderType);
            bundle.putString("goodsType", StringUtils.notNullStr(goodsType));
            if (!TextUtils.isEmpty(managerId)) {
                bundle.putString("member_manager_id", managerId);
                bundle.putString("orderId", order_sn);
            }
            UIRouterUtils.openRouterUri(activity, "xblife://shopcart/pay_succeed", bundle);
            EventManager.getInstance().postEvent(new CommonEvent(EventType.COMMON_BROWSER_FINISH));
            finish();
        } else if ("debt".equals(orderType)) {
            EventManager.getInstance().postEvent(new CommonEvent(EventType.COMMON_BROWSER_FINISH));
            Bundle bundle = new Bundle();
            bundle.putString("url", Html5Url.DEBT_ORDER_FINISH);
            bundle.putBoolean("show_title", false);
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
            finish();
        } else if ("micro_shop".equals(orderType)) {
            //购物机订单
            UIRouterUtils.openRouterUri(activity, "xblife://shopcart/machine/pay_succeed");
            finish();
        } else if ("thirdrecharge".equals(orderType)) {
            EventManager.getInstance().postEvent(new CommonEvent(EventType.FINISH_BROWSER_RECHARGE_PAGE));
            EventManager.getInstance().postEvent(new CommonEvent(EventType.FINISH_SELECT_PAY));
            UIRouterUtils.openRouterUri(activity,"xblife://shopcart/recharge_succeed");
        } else if ("car".equals(orderType)
                || "car-invest".equals(orderType)
                || "car-service".equals(orderType)) {
            String longitude = SPUtils.getInstance().getString("city_longitude");
            String latitude = SPUtils.getInstance().getString("city_latitude");
            EventManager.getInstance().postEvent(new CommonEvent(EventType.FINISH_SELECT_PAY));
            EventManager.getInstance().postEvent(new CommonEvent(EventType.COMMON_BROWSER_FINISH));
            Bundle b = new Bundle();
            // Starts as the car URL and is replaced per car type; the query then appends key=2 and
            // the city coordinates from SPUtils, for example &key=2&longitude=x&latitude=y.
            String stringUrl = BaseUrlType.getCarUrl();
            if ("car".equals(orderType)) {
                stringUrl = BaseUrlType.getCarUrl();
            } else if ("car-invest".equals(orderType)) {
                stringUrl = BaseUrlType.getNewCarUrl();
            } else if ("car-service".equals(orderType)) {
                stringUrl = BaseUrlType.getCarServiceUrl();
            }
            b.putString("url", stringUrl + "&key=2" + "&longitude=" + longitude + "&latitude=" + latitude);
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", b);
        } else if ("card_bag_recharge".equals(orderType)) {
            //卡包充值订单支付后的逻辑
            Bundle b = new Bundle();
            b.putString("orderType", orderType);
            EventManager.getInstance().postEvent(new CommonEvent(EventType.FINISH_SELECT_PAY));
            UIRouterUtils.openRouterUri(activity, "xblife://shopcart/pay_succeed", b);
        } else if ("card_bag".equals(orderType)) {
            Bundle b = new Bundle();
            b.putString("orderType", orderType);
            EventManager.getInstance().postEvent(new CommonEvent(EventType.FINISH_SELECT_PAY));
            UIRouterUtils.openRouterUri(activity, "xblife://shopcart/pay_succeed", b);
        } else if ("car_rental_deposit".equals(orderType) || "car_rental_balance".equals(orderType)
                || "hotelv2".equals(orderType) || "o2o".equals(orderType)
                || "health_promotion_talent_fee".equals(orderType)
                || "health_agent_fee".equals(orderType)
                || "health_order".equals(orderType)
                || "health_physical_order".equals(orderType)
                || "surrogacy".equals(orderType)
                || "card_bag_recharge_return".equals(orderType)
                || "health_device_deposit_fee".equals(orderType)
                || "health_device_order_fee".equals(orderType)
                || "on_shop_deposit".equals(orderType)
                || "general_pay".equals(orderType)
                || "fy_vip_upgrade".equals(orderType)
                || "partner".equals(orderType)
                || "join_shop_order".equals(orderType)
                || "fy_agent".equals(orderType)
                || "car_rental".equals(orderType)
                || "takeaway-order".equals(orderType)
                || "agent-service".equals(orderType)
                || "agent_quota".equals(orderType)) {
            EventManager.getInstance().postEvent(new CommonEvent(EventType.FINISH_SELECT_PAY));
            // The JSON of successBean carries order_sn to the listeners of PAY_SUCCESS.
            EventManager.getInstance().postEvent(new CommonEvent(EventType.PAY_SUCCESS,successBean.toJson()));
        } else if ("addbroker".equals(orderType)) {  //三年千亿计划-缴纳资格码费用
            Bundle b = new Bundle();
            b.putInt("payType",2);//线上支付
            b.putInt("payState",1);//支付状态 1成功 0失败
            b.putString("remark","");//备注信息
            UIRouterUtils.openRouterUri(activity,"xblife://threeyear/broker/pay_succeed",b);
            finish();
        } else if ("pay_ment".equals(orderType)) {
            Bundle b = new Bundle();
            b.putString("money", pay_money);
            UIRouterUtils.openRouterUri(activity, "xblife://livingpayment/living/payment/pay_succeed", b);
            finish();
        } else if ("train_ticket".equals(orderType)) {
            Bundle b = new Bundle();
            b.putString("money", pay_money);
            b.putString("order_sn", order_sn);
            UIRouterUtils.openRouterUri(activity, "xblife://train/payment/succeeded",b);
            finish();
        } else if ("attractions_ticket".equals(orderType)) {
            Bundle b = new Bundle();
            b.putString("money", pay_money);
            b.putString("order_sn", order_sn);
            UIRouterUtils.openRouterUri(activity, "xblife://attractionstickets/payment/succeeded",b);
            finish();
        }else if("decoration_city_agent".equals(orderType)){
            Log.e("dsfdsfsdf", "paySuccessState: orderconfirmactivity:paySuccess");
            EventManager.getInstance().postEvent(new CommonEvent(EventType.FINISH_SELECT_PAY));
            EventManager.getInstance().postEvent(new CommonEvent(EventType.PAY_SUCCESS,successBean.toJson()));
        } else if ("shared_power_deposit".equals(orderType)) {  //共享充电宝-押金支付
            EventManager.getInstance().postEvent(new CommonEvent(EventType.FINISH_SELECT_PAY));
            EventManager.getInstance().postEvent(new CommonEvent(EventType.SHARED_POWER_PAY_SUCCESS));
        } else if ("shared_power".equals(orderType)) {  //共享充电宝-支付
            EventManager.getInstance().postEvent(new CommonEvent(EventType.FINISH_SELECT_PAY));
            EventManager.getInstance().postEvent(new CommonEvent(EventType.SHARED_POWER_ORDER_DETAILS_REFRESH));
            EventManager.getInstance().postEvent(new CommonEvent(EventType.SHARED_POWER_ORDER_LIST_FINISH));
            EventManager.getInstance().postEvent(new CommonEvent(EventType.SHARED_POWER_USEING_ORDER_FINISH));
            UIRouterUtils.openRouterUri(activity,"xblife://shared_power/order/list");
        } else if ("shared_power_identity".equals(orderType)) {
            PowerCommonEvent event = new PowerCommonEvent(87);
            EventManager.getInstance().postEvent(event);
            finish();
        } else {
            // Any other type opens the generic success page with goods_type 0, the order id and,
            // when present, the manager id.
            Bundle b = new Bundle();
            b.putString("orderType", orderType);
            b.putString("goods_type", "0");
            if (!TextUtils.isEmpty(managerId)) {
                b.putString("member_manager_id", managerId);
            }
            b.putString("orderId", order_sn);
            UIRouterUtils.openRouterUri(activity, "xblife://pay/pay_success", b);
            EventManager.getInstance().postEvent(new CommonEvent(EventType.COMMON_BROWSER_FINISH));
            finish();
        }
    }

    /**
     * Used for declaration_order. Pays by order_id; on code 0 the status dialog bound to offline
     * opens, so a confirmed paid status leads to the offline order list.
     */
    private void doOfflineBalancePay(String password) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("password", password);
        OfflineBalancePayApi mOfflineBalancePayApi = new OfflineBalancePayApi(map);
        mOfflineBalancePayApi.setShowProgress(true);
        HttpUtils.doHttp(this, mOfflineBalancePayApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean.getCode() == 0) {
                    activity.showToast("支付成功");
                    closePopupWindow();
                    showPayDialog(DefaultPayType.offline);
                }
            }

            @Override
            public void onError(ApiException throwable) {
                showToast(throwable.getDisplayMessage());
            }
        });
    }

    /**
     * Used for expert_integral. Pays with talent_id, cate_id and the password; on code 0 it closes
     * the browser page by event and finishes this screen without a status check.
     */
    private void expertIntegralPay(String password) {
        Map<String, String> map = new HashMap<>();
        map.put("talent_id", talent_id);
        map.put("cate_id", cate_id);
        map.put("traders_password", password);
        ExpertIntegralPayApi api = new ExpertIntegralPayApi(map);
        api.setShowProgress(true);
        HttpUtils.doHttp(this, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean.getCode() == 0) {
                    activity.showToast("支付成功");
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.COMMON_BROWSER_FINISH));
                    closePopupWindow();
                    finish();
                }
            }

            @Override
            public void onError(ApiException throwable) {
                showToast(throwable.getDisplayMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of activities started for payment are handed to PayServiceUtils after the base
        // class sees them.
        PayServiceUtils.onNewActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * Scans rows in order and takes the first position marked true in the adapter's static map,
     * storing its key in payStyleId. Positions missing from the map count as unchecked, and any
     * exception counts as no selection.
     */
    private boolean isHadSelected() {
        try {
            if (PaymentModeAdapter.getIsChecked() != null &&
                    PaymentModeAdapter.getIsChecked().size() > 0) {
                for (int i = 0; i < mData.size(); i++) {
                    if (PaymentModeAdapter.getIsChecked().containsKey(i)) {
                        if (PaymentModeAdapter.getIsChecked().get(i)) {
                            payStyleId = mData.get(i).getKey();
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * First step of the loading chain, also used by every retry button. getUserBalance runs once
     * getIntegralInfo has answered, so nowCredits is set before the channel list arrives.
     */
    private void getUserInfo() {
        UserInfoApi itemsApi = new UserInfoApi();
        HttpUtils.doHttp(activity, itemsApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                userInfoBean = commonBean.getDataAsBean(UserInfoBean.class);
                UserServiceUtils.saveUserInfo(activity,userInfoBean, true);
                isCheck.clear();
                //获取积分
                getIntegralInfo();
            }

            @Override
            public void onError(ApiException throwable) {
                multipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default,
                        "数据加载失败", "可以尝试重新加载数据", "重新加载", new MultipleStateLayout.OnRouterClickListener() {
                            @Override
                            public void onRouterClick() {
                                getUserInfo();
                            }
                        });
            }
        });
    }

    /**
     * super runs first; the branches then open the page to return to and post events. An order
     * type not listed below gets no extra navigation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (TextUtils.isEmpty(orderType)) return;
        if ("hotel".equals(orderType)) {
            MyRouterUtils.goToHotelOrderDetailsPage(activity, order_sn, false);
            EventManager.getInstance().postEvent(new CommonEvent(EventType.THREE_HOTEL_BOOKING));
            finish();
        } else if ("air".equals(orderType)) {
            Bundle bundle = new Bundle();
            bundle.putString("url", Html5Url.THREE_AIR_TICKET_LIST);
            bundle.putBoolean("show_title", false);
            UIRouterUtils.openRouterUri(activity, "xblife://browser/air/order/list", bundle);
            EventManager.getInstance().postEvent(new CommonEvent(EventType.THREE_AIR_WEBVIEW));
            finish();
        } else if ("investment".equals(orderType)) {
            Bundle bundle = new Bundle();
            bundle.putString("url", Html5Url.THREE_INVEST_ORDER);
            bundle.putBoolean("show_title", false);
            UIRouterUtils.openRouterUri(activity, "xblife://browser/invest/order/list", bundle);
            EventManager.getInstance().postEvent(new CommonEvent(EventType.COMMON_BROWSER_FINISH));
            finish();
        } else if ("onorder".equals(orderType)) {
            Bundle b = new Bundle();
            b.putString("order_status_flag", "1");
            UIRouterUtils.openRouterUriRequireLogin(activity, "xblife://mine/mall/orderlist", b);
            finish();
        } else if ("car_rental_deposit".equals(orderType) || "car_rental_balance".equals(orderType)
                || "car".equals(orderType) || "hotelv2".equals(orderType)
                || "o2o".equals(orderType)
                || "health_promotion_talent_fee".equals(orderType)
                || "health_agent_fee".equals(orderType)
                || "health_order".equals(orderType)
                || "health_physical_order".equals(orderType)
                || "surrogacy".equals(orderType)
                || "shared_power_identity".equals(orderType)
                || "health_device_deposit_fee".equals(orderType)
                || "health_device_order_fee".equals(orderType)
                || "general_pay".equals(orderType)
                || "takeaway-order".equals(orderType)
                || "agent-service".equals(orderType)
                || "agent_quota".equals(orderType)) {
            EventManager.getInstance().postEvent(new CommonEvent(EventType.PAY_BACK));
            finish();
        } else if ("micro_shop".equals(orderType)) {
            finish();
        } else if ("shared_power_deposit".equals(orderType)) {  //共享充电宝-押金支付
            EventManager.getInstance().postEvent(new CommonEvent(EventType.SHARED_POWER_PAY_CANCEL,order_sn));
            finish();
        }
        else if ("pay_ment".equals(orderType)) {
            EventManager.getInstance().postEvent(new CommonEvent(EventType.PAY_BACK));
            // Only a visit from LIVING_PAYWATERCHARGES reopens the living-payment order page.
            if (where_from.equals("LIVING_PAYWATERCHARGES")) {
                Bundle b = new Bundle();
                UIRouterUtils.openRouterUri(activity, "xblife://livingpayment/living/pay/order", b);
            }
            // isFinishing is checked because super may already have finished the screen.
            if(!isFinishing()) finish();
        }
        else if ("train_ticket".equals(orderType)) {
            EventManager.getInstance().postEvent(new CommonEvent(EventType.PAY_BACK));
            where_from.equals("TRAIN_ORDER_DETAILS_ACTIVITY");
            if(!isFinishing()) finish();
        }else if ("attractions_ticket".equals(orderType)) {
            EventManager.getInstance().postEvent(new CommonEvent(EventType.PAY_BACK));
            // Only a visit from the attractions details page closes those pages by event and
            // reopens the order details with order_sn.
            if (where_from.equals("Attractions_Tickets_Details_Activity")) {
                EventManager.getInstance().postEvent(new CommonEvent(EventType.ATTRACTIONS_TICKETS_CLOSE_TICKETS_AND_SCENICSPOT_DETAILS_ACTIVITY));
                Bundle b = new Bundle();
                b.putString("order_sn",order_sn);
                UIRouterUtils.openRouterUri(activity,"xblife://attractionstickets/order/details",b);
            }
            if(!isFinishing()) finish();
        } else if("card_bag".equals(orderType)||"scan_order".equals(orderType)){
            EventManager.getInstance().postEvent(new CommonEvent(EventType.PAY_IMMEDIATELY_CLEAN));
            finish();
        } else if("decoration_city_agent".equals(orderType)){
            Log.e("dsfdsfsdf", "paySuccessState: orderconfirmactivity:onbackpressed");
            EventManager.getInstance().postEvent(new CommonEvent(EventType.PAY_BACK));
            finish();
        }
    }

    /**
     * FINISH_SELECT_PAY finishes the screen, which is how many success paths close it.
     * USER_INFO_REFRESH reruns the whole load chain; BANK_ALIPAY_BINDING_STATE reruns only the
     * card check and channel loading.
     */
    @Override
    public void onEvent(CommonEvent event) {

        if (EventType.FINISH_SELECT_PAY == event.getType()) {
            finish();//支付成功
        } else if (EventType.USER_INFO_REFRESH == event.getType()) {
            getUserInfo();
        }else if (EventType.BANK_ALIPAY_BINDING_STATE == event.getType()) {
            System.out.println("重新获取绑定状态");
            getYSEBindingState();
        }
    }

    /**
     * Unsubscribes, drops a pending status-dialog message so it cannot fire after destroy, and
     * closes the dialog and the popup.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unsubscribe(this);
        handler.removeMessages(0);
        DialogFactory.getInstance().dismissDialog();
        closePopupWindow();
    }

    private CommonTipsDialog mCallOnTipDialog;

    /**
     * The dialog is created once and reused; its listener is set again on each showing.
     */
    private void showDialogPayPassword() {
        if (mCallOnTipDialog == null) {
            mCallOnTipDialog = new CommonTipsDialog(activity, "取消", "设置", "你当前支付密码过于简单，为了保障您的资产安全，需要重新设置支付密码才能继续。");
        }
        mCallOnTipDialog.show();
        mCallOnTipDialog.setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
            @Override
            public void onConfirm() {
                mCallOnTipDialog.dismiss();
                UIRouterUtils.openRouterUri(activity,"xblife://mine/setting/account/change_login_password");
            }

            @Override
            public void onCancel() {
                mCallOnTipDialog.dismiss();
            }
        });
    }

    /**
     * 校验支付密码，再按支付方式发起支付
     */
    private void isSimplePayPassword(final String password) {
        // Verifies the password with type 2 and routes it. is_simple equal to 1 closes the popup
        // and asks for a stronger password. Otherwise declaration_order goes to
        // doOfflineBalancePay, expert_integral to expertIntegralPay, id 11 to newCardPay, id 15 to
        // newBalancePay, points goods to doBalancePay, and everything else to newBalancePay.
        Map<String, String> map = new HashMap<>();
        map.put("traders_password", password);
        map.put("type", "2");
        VerificationPayPasswordApi model = new VerificationPayPasswordApi(map);
        model.setShowProgress(true);
        model.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, model, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean.getCode() == 0) {
                    SimplePayPasswordBean.DataBean dataBean = commonBean.getDataAsBean(SimplePayPasswordBean.DataBean.class);
                    //是否是设置的简单密码  【0不是】【1是】
                    if (dataBean != null && dataBean.getIs_simple() != null) {
                        if (dataBean.getIs_simple().equals("1")) {
                            closePopupWindow();
                            //弹框  提示 设置安全密码
                            showDialogPayPassword();
                        } else {
                            if ("declaration_order".equals(orderType)) doOfflineBalancePay(password);
                            else if ("expert_integral".equals(orderType))
                                expertIntegralPay(password);
                            else if (payStyleId==11)
                                newCardPay(password);
                            else if(payStyleId==15){
                                newBalancePay(password);
                            }else {
                                if ("2".equals(goodsType))
                                    doBalancePay(password);
                                else {
                                    newBalancePay(password);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException throwable) {
                // Closing the wait dialog and clearing the digits lets the user try again;
                // passwordView exists because this runs only after the popup was shown.
                closeWait();
                passwordView.clearPassword();
            }
        });
    }

    /**
     * Mode 1 status dialog whose paid result follows the given type.
     */
    private void showPayDialog(DefaultPayType type) {
        showPayDialog(1,type);
    }

    /**
     * Dialog of mode i with no special success path.
     */
    private void showPayDialog(int i){
        showPayDialog( i,DefaultPayType.none);
    }

    /**
     * Mode 1 asks whether payment finished; modes 2 and 3 report a failed or unfinished order with
     * a single retry button. Each button closes the dialog and checks the order status with the
     * bound type.
     */
    private void showPayDialog(int i,DefaultPayType type) {

        if (DialogFactory.getInstance()!=null)
            DialogFactory.getInstance().dismissDialog();
        Window window = DialogFactory.getInstance().createDialog(R.layout.shopcart_dialog_pay, activity, 0.82, 0.27, false);

        TextView tv_title = window.findViewById(R.id.tv_title);
        TextView tv_info = window.findViewById(R.id.tv_info);

        LinearLayout ll_cancel = window.findViewById(R.id.ll_cancel);
        LinearLayout ll_confirm = window.findViewById(R.id.ll_confirm);
        LinearLayout ll_confirm_2 = window.findViewById(R.id.ll_confirm_2);

        ConstraintLayout cl_confirm = window.findViewById(R.id.cl_confirm);
        ConstraintLayout cl_confirm2 = window.findViewById(R.id.cl_confirm2);

        switch (i){
            case 1://开始支付

                tv_title.setText("确认支付状态");
                tv_info.setText("是否已完成支付？");
                cl_confirm.setVisibility(View.VISIBLE);
                cl_confirm2.setVisibility(View.GONE);
                break;
            case 3://未完成订单
                tv_title.setText("支付失败");
                tv_info.setText("您有未完成订单，请重新支付");
                cl_confirm.setVisibility(View.GONE);
                cl_confirm2.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_title.setText("支付失败");
                tv_info.setText("订单支付失败，请重新支付");
                cl_confirm.setVisibility(View.GONE);
                cl_confirm2.setVisibility(View.VISIBLE);


                break;
        }

        DefaultPayType defaultPayType = type;
        ll_cancel.setOnClickListener(v -> {
            DialogFactory.getInstance().dismissDialog();
            isPayErrorReload = false;
            isReload = false;
            getMemberOrderStatus(defaultPayType);
        });
        // Only the mode 1 confirm button sets isReload; it is set after the request starts and
        // read when the answer arrives, so a status that is neither paid nor failed reopens the
        // failure dialog.
        ll_confirm.setOnClickListener(v -> {
            DialogFactory.getInstance().dismissDialog();
            getMemberOrderStatus(defaultPayType);
            isPayErrorReload = false;
            isReload = true;
        });
        ll_confirm_2.setOnClickListener(v -> {
            DialogFactory.getInstance().dismissDialog();
            isPayErrorReload = false;
            isReload = false;
            getMemberOrderStatus(defaultPayType);
        });

    }

    /**
     * Current deduction: 0 none, 1 rl_red_pag_info, 2 rl_micro_coin_info, 3 rl_micro_xb_coin_info,
     * 4 rl_micro_history_xb_coin_info, 5 iv_use_micro_pt_coin, 6 rl_integral_info. Only one is
     * active at a time, and it is sent with the third-party and unified payment requests.
     */
    private int mDeductType = 0;
    /**
     * Quote fetched for mDeductType; null for type 0 and after any reset or channel switch.
     */
    private DeductibleAmountBean deductibleAmountBean;
    /**
     * Sets the single selected tick and the single visible amount label for mDeductType. Types 1
     * and 6 show reserveCoinAmount, types 2 to 5 show deductionAmount, and type 6 shows it as
     * points. Without a quote the label still becomes visible, keeping its previous text.
     */
    private void showDeductType() {
        switch (mDeductType){
            case 0:
                ivRedPagCoin.setImageResource(R.mipmap.common_tick_round_default_icon);
                ivIntegralCoin.setImageResource(R.mipmap.common_tick_round_default_icon);
                ivUseMicroCoin.setImageResource(R.mipmap.common_tick_round_default_icon);
                iv_use_micro_xb_coin.setImageResource(R.mipmap.common_tick_round_default_icon);
                iv_use_micro_history__xb_coin.setImageResource(R.mipmap.common_tick_round_default_icon);
                iv_use_micro_pt_coin.setImageResource(R.mipmap.common_tick_round_default_icon);

                tvRedPagAmount.setVisibility(View.GONE);
                tvIntegralAmount.setVisibility(View.GONE);
                tvMicroAmount.setVisibility(View.GONE);
                tv_micro_xb_amount.setVisibility(View.GONE);
                tv_micro_history_xb_amount.setVisibility(View.GONE);
                tv_micro_pt_amount.setVisibility(View.GONE);
                break;
            case 1:
                ivRedPagCoin.setImageResource(R.mipmap.common_tick_round_selected_icon);
                ivIntegralCoin.setImageResource(R.mipmap.common_tick_round_default_icon);
                ivUseMicroCoin.setImageResource(R.mipmap.common_tick_round_default_icon);
                iv_use_micro_xb_coin.setImageResource(R.mipmap.common_tick_round_default_icon);
                iv_use_micro_history__xb_coin.setImageResource(R.mipmap.common_tick_round_default_icon);
                iv_use_micro_pt_coin.setImageResource(R.mipmap.common_tick_round_default_icon);

                if (deductibleAmountBean!=null) tvRedPagAmount.setText("可抵扣¥"+deductibleAmountBean.getReserveCoinAmount());

                tvRedPagAmount.setVisibility(View.VISIBLE);
                tvIntegralAmount.setVisibility(View.GONE);
                tvMicroAmount.setVisibility(View.GONE);
                tv_micro_xb_amount.setVisibility(View.GONE);
                tv_micro_history_xb_amount.setVisibility(View.GONE);
                tv_micro_pt_amount.setVisibility(View.GONE);

                break;
            case 2:
                ivRedPagCoin.setImageResource(R.mipmap.common_tick_round_default_icon);
                ivIntegralCoin.setImageResource(R.mipmap.common_tick_round_default_icon);
                ivUseMicroCoin.setImageResource(R.mipmap.common_tick_round_selected_icon);
                iv_use_micro_xb_coin.setImageResource(R.mipmap.common_tick_round_default_icon);
                iv_use_micro_history__xb_coin.setImageResource(R.mipmap.common_tick_round_default_icon);
                iv_use_micro_pt_coin.setImageResource(R.mipmap.common_tick_round_default_icon);

                if (deductibleAmountBean!=null) tvMicroAmount.setText("可抵扣¥"+deductibleAmountBean.getDeductionAmount());

                tvRedPagAmount.setVisibility(View.GONE);
                tvIntegralAmount.setVisibility(View.GONE);
                tvMicroAmount.setVisibility(View.VISIBLE);
                tv_micro_xb_amount.setVisibility(View.GONE);
                tv_micro_history_xb_amount.setVisibility(View.GONE);
                tv_micro_pt_amount.setVisibility(View.GONE);
                break;
            case 3:
                ivRedPagCoin.setImageResource(R.mipmap.common_tick_round_default_icon);
                ivIntegralCoin.setImageResource(R.mipmap.common_tick_round_default_icon);
                ivUseMicroCoin.setImageResource(R.mipmap.common_tick_round_default_icon);
                iv_use_micro_xb_coin.setImageResource(R.mipmap.common_tick_round_selected_icon);
                iv_use_micro_history__xb_coin.setImageResource(R.mipmap.common_tick_round_default_icon);
                iv_use_micro_pt_coin.setImageResource(R.mipmap.common_tick_round_default_icon);

                if (deductibleAmountBean!=null) tv_micro_xb_amount.setText("可抵扣¥"+deductibleAmountBean.getDeductionAmount());

                tvRedPagAmount.setVisibility(View.GONE);
                tvIntegralAmount.setVisibility(View.GONE);
                tvMicroAmount.setVisibility(View.GONE);
                tv_micro_xb_amount.setVisibility(View.VISIBLE);
                tv_micro_history_xb_amount.setVisibility(View.GONE);
                tv_micro_pt_amount.setVisibility(View.GONE);
                break;
            case 4:
                ivRedPagCoin.setImageResource(R.mipmap.common_tick_round_default_icon);
                ivIntegralCoin.setImageResource(R.mipmap.common_tick_round_default_icon);
                ivUseMicroCoin.setImageResource(R.mipmap.common_tick_round_default_icon);
                iv_use_micro_xb_coin.setImageResource(R.mipmap.common_tick_round_default_icon);
                iv_use_micro_history__xb_coin.setImageResource(R.mipmap.common_tick_round_selected_icon);
                iv_use_micro_pt_coin.setImageResource(R.mipmap.common_tick_round_default_icon);

                if (deductibleAmountBean!=null) tv_micro_history_xb_amount.setText("可抵扣¥"+deductibleAmountBean.getDeductionAmount());

                tvRedPagAmount.setVisibility(View.GONE);
                tvIntegralAmount.setVisibility(View.GONE);
                tvMicroAmount.setVisibility(View.GONE);
                tv_micro_xb_amount.setVisibility(View.GONE);
                tv_micro_history_xb_amount.setVisibility(View.VISIBLE);
                tv_micro_pt_amount.setVisibility(View.GONE);
                break;
            case 5:
                ivRedPagCoin.setImageResource(R.mipmap.common_tick_round_default_icon);
                ivIntegralCoin.setImageResource(R.mipmap.common_tick_round_default_icon);
                ivUseMicroCoin.setImageResource(R.mipmap.common_tick_round_default_icon);
                iv_use_micro_xb_coin.setImageResource(R.mipmap.common_tick_round_default_icon);
                iv_use_micro_pt_coin.setImageResource(R.mipmap.common_tick_round_selected_icon);
                iv_use_micro_history__xb_coin.setImageResource(R.mipmap.common_tick_round_default_icon);
                if (deductibleAmountBean!=null) tv_micro_pt_amount.setText("可抵扣¥"+deductibleAmountBean.getDeductionAmount());

                tvRedPagAmount.setVisibility(View.GONE);
                tvIntegralAmount.setVisibility(View.GONE);
                tvMicroAmount.setVisibility(View.GONE);
                tv_micro_xb_amount.setVisibility(View.GONE);
                tv_micro_history_xb_amount.setVisibility(View.GONE);
                tv_micro_pt_amount.setVisibility(View.VISIBLE);
                break;
            case 6:
                ivRedPagCoin.setImageResource(R.mipmap.common_tick_round_default_icon);
                ivIntegralCoin.setImageResource(R.mipmap.common_tick_round_selected_icon);
                ivUseMicroCoin.setImageResource(R.mipmap.common_tick_round_default_icon);
                iv_use_micro_xb_coin.setImageResource(R.mipmap.common_tick_round_default_icon);
                iv_use_micro_history__xb_coin.setImageResource(R.mipmap.common_tick_round_default_icon);
                iv_use_micro_pt_coin.setImageResource(R.mipmap.common_tick_round_default_icon);

                if (deductibleAmountBean!=null) tvIntegralAmount.setText("可抵扣"+deductibleAmountBean.getReserveCoinAmount()+"积分");

                tvRedPagAmount.setVisibility(View.GONE);
                tvIntegralAmount.setVisibility(View.VISIBLE);
                tvMicroAmount.setVisibility(View.GONE);
                tv_micro_xb_amount.setVisibility(View.GONE);
                tv_micro_history_xb_amount.setVisibility(View.GONE);
                tv_micro_pt_amount.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }

    /**
     * Deduction switches of the selected channel, taken from channelList; null until a channel is
     * preselected or chosen, in which case updateDeductTypeUI does nothing.
     */
    PayChannelBean.DeductConfig deductConfig;
    /**
     * Shows or hides each deduction row by its status flag, 0 meaning off, and starts the balance
     * request for each row it shows. When any of the balance, xb, history or group flags is on,
     * each of those rows follows its own flag, and getMemberBalance fills both the balance and the
     * xb labels.
     */
    private void updateDeductTypeUI(){
        if (deductConfig==null) return;

        if (deductConfig.getBalance_status()==0&&deductConfig.getCoin_status()==0&&deductConfig.getCredits_status()==0&&deductConfig.getXb_balance_status()==0&&deductConfig.getHistory_xb_balance_status()==0&&deductConfig.getGroup_coin_status()==0){
            rlMicroCoinArea.setVisibility(View.GONE);
        }else {
            rlMicroCoinArea.setVisibility(View.VISIBLE);
            if (deductConfig.getCoin_status()==0){
                llRedPagInfo.setVisibility(View.GONE);
            }
            else {
                llRedPagInfo.setVisibility(View.VISIBLE);
                getRedPagBalance();
            }
            if (deductConfig.getCredits_status()==0){
                llIntegralInfo.setVisibility(View.GONE);
            }else {
                llIntegralInfo.setVisibility(View.VISIBLE);
                getCoinMoney();
            }
            if (deductConfig.getBalance_status()==0&&deductConfig.getXb_balance_status()==0&&deductConfig.getHistory_xb_balance_status()==0&&deductConfig.getGroup_coin_status()==0){
                llMicroCoinInfo.setVisibility(View.GONE);
                ll_micro_xb_coin_info.setVisibility(View.GONE);
                ll_micro_history_xb_coin_info.setVisibility(View.GONE);
            }
            else {
                if (deductConfig.getBalance_status()==0) {
                    llMicroCoinInfo.setVisibility(View.GONE);
                }else llMicroCoinInfo.setVisibility(View.VISIBLE);
                if (deductConfig.getGroup_coin_status()==0){
                    ll_micro_pt_coin_info.setVisibility(View.GONE);
                }else {
                    ll_micro_pt_coin_info.setVisibility(View.VISIBLE);
                    getPinTuanMemberBalance();
                }
                if (deductConfig.getXb_balance_status()==0){

                    ll_micro_xb_coin_info.setVisibility(View.GONE);
                }else {
                    ll_micro_xb_coin_info.setVisibility(View.VISIBLE);
                }

                if (deductConfig.getHistory_xb_balance_status()==0){
                    ll_micro_history_xb_coin_info.setVisibility(View.GONE);
                }else {
                    ll_micro_history_xb_coin_info.setVisibility(View.VISIBLE);
                    getHistoryXbBalance();
                }

                getMemberBalance();
            }
        }

        // Then, once per screen, an order status of 1 opens the unfinished-order dialog and sets
        // isReload so its status check can report failure. This status comes from the top-level
        // config of channelBean, not the selected channel's deductConfig.
        if (channelBean.getDeductConfig().getOrder_status()==1&&!isReload &&!hasShowAlert){
            showPayDialog(3);
            hasShowAlert = true;

            isReload=true;
        }

    }

    /**
     * Fills the red-packet balance label; empty data or an error leaves it unchanged.
     */
    private void getRedPagBalance() {
        Map<String, Object> map = new HashMap<>();
        map.put("accountType", "1");
        BaseApi doAssetsApi = new GetRedPagBalanceApi(map);
        HttpUtils.doHttp(activity, doAssetsApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (!commonBean.getData().isEmpty()) {
                    redPagBalanceBean = commonBean.getDataAsBean(RedPagBalanceBean.class);
                    tvRedPagAmountInfo.setText("余额" + redPagBalanceBean.getNowCoin());
                    tvRedPagAmountInfo.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(ApiException throwable) {

            }
        });
    }
    /**
     * Fills the points balance label and keeps the answer in integerBalanceBean; empty data or an
     * error leaves it unchanged.
     */
    public void getCoinMoney(){
        Map<String, String> map = new HashMap<>();
        map.put("accountType", "1");
        BaseApi assetsInfoApi = new HomeAssetsInfoApi(map);
        HttpUtils.doHttp(activity, assetsInfoApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (!commonBean.getData().isEmpty()){
                    integerBalanceBean = commonBean.getDataAsBean(MineAssetsInfoBean.DataBean.class);
                    tvIntegralAmountInfo.setText("余额" +integerBalanceBean.getNowCredits());
                    tvIntegralAmountInfo.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(ApiException throwable) {

            }
        });
    }


    /**
     * One request fills two labels: balance for the micro-coin row and sbBalance for the xb row.
     */
    private void getMemberBalance(){
        BaseApi api = new GetMemberBalanceApi();
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (!commonBean.getData().isEmpty()){
                    memberBalanceBean = commonBean.getDataAsBean(MemberBalanceBean.class);
                    tvMicroAmountInfo.setText("余额" +memberBalanceBean.getBalance());
                    tvMicroAmountInfo.setVisibility(View.VISIBLE);

                    tv_micro_xb_amount_info.setText("余额" +memberBalanceBean.getSbBalance());
                    tv_micro_xb_amount_info.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(ApiException throwable) {

            }

        });
    }
    /**
     * 获取拼团红包余额
     */
    private void getPinTuanMemberBalance(){
        // Also stores the bean that setClickDeduct_type5 checks before allowing type 5.
        Map<String, Object> map = new HashMap<>();
        map.put("accountType", "1");
        BaseApi api = new GetPinTuanMemberBalanceApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (!commonBean.getData().isEmpty()){
                    pinTuanMemberBalanceBean = commonBean.getDataAsBean(PinTuanMemberBalanceBean.class);


                    tv_micro_pt_amount_info.setText("余额" +pinTuanMemberBalanceBean.getNow_coin());
                    tv_micro_pt_amount_info.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(ApiException throwable) {

            }

        });
    }

    /**
     * 获取小八钱包的历史余额
     */
    private void getHistoryXbBalance(){
        // Fills the history balance label from sbBalance; nothing is stored.
        BaseApi api = new GetMemberHistoryBalanceApi();
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (!commonBean.getData().isEmpty()){
                    MemberHistoryBalanceBean memberHistoryBalanceBean = commonBean.getDataAsBean(MemberHistoryBalanceBean.class);

                    tv_micro_history_xb_amount_info.setText(String.format("余额%s",memberHistoryBalanceBean.getSbBalance()));
                    tv_micro_history_xb_amount_info.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(ApiException throwable) {

            }

        });
    }


    /**
     * Fetches the quote for mDeductType and this order. Type 0 clears locally without a request.
     * Type 5 answers in another shape and is copied into a DeductibleAmountBean; type 6 answers
     * with Credits field names that are renamed to Coin. A quote below 0.01 resets to type 0 with
     * a toast. An error keeps the new type and the previous quote, without refreshing the screen.
     */
    private void getDeductibleAmount(){

        if (mDeductType==0){
            deductibleAmountBean =null;
            showDeductType();
            updatePayMoney();
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("ordersn", order_sn);
        map.put("deduct_type", mDeductType);
        BaseApi doAssetsApi = new GetDeductibleAmountApi(map);
        HttpUtils.doHttp(activity, doAssetsApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (!commonBean.getData().isEmpty()){
                    if (mDeductType==5){
                        // reserve_coin_amount fills both deductionAmount and reserveCoinAmount,
                        // and order_amount fills both nowCoin and orderAmount.
                        DeductibleAmountBean.PinTuanListBean pinTuanListBean = commonBean.getDataAsBean(DeductibleAmountBean.PinTuanListBean.class);
                        DeductibleAmountBean deductibleAmountBean1 = new DeductibleAmountBean();
                        deductibleAmountBean1.setDeductionAmount(pinTuanListBean.getReserve_coin_amount());
                        deductibleAmountBean1.setReserveCoinAmount(pinTuanListBean.getReserve_coin_amount());
                        deductibleAmountBean1.setNowCoin(pinTuanListBean.getOrder_amount());
                        deductibleAmountBean1.setOrderAmount(pinTuanListBean.getOrder_amount());
                        deductibleAmountBean1.setOrderList(pinTuanListBean.getOrderList());
                        deductibleAmountBean1.setReserveCoinDetail(pinTuanListBean.getReserveCoinDetail());
                        deductibleAmountBean = deductibleAmountBean1;
                    }else if (mDeductType==6){
                        //积分抵扣字段名映射为红包字段名
                        String json = new GsonBuilder().create().toJson(commonBean).replaceAll("Credits","Coin");
                        CommonBean commonBean1 = CommonBean.fromJson(json);
                        // reserveCoinAmount decides when present, otherwise deductionAmount does.
                        // Example: 0.005 is below 0.01 and resets the type, while 0.01 passes.
                        if (commonBean1.getDataAsBean(DeductibleAmountBean.class).getReserveCoinAmount()!=null){
                            if (Double.parseDouble(commonBean1.getDataAsBean(DeductibleAmountBean.class).getReserveCoinAmount())<0.01){
                                ToastUtils.showToast("可抵扣不足");
                                // Before this return, the deduction goes back to type 0 with no
                                // quote, and the ticks and the shown amount follow.
                                clearDeductType();
                                return;
                            }
                        }
                        else {
                            if (Double.parseDouble(commonBean1.getDataAsBean(DeductibleAmountBean.class).getDeductionAmount())<0.01){
                                ToastUtils.showToast("可抵扣不足");
                                clearDeductType();
                                return;
                            }
                        }

                        deductibleAmountBean = commonBean1.getDataAsBean(DeductibleAmountBean.class);
                    }
                    else {
                        // The same threshold applies to every other type, read from the answer as
                        // it is.
                        if (commonBean.getDataAsBean(DeductibleAmountBean.class).getReserveCoinAmount()!=null){
                            if (Double.parseDouble(commonBean.getDataAsBean(DeductibleAmountBean.class).getReserveCoinAmount())<0.01){
                                ToastUtils.showToast("可抵扣不足");
                                clearDeductType();
                                return;
                            }
                        }
                        else {
                            if (Double.parseDouble(commonBean.getDataAsBean(DeductibleAmountBean.class).getDeductionAmount())<0.01){
                                ToastUtils.showToast("可抵扣不足");
                                clearDeductType();
                                return;
                            }
                        }
                        deductibleAmountBean = commonBean.getDataAsBean(DeductibleAmountBean.class);
                    }
                    // Ticks and the amount are refreshed only once a usable quote is stored.
                    showDeductType();
                    updatePayMoney();

                }
            }

            @Override
            public void onError(ApiException throwable){
                // Code 400 fails without a toast; any other code shows its message.
                if (throwable.getCode()!=400){
                    ToastUtils.showToast(throwable.getDisplayMessage());

                }
            }
        });
    }

    /**
     * Returns to type 0 with no quote, so the type, quote, ticks and amount agree again.
     */
    private void clearDeductType() {
        mDeductType = 0;
        deductibleAmountBean = null;
        showDeductType();
        updatePayMoney();
    }

    /**
     * Display only: shows pay_money minus the quote with two decimals. Type 1 uses
     * reserveCoinAmount, types 2 to 5 deductionAmount, type 6 deductRealAmount. Example: pay_money
     * 100.00 with deductionAmount 12.50 under type 2 shows ¥ 87.50. A non-zero type without a
     * quote shows ¥ 0.00.
     */
    private void updatePayMoney(){
        switch (mDeductType){
            case 0:
                // Type 0 shows pay_money exactly as received, without reformatting.
                tv_pay_money.setText(String.format("¥ %s", pay_money));
                break;
            case 1:
                float temp = 0;
                if (deductibleAmountBean!=null) {
                    temp = StringUtils.strToFloat(pay_money)- StringUtils.strToFloat(deductibleAmountBean.getReserveCoinAmount());
                }
                tv_pay_money.setText(String.format("¥ %.2f", temp));
                break;
            case 2:
                float temp2 = 0;
                if (deductibleAmountBean!=null) {
                    temp2 = StringUtils.strToFloat(pay_money)- StringUtils.strToFloat(deductibleAmountBean.getDeductionAmount());
                }
                tv_pay_money.setText(String.format("¥ %.2f", temp2));
                break;
            case 3:
                float temp3 = 0;
                if (deductibleAmountBean!=null) {
                    temp3 = StringUtils.strToFloat(pay_money)- StringUtils.strToFloat(deductibleAmountBean.getDeductionAmount());
                }
                tv_pay_money.setText(String.format("¥ %.2f", temp3));

                break;
            case 4:
                float temp4 = 0;
                if (deductibleAmountBean!=null) {
                    temp4 = StringUtils.strToFloat(pay_money)- StringUtils.strToFloat(deductibleAmountBean.getDeductionAmount());
                }
                tv_pay_money.setText(String.format("¥ %.2f", temp4));
                break;
            case 5:
                float temp5 = 0;
                if (deductibleAmountBean!=null) {
                    temp5 = StringUtils.strToFloat(pay_money)- StringUtils.strToFloat(deductibleAmountBean.getDeductionAmount());
                }
                tv_pay_money.setText(String.format("¥ %.2f", temp5));
                break;
            case 6:
                float temp6 = 0;
                if (deductibleAmountBean!=null) {
                    temp6 = StringUtils.strToFloat(pay_money)- StringUtils.strToFloat(deductibleAmountBean.getDeductRealAmount());
                }
                tv_pay_money.setText(String.format("¥ %.2f", temp6));
                break;
            default:
                break;
        }
    }



    /**
     * Reads the order status after a payment attempt. Status 10 runs the success path for type, or
     * paySuccessState for none. Status 30 resets the screen: pay_money may be taken again from the
     * intent, the deduction clears and initView reloads everything. Any other status reopens the
     * failure dialog only when isReload is set and isPayErrorReload is not.
     */
    private void getMemberOrderStatus(DefaultPayType type){
        Map<String, Object> map = new HashMap<>();
        map.put("ordersn", order_sn);
        BaseApi doAssetsApi = new GetMemberOrderStatusApi(map);
        HttpUtils.doHttp(activity, doAssetsApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // The stored attempt is reloaded before the status is acted on.
                getHistoryOrder();

                if (!commonBean.getData().isEmpty()){
                    OrderStatusBean orderStatusBean = commonBean.getDataAsBean(OrderStatusBean.class);

                    if (orderStatusBean.getOrder_status().equals("10")){
                        if (type!=DefaultPayType.none){
                            dealDefaultPaySuccess(type);
                        }
                        else {
                            PayServiceUtils.paySuccessState(OrderConfirmPayActivity.this, orderType, pay_money, order_sn);
                        }
                    }
                    else if (orderStatusBean.getOrder_status().equals("30")){

                        //如果intent有新的支付金额
                        if (getIntent().hasExtra("pay_money"))
                            pay_money = getIntent().getStringExtra("pay_money");
                        mDeductType=0;
                        deductibleAmountBean= null;
                        // Runs the whole view setup and load chain again, including a new event
                        // subscription and a new isCheck map.
                        initView();
                        showDeductType();
                        closePopupWindow();
                        ToastUtils.showToast("支付失败");
                    }
                    else {
                        if (isPayErrorReload) return;
                        if (isReload){
                            isPayErrorReload = false;
                            isReload = false;
                            // Both flags are cleared first, so one answer shows the failure dialog
                            // at most once.
                            showPayDialog(2);
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException throwable){
                ToastUtils.showToast(throwable.getDisplayMessage());

                // A request error shows its message and then the failure dialog, which offers
                // another status check.
                showPayDialog(2);

            }
        });
    }

    /**
     * Success handling chosen when the payment started: offline opens the offline order list and
     * finishes; newCard posts the card events for card_pay or opens the success page for card_bag
     * and does nothing for other types; newBalance uses paySuccess.
     */
    private void dealDefaultPaySuccess(DefaultPayType type) {
        switch (type){
            case offline:
                Bundle mBundle = new Bundle();
                mBundle.putString("pay_state", "success");
                UIRouterUtils.openRouterUri(activity, "xblife://offline/shop_order_list", mBundle);
                finish();
                break;
            case newCard://会员卡
                if ("card_pay".equals(orderType)) {
                    //为了在会员卡首页更新会员卡余额
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.IS_GOBACK));
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.FINISH_SELECT_PAY));
                    H5PaySuccessBean successBean = new H5PaySuccessBean();
                    successBean.orderSn = order_sn;
                    //通知首页刷新会员卡列表
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.PAY_SUCCESS,successBean.toJson()));
                } else if ("card_bag".equals(orderType)) {
                    Bundle b = new Bundle();
                    b.putString("orderType", orderType);
                    b.putString("payType", "card_balance");
                    b.putString("goodsType", StringUtils.notNullStr(goodsType));
                    if (!TextUtils.isEmpty(managerId)){
                        b.putString("member_manager_id",managerId);
                        b.putString("orderId",order_sn);
                    }
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.FINISH_SELECT_PAY));
                    UIRouterUtils.openRouterUri(activity, "xblife://shopcart/pay_succeed",b);
                }
                break;
            case newBalance:
                paySuccess();
                break;
            case none:
                break;
        }
    }

    /**
     * 支付方式id对应的支付标签
     */
    private String getPayLabel(int payStyleId) {
        // Maps the channel id to the label that doRecharge sends. Ids 0, 4, 11 and 14 all map to
        // balance, and ids with no case, such as 12, 13 and 19, send an empty label.
        switch (payStyleId) {
            case 0:
            case 4:
            case 11:
            case 14:
                return "balance";
            case 1:
                return "upacp";
            case 2:
                return "alipay";
            case 3:
                return "wx";
            case 17:
                return "fbpay";
            case 18:
                return "UniPay";
            default:
                return "";
        }
    }

    /**
     * Shows the mode 1 status dialog when message 0 arrives. The activity is held through a
     * WeakReference so a pending message does not keep a destroyed screen alive; onDestroy also
     * removes pending messages.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<OrderConfirmPayActivity> mActivity;

        public MyHandler(OrderConfirmPayActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            OrderConfirmPayActivity activity = mActivity.get();
            super.handleMessage(msg);
            if (msg.what == 0 && activity != null) {
                activity.showPayDialog( 1);
            }
        }
    }


    /**
     * Created with this instance; the launch callbacks in gotoPay and gotoYinLianH5Pay post
     * message 0 to it with a 2000 ms delay.
     */
    private Handler handler = new MyHandler(this);
}
