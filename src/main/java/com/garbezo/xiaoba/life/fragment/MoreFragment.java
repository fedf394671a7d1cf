/*
 * Drives the personal-center tab. It first shows the locally stored name and avatar, then loads
 * the member/index summary from a cached copy or the network. handleJson fills the header, VIP
 * badge, counts and credit figures from that summary. Server feature switches, re-read on every
 * resume, decide the withdraw wording, the click handling of the assets area, and whether the
 * investment entries appear. Clicks from bound views and from runtime listeners all go to one
 * onClick that switches on view id. A 1005 reply makes the page show a guest and send taps to
 * login; avatar and money broadcasts force a fresh fetch.
 */
package com.garbezo.xiaoba.life.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.assets.AssetsDetailActivity;
import com.garbezo.xiaoba.life.activity.assets.AssetsWeibiActivity;
import com.garbezo.xiaoba.life.activity.feedback.FeedbackAddActivity;
import com.garbezo.xiaoba.life.activity.more.FeatureActivity;
import com.garbezo.xiaoba.life.activity.more.MyAllOrderActivity;
import com.garbezo.xiaoba.life.activity.more.MyCollectActivity;
import com.garbezo.xiaoba.life.activity.more.OnlineHelpActivity;
import com.garbezo.xiaoba.life.activity.more.VipPrivilegeActivity;
import com.garbezo.xiaoba.life.activity.order.OrderListActivity;
import com.garbezo.xiaoba.life.activity.refund.AftermarketListActivity;
import com.garbezo.xiaoba.life.activity.setting.MyProfileActivity;
import com.garbezo.xiaoba.life.activity.setting.MyQrcodeActivity;
import com.garbezo.xiaoba.life.activity.setting.MySettingActivity;
import com.garbezo.xiaoba.life.activity.shop.ApplyBasicActivity;
import com.garbezo.xiaoba.life.activity.shop.ApplyFailureActivity;
import com.garbezo.xiaoba.life.activity.shop.ApplySuccessActivity;
import com.garbezo.xiaoba.life.activity.shop.ApplyVerifyActivity;
import com.garbezo.xiaoba.life.activity.team.MyTeamActivity;
import com.garbezo.xiaoba.life.base.BaseFragment;
import com.garbezo.xiaoba.life.base.BrowserActivity;
import com.garbezo.xiaoba.life.common.CrashHelper;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.common.ServerConfig;
import com.garbezo.xiaoba.life.common.StatusBar;
import com.garbezo.xiaoba.life.config.CacheKey;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.module.invest.activity.InvestMainActivity;
import com.garbezo.xiaoba.life.response.UserIndexResponse;
import com.garbezo.xiaoba.life.utils.CacheUtils;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.FileUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.RYChatUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.CompatScrollView;
import com.garbezo.xiaoba.life.widget.MessageBadgeView;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * 更多页面
 */
public class MoreFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.more_container)
    View more_container;//更多页面的容器,方便统一添加未登录跳转

    @Bind(R.id.tv_user_name)
    TextView mTvUserName;
    @Bind(R.id.iv_user_icon)
    ImageView mIvUserIcon;
    @Bind(R.id.iv_vip_type_name)
    ImageView mIvVipType;
    @Bind(R.id.iv_vip_type_point)
    View mVipPoint;
    @Bind(R.id.tv_my_collect)
    TextView tv_my_collect;//我的关注
    @Bind(R.id.tv_my_team)
    TextView tv_my_team;//我的团队
    @Bind(R.id.tv_my_shop)
    TextView tv_my_shop;//我的店铺
    @Bind(R.id.text_number_1)
    TextView text_number_1;//待付款
    @Bind(R.id.text_number_2)
    TextView text_number_2;//待发货
    @Bind(R.id.text_number_3)
    TextView text_number_3;//待收货
    @Bind(R.id.text_number_4)
    TextView text_number_4;//待评价
    @Bind(R.id.text_number_5)
    TextView text_number_5;//售后
    @Bind(R.id.tv_wait_pay)
    TextView tvWaitPay;
    @Bind(R.id.tv_wait_send)
    TextView tvWaitSend;
    @Bind(R.id.tv_wait_receive)
    TextView tvWaitReceive;
    @Bind(R.id.tv_wait_comm)
    TextView tvWaitComm;
    @Bind(R.id.tv_service)
    TextView tvService;
    /**
     * Its whole subtree routes taps to onClick only while withdraw is enabled. The onClick cases
     * for the rl_mine_*, tv_mine_*, hint and tv_my_reward ids are reached only through listeners
     * set at runtime by withdrawCanClick or goToLoginIfClick. bind attaches none for those ids.
     */
    @Bind(R.id.my_assets_container)
    ViewGroup my_assets_container;
    @Bind(R.id.tv_my_assets_hint)
    TextView tv_my_assets_hint;
    @Bind(R.id.tv_my_reward)
    View tv_my_reward;
    @Bind(R.id.tv_webill_hint)
    TextView tv_webill_hint;
    @Bind(R.id.tv_today_money_hint)
    TextView tv_today_money_hint;

    @Bind(R.id.tv_mine_total_jifen)
    TextView tvTotalcredit;
    @Bind(R.id.tv_mine_today_jifen)
    TextView tvDaycredit;
    @Bind(R.id.tv_mine_today_money)
    TextView tvDayWebill;
    @Bind(R.id.tv_mine_webill)
    TextView tvTotalWebill;
    @Bind(R.id.tv_mine_cun)
    TextView tvTotalNumbie;

    @Bind(R.id.v_my_invest)
    GifImageView investGifView;
    @Bind(R.id.ll_my_invest)
    View myInvestView;
    @Bind(R.id.my_invest_divider)
    View investDividerView;
    @Bind(R.id.v_message_badge)
    MessageBadgeView badgeView;

    /**
     * Store part of the last parsed response. It is null until handleJson runs, and it is passed
     * to the shop and zone entries. There, null means the server is asked for the shop status, or
     * the zone screen opens without a store extra.
     */
    private UserIndexResponse.DataBean.StoreBean storeBean;
    /**
     * Set only when a network request is actually sent, not on a cache hit. onResume reads it to
     * space refreshes more than five seconds apart. The initial 0 makes the first check pass.
     */
    private long lastRequestTimeMillis = 0;//最后一次执行网络请求数据的时间
    /**
     * Created and registered in onCreate, unregistered in onDestroy. It therefore outlives the
     * views, and the refresh it triggers must cope with unbound fields.
     */
    private MemberDataUpdateReceiver memberDataUpdateReceiver;
    /**
     * Null until the first handleJson. onClick uses that to refuse the shop entry before any
     * member data has arrived.
     */
    private UserIndexResponse userIndexResponse;

    @Override
    public View initView() {
        View mView = View.inflate(activity, R.layout.fragment_more, null);
        // Binding must happen on the freshly inflated tree before any @Bind field is read, for
        // example badgeView in onStart.
        ButterKnife.bind(this, mView);
        return mView;
    }

    /**
     * Order matters. The header shows stored name and avatar at once, while the VIP views stay
     * hidden until handleJson knows the level. withdrawEnable(false) then sets the restricted
     * wording and strips the assets listeners until checkModuleEnable reports the real switch.
     */
    @Override
    public void initData() {

        //修改状态栏高度为偏移的状态栏高度
        StatusBar.setTransparentForImageViewInFragment(activity, rootView.findViewById(R.id.more_status_bar_offset));

        final View bannerView = rootView.findViewById(R.id.more_banner);
        final View contentView = rootView.findViewById(R.id.more_content);
        final CompatScrollView scrollView = (CompatScrollView) rootView.findViewById(R.id.more_content_offset);
        scrollView.setOnScrollChangedListener(new CompatScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // t is the new vertical scroll offset; only it drives the banner state.
                handleScroll(t, bannerView, scrollView, contentView);
            }
        });

        //打开页面显示缓存数据
        mTvUserName.setText(Constants.getUserName());
        NetImageUtils.loadHeadImage(Constants.getUserAvatar(), mIvUserIcon);
        mVipPoint.setVisibility(View.INVISIBLE);
        mIvVipType.setVisibility(View.INVISIBLE);

        //优先从缓存数据中获取，缓存无效时调用member/index接口
        fetchAllUserData(false);

        //提现模块默认最开始不显示
        withdrawEnable(false);

        //初始化投资按钮的位置，需要动态设置y值
        changeInvestGifLocation(rootView.findViewById(R.id.v_my_assets_top_divider));
    }

    /**
     * 将投资按钮放到指定位置
     */
    private void changeInvestGifLocation(final View anchorView) {
        // Hidden until it has been placed. getLocationOnScreen and getHeight report nothing useful
        // before layout, so the read is deferred by 800 ms instead of done now.
        investGifView.setVisibility(View.INVISIBLE);
        investGifView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The field is null if unbind ran during the 800 ms wait, and the whole placement
                // is then skipped.
                if (investGifView != null) {
                    // Shown only while still hidden for positioning, so a GONE already set by the
                    // checkModuleEnable callback is kept; a later callback decides the final visibility.
                    if (investGifView.getVisibility() == View.INVISIBLE) {
                        investGifView.setVisibility(View.VISIBLE);
                    }
                    int[] outLocation = new int[2];
                    anchorView.getLocationOnScreen(outLocation);
                    int anchorHeight = anchorView.getHeight();
                    int topMargin = 38;
                    LogUtils.d("anchorHeight=" + anchorHeight + ",topMargin="
                            + topMargin + ",Y=" + outLocation[1]);
                    // Worked example: an anchor at screen y 600 with height 2 gives y = 600 + 2 +
                    // 38 = 640.
                    investGifView.setY(outLocation[1] + anchorHeight + topMargin);
                }
            }
        }, 800);
    }

    /**
     * The banner's tag is a state flag: non-null means the sticky colours are applied. Backgrounds
     * are swapped only when the offset crosses 4 dp in either direction, not on every scroll
     * event. Scrolling from 0 well past the threshold sets the tag once. Further scrolling changes
     * nothing until the offset drops back to 4 dp or less.
     */
    private void handleScroll(int top, View bannerView, CompatScrollView scrollView, View contentView) {
        Object tag = bannerView.getTag();
        if (top > UIUtils.dip2Px(4)) {
            if (tag == null) {
                bannerView.setTag("sticky");
                bannerView.setBackgroundResource(R.color.Transparent);
                scrollView.setBackgroundResource(R.color.BgColorContainer);
                contentView.setBackgroundResource(R.color.BgColorStatusBar);
            }
        } else {
            if (tag != null) {
                bannerView.setTag(null);
                bannerView.setBackgroundResource(R.drawable.xb_mine_banner);
                scrollView.setBackgroundResource(R.color.Transparent);
                contentView.setBackgroundResource(R.color.Transparent);
            }
        }
    }

    /**
     * Runs on every resume. The callback can arrive after the views are unbound, hence the null
     * check on a bound field before any view work. Every switch value is compared with the string
     * "1", so any other value, including null, counts as off.
     */
    private void checkModuleEnable() {
        ServerConfig.checkSwitchState(activity, new ServerConfig.SwitchCallback() {
            @Override
            public void onSwitchReceived(ServerConfig.SwitchBean switchBean) {
                if (investGifView == null) {
                    return;
                }
                withdrawEnable("1".equals(switchBean.getWithdraw()));
                // Three outcomes. Investment and modal both "1" gives the row, divider and gif.
                // Investment "1" alone gives the row and divider with the gif GONE. Anything else
                // hides all three.
                if ("1".equals(switchBean.getInvestment())) {
                    if ("1".equals(switchBean.getInvestment_modal())) {
                        investGifView.setVisibility(View.VISIBLE);
                        investGifView.setImageResource(R.drawable.xb_my_invest);
                    } else {
                        investGifView.setVisibility(View.GONE);
                    }
                    myInvestView.setVisibility(View.VISIBLE);
                    investDividerView.setVisibility(View.VISIBLE);
                } else {
                    investGifView.setVisibility(View.GONE);
                    myInvestView.setVisibility(View.GONE);
                    investDividerView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Swaps the three hint texts and the reward link between the withdraw wording and the
     * plain-wallet wording. It then gives the whole assets subtree the fragment as click listener,
     * or removes those listeners.
     */
    private void withdrawEnable(boolean enable) {
        if (enable) {
            tv_my_assets_hint.setText("我的资产");
            tv_today_money_hint.setText("今日微币收益");
            tv_webill_hint.setText("微币可用余额");
            tv_my_reward.setVisibility(View.VISIBLE);//返利攻略
        } else {
            tv_my_assets_hint.setText("我的钱包");
            tv_today_money_hint.setText("我的钱包");
            tv_webill_hint.setText("可用余额");
            tv_my_reward.setVisibility(View.GONE);//返利攻略
        }
        withdrawCanClick(my_assets_container, enable);
    }

    /**
     * Walks the whole subtree, children first and then the view itself, so every descendant gets
     * the same listener, not just the container. Passing false sets null listeners, which also
     * drops any listener already there, such as one from goToLoginIfClick.
     */
    private void withdrawCanClick(View view, boolean canClick) {
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            int count = vg.getChildCount();
            for (int i = 0; i < count; i++) {
                withdrawCanClick(vg.getChildAt(i), canClick);
            }
        }

        view.setOnClickListener(!canClick ? null : this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        memberDataUpdateReceiver = new MemberDataUpdateReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.UPDATE_USER_AVATAR");
        intentFilter.addAction("action.UPDATE_MONEY");
        // Registered through LocalBroadcastManager, so only broadcasts sent through the local
        // manager arrive. The registration lasts from here to onDestroy rather than matching the
        // view callbacks, so a broadcast can arrive while the views are unbound; handleJson checks
        // for that.
        LocalBroadcastManager.getInstance(activity).registerReceiver(memberDataUpdateReceiver, intentFilter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, so the badge listens only while the fragment is started.
        badgeView.registerReceiver(activity);
    }

    @Override
    public void onStop() {
        super.onStop();
        badgeView.unregisterReceiver(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The login redirect does not stop the rest of this method. The switches are still read
        // and member data may still be requested.
        if (!MyApplication.isLogin()) {
            //进入登录页面并且跳转回原来的页面
            UIUtils.goToLoginForResult(activity, 0, 129);
        }

        //模块开关
        checkModuleEnable();

        //重复请求最新数据间隔
        float diff = ((float) (System.currentTimeMillis() - lastRequestTimeMillis)) / 1000;
        LogUtils.d("重复请求最新数据时间间隔：" + diff + "S");
        // Worked example: returning 3.2 s after the last request gives diff 3.2 and changes
        // nothing. After 7.5 s the cache is dropped and member/index is posted without a loading
        // dialog.
        if (diff > 5) {//间隔超过5秒才重新请求
            //强制刷新数据缓存，调用/member/index接口
            fetchAllUserData(true, false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind every @Bind field is null. The late callbacks in this class test for
        // exactly that before touching views.
        ButterKnife.unbind(this);
        NetImageUtils.clearMemoryCache();//清除内存缓存
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(memberDataUpdateReceiver);
    }

    /**
     * Shows the loading dialog by default. initData uses this form with false and the broadcast
     * receiver with true.
     */
    private void fetchAllUserData(boolean forceUpdate) {
        fetchAllUserData(forceUpdate, true);
    }

    /**
     * A forced call deletes the cached member/index JSON first, so a later cache read also misses.
     * An unforced call returns on any non-empty cached JSON and sends no request. Only a sent
     * request updates lastRequestTimeMillis, so a cache hit leaves the five-second check in
     * onResume open.
     */
    private void fetchAllUserData(boolean forceUpdate, boolean showLoading) {
        //检查缓存是否过期
        if (forceUpdate) {
            LogUtils.d("需要强制更新个人中心数据缓存");
            CacheUtils.removeCache(activity, CacheKey.USER_INDEX_INFO);
        } else {
            String json = CacheUtils.getCache(activity, CacheKey.USER_INDEX_INFO);
            if (!TextUtils.isEmpty(json)) {
                handleJson(json);
                LogUtils.d("个人中心数据缓存未过期，不从网络获取");
                return;
            }
        }

        VolleyUtils.Callback callback = new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                //存入缓存及处理数据
                CacheUtils.setCache(activity, CacheKey.USER_INDEX_INFO, jsonObject.toString(), 5);
                // The cache stores the raw response string, the same form the cache path passes to
                // handleJson, so both paths parse identical input.
                handleJson(jsonObject.toString());
            }

            // Only code 1005 gets special handling. Stored login data is cleared before the view
            // check, so that happens even when the page's views are already gone.
            @Override
            public void onFailure(JSONObject jsonObject) {
                //如果用户还没登录或者登录已过期，进入登录页面并且跳转回原来的页面
                if (jsonObject.optInt("code") == 1005) {
                    //清除用户登录信息
                    if (MyApplication.isLogin()) {
                        MyApplication.saveLoginData(null);
                    }
                    // Returns before any view work, since the fields are null once unbind has run.
                    if (mTvUserName == null) {
                        return;
                    }

                    //昵称 未登录则显示“游客”
                    String nickname = jsonObject.optString("nickname");
                    if (TextUtils.isEmpty(nickname)) {
                        mTvUserName.setText("游客");
                    } else {
                        mTvUserName.setText(nickname);
                    }
                    //未登录默认用户头像
                    mIvUserIcon.setImageResource(R.drawable.placeholder_avatar);
                    //会员类型显示为普通会员
                    mIvVipType.setImageResource(R.drawable.xb_mine_vip_normal);
                    //会员类型下的红点隐藏
                    mVipPoint.setVisibility(View.GONE);

                    //保证用户点击页面时能够继续登录
                    goToLoginIfClick(more_container);
                } else {
                    super.onFailure(jsonObject);
                }
            }
        };
        //调用/member/index接口
        lastRequestTimeMillis = System.currentTimeMillis();
        // onResume passes false here, so a returning user gets a silent refresh. Other callers get
        // a loading dialog through VolleyUtils.with(activity).
        if (showLoading) {
            VolleyUtils.with(activity).postShowLoading("member/index", callback);
        } else {
            VolleyUtils.post("member/index", callback);
        }
    }

    //JSON解包和更新
    private void handleJson(String json) {
        // Parsing and the store update run even when the views are gone, so a refresh triggered by
        // a broadcast still updates Constants. The store is saved only when it has a non-empty id,
        // so an empty store never replaces a saved one.
        userIndexResponse = new Gson().fromJson(json, UserIndexResponse.class);
        //更新缓存到Constants
        storeBean = UserIndexResponse.getStoreBean(userIndexResponse);
        if (storeBean != null && !TextUtils.isEmpty(storeBean.getId())) {
            Constants.setStoreInfo(storeBean);
        }

        // mTvUserName stands in for all bound fields here: null means unbind has run.
        if (mTvUserName == null) {
            return;
        }

        UserIndexResponse.DataBean.HeaderBean header = userIndexResponse.getData().getHeader();
        if (header != null) {
            tv_my_collect.setText(header.getCollection_total());
            tv_my_team.setText(header.getTeam_total());
            tv_my_shop.setText(header.getStore_total());
        }

        //可能是null值
        UserIndexResponse.DataBean.MemberBean member = userIndexResponse.getData().getMember();
        if (member != null) {
            UserIndexResponse.DataBean.MemberBean.LevelBean level = member.getLevel();
            if (level != null) {
                mVipPoint.setVisibility(View.VISIBLE);
                mIvVipType.setVisibility(View.VISIBLE);
                // A level without an id is shown as an ordinary member. Ids other than "1", "2"
                // and "3" leave the icon image unchanged but still make the icon and red point
                // visible.
                String id = level.getId();
                if (id == null) {
                    id = "1";
                }
                switch (id) {
                    case "1"://普通会员
                        mIvVipType.setImageResource(R.drawable.xb_mine_vip_normal);
                        break;
                    case "2"://VIP会员
                        // A VIP with no expiry date, or expiry "0", counts as permanent; any other
                        // value gets the temporary badge. For example, "" or "0" gives the forever
                        // image, and a date string gives the temp image.
                        boolean isForeverVip = TextUtils.isEmpty(member.getExpiry_date()) || "0".equals(member.getExpiry_date());
                        if (isForeverVip) {
                            mIvVipType.setImageResource(R.drawable.xb_mine_vip_forever);
                        } else {
                            mIvVipType.setImageResource(R.drawable.xb_mine_vip_temp);
                        }
                        break;
                    case "3"://城市股东
                        // City shareholders hide the red point that the other levels keep visible.
                        mVipPoint.setVisibility(View.GONE);
                        mIvVipType.setImageResource(R.drawable.xb_mine_vip_city);
                        break;
                }
            }
            //同步更新用户头像、名字到缓存中Constants
            Constants.setMid(member.getId());
            Constants.setUserName(member.getNickname());
            mTvUserName.setText(Constants.getUserName());
            Constants.setUserAvatar(member.getAvatar());
            Constants.setUserPhone(member.getMobile());
            Constants.setOpenid(member.getOpenid());
            Constants.setWeiXin(member.getWeixin());
            // The level id is stored only when a level object exists, so a reply without a level
            // keeps the previously stored id.
            if (level != null) {
                Constants.setLevelId(level.getId());//level的id == “1”为普通会员
            }
            NetImageUtils.loadHeadImage(Constants.getUserAvatar(), mIvUserIcon);
        }
        UserIndexResponse.DataBean.MycreditBean mycredit = userIndexResponse.getData().getMycredit();
        if (mycredit != null) {
            // Balances go through formatBalanceKeep4. The available coin balance is also clamped
            // by negativeToZero, and numbie is shown unformatted.
            tvTotalcredit.setText(StringUtils.formatBalanceKeep4(mycredit.getTotalcredit1()));
            tvDaycredit.setText(StringUtils.formatBalanceKeep4(mycredit.getDaycredit1()));
            tvDayWebill.setText(StringUtils.formatBalanceKeep4(mycredit.getDaycredit2()));
            tvTotalWebill.setText(StringUtils.negativeToZero(StringUtils.formatBalanceKeep4(mycredit.getCredit2())));
            tvTotalNumbie.setText(mycredit.getNumbie());
        }

    }

    //点击该控件及其任意子控件时跳转到登录页面
    private void goToLoginIfClick(View view) {
        // Replaces whatever listener this view and every descendant had, so any tap on the page
        // leads to login. Children with their own listeners would otherwise consume the tap.
        // Every listener this page sets is the fragment's onClick, so once the member is logged in
        // again a tap is handed back to it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.isLogin()) {
                    MoreFragment.this.onClick(v);
                    return;
                }
                //进入登录页面并且跳转回原来的页面
                UIUtils.switchTabPager(activity, 0);
                UIUtils.goToLoginForResult(activity, 0, 129);
            }
        });
        // The parent gets its listener before the recursion, so inner nodes as well as leaves are
        // covered. Views added after this one-time walk keep their own listeners.
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            int count = vg.getChildCount();
            for (int i = 0; i < count; i++) {
                goToLoginIfClick(vg.getChildAt(i));
            }
        }
    }

    @Override
    @OnClick({R.id.tv_service, R.id.rl_my_order, R.id.tv_wait_pay, R.id.tv_wait_send, R.id.tv_wait_receive, R.id.tv_wait_comm,
            R.id.iv_user_icon, R.id.ll_user_name, R.id.user_message, R.id.tv_user_name, R.id.iv_setting,
            R.id.fl_vip_type_name, R.id.iv_vip_type_name, R.id.iv_vip_type_point, R.id.ll_my_collect, R.id.ll_my_team, R.id.ll_my_shop,
            R.id.rl_my_zone, R.id.ll_my_share, R.id.iv_question, R.id.ll_my_fankui, R.id.ll_my_help,  R.id.ll_pay_qr_code, R.id.v_my_invest, R.id.ll_my_invest})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_service://售后
                activity.startActivity(new Intent(activity, AftermarketListActivity.class));
                break;
            case R.id.rl_my_order://全部订单
                startActivity(new Intent(activity, MyAllOrderActivity.class));
                break;
            case R.id.tv_wait_pay://待付款
                OrderListActivity.launch(activity, 1, MyOrderFragment.ORDER_PERSON, "");
                break;
            case R.id.tv_wait_send: //待发货
                OrderListActivity.launch(activity, 2, MyOrderFragment.ORDER_PERSON, "");
                break;
            case R.id.tv_wait_receive: //待收货
                OrderListActivity.launch(activity, 3, MyOrderFragment.ORDER_PERSON, "");
                break;
            case R.id.tv_wait_comm: //待评价
                OrderListActivity.launch(activity, 4, MyOrderFragment.ORDER_PERSON, "");
                break;
            case R.id.iv_user_icon://用户头像
            case R.id.ll_user_name://个人资料
            case R.id.tv_user_name:
                activity.startActivity(new Intent(activity, MyProfileActivity.class));
                break;
            case R.id.iv_setting://设置
                activity.startActivity(new Intent(activity, MySettingActivity.class));
                break;

            case R.id.user_message://消息
                RYChatUtils.openConversationListAct(getActivity());
                break;

            case R.id.fl_vip_type_name://会员类型
            case R.id.iv_vip_type_name:
            case R.id.iv_vip_type_point:
                activity.startActivity(new Intent(activity, VipPrivilegeActivity.class));
                break;
            case R.id.iv_question://帮助中心
            case R.id.ll_my_help:
                startActivity(new Intent(activity, OnlineHelpActivity.class));
                break;
            case R.id.ll_my_collect://我的关注
                activity.startActivity(new Intent(activity, MyCollectActivity.class));
                break;
            case R.id.ll_my_team://我的团队
                activity.startActivity(new Intent(activity, MyTeamActivity.class));
                break;
            case R.id.ll_my_shop://我的店铺
                // A null response means no member data has loaded yet. Once data exists, a null
                // storeBean still goes on, and checkAndGoToShopHome then asks the server for the
                // shop status.
                if (userIndexResponse == null) {
                    ToastUtils.showToast("获取数据失败！");
                    break;
                }
                checkAndGoToShopHome(activity, storeBean);
                break;
            case R.id.tv_my_reward://返利攻略
                BrowserActivity.launchUrl(activity, Html5Url.FANLI_REWARD, "返利攻略");
                break;

            case R.id.tv_today_money_hint://今日微币
            case R.id.rl_mine_today_money:
            case R.id.tv_mine_today_money:
                activity.startActivity(new Intent(activity, AssetsWeibiActivity.class));
                break;
            case R.id.rl_mine_total_jifen://总持积分
            case R.id.tv_mine_total_jifen_hint:
            case R.id.tv_mine_total_jifen:
                AssetsDetailActivity.launchTotalJifenDetail(activity);
                break;
            case R.id.rl_mine_webill://微币
            case R.id.tv_webill_hint:
            case R.id.tv_mine_webill:
                AssetsDetailActivity.launchWeibiDetail(activity);
                break;
            case R.id.rl_mine_today_jifen://今日积分
            case R.id.tv_mine_today_jifen_hint:
            case R.id.tv_mine_today_jifen:
                AssetsDetailActivity.launchTodayJifenDetail(activity);
                break;
            case R.id.rl_mine_cun://寸
            case R.id.tv_mine_cun_hint:
            case R.id.tv_mine_cun:
                AssetsDetailActivity.launchTotalJifenDetail(activity);
                break;
            case R.id.rl_my_zone://我的空间
                intent = new Intent(activity, FeatureActivity.class);
                // Without parsed store data the zone screen opens with no store extra.
                if (storeBean != null) {
                    intent.putExtra("store", storeBean);
                }
                activity.startActivity(intent);
                break;
            case R.id.ll_my_share://邀请分享
                MyQrcodeActivity.launch(activity);
                break;
            case R.id.ll_pay_qr_code://付款码
                DialogUtils.showWhiteDialog(activity, "付款码功能安全升级中，敬请期待…");
                break;
            case R.id.ll_my_invest://投资入口
            case R.id.v_my_invest:
                //检查开关状态，弹前往登录提示等
                ServerConfig.checkInvestmentSwitchState(activity, new ServerConfig.SwitchSateCallback() {
                    @Override
                    public void onSwitchOn(Context context) {
                        activity.startActivity(new Intent(activity, InvestMainActivity.class));
                    }
                });
                break;
            case R.id.ll_my_fankui://用户反馈
                activity.startActivity(new Intent(activity, FeedbackAddActivity.class));
                break;
        }
    }

    /**
     * Reads the crash text saved under CrashHelper.FILE_NAME and shows it with a copy button.
     * Returns false only when there is nothing to show; it returns true otherwise, including for
     * any other id.
     */
    @OnLongClick(R.id.ll_my_fankui)
    public boolean onLongClick(View view) {
        if (view.getId() == R.id.ll_my_fankui) {
            final String stackTrace = FileUtils.readText(CrashHelper.FILE_NAME);
            if (TextUtils.isEmpty(stackTrace)) {
                ToastUtils.showToast("还没有闪退信息");
                return false;
            }
            DialogUtils.showAlert(activity, "闪退信息", stackTrace, new DialogUtils.AlertCallback() {
                @Override
                public void onYes() {
                    ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // If getSystemService yields null, nothing is copied and no toast appears.
                    if (cm != null) {
                        cm.setPrimaryClip(ClipData.newPlainText("content", stackTrace));
                        ToastUtils.showToast("闪退信息已复制");
                    }
                }
            }).setOkText("复制");
        }
        return true;
    }


    /**
     * Static nested receiver holding the fragment through an explicit field. Either action becomes
     * a forced refresh with the loading dialog.
     */
    private static class MemberDataUpdateReceiver extends BroadcastReceiver {

        private MoreFragment fragment;

        private MemberDataUpdateReceiver(MoreFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Intents without an action are ignored.
            if (action != null) {
                if (action.equals("action.UPDATE_USER_AVATAR") || action.equals("action.UPDATE_MONEY")) {
                    LogUtils.d("收到订单数量、用户头像更新等广播时刷新个人中心数据：" + action);
                    fragment.fetchAllUserData(true);
                }
            }
        }
    }

    /**
     * 检查并处理，跳转到店铺页面
     */
    public static void checkAndGoToShopHome(final Activity activity, UserIndexResponse.DataBean.StoreBean data) {
        // A store with a non-empty id goes straight to the success screen. Anything else,
        // including null, asks member/account/status, which can lead to the apply, verify, failure
        // or success screen.
        if (data != null && !TextUtils.isEmpty(data.getId())) {
            //缓存数据中已经有店铺
            goToShopHome(activity, data);
        } else {
            //检查店铺状态
            checkShopState(activity);
        }
    }

    private static void goToShopHome(Activity activity, UserIndexResponse.DataBean.StoreBean data) {
        //已经有店铺的处理
        activity.startActivity(new Intent(activity, ApplySuccessActivity.class));

    }

    /**
     * 检查店铺状态
     */
    private static void checkShopState(final Activity activity) {
        // Status is read with optInt, which yields 0 when the key is missing or not convertible to
        // a number. Such a reply is treated as no shop and opens the application form. A missing
        // data object throws JSONException out of onSuccess instead.
        VolleyUtils.with(activity).postShowLoading("member/account/status", new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject rootJson) throws JSONException {
                int status = rootJson.getJSONObject("data").optInt("status");
                switch (status) {
                    case 0://没有开店
                        //去申请
                        activity.startActivity(new Intent(activity, ApplyBasicActivity.class));
                        break;
                    case -10://已经申请开店但未审核通过
                        activity.startActivity(new Intent(activity, ApplyVerifyActivity.class));
                        break;
                    case -11://店铺审核失败（错误码:-11）
                        // desc is appended only when its text is non-empty, so otherwise the
                        // failure screen gets an empty message. get throws JSONException when desc
                        // is absent, so this branch needs the key to be present.
                        String msg = "";
                        Object desc = rootJson.getJSONObject("data").get("desc");
                        if (desc != null && !TextUtils.isEmpty(desc.toString())) {
                            msg += desc;
                        }
                        Intent intent = new Intent(activity, ApplyFailureActivity.class);
                        intent.putExtra("msg", msg);
                        activity.startActivity(intent);
                        break;
                    case 1://店铺已经审核通过
                        // On approval the cached member data is discarded and member/index is
                        // fetched again, so the new store id is saved before the success screen
                        // opens. If that reply still has no store id, only the toast appears.
                        ToastUtils.showToast("恭喜，您的店铺已审核通过！");
                        //刷新店铺数据
                        CacheUtils.removeCache(activity, CacheKey.USER_INDEX_INFO);
                        VolleyUtils.with(activity).postShowLoading("member/index", new VolleyUtils.Callback() {
                            @Override
                            public void onSuccess(JSONObject jsonObject) throws JSONException {
                                CacheUtils.setCache(activity, CacheKey.USER_INDEX_INFO, jsonObject.toString(), 60);
                                UserIndexResponse userIndexResponse = new Gson().fromJson(jsonObject.toString(), UserIndexResponse.class);
                                //更新缓存到Constants
                                UserIndexResponse.DataBean.StoreBean storeBean = UserIndexResponse.getStoreBean(userIndexResponse);
                                if (storeBean != null && !TextUtils.isEmpty(storeBean.getId())) {
                                    Constants.setStoreInfo(storeBean);
                                    //有店铺的处理(审核通过开店)
                                    goToShopHome(activity, storeBean);
                                }
                            }
                        });
                        break;
                    // Any other status only shows its number in a toast.
                    default:
                        ToastUtils.showToast("未知的店铺状态: " + status);
                        break;
                }
            }
        });
    }

}
