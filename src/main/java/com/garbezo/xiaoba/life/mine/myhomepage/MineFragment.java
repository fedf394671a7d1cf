/*
 * Builds the "mine" tab: profile header, asset figures, order badges, a grid of feature tiles and
 * a row of store entries. Data arrives on two paths. The presenter fills the
 * MyHomePageContract.View callbacks, and HttpUtils calls made directly from the fragment handle
 * wallet, whitelist, car, bind-order and store types. Several responses are kept in fields that
 * later steps read: onGetFunctionEntrance uses the whitelist flags, myCarBean and bindOrderBean to
 * decide which tiles exist, and setApplet and setOfflineApplet use the whitelist flags for the
 * store row. EventManager events trigger narrower refreshes. Clicks go through onClick for fixed
 * views and through onItemClick for grid tiles, which are matched by title string. Most navigation
 * is gated on isBindingPhone, which setUserInfo derives from the user record.
 */
package com.garbezo.xiaoba.life.mine.myhomepage;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luojilab.component.componentlib.router.Router;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.OrderStatisticsBean;
import com.garbezo.xiaoba.life.bean.PermissionBusinessBean;
import com.garbezo.xiaoba.life.bean.ThreeEntranceBean;
import com.garbezo.xiaoba.life.component.api.AlipayInitializeApi;
import com.garbezo.xiaoba.life.component.api.CheckBindOrderApi;
import com.garbezo.xiaoba.life.component.api.CheckMemberWalletApi;
import com.garbezo.xiaoba.life.component.api.CheckMyCarApi;
import com.garbezo.xiaoba.life.component.api.WalletInfoApi;
import com.garbezo.xiaoba.life.component.bean.AccountBelongBean;
import com.garbezo.xiaoba.life.component.bean.IdentifyInfoBean;
import com.garbezo.xiaoba.life.component.bean.MineAssetsInfoBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.service.IThreeCheckClickService;
import com.garbezo.xiaoba.life.component.service.YLFaceService;
import com.garbezo.xiaoba.life.component.util.AppletsUtils;
import com.garbezo.xiaoba.life.component.util.BrowserServiceUtils;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.IMIntegrateUtils;
import com.garbezo.xiaoba.life.component.util.JiGuangServiceUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.TakeTaxiServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserIdentityUtil;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.BaseUrlType;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.config.SharedPreParam;
import com.garbezo.xiaoba.life.dialog.CommonPermissionTipsDialog;
import com.garbezo.xiaoba.life.dialog.CommonSpTipsDialog;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.http.api.YinLianFaceTokenApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.adapter.MyAppletAdapter;
import com.garbezo.xiaoba.life.mine.adapter.MySpaceAdapter;
import com.garbezo.xiaoba.life.mine.api.GetWhiteListApi;
import com.garbezo.xiaoba.life.mine.api.PublishUrlApi;
import com.garbezo.xiaoba.life.mine.api.StoreTypesApi;
import com.garbezo.xiaoba.life.mine.api.StoreWhiteApi;
import com.garbezo.xiaoba.life.mine.api.WhiteDisplayApi;
import com.garbezo.xiaoba.life.mine.api.YljPlanInfoApi;
import com.garbezo.xiaoba.life.mine.bean.AliPayFaceBean;
import com.garbezo.xiaoba.life.mine.bean.BindOrderBean;
import com.garbezo.xiaoba.life.mine.bean.CardBagBalanceBean;
import com.garbezo.xiaoba.life.mine.bean.CollectStatisticsBean;
import com.garbezo.xiaoba.life.mine.bean.MemberWalletBean;
import com.garbezo.xiaoba.life.mine.bean.MyAppletStoreBean;
import com.garbezo.xiaoba.life.mine.bean.MyCarBean;
import com.garbezo.xiaoba.life.mine.bean.MySpaceBean;
import com.garbezo.xiaoba.life.mine.util.AccountOperationDialogUtils;
import com.garbezo.xiaoba.life.mine.widget.GoldMovingView;
import com.garbezo.xiaoba.life.mvp.MVPBaseFragment;
import com.garbezo.xiaoba.life.popup.PopWindowUtil;
import com.garbezo.xiaoba.life.toolkit.ArithUtils;
import com.garbezo.xiaoba.life.toolkit.CommonPermissionUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.widget.CircleImageView;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;
import com.garbezo.xiaoba.life.widget.ScrollingDigitalAnimation;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的首页
 */
public class MineFragment extends MVPBaseFragment<MyHomePageContract.View, MyHomePagePresenter> implements EventListener<CommonEvent>, MyHomePageContract.View, BaseQuickAdapter.OnItemClickListener {
    /**
     * Single shared instance handed out by newInstance. It is created on the first call and
     * returned as is on every later call, so its fields carry over between uses.
     */
    public static MineFragment mMineFragment;
    private MultipleStateLayout multiple_state;
    private CircleImageView iv_user_icon;
    private TextView tv_nick_name, tv_card_bag_balance, tv_mine_total_integral, tv_micro_coin_money,
            tv_team_number, tv_already_make_money, tv_today_increase_points, tv_member_level, tv_balance_total,
            tv_address_subcompany, tv_wait_pay_number, tv_wait_delivery_number, tv_wait_received_number,
            tv_wait_evaluate_number, tv_after_sale_number, tv_wallet_total;
    private ScrollingDigitalAnimation tv_mine_today_money;
    private ImageView iv_member_level, iv_have_message, iv_red_packet, iv_member_medal,
            iv_open_eyes;
    private SmartRefreshLayout mSmartRefreshLayout;
    private GoldMovingView goldMovingView;
    private RelativeLayout rl_member_freedom, rl_wallet;
    /**
     * Sum of nowCoin and sbCoin from the last asset response, kept as a raw double so it can be
     * passed to the team and micro-coin pages. It stays 0 until onGetCoinMoneySuccess has run.
     */
    private double mAccountCoin;
    /**
     * Display strings built by onGetCoinMoneySuccess. showOrHideMoney either writes them into the
     * header or replaces them with a mask, so they must be set before the eye toggle can show real
     * numbers.
     */
    private String mTodayMicroIncome, mYesterdayIncome, mMicroTotal, mIntegralTotal, mTodayIntegral;
    private View iv_arrow_up;
    private UserInfoBean userInfo;
    /**
     * Collection counts from onGetCollectNumberSuccess. They are forwarded to the collect page
     * when the SPACE_COLLECT tile is tapped.
     */
    private int shop_count, goods_count;
    private AccountOperationDialogUtils mAccountOperationDialogUtils;
    /**
     * Cached response of getMyCar. onGetFunctionEntrance adds the MY_CAR tile only when this is
     * non-null and its on_off flag is true.
     */
    private MyCarBean myCarBean;
    /**
     * Cached response of getBindOrder. onGetFunctionEntrance adds the BIND_ORDER tile only when
     * this is non-null and its code is -1.
     */
    private BindOrderBean bindOrderBean;

    // 会员等级
    private final int ID_NORMAL = 10;
    /**
     * Level ids compared against memberLevel. setUserInfo groups 25, 35, 40 and 37 as VIP and 20,
     * 30, 50 and 100 as city for icons and backgrounds. startGoldAnimal uses narrower groups that
     * leave out the year ids.
     */
    private final int ID_INTEGRAL_VIP = 25;
    private final int ID_TEM_VIP = 35;
    private final int ID_FOREVER_VIP = 40;
    private final int ID_INTEGRAL_CITY = 20;
    private final int ID_TEM_CITY = 30;
    private final int ID_FOREVER_CITY = 50;
    private final int ID_YEAR_VIP = 37;
    private final int ID_YEAR_CITY = 100;
    /**
     * Loading flag passed to the presenter's getUserInfo. It starts true, is set back to true by
     * pull-to-refresh, and is cleared in onGetUserInfoSuccess, so later loads such as a tab switch
     * pass false.
     */
    private boolean showLoading = true;

    /**
     * Each title is used both as the text stored in a MySpaceBean and as the key that onItemClick
     * compares against. Editing one string therefore changes which branch handles that tile.
     */
    private String SPACE_MY_ORDER = "我的订单",
            SPACE_MY_INVEST = "我的众筹",
            SPACE_BALANCE = "余额",
            SPACE_OPEN_MERCHANT = "开通商户",
            SPACE_STORE_MANAGER = "微超经理",
            SPACE_SHARE_CODE = "会员推广",
            SPACE_EXPERT_CODE = "销巴达人",
            SPACE_SOLUTION_DEBT = "万融解债",
            SPACE_COLLECT = "收藏",
            SPACE_CALL_INTEGRAL = "积分打电话",
            SPACE_ARTICLE = "资讯列表",
            SPACE_NOTICE = "公告列表",
            SPACE_QUNZHU = "销巴群主",
            SPACE_SHANGJIA_TUIGUANG = "商家推广",
            SPACE_ACCOUNT_OPERATION = "账号代运营",
            SPACE_POWER_OPERATION = "充电宝",
            SPACE_EQUIPMENT_CLAIM = "设备认领",
            SPACE_HOTEL_BROKER = "酒店经纪人",
            SPACE_BUSINESS_COLLEGE = "商学院",
            SPACE_CITY_AGENT = "装饰代理",
            SPACE_CITY_PARTNER = "装饰合伙",
            SPACE_MICRO_MERCHANT = "售货机",
            SPACE_RETAIL_MERCHANT = "智能柜",
            SPACE_INVOICE = "发票管理",
            SPACE_PAYMENT_CODE = "付款码",
            SPACE_CAR_RENTAL = "汽车租赁",
            SPACE_OPEN_LIVE = "开直播",
            SPACE_OPEN_MERCHANT_FLY = "飞银收单",
            SPACE_OPEN_YJL_PLAN = "御林军计划",
            SPACE_THREE_YEAR_SHOPPING = "三年购",
            SPACE_GROUP_SECKILL = "拼秒杀",
            SPACE_PLATFORM_DATA = "平台数据",
            SPACE_HISTORY_ZHICHAN = "历史资产",
            SPACE_AGENT_NEW = "代理商",
            SPACE_SERVER_PROVIDER = "服务商",
            BIND_ORDER = "绑定单号",
            MY_CAR = "我的汽车",
            SHANGJIN_PLAN = "赏金计划",
            SPACE_MORE = "更多";

    /**
     * Titles for the store row. As with the grid titles, onItemClick matches a tapped
     * MyAppletStoreBean by comparing its title against these strings.
     */
    private String ONLINE_STORE = "线上商城", OFFLINE_STORE = "线下店铺", STORE_APPLETS = "商户小程序", HEALTH_MERCHANTS = "康养商家", MEMBER_SERVICE_CENTER = "会员服务中心";
    private RecyclerView my_space_recyclerview, my_space_recyclerview2;
    private MySpaceAdapter mySpaceAdapter;
    private MyAppletAdapter mMyAppletAdapter;
    /**
     * Both lists are handed by reference to their adapters, so they are rebuilt in place with
     * clear and add and never replaced. A new list object would not reach the adapter.
     */
    private List<MySpaceBean> spaceBeans = Collections.synchronizedList(new ArrayList<MySpaceBean>());
    private List<MyAppletStoreBean> mStoreBeans = Collections.synchronizedList(new ArrayList<MyAppletStoreBean>());
    /**
     * isHidden mirrors onHiddenChanged and gates onResume. isBindingPhone starts false, so before
     * the first user info response every gated click goes to the rebind flow.
     * againBindPhoneRefreshUserInfo is a one-shot flag consumed by onGetUserInfoSuccess. hasWallet
     * holds the last status from checkMemberWallet.
     */
    private boolean isHidden = false, offlineIsShow = false, onlineIsShow = false, isBindingPhone = false,
            againBindPhoneRefreshUserInfo = false, hasWallet;
    private LinearLayout ll_online_store;
    /**
     * walletBalance starts at "0.00" and keeps the last balance read. getWalletMoney re-shows it
     * when its request fails. The remaining strings hold maintenance texts and source data
     * captured for later clicks.
     */
    private String investmentReason, sourceType = "", businessCollegeRemindContent, vindicateReason, walletBalance = "0.00";
    /**
     * Status codes captured in onGetFunctionEntrance and read again at click time in onItemClick.
     * A tile's behaviour follows the most recent entrance response, not the one present when the
     * tile was drawn.
     */
    private int investmentStatus, vindicateStatus, debtType, businessCollegeStatus, memberLevel, cityAgentStatus, cityPartnerStatus;
    /**
     * Stored entrance data for account operation. onItemClick reads its end time, description and
     * member status when that tile is tapped.
     */
    private ThreeEntranceBean.Surrogacy surrogacy;
    private String cityAgentContent, cityPartnerContent;
    /**
     * Whitelist flags set by getWhite. healthWhite and isMemberServiceCenter shape the store row,
     * isLiveStreaming adds the live tile, and isCustomerService picks the contact route.
     */
    private boolean isLiveStreaming, healthWhite, isCustomerService, isMemberServiceCenter;
    private IdentifyInfoBean.DataBean identifyInfoDataBean;
    /**
     * Declared for an identity-card tips dialog; none of the code in this class assigns or shows
     * it.
     */
    private CommonSpTipsDialog idcardOverdateTipsDialog;

    public MineFragment() {
    }

    /**
     * Returns mMineFragment, building it with an empty argument bundle only when none exists yet.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        if (mMineFragment == null) {
            mMineFragment = new MineFragment();
            mMineFragment.setArguments(args);
        }
        return mMineFragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_fragment;
    }

    /**
     * Subscribes to CommonEvent so onEvent receives refresh signals. onDestroy unsubscribes, so
     * the two calls must stay paired.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventManager.getInstance().subscribe(CommonEvent.class, this);
    }

    @Override
    public void initView(View view) {
        iv_member_level = view.findViewById(R.id.iv_member_level);
        tv_team_number = view.findViewById(R.id.tv_team_number);
        iv_user_icon = view.findViewById(R.id.iv_user_icon);
        tv_nick_name = view.findViewById(R.id.tv_nick_name);
        multiple_state = view.findViewById(R.id.multiple_state);
        tv_card_bag_balance = view.findViewById(R.id.tv_card_bag_balance);
        tv_mine_today_money = view.findViewById(R.id.tv_mine_today_money);
        tv_mine_total_integral = view.findViewById(R.id.tv_mine_total_jifen);
        tv_micro_coin_money = view.findViewById(R.id.tv_micro_coin_money);
        tv_today_increase_points = view.findViewById(R.id.tv_today_increase_points);
        tv_already_make_money = view.findViewById(R.id.tv_already_make_money);
        iv_have_message = view.findViewById(R.id.iv_have_message);
        mSmartRefreshLayout = view.findViewById(R.id.mSmartRefreshLayout);
        iv_open_eyes = view.findViewById(R.id.iv_open_eyes);
        tv_yesterday_income = view.findViewById(R.id.tv_yesterday_income);
        goldMovingView = view.findViewById(R.id.goldMovingView);
        iv_arrow_up = view.findViewById(R.id.iv_arrow_up);
        iv_member_medal = view.findViewById(R.id.iv_member_medal);
        tv_member_level = view.findViewById(R.id.tv_member_level);
        tv_balance_total = view.findViewById(R.id.tv_balance_total);
        // Uses the fragment-level findViewById rather than view.findViewById, unlike most bindings
        // here. iv_red_packet below is bound the same way.
        tv_address_subcompany = findViewById(R.id.tv_address_subcompany);
        rl_member_freedom = view.findViewById(R.id.rl_member_freedom);
        tv_wallet_total = view.findViewById(R.id.tv_wallet_total);
        rl_wallet = view.findViewById(R.id.rl_wallet);
        iv_red_packet = findViewById(R.id.iv_red_packet);
        tv_wait_pay_number = view.findViewById(R.id.tv_wait_pay_number);
        tv_wait_delivery_number = view.findViewById(R.id.tv_wait_delivery_number);
        tv_wait_received_number = view.findViewById(R.id.tv_wait_received_number);
        tv_wait_evaluate_number = view.findViewById(R.id.tv_wait_evaluate_number);
        tv_after_sale_number = view.findViewById(R.id.tv_after_sale_number);
        my_space_recyclerview = view.findViewById(R.id.my_space_recyclerview);
        my_space_recyclerview2 = view.findViewById(R.id.my_space_recyclerview2);
        ll_online_store = view.findViewById(R.id.ll_online_store);
        // Takes touch-mode focus away from both grids, stopping them from requesting focus in
        // touch mode.
        my_space_recyclerview.setFocusableInTouchMode(false);
        my_space_recyclerview2.setFocusableInTouchMode(false);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);
        // The feature grid uses 5 columns and the store row uses 4. With 12 tiles the feature grid
        // shows three rows of 4, 5 and 3 cells are avoided: 12 tiles fill rows of 5, 5 and 2.
        RecyclerViewHelper.getInstance().initGridLayout(getLifecycleActivity(), my_space_recyclerview, 5);
        RecyclerViewHelper.getInstance().initGridLayout(getLifecycleActivity(), my_space_recyclerview2, 4);
        // Created once here and reused by each account-operation click to show its dialogs.
        mAccountOperationDialogUtils = new AccountOperationDialogUtils();
    }

    /**
     * 根据 queryId 请求银联人脸 token
     *
     * @param queryId 查询 id
     */
    private void sendTo(String queryId) {
        // Sends queryId as the only parameter. Both outcomes only dismiss the dialog held by
        // DialogFactory, so the response body is not read.
        Map<String, Object> params = new HashMap<>();
        params.put("queryId", queryId);
        YinLianFaceTokenApi api = new YinLianFaceTokenApi(params);
        HttpUtils.doHttp(((BaseActivity) activity), api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                DialogFactory.getInstance().dismissDialog();
            }

            @Override
            public void onError(ApiException error) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up the face service through the component router. The cast runs only when a
        // provider is registered, so a missing module is tolerated.
        Object service = Router.getInstance().getService(RouterService.YINLIANFACE);
        if (service != null) {
            YLFaceService yiLianFaceService = (YLFaceService) service;
        }
    }

    void getAlipayInitialize() {
        HashMap<String, Object> params = new HashMap<>();

        AlipayInitializeApi api = new AlipayInitializeApi(params);
        HttpUtils.doHttp(((BaseActivity) this.activity), api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                AliPayFaceBean aliPayFaceBean = bean.getDataAsBean(AliPayFaceBean.class);
                System.out.println("未绑定");
            }

            @Override
            public void onError(ApiException error) {
                System.out.println("未绑定");
            }
        });
    }

    @Override
    public void initListener() {
        // These ids are the ones onClick branches on. A view added to the layout needs its id
        // listed here before its branch can run.
        addClickListener(R.id.iv_mine_setting, R.id.rl_feedback, R.id.rl_online_help, R.id.rl_member_freedom,
                R.id.rl_message, R.id.tv_do_invitation, R.id.rl_team, R.id.rl_card_bag, R.id.iv_red_packet,
                R.id.micro_layout, R.id.rl_today_integral_detail, R.id.rl_mine_today_money,
                R.id.iv_user_icon, R.id.tv_nick_name, R.id.rl_my_coupon, R.id.rl_member_contact_us,
                R.id.iv_open_eyes, R.id.rl_balance_layout, R.id.total_order_layout, R.id.rl_wait_pay,
                R.id.rl_wait_send, R.id.rl_wait_received, R.id.rl_wait_evaluate, R.id.rl_after_sale,
                R.id.rl_wallet);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Sets the loading flag back to true so a manual refresh shows the presenter's
                // loader again, then reruns the full load.
                showLoading = true;
                initData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
    }

    @Override
    public void initData() {
        if (UserServiceUtils.isLogin()) {
            mPresenter.getUserInfo(showLoading);
            mPresenter.getCardBagBalance();
            checkMemberWallet();
            getWhite();
            getMyCar();
            // The null check is needed because onHiddenChanged and onEvent can call initData
            // before initView has bound the view.
            if (ll_online_store != null) {
                ll_online_store.setVisibility(View.GONE);
            }
            setApplet();
        }
    }

    /**
     * 查询订单单号接口
     */
    private void getBindOrder() {
        // 设置参数
        Map<String, Object> params = new HashMap<>();
        // Queries with a fixed ordersn of "0", and the response is cached through setCache.
        params.put("ordersn", "0");
        CheckBindOrderApi checkBindOrderApi = new CheckBindOrderApi(params);
        checkBindOrderApi.setCache(true);
        HttpUtils.doHttp(((BaseActivity) activity), checkBindOrderApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                System.out.println("未绑定");
                // Stores the parsed result for onGetFunctionEntrance. The notify below only
                // redraws the current list; the tile itself appears when the entrance list is next
                // rebuilt.
                bindOrderBean = bean.getDataAsBean(BindOrderBean.class);
                // code 为 -1 表示未绑定
                if (bindOrderBean.getCode() == -1) {
                    if (mySpaceAdapter != null) {
                        mySpaceAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                System.out.println("未绑定");
            }
        });
    }

    /**
     * 获取车辆接口
     */
    private void getMyCar() {
        // 设置参数
        CheckMyCarApi checkMyCarApi = new CheckMyCarApi();
        // Caches the car response with a network time of 60 * 10 = 600, the same value getWhite
        // uses.
        checkMyCarApi.setCache(true);
        checkMyCarApi.setCookieNetWorkTime(60 * 10);
        HttpUtils.doHttp(((BaseActivity) activity), checkMyCarApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                myCarBean = bean.getDataAsBean(MyCarBean.class);
                // myCarBean is kept whether or not on_off is true. onGetFunctionEntrance checks
                // the flag again when it rebuilds the tiles.
                if (myCarBean.getOn_off()) {
                    if (mySpaceAdapter != null) {
                        mySpaceAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    private MemberWalletBean walletBean;

    /**
     * 查询是否开通了银联钱包
     */
    private void checkMemberWallet() {
        // Checks whether a wallet is open. A true status goes on to fetch the balance. A false
        // status or a failed request writes "未绑定" into the wallet total, so the label never keeps
        // a stale balance in those cases.
        CheckMemberWalletApi checkMemberWalletApi = new CheckMemberWalletApi();
        HttpUtils.doHttp(((BaseActivity) activity), checkMemberWalletApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                walletBean = bean.getDataAsBean(MemberWalletBean.class);
                // hasWallet is also read by the rl_wallet click to choose between the manage page
                // and the bind-card prompt.
                hasWallet = walletBean.getStatus();
                if (hasWallet) {
                    getWalletMoney();
                } else {
                    tv_wallet_total.setText("未绑定");
                }
            }

            @Override
            public void onError(ApiException error) {
                tv_wallet_total.setText("未绑定");
            }
        });
    }

    /**
     * 获取银联钱包余额
     */
    private void getWalletMoney() {
        // Fetches the wallet balance and shows it with two decimals.
        WalletInfoApi walletInfoApi = new WalletInfoApi();
        HttpUtils.doHttp(((BaseActivity) activity), walletInfoApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                try {
                    // Reads the "balance" field as a string and stores it before formatting. If
                    // parsing throws, the exception is logged and the text view is left unchanged.
                    walletBalance = JsonUtils.getJsonObject(bean.getData(), "balance");
                    StringUtils.setNotNullText(tv_wallet_total, StringUtils.formatBalanceKeep2(walletBalance));
                } catch (Exception e) {
                    MyLogUtils.e(e);
                }
            }

            @Override
            public void onError(ApiException error) {
                // On failure the last stored balance is shown again; before any success that is
                // the initial "0.00".
                StringUtils.setNotNullText(tv_wallet_total, StringUtils.formatBalanceKeep2(walletBalance));
            }
        });
    }

    /**
     * 获取白名单
     */
    private void getWhite() {
        // Loads the feature whitelist with caching and a network time of 600.
        GetWhiteListApi getWhiteListApi = new GetWhiteListApi();
        getWhiteListApi.setCache(true);
        getWhiteListApi.setCookieNetWorkTime(60 * 10);
        HttpUtils.doHttp(((BaseActivity) activity), getWhiteListApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // white_list holds string tokens. Each flag below is true when its token is
                // present, for example a list of ["kang_shops","live_streaming"] sets healthWhite
                // and isLiveStreaming and leaves the other two false.
                String whiteData = JsonUtils.getJsonObject(bean.getData(), "white_list");
                List<String> whiteList = JsonUtils.getJsonList(whiteData);
                healthWhite = whiteList.contains("kang_shops");
                isCustomerService = whiteList.contains("customer_service");
                isMemberServiceCenter = whiteList.contains("community_center");
                isLiveStreaming = whiteList.contains("live_streaming");
                // The bind-order query is chained here, so it runs only after a whitelist success.
                // A whitelist failure also skips it.
                getBindOrder();
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden) {
            if (mSmartRefreshLayout != null) {
                // Stops any refresh animation left running while the fragment was paused.
                mSmartRefreshLayout.finishRefresh();
            }
            if (UserServiceUtils.isLogin() && userInfo != null) {
                mPresenter.getCoinMoney();
                mPresenter.getUserBalance(userInfo.getAccount_id());
                mPresenter.getFunctionEntrance();
            }
            if (mySpaceAdapter != null) {
                mySpaceAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
        if (!hidden) {
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.finishRefresh();
            }
            initData();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.iv_mine_setting) {
            // The settings page also requires a bound phone. account_id is added only when
            // userInfo has loaded, so the page can open without it.
            if (!isBindingPhone) {
                MyRouterUtils.againBindPhone(activity, userInfo);
                return;
            }
            Bundle mSettingBundle = new Bundle();
            if (userInfo != null) {
                mSettingBundle.putInt("account_id", userInfo.getAccount_id());
            }
            UIRouterUtils.openRouterUriRequireLogin(obtainBaseActivity(), "xblife://mine/setting/index", mSettingBundle);
        } else if (viewId == R.id.iv_user_icon) {
            Bundle mIconBundle = new Bundle();
            mIconBundle.putString("activity_type", "1");
            UIRouterUtils.openRouterUriRequireLogin(obtainBaseActivity(), "xblife://mine/setting/account/index", mIconBundle);
        } else if (viewId == R.id.rl_feedback) {
            UIRouterUtils.openRouterUri(obtainBaseActivity(), "xblife://mine/feedback/apply");

        } else if (viewId == R.id.rl_online_help) {
            Bundle mHelpBundle = new Bundle();
            mHelpBundle.putString("url", ServerUrl.html5("help"));
            mHelpBundle.putBoolean("change_title", true);
            mHelpBundle.putBoolean("show_title", false);
            mHelpBundle.putString("title_text", "在线帮助");
            UIRouterUtils.openRouterUri(obtainBaseActivity(), "xblife://browser/index", mHelpBundle);
        } else if (viewId == R.id.rl_member_freedom) {
            Bundle mMemberBundle = new Bundle();
            mMemberBundle.putString("url", ServerUrl.html5("member/privilege"));
            mMemberBundle.putBoolean("change_title", true);
            mMemberBundle.putBoolean("show_title", false);
            mMemberBundle.putString("title_text", "会员特权");
            UIRouterUtils.openRouterUri(obtainBaseActivity(), "xblife://browser/index", mMemberBundle);
        } else if (viewId == R.id.rl_message) {
            IMIntegrateUtils.routeMessageList(activity);

        } else if (viewId == R.id.tv_do_invitation) {
            // The userInfo check comes before the phone check because the share URL below needs
            // userInfo fields.
            if (userInfo == null) {
                showToast("获取分享信息失败");
                return;
            }
            if (!isBindingPhone) {
                MyRouterUtils.againBindPhone(activity, userInfo);
                return;
            }
            if (TextUtils.isEmpty(userInfo.getInfos().getShare_code())) {
                showToast("您的邀请码为空，请联系客服");
                return;
            }
            Bundle mInvitationBundle = new Bundle();
            // Builds the share URL by replacing the {shareCode} placeholder in the template and
            // appending the formatted phone number as a mobile parameter.
            mInvitationBundle.putString("url", Html5Url.MEMBER_GO_SHARE.replace("{shareCode}", userInfo.getInfos().getShare_code()) + "&mobile=" + StringUtils.formatPhoneNumber(userInfo.getUsername()));
            mInvitationBundle.putBoolean("change_title", true);
            mInvitationBundle.putBoolean("show_title", true);
            mInvitationBundle.putString("title_text", "分享");
            UIRouterUtils.openRouterUri(obtainBaseActivity(), "xblife://browser/index", mInvitationBundle);

        } else if (viewId == R.id.iv_red_packet) {
            PopWindowUtil popWindowUtils = new PopWindowUtil(activity);
            popWindowUtils.setConView(R.layout.mine_redpacket_benefit_tips);
            popWindowUtils.showDropDown(v);

        } else if (viewId == R.id.rl_team) {
            if (userInfo == null) {
                showToast("获取分享信息失败");
                return;
            }
            if (!isBindingPhone) {
                MyRouterUtils.againBindPhone(activity, userInfo);
                return;
            }
            Bundle mTeamBundle = new Bundle();
            // Passes the raw coin sum and today's income string. Both are empty defaults until the
            // asset response has arrived.
            mTeamBundle.putDouble("account_coin", mAccountCoin);
            mTeamBundle.putString("today_micro_income", mTodayMicroIncome);
            UIRouterUtils.openRouterUriRequireLogin(obtainBaseActivity(), "xblife://mine/myteam", mTeamBundle);
        } else if (viewId == R.id.rl_card_bag) {
            // Opens the card-bag web page with the stored coordinates; see
            // checkLocationPermission.
            checkLocationPermission();
        } else if (viewId == R.id.rl_mine_today_money) {
            Bundle mDetailBundle = new Bundle();
            // Both asset rows open the same integral detail page. queryType "all" and "today"
            // select which records it lists.
            mDetailBundle.putString("queryType", "all");
            UIRouterUtils.openRouterUri(obtainBaseActivity(), "xblife://assets/integral/detail", mDetailBundle);

        } else if (viewId == R.id.rl_today_integral_detail) {
            Bundle mDetailBundle = new Bundle();
            mDetailBundle.putString("queryType", "today");
            UIRouterUtils.openRouterUri(obtainBaseActivity(), "xblife://assets/integral/detail", mDetailBundle);
        } else if (viewId == R.id.micro_layout) {
            Bundle mDetailBundle = new Bundle();
            if (userInfo != null) {
                mDetailBundle.putInt("account_id", userInfo.getAccount_id());
            }
            mDetailBundle.putDouble("account_coin", mAccountCoin);
            UIRouterUtils.openRouterUri(obtainBaseActivity(), "xblife://assets/mine/microcoin", mDetailBundle);
        } else if (viewId == R.id.tv_nick_name) {
            UIRouterUtils.openRouterUri(obtainBaseActivity(), "xblife://mine/setting/account/nickname");

        } else if (viewId == R.id.rl_my_coupon) {
            ToastUtils.showToast("该功能建设中。");
        } else if (viewId == R.id.rl_member_contact_us) {
            // Users on the customer_service whitelist get the in-app service center. Everyone else
            // gets the call center page.
            if (isCustomerService) {
                IMIntegrateUtils.routeServerCenter();
            } else {
                // 联系客服
                UIRouterUtils.openRouterUri(obtainBaseActivity(), "xblife://mine/call/center");
            }

        } else if (viewId == R.id.iv_open_eyes) {
            // The eye state persists in preferences under "open_eyes", defaulting to shown. Each
            // tap stores the inverse and redraws at once: from true it writes false and masks all
            // five figures.
            boolean isShowGold = SPUtils.getInstance().getBoolean("open_eyes", true);
            boolean reverIshowGold = !isShowGold;
            SPUtils.getInstance().put("open_eyes", reverIshowGold);
            showOrHideMoney(reverIshowGold);

        } else if (viewId == R.id.rl_balance_layout) {
            // The balance page gets account_id only when userInfo has loaded.
            if (!isBindingPhone) {
                MyRouterUtils.againBindPhone(activity, userInfo);
                return;
            }
            Bundle mDetailBundle = new Bundle();
            if (userInfo != null) {
                mDetailBundle.putInt("account_id", userInfo.getAccount_id());
            }
            UIRouterUtils.openRouterUri(obtainBaseActivity(), "xblife://assets/new/my/balance", mDetailBundle);
        } else if (viewId == R.id.total_order_layout) {
            if (!isBindingPhone) {
                MyRouterUtils.againBindPhone(activity, userInfo);
                return;
            }
            UIRouterUtils.openRouterUriRequireLogin(obtainBaseActivity(), "xblife://mine/order/index");
        } else if (viewId == R.id.rl_wait_pay) {
            if (!isBindingPhone) {
                MyRouterUtils.againBindPhone(activity, userInfo);
                return;
            }
            Bundle bundleState = new Bundle();
            // The four order-status rows share one list page and differ only by order_status_flag.
            // "1" opens pending payment and "4" opens pending evaluation, matching the badge each
            // row shows.
            bundleState.putString("order_status_flag", "1");
            UIRouterUtils.openRouterUriRequireLogin(activity, "xblife://mine/mall/orderlist", bundleState);
        } else if (viewId == R.id.rl_wait_send) {
            if (!isBindingPhone) {
                MyRouterUtils.againBindPhone(activity, userInfo);
                return;
            }
            Bundle bundleState = new Bundle();
            bundleState.putString("order_status_flag", "2");
            UIRouterUtils.openRouterUriRequireLogin(activity, "xblife://mine/mall/orderlist", bundleState);
        } else if (viewId == R.id.rl_wait_received) {
            if (!isBindingPhone) {
                MyRouterUtils.againBindPhone(activity, userInfo);
                return;
            }
            Bundle bundleState = new Bundle();
            bundleState.putString("order_status_flag", "3");
            UIRouterUtils.openRouterUriRequireLogin(activity, "xblife://mine/mall/orderlist", bundleState);
        } else if (viewId == R.id.rl_wait_evaluate) {
            if (!isBindingPhone) {
                MyRouterUtils.againBindPhone(activity, userInfo);
                return;
            }
            Bundle bundleState = new Bundle();
            bundleState.putString("order_status_flag", "4");
            UIRouterUtils.openRouterUriRequireLogin(activity, "xblife://mine/mall/orderlist", bundleState);
        } else if (viewId == R.id.rl_after_sale) {
            if (!isBindingPhone) {
                MyRouterUtils.againBindPhone(activity, userInfo);
                return;
            }
            UIRouterUtils.openRouterUri(activity, "xblife://mine/mall/aftersale_list");
        } else if (viewId == R.id.rl_wallet) {
            // Runs the identity check first. Its success callback chooses between the wallet
            // manage page and a confirmation that leads to binding a bank card, and it returns
            // false whichever path is taken.
            UserIdentityUtil.getUserIdentifyStatus(((BaseActivity) activity), new UserIdentityUtil.IdentifyCallback() {
                @Override
                public boolean onSuccess() {
                    Bundle mBundle = new Bundle();
                    if (hasWallet) {
                        UIRouterUtils.openRouterUri(activity, "xblife://assets/balance/wallet/manage");
                    } else {
                        // wallet_status false is put in the bundle that the bank-card page
                        // receives when the user confirms.
                        mBundle.putBoolean("wallet_status", false);
                        ((BaseActivity) activity).showAlert("温馨提示", "为保证用户资金安全，使用银联钱包提现需解绑之前已绑定的银行卡，点击确定按钮去重新绑定银行卡", "取消", "确定", new CommonTipsDialog.IDialogClickListener() {
                            @Override
                            public void onConfirm() {
                                UIRouterUtils.openRouterUri(activity, "xblife://assets/balance/new/bind/bank_card", mBundle);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                    return false;
                }

                @Override
                public boolean onError() {
                    return false;
                }
            });
        }
    }

    private void setUserInfo(final UserInfoBean userInfo) {
        // Saves the record before the null check, so a null user is still passed to the save call.
        UserServiceUtils.saveUserInfo(obtainBaseActivity(), userInfo, true);
        if (userInfo != null) {
            // When infos is null the avatar is not loaded and sourceType keeps its previous value,
            // although the nickname and levels are still applied.
            UserInfoBean.Infos infos = userInfo.getInfos();

            if (infos != null) {
                // 加载头像
                NetImageUtils.display(iv_user_icon, userInfo.getHead_pic(), R.mipmap.common_placeholder_avatar);
            }
            // Phone binding is inferred from the username. It counts as bound when the username is
            // non-empty and numeric, so a username of digits counts and one with letters does not.
            // The result is kept in isBindingPhone and also saved through UserServiceUtils.
            if (!TextUtils.isEmpty(userInfo.getUsername()) && StringUtils.isNumber(userInfo.getUsername())) {
                isBindingPhone = true;
                UserServiceUtils.saveBindPhone(isBindingPhone);
            } else {
                isBindingPhone = false;
                UserServiceUtils.saveBindPhone(isBindingPhone);
            }
            if (infos != null) {
                sourceType = infos.getSource();
            }
            StringUtils.setNotNullText(tv_nick_name, userInfo.getNickname());
            final UserInfoBean.MemberTeam memberTeam = userInfo.getMember_team();
            if (memberTeam != null) {
                // Team size is the sum of the one, two, three and marchant counts; with 4, 2, 1
                // and 3 the label shows 10.
                StringUtils.setNotNullText(tv_team_number, String.valueOf(memberTeam.getOne() + memberTeam.getTwo() + memberTeam.getThree() + memberTeam.getMarchant()));
            }
            final UserInfoBean.MemberLevel memberLevel = userInfo.getMember_levels();
            if (memberLevel != null) {
                this.memberLevel = memberLevel.getLevel();
                // Maps the level id to an icon, a medal and a card background. Any id outside the
                // listed groups falls back to the normal-member look.
                if (ID_NORMAL == this.memberLevel) {
                    iv_member_level.setImageResource(R.mipmap.ordinary_vip_icon);
                    iv_member_medal.setImageResource(R.mipmap.mine_medal_normal);
                    rl_member_freedom.setBackgroundResource(R.drawable.common_normal_member_bg);
                } else if (ID_INTEGRAL_VIP == this.memberLevel || ID_TEM_VIP == this.memberLevel || ID_FOREVER_VIP == this.memberLevel || ID_YEAR_VIP == this.memberLevel) {
                    iv_member_level.setImageResource(R.mipmap.forever_vip_icon);
                    iv_member_medal.setImageResource(R.mipmap.mine_medal_vip);
                    rl_member_freedom.setBackgroundResource(R.drawable.common_vip_member_bg);
                } else if (ID_INTEGRAL_CITY == this.memberLevel || ID_TEM_CITY == this.memberLevel || ID_FOREVER_CITY == this.memberLevel || ID_YEAR_CITY == this.memberLevel) {
                    iv_member_level.setImageResource(R.mipmap.city_agent_icon);
                    iv_member_medal.setImageResource(R.mipmap.mine_medal_city);
                    rl_member_freedom.setBackgroundResource(R.drawable.common_city_member_bg);
                } else {
                    iv_member_level.setImageResource(R.mipmap.ordinary_vip_icon);
                    iv_member_medal.setImageResource(R.mipmap.mine_medal_normal);
                    rl_member_freedom.setBackgroundResource(R.drawable.common_normal_member_bg);
                }

                StringUtils.setNotNullText(tv_member_level, memberLevel.getName());
            }
            // Each user info load ends by requesting the function entrances, so the tile grid is
            // rebuilt with the new level data.
            mPresenter.getFunctionEntrance();
        }
    }

    private void initSpaceCategory() {
        // Creates the adapter on the first call, bound to spaceBeans. Later calls only notify,
        // because the list has already been refilled in place.
        if (mySpaceAdapter == null) {
            mySpaceAdapter = new MySpaceAdapter(activity, spaceBeans);
            my_space_recyclerview.setAdapter(mySpaceAdapter);
        } else {
            mySpaceAdapter.notifyDataSetChanged();
        }

        // The item listener is set on every call; it is the same fragment each time.
        mySpaceAdapter.setOnItemClickListener(this);
    }

    private void initAppletStore() {
        // Shows the store row only when it has entries.
        if (mStoreBeans.size() == 0) {
            ll_online_store.setVisibility(View.GONE);
        } else {
            ll_online_store.setVisibility(View.VISIBLE);
        }
        // Binds the adapter to mStoreBeans once and afterwards only notifies, relying on the list
        // being mutated in place.
        if (mMyAppletAdapter == null) {
            mMyAppletAdapter = new MyAppletAdapter(activity, this.mStoreBeans);
            my_space_recyclerview2.setAdapter(mMyAppletAdapter);
        } else {
            mMyAppletAdapter.notifyDataSetChanged();
        }
        mMyAppletAdapter.setOnItemClickListener(this);
    }

    /**
     * 播放今日收益的金币动画
     *
     * @param todayIncome 今日收益
     */
    private void startGoldAnimal(double todayIncome) {
        // Returns early when no user info has loaded yet. The member level used below comes from
        // setUserInfo.
        if (userInfo == null) {
            return;
        }

        /*是否显示小眼睛*/
        Boolean showGold = SPUtils.getInstance().getBoolean("open_eyes", true);
        // gold_animal_sign defaults to false, so nothing animates unless something has set it to
        // true. After the coin animation plays it is written back to false, so each setting of the
        // flag triggers at most one coin run.
        Boolean sign = SPUtils.getInstance().getBoolean("gold_animal_sign", false);
        // Applies the eye state first, so the mask is shown even when no animation runs.
        showOrHideMoney(showGold);
        if (showGold && sign) {
            if (tv_mine_today_money != null) {
                // Scrolls the today figure from "0.0000" up to mTodayMicroIncome over 3000.
                tv_mine_today_money.setNumberString("0.0000", mTodayMicroIncome);
                tv_mine_today_money.setDuration(3000);
            }
        }
        // Coins fly only when income is positive and both the eye and sign flags are set. VIP ids
        // 25, 35 and 40 add 2 coins, city ids 20, 30 and 50 add 3, and any other level, including
        // the year ids, adds 1.
        if (showGold && todayIncome > 0 && sign) {
            if (ID_INTEGRAL_VIP == memberLevel || ID_TEM_VIP == memberLevel || ID_FOREVER_VIP == memberLevel) {
                goldMovingView.addGoldIcon(2);
            } else if (ID_INTEGRAL_CITY == memberLevel || ID_TEM_CITY == memberLevel || ID_FOREVER_CITY == memberLevel) {
                goldMovingView.addGoldIcon(3);
            } else {
                goldMovingView.addGoldIcon(1);
            }
            goldMovingView.arrowAnimal(iv_arrow_up);
            SPUtils.getInstance().put("gold_animal_sign", false);
        }

    }

    /**
     * 显示和隐藏金额,数量
     *
     * @param isShowNumber 是否显示
     */
    private void showOrHideMoney(boolean isShowNumber) {
        // Writes the five cached figures when showing and "****" when hiding, and swaps the eye
        // icon to match.
        if (isShowNumber) {
            StringUtils.setNotNullText(tv_mine_today_money, mTodayMicroIncome);
            StringUtils.setNotNullText(tv_mine_total_integral, mIntegralTotal);
            StringUtils.setNotNullText(tv_micro_coin_money, mMicroTotal);
            StringUtils.setNotNullText(tv_today_increase_points, mTodayIntegral);
            StringUtils.setNotNullText(tv_yesterday_income, mYesterdayIncome);
            iv_open_eyes.setImageResource(R.mipmap.mine_icon_open);
        } else {
            StringUtils.setNotNullText(tv_mine_today_money, "****");
            StringUtils.setNotNullText(tv_mine_total_integral, "****");
            StringUtils.setNotNullText(tv_micro_coin_money, "****");
            StringUtils.setNotNullText(tv_today_increase_points, "****");
            StringUtils.setNotNullText(tv_yesterday_income, "****");
            iv_open_eyes.setImageResource(R.mipmap.mine_icon_close);
        }
    }

    /**
     * Bound in initView and written only by showOrHideMoney.
     */
    private TextView tv_yesterday_income;

    /***
     * 分发器监听
     * @param event 单值
     */
    @Override
    public void onEvent(final CommonEvent event) {
        // Routes event types to narrow refreshes: collection count, a delayed user info reload,
        // assets, full data after login, wallet status or wallet balance.
        if (EventType.MINE_COLLECT == event.getType()) {
            // 刷新收藏数量
            mPresenter.getCollectNumber();
        } else if (EventType.USER_INFO_REFRESH == event.getType()) {
            // 延迟刷新用户信息
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.getUserInfo(showLoading);
                }
            }, 500);

        } else if (EventType.COIN_WITHDRAW_SUCCESS == event.getType()) {
            // 刷新资产
            mPresenter.getCoinMoney();
        } else if (EventType.BALANCE_TRANSFER_SUCCESS == event.getType()) {
            // 刷新资产
            mPresenter.getCoinMoney();
        } else if (EventType.DO_LOGIN_SUCCESS == event.getType()) {
            initData();
        } else if (EventType.CREATE_WALLET_REFRESH == event.getType()) {
            // 刷新钱包状态
            checkMemberWallet();
        } else if (EventType.WALLET_TO_BANK == event.getType()) {
            // 刷新钱包余额
            getWalletMoney();
        } else if (EventType.AGAIN_BIND_PHONE_USER_INFO_REFRESH == event.getType()) {
            // Sets the flag before the request so onGetUserInfoSuccess can skip its follow-up
            // refreshes once. This reload always asks for the loader.
            againBindPhoneRefreshUserInfo = true;
            mPresenter.getUserInfo(true);
        }
    }

    @Override
    public void onGetUserInfoSuccess(UserInfoBean userInfoBean) {
        // Switches the state layout to content and stores the user before setUserInfo, because
        // later steps read the userInfo field.
        multiple_state.showSuccess();
        userInfo = userInfoBean;
        showLoading = false;
        setUserInfo(userInfoBean);
        // After a rebind refresh, the flag is cleared and the asset, balance and order requests
        // are skipped for this one response.
        if (againBindPhoneRefreshUserInfo) {
            againBindPhoneRefreshUserInfo = false;
        } else {
            mPresenter.getCoinMoney();
            mPresenter.getUserBalance(userInfo.getAccount_id());
            mPresenter.getOrderStatusInfo();
            // Stops the pull-to-refresh animation only on this path. A rebind refresh does not
            // call it.
            mSmartRefreshLayout.finishRefresh();
            // Logs out with FINISH_SETTING_MAIN_PAGE when the device has a push registration id
            // but the server record has an empty jpush alias.
            if (!TextUtils.isEmpty(JiGuangServiceUtils.getJiGuangRegistrationId(obtainBaseActivity())) && TextUtils.isEmpty(userInfoBean.getInfos().getJpush_alias())) {
                UserServiceUtils.loginOut(((BaseActivity) activity), EventType.FINISH_SETTING_MAIN_PAGE);
            }
        }
    }

    @Override
    public void onGetUserInfoFailed() {
        // Shows the content state even on failure, so the page is not stuck in loading, and stops
        // the refresh animation.
        multiple_state.showSuccess();
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onGetCoinMoneySuccess(MineAssetsInfoBean.DataBean dataBean) {
        if (dataBean != null) {
            // 当日收益
            mTodayMicroIncome = StringUtils.doubleToString(dataBean.getTodayCoinIncrease());
            // 昨日收益
            mYesterdayIncome = StringUtils.doubleToString(dataBean.getYesterdayCoinIncrease());
            // 积分数量
            mIntegralTotal = StringUtils.doubleToString(dataBean.getNowCredits());
            // 金币数量
            double nowCoin = dataBean.getNowCoin();
            double sbCoin = dataBean.getSbCoin();
            // The shown total and mAccountCoin both add nowCoin and sbCoin: 12.5 and 3.0 give a
            // displayed 15.5 and a stored 15.5.
            mMicroTotal = StringUtils.doubleToString(nowCoin + sbCoin);
            // 账户金币
            mAccountCoin = nowCoin + sbCoin;
            // 今日积分
            mTodayIntegral = StringUtils.doubleToString(dataBean.getTodayCreditsIncrease());
            // 已赚金额
            String earnText = String.format("已赚了%s元", StringUtils.formatBalance2(dataBean.getEarnMoney()));
            StringUtils.setNotNullText(tv_already_make_money, earnText);
            // Starts the animation with the raw today increase; startGoldAnimal plays coins only
            // when it is above 0.
            startGoldAnimal(dataBean.getTodayCoinIncrease());
        }
    }

    @Override
    public void onGetCollectNumberSuccess(CollectStatisticsBean.DataBean dataBean) {
        if (dataBean != null) {
            // Keeps both counts for the collect page and shows their sum. The sum goes into
            // tv_card_bag_balance, the same view onCardBagBalanceSuccess writes, so the later
            // response decides what it shows.
            goods_count = dataBean.getGoods_count();
            shop_count = dataBean.getShop_count();
            int collectCount = ArithUtils.addInt(goods_count, shop_count);
            tv_card_bag_balance.setText(String.valueOf(collectCount));
        }
    }

    @Override
    public void onGetUserBalanceSuccess(double account) {
        // Formats the balance to two decimals and passes it through BigDecimal before display.
        StringUtils.setNotNullText(tv_balance_total, new BigDecimal(StringUtils.formatBalanceKeep2(account)).toString());
    }

    @Override
    public void onGetOrderStatusInfoSuccess(OrderStatisticsBean.DataBean dataBean) {
        // Requests the account region after each order status response, which keeps these two
        // calls ordered.
        mPresenter.getAccountBelong();
        // Each badge takes one count: pending payment, paid, shipped, confirmed receipts and
        // refund applications.
        StringUtils.setBadgeNumber(tv_wait_pay_number, dataBean.getPending_payment());
        StringUtils.setBadgeNumber(tv_wait_delivery_number, dataBean.getPaid());
        StringUtils.setBadgeNumber(tv_wait_received_number, dataBean.getShipped());
        StringUtils.setBadgeNumber(tv_wait_evaluate_number, dataBean.getConfirmed_receipts());
        StringUtils.setBadgeNumber(tv_after_sale_number, dataBean.getRefund_apply_count());
    }

    @Override
    public void onAccountBelongSuccess(AccountBelongBean belongBean) {
        if (belongBean != null) {

            // A bonus_status of 1 shows the selected red-packet icon; any other value shows the
            // unselected one.
            iv_red_packet.setImageResource(belongBean.getBonus_status() == 1 ? R.mipmap.mine_select_redpacket : R.mipmap.mine_unselect_redpacket);
            // Region text and the stored ACCOUNT_BELONG value are updated only when a province is
            // present, so an empty province keeps the previous values.
            if (!TextUtils.isEmpty(belongBean.getProvince())) {
                tv_address_subcompany.setText(String.format("%s分公司", belongBean.getProvince()));
                SPUtils.getInstance().put(SharedPreParam.ACCOUNT_BELONG, belongBean.getProvince());
            }
        }
    }

    @Override
    public void onAccountBelongFailed() {
        // Falls back to the unselected red-packet icon when the region lookup fails.
        iv_red_packet.setImageResource(R.mipmap.mine_unselect_redpacket);
    }

    @Override
    public void onGetFunctionEntrance(ThreeEntranceBean dataBean) {
        // Clears and refills the tile list. The order of the add calls below is the order of the
        // tiles in the grid. Payment code, share code, open merchant, notice, agent and invoice
        // are added unconditionally; every other tile depends on the response or on stored flags.
        spaceBeans.clear();
        if (dataBean.getPalace() == 1) {
            spaceBeans.add(new MySpaceBean(SPACE_OPEN_YJL_PLAN, R.mipmap.mine_ylj_plan));
        }
        if (isLiveStreaming) {
            spaceBeans.add(new MySpaceBean(SPACE_OPEN_LIVE, R.mipmap.mine_open_live));
        }
        if (dataBean.getCanteen() == 1) {
            spaceBeans.add(new MySpaceBean(SPACE_COLLECT, R.mipmap.icon_collect));

        }
        spaceBeans.add(new MySpaceBean(SPACE_PAYMENT_CODE, R.mipmap.mine_ic_payment));
        final ThreeEntranceBean.School school = dataBean.getSchool();
        if (school != null) {
            // A status of 1 opens the school page. A status of -2 still shows the tile but saves a
            // message for a maintenance dialog. Any other value hides the tile. The decoration
            // statuses below follow the same 1 and -2 rule.
            businessCollegeStatus = school.getStatus();
            if (businessCollegeStatus == 1) {
                spaceBeans.add(new MySpaceBean(SPACE_BUSINESS_COLLEGE, R.mipmap.mine_business_college));
            } else if (businessCollegeStatus == -2) {
                businessCollegeRemindContent = school.getContent();
                spaceBeans.add(new MySpaceBean(SPACE_BUSINESS_COLLEGE, R.mipmap.mine_business_college));
            }
        }

        final ThreeEntranceBean.Decoration decoration = dataBean.getDecoration();
        if (decoration != null) {
            cityAgentStatus = decoration.getCity_agent_status();
            cityPartnerStatus = decoration.getCity_partner_status();
            if (cityAgentStatus == 1) {
                spaceBeans.add(new MySpaceBean(SPACE_CITY_AGENT, R.mipmap.mine_city_agent));
            } else if (cityAgentStatus == -2) {
                cityAgentContent = decoration.getCity_agent_content();
                spaceBeans.add(new MySpaceBean(SPACE_CITY_AGENT, R.mipmap.mine_city_agent));
            }
            if (cityPartnerStatus == 1) {
                spaceBeans.add(new MySpaceBean(SPACE_CITY_PARTNER, R.mipmap.mine_city_partner));
            } else if (cityPartnerStatus == -2) {
                cityPartnerContent = decoration.getCity_partner_content();
                spaceBeans.add(new MySpaceBean(SPACE_CITY_PARTNER, R.mipmap.mine_city_partner));
            }
        }
        if (dataBean.getPower_maintain() != null && dataBean.getPower_maintain().getStatus() == 1) {
            spaceBeans.add(new MySpaceBean(SPACE_POWER_OPERATION, R.mipmap.mine_power_operation_icon));
        }
        if (dataBean.getRelation() == 1) {
            spaceBeans.add(new MySpaceBean(SPACE_QUNZHU, R.mipmap.mine_qunzhu_icon));
        }
        if (dataBean.getShop_extend() == 1) {
            spaceBeans.add(new MySpaceBean(SPACE_SHANGJIA_TUIGUANG, R.mipmap.mine_shagnjia_tuiguang));
        }
        spaceBeans.add(new MySpaceBean(SPACE_SHARE_CODE, R.mipmap.mine_share_code));
        spaceBeans.add(new MySpaceBean(SPACE_OPEN_MERCHANT, R.mipmap.mine_open_store));

        if (dataBean.getTalent() == 1) {
            spaceBeans.add(new MySpaceBean(SPACE_EXPERT_CODE, R.mipmap.mine_expert_icon));
        }

        //众筹
        final ThreeEntranceBean.Investment invest = dataBean.getInvestment();
        if (invest != null) {
            investmentStatus = invest.getInvestment_status();
            investmentReason = invest.getInvestment_maintain_reason();
            // Any non-zero investment status shows the tile. At click time, -2 shows the
            // maintenance dialog with investmentReason and other values open the invest page.
            if (investmentStatus != 0) {
                spaceBeans.add(new MySpaceBean(SPACE_MY_INVEST, R.mipmap.mine_my_invest));
            }
        }

        // 万融解债
        final ThreeEntranceBean.DebtInfo debtInfo = dataBean.getDebt();
        if (debtInfo != null) {
            int isSolutionOpen = debtInfo.getCode();
            String debt_v = debtInfo.getVersion();
            // Code 0 enables the debt tile. A version of "v2" sets debtType to 2 and any other
            // version sets 1, which picks the page URL on click.
            if (isSolutionOpen == 0) {
                spaceBeans.add(new MySpaceBean(SPACE_SOLUTION_DEBT, R.mipmap.mine_debt));
                if ("v2".equals(debt_v)) {
                    debtType = 2;
                } else {
                    debtType = 1;
                }
            }
        }

        //积分打电话
        final ThreeEntranceBean.IntegralCall integral_call = dataBean.getIntegral_call();
        if (integral_call != null) {
            int callIntegralIsOpen = integral_call.getStatus();
            // The vindicate status is stored even when the call tile is off. A value of -1 marks
            // maintenance and keeps its reason for the click dialog.
            vindicateStatus = integral_call.getIs_vindicate();
            if (callIntegralIsOpen == 1) {
                spaceBeans.add(new MySpaceBean(SPACE_CALL_INTEGRAL, R.mipmap.call_btn_integral_call));
                if (vindicateStatus == -1) {
                    vindicateReason = integral_call.getVindicate_reason();
                }
            }
        }

        //账户代运营
        surrogacy = dataBean.getSurrogacy();
        if (surrogacy != null) {
            int account_operation_is_open = surrogacy.getIs_power();
            if (account_operation_is_open == 1) {
                spaceBeans.add(new MySpaceBean(SPACE_ACCOUNT_OPERATION, R.mipmap.mine_account_operation_icon));
            }
        }

        //公告
        spaceBeans.add(new MySpaceBean(SPACE_NOTICE, R.mipmap.mine_account_article));
        spaceBeans.add(new MySpaceBean(SPACE_AGENT_NEW, R.mipmap.mine_team_icon));

        if (dataBean.getService_provider() == 1) {
            spaceBeans.add(new MySpaceBean(SPACE_SERVER_PROVIDER, R.mipmap.mine_server_provider_icon));
        }


        //绑定单号
        if (bindOrderBean != null && bindOrderBean.getCode() == -1) {
            spaceBeans.add(new MySpaceBean(BIND_ORDER, R.mipmap.icon_return_address));
        }
        //我的汽车
        if (myCarBean != null && myCarBean.getOn_off()) {
            spaceBeans.add(new MySpaceBean(MY_CAR, R.mipmap.icon_my_car));
        }

        //赏金
        if (dataBean.getReward() == 1) {
            spaceBeans.add(new MySpaceBean(SHANGJIN_PLAN, R.mipmap.icon_shangjin_plan));
        }
        // 设备认领
        if (dataBean.getEquipment() == 1) {
            spaceBeans.add(new MySpaceBean(SPACE_EQUIPMENT_CLAIM, R.mipmap.mine_equipment_claim));
        }
        //酒店经纪人
        if (dataBean.getHotel() == 1) {
            spaceBeans.add(new MySpaceBean(SPACE_HOTEL_BROKER, R.mipmap.icon_hotel));
        }
        //发票管理
        spaceBeans.add(new MySpaceBean(SPACE_INVOICE, R.mipmap.mine_invoice));
        //拼秒杀、汽车租赁、三年购
        if (dataBean.getOlderhave() == 1) {
            spaceBeans.add(new MySpaceBean(SPACE_GROUP_SECKILL, R.mipmap.mine_group_seckill));
            spaceBeans.add(new MySpaceBean(SPACE_CAR_RENTAL, R.mipmap.mine_car_rental));
            //三年购
            spaceBeans.add(new MySpaceBean(SPACE_THREE_YEAR_SHOPPING, R.mipmap.mine_threeyear_shopping));
        }
        //是否展示平台数据
        if (dataBean.getStatistic() == 1) {
            spaceBeans.add(new MySpaceBean(SPACE_PLATFORM_DATA, R.mipmap.mine_platform_data));
        }
        //历史资产
        if (dataBean.getHistory_account() == 1) {
            spaceBeans.add(new MySpaceBean(SPACE_HISTORY_ZHICHAN, R.mipmap.mine_group_history_zc));
        }

        // Pushes the rebuilt list to the grid, creating the adapter on the first rebuild.
        initSpaceCategory();
    }

    @Override
    public void onCardBagBalanceSuccess(CardBagBalanceBean.DataBean dataBean) {
        if (dataBean != null) {
            // Writes the balance into the same view that onGetCollectNumberSuccess uses for the
            // collection total.
            tv_card_bag_balance.setText(dataBean.getBalance());
        }
    }

    /**
     * 获取店铺小程序的类型
     */
    private void setApplet() {
        // Needs the saved user record for member_id and returns early without touching the store
        // row when there is none.
        UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
        if (userInfoBean == null) {
            return;
        }

        Map<String, Object> parameters = new HashMap<>();
        parameters.put("member_id", userInfoBean.getId());

        StoreTypesApi api = new StoreTypesApi(parameters);

        HttpUtils.doHttp(((BaseActivity) activity), api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Nothing changes unless the code is 0 and "types" is non-empty, so the store row
                // stays hidden from initData in those cases.
                if (bean.getCode() == 0) {
                    try {
                        String data = new JSONObject(bean.getData()).getString("types");
                        if (!TextUtils.isEmpty(data)) {
                            List<String> strList = new Gson().fromJson(data, new TypeToken<List<String>>() {
                            }.getType());
                            // Rebuilds the row in a set order: health merchants when whitelisted,
                            // then store applets, then the online store when the types include
                            // "onshop". setOfflineApplet appends the rest and shows the row.
                            mStoreBeans.clear();
                            if (healthWhite) {
                                mStoreBeans.add(new MyAppletStoreBean(HEALTH_MERCHANTS, R.mipmap.mine_health));
                            }
                            mStoreBeans.add(new MyAppletStoreBean(STORE_APPLETS, R.mipmap.ic_store_applets));
                            if (strList != null && strList.size() != 0) {
                                onlineIsShow = strList.contains("onshop");
                                if (onlineIsShow) {
                                    mStoreBeans.add(new MyAppletStoreBean(ONLINE_STORE, R.mipmap.icon_online_order));
                                }
                            }
                            setOfflineApplet();
                        }
                    } catch (JSONException e) {
                        mStoreBeans.clear();
                        if (healthWhite) {
                            mStoreBeans.add(new MyAppletStoreBean(HEALTH_MERCHANTS, R.mipmap.mine_health));
                        }
                        mStoreBeans.add(new MyAppletStoreBean(STORE_APPLETS, R.mipmap.ic_store_applets));
                        setOfflineApplet();
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onError(ApiException error) {
                // A network failure falls back the same way as a parse failure.
                mStoreBeans.clear();
                if (healthWhite) {
                    mStoreBeans.add(new MyAppletStoreBean(HEALTH_MERCHANTS, R.mipmap.mine_health));
                }
                mStoreBeans.add(new MyAppletStoreBean(STORE_APPLETS, R.mipmap.ic_store_applets));
                setOfflineApplet();
            }
        });
    }

    private void setOfflineApplet() {
        // Appends to mStoreBeans without clearing it, so it must run after setApplet has cleared
        // and seeded the list. Calling it alone would duplicate entries.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("type", "offshop_remark");

        WhiteDisplayApi api = new WhiteDisplayApi(parameters);
        // Cached, with a network time of 60.
        api.setCache(true);
        api.setCookieNetWorkTime(60);

        HttpUtils.doHttp(((BaseActivity) activity), api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean.getCode() == 0) {
                    try {
                        JSONObject jsonObject = new JSONObject(bean.getData());
                        // Adds the offline store when the "white" flag is true and the member
                        // service center when the whitelist allowed it, then shows the row.
                        offlineIsShow = jsonObject.getBoolean("white");
                        if (offlineIsShow) {
                            mStoreBeans.add(new MyAppletStoreBean(OFFLINE_STORE, R.mipmap.ic_offshop));
                        }
                        if (isMemberServiceCenter) {
                            mStoreBeans.add(new MyAppletStoreBean(MEMBER_SERVICE_CENTER, R.mipmap.ic_community_applets));
                        }
                        initAppletStore();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                // On failure the row is shown with whatever setApplet seeded, provided that is not
                // empty.
                if (mStoreBeans.size() != 0) {
                    initAppletStore();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unsubscribes from events registered in onViewCreated and releases the coin animation
        // view.
        super.onDestroy();
        EventManager.getInstance().unsubscribe(this);
        goldMovingView.destroyView();
    }

    private void checkLocationPermission() {
        // Reads the stored city coordinates and appends them to the card-bag page URL as longitude
        // and latitude parameters.
        String longitude = SPUtils.getInstance().getString("city_longitude");
        String latitude = SPUtils.getInstance().getString("city_latitude");
        Bundle bundle = new Bundle();
        bundle.putString("url", Html5Url.CARD_BAG + "&longitude=" + longitude + "&latitude=" + latitude);
        UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof MySpaceAdapter) {
            if (spaceBeans == null || spaceBeans.size() <= position) {
                return;
            }
            final MySpaceBean bean = spaceBeans.get(position);
            if (!isBindingPhone) {
                MyRouterUtils.againBindPhone(activity, userInfo);
                return;
            }
            if (SPACE_MY_INVEST.equals(bean.getSpace_title())) {
                // A status of -2 shows a maintenance alert, falling back to a default text when
                // the server sent no reason. Other statuses open the invest page.
                if (investmentStatus == -2) {
                    if (TextUtils.isEmpty(investmentReason)) {
                        investmentReason = "非常抱歉，该功能正在维护中！";
                    }
                    this.showAlert("维护通知", investmentReason, false, new CommonTipsDialog.IDialogClickListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {

                        }
                    });
                } else {
                    // Appends the current epoch seconds as a timestamp query parameter to the
                    // invest page URL.
                    long timestamp = System.currentTimeMillis() / 1000;
                    Bundle bundle = new Bundle();
                    bundle.putString("url", Html5Url.THREE_INVEST_INDEX + "?timestamp=" + timestamp);
                    bundle.putBoolean("show_title", false);
                    bundle.putInt("progress_color", -3891584);
                    UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                }

            } else if (SPACE_OPEN_MERCHANT_FLY.equals(bean.getSpace_title())) {
                Bundle bundle = new Bundle();
                bundle.putString("url", Html5Url.MINE_MERCHANT_FLY.replace("{from}", "app"));
                UIRouterUtils.openRouterUri(activity, "xblife://browser/silverFly/index", bundle);
            } else if (SPACE_OPEN_YJL_PLAN.equals(bean.getSpace_title())) {
                // Needs a saved user and then the identity check. The plan page it opens depends
                // on the plan info response.
                UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
                if (userInfoBean == null) {
                    return;
                }
                UserIdentityUtil.getUserIdentifyStatus(((BaseActivity) activity), new UserIdentityUtil.IdentifyCallback() {
                    @Override
                    public boolean onSuccess() {
                        HttpUtils.doHttp(obtainBaseActivity(), new YljPlanInfoApi(), new HttpUtils.Callback() {
                            @Override
                            public void onSuccess(CommonBean bean) {
                                if (bean.getCode() == 0) {
                                    // A data body of exactly "{}" opens the step page; any other
                                    // body opens the progress page. Nothing happens when the code
                                    // is not 0.
                                    if (!bean.getData().equals("{}")) {
                                        try {
                                            new JSONObject(bean.getData());
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        Bundle bundle = new Bundle();
                                        UIRouterUtils.openRouterUri(activity, "xblife://mine/ylj/plan/progress", bundle);
                                    } else {
                                        Bundle bundle = new Bundle();
                                        UIRouterUtils.openRouterUri(activity, "xblife://mine/ylj/plan/step", bundle);
                                    }
                                }
                            }

                            @Override
                            public void onError(ApiException error) {

                            }
                        });
                        return false;
                    }

                    @Override
                    public boolean onError() {
                        return false;
                    }
                });
            } else if (SPACE_MORE.equals(bean.getSpace_title())) {
                UIRouterUtils.openRouterUriRequireLogin(activity, "xblife://mine/all/items");
            } else if (SPACE_OPEN_MERCHANT.equals(bean.getSpace_title())) {
                // Asks the server whether to guide the user. When "guide" is true, the in-app
                // store home opens.
                HttpUtils.doHttp(obtainBaseActivity(), new StoreWhiteApi(), new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean bean) {
                        if (bean.getCode() == 0) {
                            try {
                                JSONObject data = new JSONObject(bean.getData());
                                boolean guide = data.getBoolean("guide");
                                if (guide) {
                                    AppletsUtils.startStoreHome(activity);
                                } else {
                                    // When guide is false, on a parse error, or on a network
                                    // error, the installed store app is launched if present;
                                    // otherwise a browser page with download notes opens.
                                    if (AppUtils.isAppInstalled("com.garbezo.lifestore")) {
                                        activity.startActivity(obtainBaseActivity().getPackageManager().getLaunchIntentForPackage("com.garbezo.lifestore"));
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", Html5Url.MINE_OPEN_MERCHANT);
                                        bundle.putBoolean("change_title", true);
                                        bundle.putBoolean("show_title", true);
                                        bundle.putString("title_text", "销巴商家下载须知");
                                        UIRouterUtils.openRouterUri(obtainBaseActivity(), "xblife://browser/index", bundle);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (AppUtils.isAppInstalled("com.garbezo.lifestore")) {
                                    activity.startActivity(obtainBaseActivity().getPackageManager().getLaunchIntentForPackage("com.garbezo.lifestore"));
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", Html5Url.MINE_OPEN_MERCHANT);
                                    bundle.putBoolean("change_title", true);
                                    bundle.putBoolean("show_title", true);
                                    bundle.putString("title_text", "销巴商家下载须知");
                                    UIRouterUtils.openRouterUri(obtainBaseActivity(), "xblife://browser/index", bundle);
                                }
                            }
                        }
                    }


                    @Override
                    public void onError(ApiException error) {
                        if (AppUtils.isAppInstalled("com.garbezo.lifestore")) {
                            activity.startActivity(obtainBaseActivity().getPackageManager().getLaunchIntentForPackage("com.garbezo.lifestore"));
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", Html5Url.MINE_OPEN_MERCHANT);
                            bundle.putBoolean("change_title", true);
                            bundle.putBoolean("show_title", true);
                            bundle.putString("title_text", "销巴商家下载须知");
                            UIRouterUtils.openRouterUri(obtainBaseActivity(), "xblife://browser/index", bundle);
                        }
                    }
                });
            } else if (SPACE_SHARE_CODE.equals(bean.getSpace_title())) {
                // Reads userInfo without a null check. The phone gate above relies on
                // isBindingPhone, which only becomes true once userInfo has loaded.
                if (TextUtils.isEmpty(userInfo.getInfos().getShare_code())) {
                    showToast("您的邀请码为空，请联系客服");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("url", Html5Url.MINE_MY_SHARE_CODE.replace("{shareCode}", userInfo.getInfos().getShare_code()) + "&mobile=" + StringUtils.formatPhoneNumber(userInfo.getUsername()));
                bundle.putBoolean("change_title", true);
                bundle.putBoolean("show_title", true);
                UIRouterUtils.openRouterUri(obtainBaseActivity(), "xblife://browser/index", bundle);
            } else if (SPACE_EXPERT_CODE.equals(bean.getSpace_title())) {
                Bundle bundle = new Bundle();
                bundle.putString("url", Html5Url.MINE_EXPERT_CODE);
                bundle.putBoolean("change_title", false);
                bundle.putBoolean("show_title", false);
                bundle.putString("title_text", "销巴达人");
                UIRouterUtils.openRouterUri(obtainBaseActivity(), "xblife://browser/index", bundle);
            } else if (SPACE_STORE_MANAGER.equals(bean.getSpace_title())) {
                Bundle bundle = new Bundle();
                bundle.putString("url", Html5Url.MINE_STORE_MANAGER);
                bundle.putBoolean("change_title", false);
                bundle.putBoolean("show_title", false);
                UIRouterUtils.openRouterUri(obtainBaseActivity(), "xblife://browser/index", bundle);
            } else if (SPACE_SOLUTION_DEBT.equals(bean.getSpace_title())) {
                Bundle bundle = new Bundle();
                // debtType 2, set for version "v2", selects the second debt page; any other value
                // selects the first.
                bundle.putString("url", debtType == 2 ? Html5Url.BROWSER_DEBT_v2 : Html5Url.BROWSER_DEBT_v1);
                UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
            } else if (SPACE_COLLECT.equals(bean.getSpace_title())) {
                Bundle bundle = new Bundle();
                bundle.putInt("goods_collect_count", goods_count);
                bundle.putInt("shop_collect_count", shop_count);
                UIRouterUtils.openRouterUri(obtainBaseActivity(), "xblife://mine/collect", bundle);
            } else if (SPACE_BUSINESS_COLLEGE.equals(bean.getSpace_title())) {
                // Branches on the status stored when the tiles were built. 1 opens the school
                // page, -2 shows the saved maintenance text or a default, and other values do
                // nothing.
                if (businessCollegeStatus == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", ServerUrl.html5("school/index"));
                    bundle.putBoolean("change_title", false);
                    bundle.putBoolean("show_title", false);
                    UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                } else if (businessCollegeStatus == -2) {
                    if (TextUtils.isEmpty(businessCollegeRemindContent)) {
                        businessCollegeRemindContent = "非常抱歉，该功能正在维护中！";
                    }
                    this.showAlert("维护通知", businessCollegeRemindContent, false, new CommonTipsDialog.IDialogClickListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {

                        }
                    });
                }
            } else if (SPACE_CITY_AGENT.equals(bean.getSpace_title())) {
                if (cityAgentStatus == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", ServerUrl.html5("decoration/deputy/index"));
                    bundle.putBoolean("change_title", false);
                    bundle.putBoolean("show_title", false);
                    UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                } else if (cityAgentStatus == -2) {
                    if (TextUtils.isEmpty(cityAgentContent)) {
                        cityAgentContent = "非常抱歉，该功能正在维护中！";
                    }
                    this.showAlert("维护通知", cityAgentContent, false, new CommonTipsDialog.IDialogClickListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {

                        }
                    });
                }
            } else if (SPACE_CITY_PARTNER.equals(bean.getSpace_title())) {
                if (cityPartnerStatus == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", ServerUrl.html5("decoration/cityPartner/index"));
                    bundle.putBoolean("change_title", false);
                    bundle.putBoolean("show_title", false);
                    UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                } else if (cityPartnerStatus == -2) {
                    if (TextUtils.isEmpty(cityPartnerContent)) {
                        cityPartnerContent = "非常抱歉，该功能正在维护中！";
                    }
                    this.showAlert("维护通知", cityPartnerContent, false, new CommonTipsDialog.IDialogClickListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {

                        }
                    });
                }
            } else if (SPACE_QUNZHU.equals(bean.getSpace_title())) {
                // Both group tiles call the same helper and differ only by the type argument, 1 or
                // 2.
                BrowserServiceUtils.getGroupConfig(obtainBaseActivity(), 1);
            } else if (SPACE_SHANGJIA_TUIGUANG.equals(bean.getSpace_title())) {
                BrowserServiceUtils.getGroupConfig(obtainBaseActivity(), 2);
            } else if (SPACE_THREE_YEAR_SHOPPING.equals(bean.getSpace_title())) {
                Bundle bundle = new Bundle();
                bundle.putString("url", Html5Url.THREEYEAR_SHOPPING);
                bundle.putBoolean("change_title", true);
                bundle.putBoolean("show_title", false);
                bundle.putString("title_text", "三年购");
                UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
            } else if (SPACE_NOTICE.equals(bean.getSpace_title())) {
                Bundle bundle = new Bundle();
                bundle.putString("url", Html5Url.SYSTEM_PLATFORM_NOTICE_MESSAGE_NEW);
                bundle.putBoolean("change_title", true);
                bundle.putBoolean("show_title", false);
                bundle.putString("title_text", "公告");
                UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
            } else if (SPACE_CALL_INTEGRAL.equals(bean.getSpace_title())) {
                // -1 shows the maintenance reason or a default text; any other value opens the
                // call page.
                if (vindicateStatus == -1) {
                    if (TextUtils.isEmpty(vindicateReason)) {
                        vindicateReason = "非常抱歉，该功能正在维护中！";
                    }
                    this.showAlert("维护通知", vindicateReason, false, new CommonTipsDialog.IDialogClickListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {

                        }
                    });
                } else {
                    UIRouterUtils.openRouterUri(activity, "xblife://call/phone/main");
                }
            } else if (SPACE_ACCOUNT_OPERATION.equals(bean.getSpace_title())) {
                String tips_info = "为确认用户账号为本人持有，请先进行实名认证";
                // Stops unless the presenter confirms the real-name details, passing the tip text
                // for its prompt.
                if (!mPresenter.checkInfoCompleteness((BaseActivity) activity, userInfo, tips_info)) {
                    return;
                }
                if (surrogacy == null) {
                    return;
                }
                String time = surrogacy.getEnd_time();
                final ThreeEntranceBean.Surrogacy.MemberStatus memberStatus = surrogacy.getMember_status();
                // With no end time, or an end time of "0", a page opens. is_order "0" and a
                // missing member status open the index page, while "-1", "2" and other values open
                // the my page. The exception is an is_contract of "0", which shows the first
                // dialog with the order number instead.
                if (TextUtils.isEmpty(time) || time.equals("0")) {
                    Bundle bundle = new Bundle();
                    if (memberStatus != null) {
                        String is_order = memberStatus.getIs_order();
                        if ("0".equals(is_order)) {
                            bundle.putString("url", ServerUrl.html5("accountAgent/index"));
                        } else if ("-1".equals(is_order)) {
                            bundle.putString("url", ServerUrl.html5("accountAgent/my"));
                        } else if ("2".equals(is_order)) {
                            bundle.putString("url", ServerUrl.html5("accountAgent/my"));
                        } else if ("0".equals(memberStatus.getIs_contract())) {
                            mAccountOperationDialogUtils.showAccountOperationDialog1(activity, memberStatus.getOrdersn());
                            return;
                        } else {
                            bundle.putString("url", ServerUrl.html5("accountAgent/my"));
                        }
                    } else {
                        bundle.putString("url", ServerUrl.html5("accountAgent/index"));
                    }
                    bundle.putBoolean("change_title", false);
                    bundle.putBoolean("show_title", false);
                    UIRouterUtils.openRouterUri(obtainBaseActivity(), "xblife://browser/index", bundle);
                } else {
                    // With an end time set, is_order "0" shows the second dialog with its flag
                    // true and "-1" shows it with false. "2" opens the my page. An is_contract of
                    // "0" shows the third dialog, anything else shows the second dialog with
                    // false, and a missing member status shows it with true.
                    if (memberStatus != null) {
                        String is_order = memberStatus.getIs_order();
                        if ("0".equals(is_order)) {
                            mAccountOperationDialogUtils.showAccountOperationDialog2(activity, time, surrogacy.getDescribe(), true);
                        } else if ("-1".equals(is_order)) {
                            mAccountOperationDialogUtils.showAccountOperationDialog2(activity, time, surrogacy.getDescribe(), false);
                        } else if ("2".equals(is_order)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", ServerUrl.html5("accountAgent/my"));
                            bundle.putBoolean("change_title", false);
                            bundle.putBoolean("show_title", false);
                            UIRouterUtils.openRouterUri(obtainBaseActivity(), "xblife://browser/index", bundle);
                        } else if ("0".equals(memberStatus.getIs_contract())) {
                            mAccountOperationDialogUtils.showAccountOperationDialog3(activity, time, surrogacy.getDescribe(), memberStatus.getOrdersn());
                        } else {
                            mAccountOperationDialogUtils.showAccountOperationDialog2(activity, time, surrogacy.getDescribe(), false);
                        }
                    } else {
                        mAccountOperationDialogUtils.showAccountOperationDialog2(activity, time, surrogacy.getDescribe(), true);
                    }
                }

            } else if (SPACE_POWER_OPERATION.equals(bean.getSpace_title())) {
                // Needs user info and its infos block, and shows a network error toast when either
                // is missing.
                if (userInfo == null || userInfo.getInfos() == null) {
                    showToast("网络出错了，请稍后重试");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("url", BaseUrlType.getSharedPowerUrl() + "business");
                bundle.putBoolean("change_title", true);
                bundle.putBoolean("show_title", false);
                bundle.putString("title_text", "加载中");
                UIRouterUtils.openRouterUri(activity, "xblife://browser/shared/power/index", bundle);

            } else if (SPACE_EQUIPMENT_CLAIM.equals(bean.getSpace_title())) {
                BrowserServiceUtils.equipmentClaim((BaseActivity) activity);
            } else if (SPACE_HOTEL_BROKER.equals(bean.getSpace_title())) {
                Bundle bundle = new Bundle();
                bundle.putString("url", Html5Url.HOTEL_BROKER);
                UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);

            } else if (SPACE_MICRO_MERCHANT.equals(bean.getSpace_title())) {
                // Requires location to be enabled and opens the GPS prompt otherwise. The retail
                // tile below applies the same check.
                if (TakeTaxiServiceUtils.isLocationDisable(activity)) {
                    TakeTaxiServiceUtils.openCommonGpsOperation(activity, activity.getString(R.string.tips_gps_mic_message));
                    return;
                }

                BrowserServiceUtils.doMicroMerchant(obtainBaseActivity(), new IThreeCheckClickService() {
                    @Override
                    public void doCheckSwitch(boolean isApply, int accountStatus) {
                        // Opens the micro merchant page only for an accountStatus of 1; any other
                        // status shows a disabled-account toast.
                        if (accountStatus == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", Html5Url.MICRO_MERCHANT);
                            bundle.putBoolean("change_title", true);
                            bundle.putBoolean("show_title", false);
                            bundle.putString("title_text", "加载中");
                            UIRouterUtils.openRouterUri(activity, "xblife://browser/micro/merchant/index", bundle);
                        } else {
                            showToast("该账号已禁用");
                        }
                    }
                });

            } else if (SPACE_RETAIL_MERCHANT.equals(bean.getSpace_title())) {
                if (TakeTaxiServiceUtils.isLocationDisable(activity)) {
                    TakeTaxiServiceUtils.openCommonGpsOperation(activity, activity.getString(R.string.tips_gps_mic_message));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("url", Html5Url.MICRO_RETAIL_MERCHANT);
                bundle.putBoolean("change_title", true);
                bundle.putBoolean("show_title", false);
                bundle.putString("title_text", "加载中");
                UIRouterUtils.openRouterUri(activity, "xblife://browser/micro/merchant/index", bundle);
            } else if (SPACE_PAYMENT_CODE.equals(bean.getSpace_title())) {
                Bundle bundle = new Bundle();
                bundle.putString("url", Html5Url.PAYMENT_CODE);
                UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
            } else if (SPACE_INVOICE.equals(bean.getSpace_title())) {
                Bundle bundle = new Bundle();
                bundle.putString("url", Html5Url.INVOICE_CENTER);
                UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
            } else if (SPACE_CAR_RENTAL.equals(bean.getSpace_title())) {
                Bundle bundle = new Bundle();
                bundle.putString("url", Html5Url.CAR_RENTAL);
                UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
            } else if (SPACE_OPEN_LIVE.equals(bean.getSpace_title())) {
                routeToStreamingPage();
            } else if (SPACE_SERVER_PROVIDER.equals(bean.getSpace_title())) {
                Bundle bundle = new Bundle();
                bundle.putString("url", (BaseUrlType.getWalletHtml5() + "service-provider"));
                UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
            } else if (SPACE_AGENT_NEW.equals(bean.getSpace_title())) {
                UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
                if (userInfoBean == null) {
                    return;
                }
                UserIdentityUtil.getUserIdentifyStatus(((BaseActivity) activity), new UserIdentityUtil.IdentifyCallback() {
                    @Override
                    public boolean onSuccess() {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", Html5Url.PUBLIC_AGENT);
                        bundle.putBoolean("change_title", false);
                        bundle.putBoolean("show_title", false);
                        UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                        return false;
                    }

                    @Override
                    public boolean onError() {
                        return false;
                    }
                });
            } else if (BIND_ORDER.equals(bean.getSpace_title())) {
                Bundle bundle = new Bundle();
                bundle.putString("url", Html5Url.BIND_ORDER);
                bundle.putBoolean("change_title", false);
                bundle.putBoolean("show_title", false);
                UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
            } else if (MY_CAR.equals(bean.getSpace_title())) {
                Bundle bundle = new Bundle();
                bundle.putString("url", Html5Url.MY_CAR);
                bundle.putBoolean("change_title", false);
                bundle.putBoolean("show_title", false);
                UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
            } else if (SHANGJIN_PLAN.equals(bean.getSpace_title())) {
                Bundle bundle = new Bundle();
                bundle.putString("url", ServerUrl.html5("bountyprogram"));
                UIRouterUtils.openRouterUri(activity, "xblife://browser/silverFly/index", bundle);
            } else if (SPACE_GROUP_SECKILL.equals(bean.getSpace_title())) {
                Bundle bundle = new Bundle();
                bundle.putString("url", Html5Url.TUANQIANGGOU);
                bundle.putBoolean("show_title", false);
                bundle.putBoolean("change_title", false);
                UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                // Logs an analytics event with the same string as both key and value after opening
                // the seckill page.
                HashMap<String, Object> eventData = new HashMap<>();
                eventData.put("Mine_Second_kill", "Mine_Second_kill");
                MobclickAgent.onEventObject(activity, "Mine_Second_kill", eventData);
            } else if (SPACE_PLATFORM_DATA.equals(bean.getSpace_title())) {
                Bundle bundle = new Bundle();
                bundle.putString("url", (BaseUrlType.getWalletHtml5() + "xbdata"));
                bundle.putBoolean("show_title", false);
                bundle.putBoolean("change_title", false);
                UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);

            } else if (SPACE_HISTORY_ZHICHAN.equals(bean.getSpace_title())) {
                Bundle bundle = new Bundle();
                bundle.putString("url", (Html5Url.MINE_HISTORY_ACCOUNT));
                UIRouterUtils.openRouterUri(activity, "xblife://browser/silverFly/index", bundle);
            }
        }
        // Checked separately from the grid branch. Each store title has its own if, and only the
        // online, offline and store-applet entries require a saved user and the identity check.
        if (adapter instanceof MyAppletAdapter) {
            if (mStoreBeans == null || mStoreBeans.size() <= position) {
                return;
            }
            MyAppletStoreBean myAppletStoreBean = mStoreBeans.get(position);
            //线上商城
            if (ONLINE_STORE.equals(myAppletStoreBean.getSpace_title())) {
                UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
                if (userInfoBean == null) {
                    return;
                }
                UserIdentityUtil.getUserIdentifyStatus(((BaseActivity) activity), new UserIdentityUtil.IdentifyCallback() {
                    @Override
                    public boolean onSuccess() {
                        AppletsUtils.startOnlineHome(activity);
                        return false;
                    }

                    @Override
                    public boolean onError() {
                        return false;
                    }
                });
            }
            //线下店铺
            if (OFFLINE_STORE.equals(myAppletStoreBean.getSpace_title())) {
                UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
                if (userInfoBean == null) {
                    return;
                }
                UserIdentityUtil.getUserIdentifyStatus(((BaseActivity) activity), new UserIdentityUtil.IdentifyCallback() {
                    @Override
                    public boolean onSuccess() {
                        AppletsUtils.startOfflineHome(activity);
                        return false;
                    }

                    @Override
                    public boolean onError() {
                        return false;
                    }
                });
            }
            //康养商家
            if (HEALTH_MERCHANTS.equals(myAppletStoreBean.getSpace_title())) {
                AppletsUtils.startHealthShopHome(activity);
            }
            //会员服务中心
            if (MEMBER_SERVICE_CENTER.equals(myAppletStoreBean.getSpace_title())) {
                AppletsUtils.startCommunityCenter(activity);
            }
            //商户小程序
            if (STORE_APPLETS.equals(myAppletStoreBean.getSpace_title())) {
                UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
                if (userInfoBean == null) {
                    return;
                }
                UserIdentityUtil.getUserIdentifyStatus(((BaseActivity) activity), new UserIdentityUtil.IdentifyCallback() {
                    @Override
                    public boolean onSuccess() {
                        AppletsUtils.startStoreHome(activity);
                        return false;
                    }

                    @Override
                    public boolean onError() {
                        return false;
                    }
                });
            }
        }
    }

    private void routeToStreamingPage() {
        // Live streaming needs camera and microphone. When either is missing, a tips dialog
        // explains both before the request; confirming asks for the permissions and proceeds only
        // through onHadPermission. Cancelling does nothing.
        String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        if (!AndPermission.hasPermissions(activity, PERMISSIONS)) {
            List<PermissionBusinessBean> permissionBeans = new ArrayList<>();
            permissionBeans.add(new PermissionBusinessBean(10004, "“销巴生活”需要您允许开启摄像头权限，用于直播录制等功能"));
            permissionBeans.add(new PermissionBusinessBean(10006, "“销巴生活”需要您允许开启麦克风权限，用于直播录音等功能"));
            CommonPermissionTipsDialog permissionTipsDialog = new CommonPermissionTipsDialog(activity, permissionBeans);
            permissionTipsDialog.setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                @Override
                public void onConfirm() {
                    CommonPermissionUtils.getInstance().setCheckPermissionCallback(activity, new CommonPermissionUtils.IPermissionCallback() {

                        @Override
                        public void onHadPermission() {
                            // Fetches the publish URL only after the permission callback reports
                            // the permissions granted.
                            getPublishURL();
                        }

                        @Override
                        public void onCancelSet() {

                        }

                        @Override
                        public void onSetPermissionBack() {
                        }
                    }, PERMISSIONS);
                }

                @Override
                public void onCancel() {

                }
            });
            permissionTipsDialog.show();
        } else {
            getPublishURL();
        }


    }

    /**
     * Reads the "url" field from the response and opens the streaming page with it as publish_url.
     * A parse error or a network failure leaves the user on this page.
     */
    private void getPublishURL() {
        PublishUrlApi api = new PublishUrlApi();

        HttpUtils.doHttp(obtainBaseActivity(), api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                try {
                    JSONObject data = new JSONObject(bean.getData());
                    String url = data.getString("url");
                    if (url == null) return;
                    Bundle bundle = new Bundle();
                    bundle.putString("publish_url", url);
                    UIRouterUtils.openRouterUri(activity, "xblife://live_stream/streaming/av", bundle);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }
}
