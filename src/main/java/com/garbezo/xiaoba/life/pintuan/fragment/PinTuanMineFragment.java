/*
 * Shows the group-buying "mine" page: the user's avatar, nickname and phone, a wallet balance, and
 * order-count badges for mall orders, group-buy orders and a second group-buy section whose views
 * carry "panic" ids. initView binds every view and registers the tappable rows, and onClick turns
 * each row id into a router URI plus Bundle extras. User info is requested from initData when the
 * view is set up and whenever the fragment is shown again. Both order-statistics requests run on
 * every onResume. Each request updates the views only from its own success callback, and a null
 * data bean leaves the previous values in place.
 */
package com.garbezo.xiaoba.life.pintuan.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.bean.OrderStatisticsBean;
import com.garbezo.xiaoba.life.bean.PinTuanOrderStatisticsBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.http.api.OrderPinTuanStatisticsApi;
import com.garbezo.xiaoba.life.http.api.OrderStatisticsApi;
import com.garbezo.xiaoba.life.http.api.UserInfoApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.pintuan.R;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.CircleImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 拼团版我的
 */
public class PinTuanMineFragment extends BaseFragment {

    /**
     * Set only in onHiddenChanged; it mirrors the hidden flag that fragment transactions last
     * passed in.
     */
    private boolean isHidden = false;
    private CircleImageView iv_user_icon;
    private TextView tv_nick_name;
    private TextView tv_user_phone;
    /**
     * Badges for mall orders, filled by onGetOrderStatusInfoSuccess.
     */
    private TextView tv_wait_delivery_number;
    private TextView tv_wait_received_number;
    private TextView tv_after_sale_number;
    private TextView tv_wait_evaluate_number;
    /**
     * Badges for group-buy orders, filled from the paying, pending, success and failed counts.
     */
    private TextView tv_pintuan_payment_number;
    private TextView tv_have_hand_number;
    private TextView tv_success_number;
    private TextView tv_fail_number;
    private SmartRefreshLayout smartRefreshLayout;
    private UserInfoBean mUserInfoBean;//当前用户信息


    /**
     * Wallet row and its balance text, plus the "more" link and five badges of the panic section,
     * which are fed by the collage_* counts.
     */
    private RelativeLayout relMineWallet;
    private TextView tvMineWallet;
    private TextView tvPanicOrderMore;
    private TextView tvWaitPayNumber, tvUnderWayNumber, tvForOrderNumber, tvMissesOrderNumber, tvGroupFailNumber;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates getLayoutRes() here. initView and initData run again in
        // onViewCreated, so on first creation the views are looked up twice and two user-info
        // requests go out.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initListener();
        initData();
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.pintuan_fragment_mine;
    }

    private void initView(View rootView) {
        // Uses the base-class findViewById rather than rootView, unlike the lookups below.
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        iv_user_icon = (CircleImageView) rootView.findViewById(R.id.iv_user_icon);
        tv_nick_name = (TextView) rootView.findViewById(R.id.tv_nick_name);
        tv_user_phone = (TextView) rootView.findViewById(R.id.tv_user_phone);
        tv_wait_delivery_number = (TextView) rootView.findViewById(R.id.tv_wait_delivery_number);
        tv_wait_received_number = (TextView) rootView.findViewById(R.id.tv_wait_received_number);
        tv_after_sale_number = (TextView) rootView.findViewById(R.id.tv_after_sale_number);
        tv_wait_evaluate_number = (TextView) rootView.findViewById(R.id.tv_wait_evaluate_number);
        tv_pintuan_payment_number = (TextView) rootView.findViewById(R.id.tv_pintuan_payment_number);
        tv_have_hand_number = (TextView) rootView.findViewById(R.id.tv_have_hand_number);
        tv_success_number = (TextView) rootView.findViewById(R.id.tv_success_number);
        tv_fail_number = (TextView) rootView.findViewById(R.id.tv_fail_number);

        relMineWallet = rootView.findViewById(R.id.rel_mine_wallet);
        tvMineWallet = rootView.findViewById(R.id.tv_mine_wallet);
        tvPanicOrderMore = rootView.findViewById(R.id.tv_panic_order_more);
        tvWaitPayNumber = rootView.findViewById(R.id.tv_wait_pay_number);
        tvUnderWayNumber = rootView.findViewById(R.id.tv_under_way_number);
        tvForOrderNumber = rootView.findViewById(R.id.tv_for_order_number);
        tvMissesOrderNumber = rootView.findViewById(R.id.tv_misses_order_number);
        tvGroupFailNumber = rootView.findViewById(R.id.tv_group_fail_number);

        // Pull-to-refresh and load-more are both disabled, so the refresh listener below only runs
        // if refresh is switched back on elsewhere.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            initData();
        });
        // Each id given to addClickListener is routed to onClick; an id must be registered here
        // for its branch in onClick to ever be reached.
        addClickListener(R.id.total_order_layout, R.id.rl_pending_payment, R.id.for_the_account_layout, R.id.settled_order_layout
                , R.id.invalid_order_layout);
        addClickListener(R.id.rl_look_all, R.id.rl_wait_send, R.id.rl_wait_received, R.id.rl_wait_evaluate, R.id.rl_after_sale);
        addClickListener(R.id.iv_back, R.id.rel_mine_wallet, R.id.iv_mine_wallet_icon,R.id.rl_shangpin_tixing,R.id.rl_huodong_tixing);
        addClickListener(R.id.total_panic_order_layout, R.id.tv_panic_order_more
                , R.id.rel_panic_wait_pay, R.id.rel_panic_under_way, R.id.rel_panic_for_order
                , R.id.rel_panic_misses_order, R.id.rel_panic_group_fail);

    }


    /**
     * 获得订单状态信息
     */
    private void getOrderStatusInfo() {
        OrderStatisticsApi orderStatisticsApi = new OrderStatisticsApi();
        // Failures of the mall statistics request are dropped silently and the badges keep their
        // old numbers.
        HttpUtils.doHttp(obtainBaseActivity(), orderStatisticsApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                // A response without a usable data block gives null, and nothing is updated then.
                OrderStatisticsBean.DataBean data = result.getDataAsBean(OrderStatisticsBean.DataBean.class);
                if (data != null) {
                    onGetOrderStatusInfoSuccess(data);
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * 获得拼团订单状态信息
     */
    private void getOrderPinTuanStatusInfo() {
        OrderPinTuanStatisticsApi orderPinTuanStatisticsApi = new OrderPinTuanStatisticsApi();
        // Unlike the mall statistics request, this one shows the error's display message as a
        // toast.
        HttpUtils.doHttp(obtainBaseActivity(), orderPinTuanStatisticsApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                PinTuanOrderStatisticsBean.DataBean data = result.getDataAsBean(PinTuanOrderStatisticsBean.DataBean.class);
                if (data!=null){
                    onGetPinTuanOrderStatusInfoSuccess(data);
                }
            }

            @Override
            public void onError(ApiException e) {
                showToast(e.getDisplayMessage());
            }
        });
    }

    /**
     * 获取拼团订单状态信息成功以后出来
     */
    private void onGetPinTuanOrderStatusInfoSuccess(PinTuanOrderStatisticsBean.DataBean data) {
        // now_coin arrives as a string and must parse as a double. Parsing happens before any
        // badge is set, so a parse failure leaves every view in this method unchanged.
        double buyCoin = Double.parseDouble(data.getNow_coin());
        // Each count is a boxed number narrowed with intValue before setBadgeNumber.
        StringUtils.setBadgeNumber(tv_pintuan_payment_number, data.getPaying().intValue());
        StringUtils.setBadgeNumber(tv_have_hand_number, data.getPending().intValue());
        StringUtils.setBadgeNumber(tv_success_number, data.getSuccess().intValue());
        StringUtils.setBadgeNumber(tv_fail_number, data.getFailed().intValue());

        // Same response, second section: collage_paying, collage_pending, collage_yes, collage_no
        // and collage_failed feed the five panic-section badges in the order their rows are routed
        // in onClick as type 1 to 5.
        StringUtils.setBadgeNumber(tvWaitPayNumber, data.getCollage_paying().intValue());
        StringUtils.setBadgeNumber(tvUnderWayNumber, data.getCollage_pending().intValue());
        StringUtils.setBadgeNumber(tvForOrderNumber, data.getCollage_yes().intValue());
        StringUtils.setBadgeNumber(tvMissesOrderNumber, data.getCollage_no().intValue());
        StringUtils.setBadgeNumber(tvGroupFailNumber, data.getCollage_failed().intValue());

        // The parsed balance is formatted with formatBalance4 and shown in the wallet row.
        StringUtils.setNotNullText(tvMineWallet, StringUtils.formatBalance4(buyCoin));
    }

    /**
     * 获取订单状态信息成功以后出来
     */
    private void onGetOrderStatusInfoSuccess(OrderStatisticsBean.DataBean data) {
        // paid feeds the to-ship badge, shipped the to-receive badge, confirmed_receipts the
        // to-review badge, and refund_apply_count the after-sale badge.
        StringUtils.setBadgeNumber(tv_wait_delivery_number, data.getPaid());
        StringUtils.setBadgeNumber(tv_wait_received_number, data.getShipped());
        StringUtils.setBadgeNumber(tv_wait_evaluate_number, data.getConfirmed_receipts());
        StringUtils.setBadgeNumber(tv_after_sale_number, data.getRefund_apply_count());
    }

    private void initData() {
        // Starts from the locally stored user; getUserInfo then replaces the field when the server
        // answers.
        mUserInfoBean = UserServiceUtils.obtainUserInfo();
        getUserInfo();
    }

    private void initListener() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only user info is reloaded when the fragment is shown again; order counts refresh
        // through onResume instead.
        isHidden = hidden;
        if (!hidden) {
            initData();
        }
    }

    //获取个人信息
    private void getUserInfo() {
        UserInfoApi api = new UserInfoApi();
        // The host activity must be a BaseActivity for this cast to succeed.
        HttpUtils.doHttp((com.garbezo.xiaoba.life.activity.BaseActivity) activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                mUserInfoBean = result.getDataAsBean(UserInfoBean.class);
                // The bean is saved before the null check below, so the stored user is whatever
                // getDataAsBean returned.
                UserServiceUtils.saveUserInfo((com.garbezo.xiaoba.life.activity.BaseActivity) activity, mUserInfoBean, true);
                if (mUserInfoBean != null) {
                    UserInfoBean.Infos userinfosBean = mUserInfoBean.getInfos();
                    // Avatar, nickname and phone are only updated when the nested infos object is
                    // present, even though nickname and username are read from the outer bean.
                    if (userinfosBean != null) {
                        // The placeholder avatar is used while loading or when the head_pic URL
                        // fails.
                        NetImageUtils.display(iv_user_icon, userinfosBean.getHead_pic(), R.mipmap.common_placeholder_avatar);
                        StringUtils.setNotNullText(tv_nick_name, mUserInfoBean.getNickname());
                        // The phone number shown is the username passed through formatPhoneNumber.
                        StringUtils.setNotNullText(tv_user_phone, StringUtils.formatPhoneNumber(mUserInfoBean.getUsername()));
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps that isFastDoubleClick flags as repeats on the same view are ignored, which keeps
        // one tap from opening two screens.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        // A fresh Bundle is built on every tap; routes that take no extras ignore it.
        Bundle bundle = new Bundle();
        if (id == R.id.rel_mine_wallet || id == R.id.iv_mine_wallet_icon) {
            UIRouterUtils.openRouterUri(obtainBaseActivity(), "xblife://assets/pintuan/microcoin", bundle);
        } else if (id == R.id.total_order_layout) {
            bundle.putInt("type", 0);
            bundle.putInt("group_type", 0);
            UIRouterUtils.openRouterUri(activity, "xblife://pintuan/my/order", bundle);
            Map<String, Object> map = new HashMap<>();
            // Only this branch reports an analytics event, tagging the order screen as opened from
            // this fragment.
            map.put("Activity_order", "PinTuanMineFragment");
            MobclickAgent.onEventObject(activity, "Activity_order", map);
        } else if (id == R.id.iv_back) {
            activity.finish();
        } else if (id == R.id.rl_pending_payment) {
            //待付款
            bundle.putInt("type", 1);
            UIRouterUtils.openRouterUri(activity, "xblife://pintuan/my/order", bundle);
        } else if (id == R.id.for_the_account_layout) {
            bundle.putInt("type", 2);
            UIRouterUtils.openRouterUri(activity, "xblife://pintuan/my/order", bundle);
        } else if (id == R.id.settled_order_layout) {
            bundle.putInt("type", 3);
            UIRouterUtils.openRouterUri(activity, "xblife://pintuan/my/order", bundle);
        } else if (id == R.id.invalid_order_layout) {
            bundle.putInt("type", 4);
            UIRouterUtils.openRouterUri(activity, "xblife://pintuan/my/order", bundle);
        } else if (id == R.id.total_panic_order_layout || id == R.id.tv_panic_order_more) {
            bundle.putInt("type", 0);
            bundle.putInt("group_type", 1);
            UIRouterUtils.openRouterUri(activity, "xblife://pintuan/my/order", bundle);
        } else if (id == R.id.rel_panic_wait_pay) {
           bundle.putInt("type", 1);
            bundle.putInt("group_type", 1);
            UIRouterUtils.openRouterUri(activity, "xblife://pintuan/my/order", bundle);
        } else if (id == R.id.rel_panic_under_way) {
           bundle.putInt("type", 2);
            bundle.putInt("group_type", 1);
            UIRouterUtils.openRouterUri(activity, "xblife://pintuan/my/order", bundle);
        } else if (id == R.id.rel_panic_for_order) {
            bundle.putInt("type", 3);
            bundle.putInt("group_type", 1);
            UIRouterUtils.openRouterUri(activity, "xblife://pintuan/my/order", bundle);
        } else if (id == R.id.rel_panic_misses_order) {
            bundle.putInt("type", 4);
            bundle.putInt("group_type", 1);
            UIRouterUtils.openRouterUri(activity, "xblife://pintuan/my/order", bundle);
        } else if (id == R.id.rel_panic_group_fail) {
            bundle.putInt("type", 5);
            bundle.putInt("group_type", 1);
            UIRouterUtils.openRouterUri(activity, "xblife://pintuan/my/order", bundle);
        } else if (id == R.id.rl_look_all) {
            bundle.putString("order_status_flag", "0");
            UIRouterUtils.openRouterUriRequireLogin(activity, "xblife://mine/mall/orderlist", bundle);
        } else if (id == R.id.rl_wait_send) {
            //待提货
            bundle.putString("order_status_flag", "2");
            UIRouterUtils.openRouterUriRequireLogin(activity, "xblife://mine/mall/orderlist", bundle);
        } else if (id == R.id.rl_wait_received) {
            //待收货
            bundle.putString("order_status_flag", "3");
            UIRouterUtils.openRouterUriRequireLogin(activity, "xblife://mine/mall/orderlist", bundle);
        } else if (id == R.id.rl_wait_evaluate) {
            //待评价
            bundle.putString("order_status_flag", "4");
            UIRouterUtils.openRouterUriRequireLogin(activity, "xblife://mine/mall/orderlist", bundle);
        } else if (id == R.id.rl_after_sale) {
            //售后列表
            UIRouterUtils.openRouterUri(activity, "xblife://mine/mall/aftersale_list");
        } else if(id==R.id.rl_shangpin_tixing){//拼团商品提醒
            UIRouterUtils.openRouterUri(activity, "xblife://pintuan/shangpin/tixing");
        }else if(id==R.id.rl_huodong_tixing){//拼团活动提醒
            UIRouterUtils.openRouterUri(activity, "xblife://pintuan/huodong/tixing");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both statistics requests run on every resume, so badges reflect orders changed on
        // screens opened from here once the user returns.
        getOrderStatusInfo();
        getOrderPinTuanStatusInfo();
    }

    @Override
    public void onPause() {
        // Only the base-class behaviour runs here and in onDestroy; in-flight requests are not
        // cancelled by this class.
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
